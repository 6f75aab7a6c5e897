/*
 * A dialog that keeps the launching Activity and a string passed at construction, inflates the
 * dialog_publish_yingxiangzhishi layout in onCreate, and lets a caller read its BeanFeatureMovie
 * through a callback. No views are looked up or bound here, so the declared widgets, adapters,
 * lists and flags keep their initial values.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterPublishDialogLanguage;
import com.melremex.mvm.adapter.AdapterPublishDialogTarget;
import com.melremex.mvm.adapter.AdapterPublishDialogWjlx;
import com.melremex.mvm.adapter.AdapterPublishDialogYingpianzhishi;
import com.melremex.mvm.bean.BeanFeatureMovie;
import com.melremex.mvm.bean.BeanFormatTarget;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.interfaces.CallBackMovie;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布影片——特征——发行信息
 */
public class DialogPublishSelectPic extends Dialog {
    /**
     * Holds the Activity passed to the constructor, kept apart from the Dialog's own context.
     */
    private Activity mContext;
    private ImageView yingxiangzhishi_pic, wenjianleixing_pic, language_pic, mubiaogeshi_pic;
    private ListView yingxiangzhishi, wenjianleixing, language, mubiaogeshi;
    private LinearLayout language_pull_layout, mubiaogeshi_pull_layout, wenjianleixing_pull_layout, yingxiangzhishi_pulllayout, wenjianleixing_layout;
    private TextView yingxiangzhishi_et, wenjianleixing_et, language_et, mubiaogeshi_et;
    private TextView sure, cancle;
    private AdapterPublishDialogYingpianzhishi adapterPublishDialogYpzs;
    private AdapterPublishDialogWjlx adapterPublishDialogWjlx;
    private AdapterPublishDialogLanguage adapterPublishDialogLanguage;
    private AdapterPublishDialogTarget adapterPublishDialogTarget;
    private boolean statusYpzs = false;
    private boolean statuswjlx = false;
    private boolean statusmbgs = false;
    private boolean statusyy = false;
    private List<BeanPublishAttribute.DataBean.ModesBean> yingxiangzhishiList = new ArrayList<>();
    private List<String> wenjianleixingList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.LanguagesBean> yuyanList = new ArrayList<>();
    private List<BeanFormatTarget.DataBean> mubiaogeshiList = new ArrayList<>();
    private LinearLayout Type_3D_second;
    private RelativeLayout Type_2D;
    private LinearLayout Type_3D;
    private TextView up_2D, up_right_eyes, up_left_eyes;
    private ImageView selectbefore, selectafter;

    private boolean selectbeforeStatus = false;
    private boolean selectafterStatus = false;

    private List<BeanFeatureMovie> mList;
    int REQUEST_MEDIA = 100;
    int REQUEST_Movie = 200;
    BeanFeatureMovie beanFeatureMovie;
    private String beanString;


    /**
     * Uses the platform's default dialog theme, unlike the R.style.dialog theme the sibling
     * dialogs pass; the string argument is kept in beanString.
     */
    public DialogPublishSelectPic(Activity context, String string) {
        super(context);
        this.mContext = context;
        beanString = string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the content view, so what the dialog shows comes from the layout resource
        // alone.
        setContentView(R.layout.dialog_publish_yingxiangzhishi);

    }

    /**
     * Delivers the result at once on the calling thread: the callback receives whatever
     * beanFeatureMovie holds at that moment, which is null unless something has assigned it.
     */
    public void getMovieBeanResult(CallBackMovie callBackMovie) {
        callBackMovie.getMovieBeanResult(beanFeatureMovie);
    }

}
