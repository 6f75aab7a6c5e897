package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.PicShowActivity;

/**
 * 样本著作权信息
 */
public class SampleCopyrightInfoActivity extends BaseAuditLiteraryActivity {
    private ImageView mImgCopyright;
    private ImageView mImgAuthor;
    private ImageView mImgRecompose;
    private ImageView mImgSignature;
    private EditText mEditReason;
    private TextView mTvOwnership;//权利归属
    private TextView mTvProduction;//原始产品名称
    private TextView mTvAuthor;//原始产品作者
    private TextView mTvAffType;//隶属方式
    private TextView mTvPos;//应署名的身份
    private TextView mTvSign;
    private TextView mTvRightWay;
    private TextView mTvGoal;

    private TextView mTvCourse;
    private TextView mTvCharacter;
    private View mLLAff;
    private View mLLCopyright;
    private View mLLOriginal;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_copyright_info,true,title,this);

        mImgCopyright = (ImageView) findViewById(R.id.img_copyright);
        mImgAuthor = (ImageView) findViewById(R.id.img_authorization);
        mImgRecompose = (ImageView) findViewById(R.id.img_recompose);
        mImgSignature = (ImageView) findViewById(R.id.pic);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        mTvOwnership = (TextView) findViewById(R.id.tv_ownership);
        mTvProduction = (TextView) findViewById(R.id.tv_original_production);
        mTvAuthor = (TextView) findViewById(R.id.tv_original_author);
        mTvAffType = (TextView) findViewById(R.id.tv_affiliation_type);
        mTvPos = (TextView) findViewById(R.id.tv_position);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mTvRightWay = (TextView) findViewById(R.id.tv_right_way);
        mTvGoal = (TextView) findViewById(R.id.tv_goal);
        mTvCourse = (TextView) findViewById(R.id.tv_course);
        mTvCharacter = (TextView) findViewById(R.id.tv_character);
        mLLAff = findViewById(R.id.ll_affiliation);
        mLLCopyright = findViewById(R.id.ll_copyright);
        mLLOriginal = findViewById(R.id.ll_original);
        View mLayoutGoal = findViewById(R.id.layout_goal);
        View mLayoutCourse = findViewById(R.id.layout_course);
        View mLayoutCharacter = findViewById(R.id.layout_character);
        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(mImgCopyright,mImgAuthor,mImgRecompose,mImgSignature,mLayoutGoal,mLayoutCourse,mLayoutCharacter,reject,pass);
    }

    @Override
    protected void initData() {
        //版权证书
        String ownershipCertificateUrl = data.getOwnershipCertificateUrl();
        if (!TextUtils.isEmpty(ownershipCertificateUrl)){
            mImgCopyright.setVisibility(View.VISIBLE);
            Glide.with(this).load(ownershipCertificateUrl).error(R.drawable.img_load_error).into(mImgCopyright);
        }else {
            mImgCopyright.setVisibility(View.GONE);
        }
        //授权证书
        String transformCertificateUrl = data.getTransformCertificateUrl();
        if (!TextUtils.isEmpty(transformCertificateUrl)){
            mImgAuthor.setVisibility(View.VISIBLE);
            Glide.with(this).load(transformCertificateUrl).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(mImgAuthor);
        }else {
            mImgAuthor.setVisibility(View.GONE);
        }
        //重编授权证书
        String agentCertificateUrl = data.getAgentCertificateUrl();
        if (!TextUtils.isEmpty(agentCertificateUrl)){
            mImgRecompose.setVisibility(View.VISIBLE);
            Glide.with(this).load(agentCertificateUrl).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(mImgRecompose);
        }else {
            mImgRecompose.setVisibility(View.GONE);
        }
        //签名
        String signatureUrl = data.getSignatureUrl();
        // There is no else branch here: with an empty URL the signature view keeps its layout
        // visibility, and tapping it does nothing because onClick checks the URL again.
        if (!TextUtils.isEmpty(signatureUrl)){
            mImgSignature.setVisibility(View.VISIBLE);
            Glide.with(this).load(signatureUrl).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(mImgSignature);
        }

        //权利归属
        String ownership = data.getOwnership();
        if ("36001".equals(ownership)){
            mTvOwnership.setText("自有");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.GONE);
            mLLAff.setVisibility(View.GONE);
        }else if ("36002".equals(ownership)){
            mTvOwnership.setText("授权");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.VISIBLE);
            mLLAff.setVisibility(View.GONE);
        }else if ("36003".equals(ownership)){
            mTvOwnership.setText("待申请");
            mLLCopyright.setVisibility(View.GONE);
            mLLOriginal.setVisibility(View.GONE);
            mLLAff.setVisibility(View.VISIBLE);
        }else if ("37001".equals(ownership)){
            mTvOwnership.setText("原创自有");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.GONE);
            mLLAff.setVisibility(View.GONE);
        }else if ("37002".equals(ownership)){
            mTvOwnership.setText("原创授权");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.GONE);
            mLLAff.setVisibility(View.GONE);
        }else if ("37003".equals(ownership)){
            mTvOwnership.setText("改编自有");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.VISIBLE);
            mLLAff.setVisibility(View.GONE);
        }else if ("37004".equals(ownership)){
            mTvOwnership.setText("改编授权");
            mLLCopyright.setVisibility(View.VISIBLE);
            mLLOriginal.setVisibility(View.VISIBLE);
            mLLAff.setVisibility(View.GONE);
        }else if ("37005".equals(ownership)){
            mTvOwnership.setText("待申请");
            mLLCopyright.setVisibility(View.GONE);
            mLLOriginal.setVisibility(View.GONE);
            mLLAff.setVisibility(View.VISIBLE);
        }

        //原始产品作品名称
        mTvProduction.setText(data.getOriginalName());

        //原始产品作者
        mTvAuthor.setText(data.getOriginalAuthor());

        //隶属类型
        String rightAttributeWay = data.getRightAttributeWay();
        // Unlike ownership, these code lookups fall back to the default string for any unlisted
        // value, including null.
        if ("01".equals(rightAttributeWay)){
            mTvAffType.setText("个人方式");
        }else if ("02".equals(rightAttributeWay)){
            mTvAffType.setText("法人方式");
        }else {
            mTvAffType.setText(R.string.empty_string_default);
        }
        //应署名的身份
        String publishIdentity = data.getPublishIdentity();
        if ("01".equals(publishIdentity)){
            mTvPos.setText("著作权人");
        }else if ("02".equals(publishIdentity)){
            mTvPos.setText("合作作品第一著作人");
        }else {
            mTvPos.setText(R.string.empty_string_default);
        }
        //获得方式
        String rightWay = data.getRightWay();
        if ("01".equals(rightWay)){
            mTvRightWay.setText("原始取得");
        }else if ("02".equals(rightWay)){
            mTvRightWay.setText("继承");
        }else if ("03".equals(rightWay)){
            mTvRightWay.setText("承受");
        }else {
            mTvRightWay.setText(R.string.empty_string_default);
        }

        //作者签名
        mTvSign.setText(data.getAuthorSignature());

        //创作目的
        mTvGoal.setText(data.getCreationSummary());

        //创作过程
        mTvCourse.setText(data.getCreationProcess());

        //作品独特性
        mTvCharacter.setText(data.getContentOriginal());
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        switch (id){
            case R.id.reject:
                sample("03",mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02","");
                break;
            // Each image case reads its URL again and only starts PicShowActivity when it is
            // non-empty, so a blank image opens nothing.
            case R.id.pic: {
                String signatureUrl = data.getSignatureUrl();
                if (!TextUtils.isEmpty(signatureUrl)){
                    Intent intent = new Intent(this, PicShowActivity.class);
                    intent.putExtra("pic_url",signatureUrl);
                    startActivity(intent);
                }
                break;
            }
            case R.id.img_copyright: {
                String ownershipCertificateUrl = data.getOwnershipCertificateUrl();
                if (!TextUtils.isEmpty(ownershipCertificateUrl)){
                    Intent intent = new Intent(this, PicShowActivity.class);
                    intent.putExtra("pic_url",ownershipCertificateUrl);
                    startActivity(intent);
                }
                break;
            }
            case R.id.img_authorization: {
                String transformCertificateUrl = data.getTransformCertificateUrl();
                if (!TextUtils.isEmpty(transformCertificateUrl)){
                    Intent intent = new Intent(this, PicShowActivity.class);
                    intent.putExtra("pic_url",transformCertificateUrl);
                    startActivity(intent);
                }
                break;
            }
            case R.id.img_recompose: {
                String agentCertificateUrl = data.getAgentCertificateUrl();
                if (!TextUtils.isEmpty(agentCertificateUrl)){
                    Intent intent = new Intent(this, PicShowActivity.class);
                    intent.putExtra("pic_url",agentCertificateUrl);
                    startActivity(intent);
                }
                break;
            }
            // The long text fields open in the detail page with their own heading; the text passed
            // is what the view shows.
            case R.id.layout_goal:
                startTextDetailActivity("创作目的",mTvGoal.getText().toString());
                break;
            case R.id.layout_course:
                startTextDetailActivity("创作过程",mTvCourse.getText().toString());
                break;
            case R.id.layout_character:
                startTextDetailActivity("作品独特性",mTvCharacter.getText().toString());
                break;
        }
    }
}
