/*
 * Offers picture sources. The camera button, shown only when type is "1", calls CameraPhoto. The
 * local button calls LocalPhoto. Cancel cancels the dialog. The dialog stays open after either
 * photo callback, so the caller decides when to close it.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.melremex.mvm.R;

/**
 * 选择图片：拍照或本地相册
 */
public class DialogPicSelector extends Dialog implements View.OnClickListener {

    private String type;
    private CameraPhoto cameraPhoto;
    private LocalPhoto localPhoto;

    /**
     * @param type "1"时显示拍照，其它只能从相册选择
     */
    public DialogPicSelector(Activity activity, String type) {
        // Only stored; the camera row's visibility is decided from it in onCreate.
        super(activity, R.style.dialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_selector);
        View camera = findViewById(R.id.camera);
        // Writing "1".equals(type) keeps a null type from throwing and simply hides the camera
        // option.
        camera.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(this);
        findViewById(R.id.local).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // The matching callback must be set before its button is tapped, since it is
                // called without a null check.
                cameraPhoto.camerar();
                break;
            case R.id.local:
                localPhoto.local();
                break;
            case R.id.cancle:
                // cancel rather than dismiss, so any OnCancelListener the caller registered also
                // fires.
                cancel();
                break;
        }
    }

    public void setCameraPhoto(CameraPhoto cameraPhoto) {
        this.cameraPhoto = cameraPhoto;
    }

    public void setLocalPhoto(LocalPhoto localPhoto) {
        this.localPhoto = localPhoto;
    }

    public interface CameraPhoto {
        void camerar();
    }

    public interface LocalPhoto {
        void local();
    }
}
