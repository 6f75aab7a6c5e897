/*
 * Shows a dialog with a name field and an upload action. Upload opens the media picker in video
 * mode with multiple selection, passing the hosting activity and request code 100. Picked videos
 * are handled wherever the activity receives results for that code, not in this dialog. Cancel and
 * confirm both only dismiss. The caller reads the entered name later through getData.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.interfaces.CallBack;
import com.melremex.mvm.utils.Constant;

import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class DialogSetPianHuaName extends Dialog {
    private EditText name_Et;
    private TextView up_pianhua, cancle, sure;
    /**
     * Request code passed to the picker; whoever handles the picker's results must look for this
     * same value.
     */
    int REQUEST_MEDIA = 100;
    private Activity context;
    public DialogSetPianHuaName(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_pianhuaname);
        name_Et = (EditText) findViewById(R.id.name_Et);
        up_pianhua = (TextView) findViewById(R.id.up_pianhua);
        cancle = (TextView) findViewById(R.id.pianhua_cancle);
        sure = (TextView) findViewById(R.id.pianhua_sure);
        initClick();
    }
    private void initClick() {
        Constant.isSensitiveWord(name_Et);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSetPianHuaName.this.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSetPianHuaName.this.dismiss();
            }
        });
        up_pianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               loadMoview();
            }
        });
    }

    private void loadMoview() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = builder.selectVideo()
                .canSelectMultiVideo(true)
                .build();

        // The picker is opened on the activity passed to the constructor, not on the dialog's
        // context.
        MediaPickerActivity.open(context, REQUEST_MEDIA, options);
    }



    /**
     * Passes the current name text and the upload view to the callback synchronously; it reads the
     * views bound in onCreate, so it must be called only after the dialog has been shown.
     */
    public void getData(CallBack callBack) {
        callBack.getResult(name_Et.getText().toString(),up_pianhua);
    }
}
