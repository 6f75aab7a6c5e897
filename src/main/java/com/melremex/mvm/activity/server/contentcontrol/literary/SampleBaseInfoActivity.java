/*
 * Shows the basic details of the literary sample under audit and lets the reviewer pass or reject
 * it. initView looks up the views; initData fills them from the intent's data bean. Type lists are
 * joined into one line, with fallbacks when nothing is present. Publish and completion codes are
 * turned into labels, and the cover picture is loaded with Glide. The selling point and summary
 * rows open their full text, and the pass and reject buttons go through the base class's sample().
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.merchandise.content.literary.SampleDetailsInfoBean;

import java.util.List;

/**
 * 样本基本信息
 */
public class SampleBaseInfoActivity extends BaseAuditLiteraryActivity {
    private ImageView mImageView;
    private TextView mTvType;
    private TextView mTvMainType;
    private TextView mTvAssType;
    private TextView mTvTime;
    private TextView mTvName;
    private TextView mTvAuthor;
    private TextView mTvBuying;
    private TextView mTvSketch;
    private TextView mTvState;
    private TextView mTvCurrentState;
    private EditText mEditReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_base_info,true,title,this);

        mImageView = (ImageView) findViewById(R.id.pic);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvMainType = (TextView) findViewById(R.id.tv_main_type);
        mTvAssType = (TextView) findViewById(R.id.tv_assistant_type);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvName = (TextView) findViewById(R.id.name);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mTvBuying = (TextView) findViewById(R.id.tv_buying);
        mTvSketch = (TextView) findViewById(R.id.tv_sketch);
        mTvState = (TextView) findViewById(R.id.tv_publish_state);
        mTvCurrentState = (TextView) findViewById(R.id.current_state);
        View mLayoutBuying = findViewById(R.id.layout_buying);
        View mLayoutSketch = findViewById(R.id.layout_sketch);

        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);

        initListeners(mLayoutBuying,mLayoutSketch,reject,pass);

    }

    @Override
    protected void initData() {
        //类别
        mTvType.setText(data.getWorksType());
        //大类
        mTvMainType.setText(data.getMainTypes().getMainTypeCN());
        //细分类
        List<SampleDetailsInfoBean.DataBean.SubTypesBean> subTypes = data.getSubTypes();
        // The subtypes are joined with "、". index counts from 1 so the last item gets no
        // separator: for A, B, C it builds "A、" then "A、B、" and then "A、B、C".
        String context = "";
        if (subTypes!=null){
            int index = 1;
            for (int i = 0; i < subTypes.size(); i++) {
                if (index!=subTypes.size()){
                    context = context+subTypes.get(i).getSubTypeCN()+"、";
                }else {
                    context = context+subTypes.get(i).getSubTypeCN();
                }
                index++;
            }
        }

        // A null or empty subtype list, or names that all come out empty, shows the default string
        // instead of a blank.
        if (TextUtils.isEmpty(context)){
            context = getString(R.string.empty_string_default);
        }
        mTvAssType.setText(context);

        //所属时代
        mTvTime.setText(data.getContentEra());

        //作品名称
        mTvName.setText(data.getName());

        //作者
        StringBuilder authorName = new StringBuilder();
        List<SampleDetailsInfoBean.DataBean.PersonnelListBean> authorList = data.getPersonnelList();
        for (SampleDetailsInfoBean.DataBean.PersonnelListBean personnelListBean :
                authorList) {
            // Authors are joined with ";": two personnel X and Y give "X;Y".
            if (authorName.length()>0){
                authorName.append(";");
            }
            authorName.append(personnelListBean.getAuthorName());
        }
        // With no personnel names at all, the bean's own authorName is shown instead.
        if (authorName.length()<1){
            //如果 没有参与者就显示问内容填报人
            authorName.append(data.getAuthorName());
        }
        mTvAuthor.setText(authorName.toString());

        //核心卖点
        mTvBuying.setText(data.getSellingPoint());

        //作品简述
        mTvSketch.setText(data.getIntroduction());

        //发表状态
        String isPublish = data.getIsPublish();
        // Only "1" and "0" are mapped; any other value leaves the text the layout gave it. The
        // completion state below follows the same rule.
        if ("1".equals(isPublish)){
            mTvState.setText("已发表");
        }else if ("0".equals(isPublish)){
            mTvState.setText("未发表");
        }

        //完结情况
        String currentState = data.getCurrentState();
        if ("1".equals(currentState)){
            mTvCurrentState.setText("已完结");
        }else if ("0".equals(currentState)){
            mTvCurrentState.setText("创作中");
        }

        //图片地址
        String urlPath = data.getPicUrl();
        // Nothing is loaded for an empty URL, so the view keeps its layout image. A failed load
        // shows the error drawable.
        if (!TextUtils.isEmpty(urlPath)){
            Glide.with(this).load(urlPath).error(R.drawable.img_load_error).into(mImageView);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        switch (id){
            case R.id.reject:
                // Reject passes the typed reason, which the base class requires to be non-empty.
                sample("03",mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02","");
                break;
            case R.id.layout_buying:
                startTextDetailActivity("核心卖点",mTvBuying.getText().toString());
                break;
            case R.id.layout_sketch:
                startTextDetailActivity("作品简述",mTvSketch.getText().toString());
                break;
        }
    }
}
