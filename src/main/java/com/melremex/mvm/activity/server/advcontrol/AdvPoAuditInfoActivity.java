/*
 * Shows the full details of an advertising placement under review and lets the reviewer reject or
 * approve it. initView wires up the views, a horizontal image strip and the click targets.
 * initData then fills them from the placement bean passed as the "showContent" extra, loading the
 * management, proxy and cover images with Glide and splitting the related-picture string into the
 * strip's list. Taps on images open PicShowActivity with that image's URL, and a tap on the
 * description row opens EditContentActivity with the text. The reject and approve buttons put
 * checkId, a checkState code and, for a rejection, the reason into a shared map and send it
 * through AdvAuditBusiImpl, which reports back through successEd or failed.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.adapter.AdapterOneImage;
import com.melremex.mvm.bean.AdvPoCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvPoAuditInfoActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack {
    private TextView agent_ways;
    private TextView medium_name;
    private TextView medium_type;
    private TextView put_time;
    private TextView price;
    private TextView medium_describe;
    private ImageView img;
    private ImageView img2;
    private ImageView iv_cover;
    private TextView tv_one;
    EditText reason_editText;
    private TextView tv_two;
    private RecyclerView vp_recycle;
    private RelativeLayout ll9;
    private AdvAuditBusiImpl busi;
    private String checkid="";
    /**
     * Parameters for the state-change request, kept between taps. checkId and checkState are
     * overwritten on each use, while checkNote persists until the approve branch removes it.
     */
    Map<String, String> map=new ArrayMap<>();
   private TextView start_puttime;
   private TextView adv_support_ways;
   private AdapterOneImage adapterOneImage;
   /**
    * URLs shown in the image strip. The adapter's click positions index into this same list, so
    * its order must match what was handed to setImgList.
    */
   private List<String>imgList=new ArrayList<>();
   AdvPoCheckDetailBean.DataBean.AdvertLocationBean advPoBean;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advposition_info, true, "审核媒介信息", this);
        busi=new AdvAuditBusiImpl(this);
        agent_ways = (TextView) findViewById(R.id.agent_ways);
        medium_name = (TextView) findViewById(R.id.medium_name);
        medium_type = (TextView) findViewById(R.id.medium_type);
        put_time = (TextView) findViewById(R.id.put_time);
        start_puttime = (TextView) findViewById(R.id.start_puttime);
        adv_support_ways = (TextView) findViewById(R.id.adv_support_ways);
        price = (TextView) findViewById(R.id.price);
        medium_describe = (TextView) findViewById(R.id.medium_describe);
        img = (ImageView) findViewById(R.id.img);
        img2 = (ImageView) findViewById(R.id.img2);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        // The layout's save and next buttons serve as reject and approve; onClick switches on
        // these ids.
        tv_one = (TextView) findViewById(R.id.tv_save);
        tv_two = (TextView) findViewById(R.id.tv_next);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
        vp_recycle = (RecyclerView) findViewById(R.id.vp_recycle);
        ll9 = findViewById(R.id.ll9);

        tv_one.setBackgroundResource(R.color.grey_dark);
        tv_one.setText("驳回");
        tv_two.setText("通过");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vp_recycle.setLayoutManager(linearLayoutManager);
        adapterOneImage = new AdapterOneImage(this, R.layout.item_one_img);
        vp_recycle.setAdapter(adapterOneImage);
        // A tapped strip item opens the full-size viewer with the URL at the same position in
        // imgList.
        adapterOneImage.setOnClickListener(new AdapterOneImage.OnClickListener() {
            @Override
            public void onClickS(View view, int position) {
                Intent i = new Intent(AdvPoAuditInfoActivity.this, PicShowActivity.class);
                i.putExtra("pic_url", imgList.get(position));
                startActivity(i);
            }
        });
        
        // Registers the reject and approve buttons, the description row and the three single
        // images with the base class, which routes their taps to onClick(int).
        initListeners(tv_one, tv_two, ll9,img,img2,iv_cover);


    }

    @Override
    protected void initData() {
        checkid=getIntent().getStringExtra("checkId");
        advPoBean=(AdvPoCheckDetailBean.DataBean.AdvertLocationBean)getIntent().getSerializableExtra("showContent");
         agent_ways.setText( advPoBean.getMediumProxyWayCN());
        medium_name.setText(advPoBean.getMediumName());
        medium_type.setText(advPoBean.getMediumTypeCN());
        // Must run after advPoBean is assigned, because it reads the date type and put time from
        // it.
        setReTime();
        start_puttime.setText(advPoBean.getEarlyPutTime());
        adv_support_ways.setText(advPoBean.getAdvertSupportCN());
        // The offer is shown with a fixed per-day suffix appended, e.g. 50 becomes "50元/天".
        price.setText(advPoBean.getAdvertOffer()+"元/天");
        medium_describe.setText(advPoBean.getMediumDetailIntroduce());

        // The same placeholder image is used while loading and on error, so a bad URL still leaves
        // a filled frame.
        Glide.with(this)
                .load(advPoBean.getAdvertManageUrl())
                .asBitmap()
                .placeholder(R.mipmap.img_placeholder)
                .error(R.mipmap.img_placeholder)
                .into(img);
        // The proxy image is optional. With an empty URL its view is hidden instead of showing the
        // placeholder.
        if (!StringUtils.isEmpty(advPoBean.getProxyUrl())){
            img2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(advPoBean.getProxyUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.img_placeholder)
                    .error(R.mipmap.img_placeholder)
                    .into(img2);
        }else {
            img2.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(advPoBean.getCoverPicUrl())
                .asBitmap()
                .placeholder(R.mipmap.img_placeholder)
                .error(R.mipmap.img_placeholder)
                .into(iv_cover);
        // Splits the comma-separated list and skips empty pieces. For example, ",a,,b," gives "",
        // "a", "", "b" after split drops the trailing empty string, and the check keeps only "a"
        // and "b".
        String[]s=advPoBean.getRelatedPicUrlList().split(",");
        for (int i=0;i<s.length;i++){
            if (!StringUtils.isEmpty(s[i])) imgList.add(s[i]);
        }
        adapterOneImage.setImgList(imgList);

    }

    /**
     * Picks the unit suffix for the put time from the date type code, e.g. code "02" with a put
     * time of 3 shows "3小时". A code outside "01" to "07" leaves put_time as it was.
     */
    public void setReTime(){
        if (advPoBean.getDateType().equals("01")){
            put_time.setText(advPoBean.getPutTime()+"天");
        }else  if (advPoBean.getDateType().equals("02")){
            put_time.setText(advPoBean.getPutTime()+"小时");
        }else  if (advPoBean.getDateType().equals("03")){
            put_time.setText(advPoBean.getPutTime()+"分钟");
        }else  if (advPoBean.getDateType().equals("04")){
            put_time.setText(advPoBean.getPutTime()+"秒");
        }else  if (advPoBean.getDateType().equals("05")){
            put_time.setText(advPoBean.getPutTime()+"周");
        }else  if (advPoBean.getDateType().equals("06")){
            put_time.setText(advPoBean.getPutTime()+"月");
        }else  if (advPoBean.getDateType().equals("07")){
            put_time.setText(advPoBean.getPutTime()+"年");
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // Set on every tap, including image taps, so the map always holds the current check id
        // before a request is built.
        map.put("checkId",checkid);
        switch (id){
            case R.id.tv_save:
                // Without a reason only the toast is shown. The request is sent only from the else
                // branch.
                if (StringUtils.isEmpty(reason_editText.getText().toString())){
                    showToast("请输入驳回原因");
                }else {
                map.put("checkState","04");
                map.put("checkNote",reason_editText.getText().toString());
                goAlterStatae();
                }
                break;
            case R.id.img:
                Intent intentImg=new Intent(this,PicShowActivity.class);
                intentImg.putExtra("pic_url",advPoBean.getAdvertManageUrl());
                startActivity(intentImg);
                break;
            case R.id.img2:
                Intent intentImg2=new Intent(this,PicShowActivity.class);
                intentImg2.putExtra("pic_url",advPoBean.getProxyUrl());
                startActivity(intentImg2);
                break;
            // Opens the description in EditContentActivity with editEnable false and the text
            // currently shown, using request code 1.
            case R.id.ll9:
                Intent  intent1 = new Intent(this, EditContentActivity.class);
                intent1.putExtra("title", "媒介详细描述");
                intent1.putExtra("editEnable", false);
                intent1.putExtra("data", medium_describe.getText().toString());
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_cover:
                Intent intentCover=new Intent(this,PicShowActivity.class);
                intentCover.putExtra("pic_url",advPoBean.getCoverPicUrl());
                startActivity(intentCover);
                break;
            case R.id.tv_next:
                // Removes a reason left over from an earlier rejection attempt so the approval
                // request does not carry it.
                if (map.containsKey("checkNote")){
                    map.remove("checkNote");
                }
                map.put("checkState","03");
                goAlterStatae();
                break;
            default:
                break;

        }

    }

    /**
     * Sends the map with this activity as the callback. No progress indicator is shown here,
     * although successEd and failed both call hideProgress.
     */
    private void goAlterStatae() {
        busi.alterAdvPositionState(map,this);

    }

    @Override
    public void successEd(String msg) {
        hideProgress();
        // On success the screen closes, returning to whichever activity started it.
        finish();
    }

    @Override
    public void failed(String msg) {
        hideProgress();
        // The server message is not shown; every failure gives the same toast.
        showToast("审核失败");
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void getCurPager(int curPager) {

    }

    @Override
    public void getShowList(String flag, List list) {

    }

    @Override
    public void getShowObject(String flag, Object o) {

    }
}
