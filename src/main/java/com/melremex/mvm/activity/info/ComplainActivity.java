/*
 * Shows a seller one buyer complaint for the order id passed in the intent, and lets the seller
 * accept it or open a separate screen to reject it. loadData fetches the complaint, and
 * bindViewData switches the layout on its state code, showing either the decision or, while the
 * complaint is pending, a countdown to the deadline. The countdown lives in timeMilliseconds and
 * is driven by mHandler. mHandler calls refreshTime once a second until the time reaches zero or
 * isCancel is set. startTimeTask and stopTimeTask follow resume and pause, and every successful
 * handling stops the timer before reloading, so the screen redraws from the new state.
 */
package com.melremex.mvm.activity.info;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanCompliantFailSucceess;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 卖家:投诉判责处理页面
 */
public class ComplainActivity extends BaseActivity {
    /**
     * Intent extra key that callers use to pass the order id; onClick passes the same literal key
     * to the rejection screen.
     */
    public final static String EXTRA_KEY_ID = "orderId";
    /**
     * Millisecond lengths of a minute, an hour and a day, which refreshTime uses to split the
     * remaining time.
     */
    private static final long TIME_MILLISECONDS_MIN = 60 * 1000;
    private static final long TIME_MILLISECONDS_HOURS = 60 * 60 * 1000;
    private static final long TIME_MILLISECONDS_DYA = 24 * 60 * 60 * 1000;
    private TextView one, two, mTimeShow, mInfoShow;
    private TextView mResult, mResultReason, mReason, mComplainDescribe, mBuyer, mOrder, mPrice;
    private View bottom, mTimeShowLayout, mResultLayout, mResultReasonLayout;
    /**
     * Deadline parsed from the complaint's end time. It stays null until a pending complaint is
     * bound, and while it is null startTimeTask does nothing.
     */
    private Date endDate;
    /**
     * Milliseconds left until endDate. It is recomputed on each start and reduced by 1000 on every
     * tick.
     */
    private long timeMilliseconds = 0;
    private String orderId;
    private ImageView mPic1, mPic2, mPic3;
    /**
     * Set by stopTimeTask, so a tick already queued when the timer stops does not redraw.
     */
    private boolean isCancel;
    /**
     * Ticks arrive as message 0 on this handler. Returning false lets the handler's own
     * handleMessage run afterwards, which does nothing by default.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isCancel) {
                refreshTime();
            }
            return false;
        }
    });


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_info_complain, true, "投诉处理", this);
        mTimeShowLayout = findViewById(R.id.time_show_layout);
        mResultLayout = findViewById(R.id.result_layout);
        mResultReasonLayout = findViewById(R.id.result_reason_layout);
        bottom = findViewById(R.id.bottom);
        mTimeShow = ((TextView) findViewById(R.id.time_show));
        mInfoShow = ((TextView) findViewById(R.id.info_show));
        mResult = ((TextView) findViewById(R.id.result));
        mResultReason = ((TextView) findViewById(R.id.result_reason));
        mReason = ((TextView) findViewById(R.id.reason));
        mComplainDescribe = ((TextView) findViewById(R.id.complain_describe));
        mBuyer = ((TextView) findViewById(R.id.buyer));
        mOrder = ((TextView) findViewById(R.id.order));
        mPrice = ((TextView) findViewById(R.id.price));
        one = ((TextView) findViewById(R.id.one));
        two = ((TextView) findViewById(R.id.two));
        mPic1 = ((ImageView) findViewById(R.id.pic1));
        mPic2 = ((ImageView) findViewById(R.id.pic2));
        mPic3 = ((ImageView) findViewById(R.id.pic3));
        one.setText("拒绝");
        two.setText(getString(R.string.sure));
        initListeners(one, two);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra(EXTRA_KEY_ID);
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The body is read in onAfter rather than onSuccess, so the progress indicator is hidden
        // and the body checked once the request ends, however it ends. A failed status shows the
        // common layout and a toast.
        OkGo.<String>post(UrlCollect.HOST+"mvm_order/complaint/findComplaint").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showCommonLayout(true);
                            showToast("暂无数据");
                        } else {
                            BeanCompliantFailSucceess bean = new Gson().fromJson(s, BeanCompliantFailSucceess.class);
                            // Only the supportVO part of the response is bound to the views.
                            bindViewData(bean.getSupportVO());
                        }
                    }
                });
    }

    /**
     * Posts the seller's decision. isReject picks state 24030, otherwise 24010; bindViewData shows
     * these same codes as rejected and agreed. In this class it is only called with false and an
     * empty reason from the confirm button, and rejections go through the separate screen.
     */
    private void updateComplain(boolean isReject, String refusedDescribe) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("refusedDescrible", refusedDescribe);
        map.put("complaintState", isReject ? "24030" : "24010");
        OkGo.<String>post(UrlCollect.HOST+"mvm_order/complaint/sellerHandling").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("处理失败");
                        } else {
                            // The timer stops before the reload, so the old countdown does not
                            // keep ticking while the new state is fetched.
                            stopTimeTask();
                            loadData();
                            showToast("处理成功");
                        }
                    }
                });
    }

    /**
     * Picks the layout from the state code. 24010 and 24030 show the agreed or rejected result.
     * 24020 is the pending case, with the countdown and the action buttons. Any other code shows
     * the server's state name and refused text. The reason, description, images and order summary
     * are filled the same way in every case.
     */
    private void bindViewData(BeanCompliantFailSucceess.SupportVOBean data) {
        String complaintState = data.getComplaintState();
        if ("24010".equals(complaintState)) {
            mResult.setText("您同意了买家的投诉");
            bottom.setVisibility(View.GONE);
            mTimeShowLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            mResultReasonLayout.setVisibility(View.GONE);
        } else if ("24020".equals(complaintState)) {
            mTimeShow.setText("还剩 0 天 0 小时 0 分钟 0 秒");
            // If the end time fails to parse, endDate keeps its previous value. When that value is
            // null, no countdown starts and the zero text set above remains.
            try {
                endDate = DateUtils.parse(data.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                e.printStackTrace();
            }
            startTimeTask();
            String infoShow = "买家提出投诉事件：" + data.getSubmitTime() + "，请在" + data.getEndTime() + "前主动联系买家协商，并及时处理，如延期平台将接入并影响您的信用。";
            mInfoShow.setText(infoShow);
            bottom.setVisibility(View.VISIBLE);
            mTimeShowLayout.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
        } else if ("24030".equals(complaintState)) {
            mResult.setText("您驳回了买家的投诉");
            mResultReason.setText(data.getRefusedDescrible());
            bottom.setVisibility(View.GONE);
            mTimeShowLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            mResultReasonLayout.setVisibility(View.VISIBLE);
        } else {
            mResult.setText(data.getComplaintStateName());
            mResultReason.setText(data.getRefusedDescrible());
            bottom.setVisibility(View.GONE);
            mTimeShowLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            mResultReasonLayout.setVisibility(View.VISIBLE);
        }
        mReason.setText("投诉原因：" + data.getSubmitReason());
        mComplainDescribe.setText(data.getSubmitDescrible());
        // Each URL goes to the slot that matches its index, so a list of five fills pic1 to pic3
        // and the rest are ignored. Slots past a shorter list keep what they showed before.
        List<String> mPicList = data.getSubmitVoucherVO();
        if (mPicList != null && mPicList.size() > 0) {
            int size = mPicList.size();
            for (int i = 0; i < size; i++) {
                String url = mPicList.get(i);
                ImageView pic = null;
                switch (i) {
                    case 0:
                        pic = mPic1;
                        break;
                    case 1:
                        pic = mPic2;
                        break;
                    case 2:
                        pic = mPic3;
                        break;
                }
                // only three image slots exist
                if (pic != null) {
                    Glide.with(this).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(pic);
                }
            }
        }
        BeanCompliantFailSucceess.SupportVOBean.OrderInfoVOBean orderBean = data.getOrderInfoVO();
        String buyerInfo = "买　　家：" + orderBean.getUserName();
        String orderInfo = "订单编号：" + orderBean.getOrderId();
        String priceInfo = "订单金额：￥" + orderBean.getOrderAmount();
        mBuyer.setText(buyerInfo);
        mOrder.setText(orderInfo);
        mPrice.setText(priceInfo);
    }

    /**
     * Restarts from the real clock instead of continuing the old count, so time spent paused is
     * taken into account.
     */
    private void startTimeTask() {
        if (endDate != null) {
            // Stopping first clears any queued tick, so two tick chains never run at once.
            stopTimeTask();
            isCancel = false;
            Calendar calendar = Calendar.getInstance();
            timeMilliseconds = endDate.getTime() - calendar.getTime().getTime();
            refreshTime();
        }
    }

    private void stopTimeTask() {
        isCancel = true;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    /**
     * Shows the remaining time and schedules the next tick one second later. Below one second it
     * shows zero, greys out and disables both buttons and schedules nothing, which ends the chain.
     */
    private void refreshTime() {
        if (timeMilliseconds < 1000) {
            timeMilliseconds = 0;
            mTimeShow.setText("还剩 0 天 0 小时 0 分钟 0 秒");
            one.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            two.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            one.setClickable(false);
            two.setClickable(false);
        } else {
            int seconds, min, hours; //秒，分，时
            int day; //天
            // For 90 061 000 ms: 90 061 s % 60 gives 1 second, 1 501 min % 60 gives 1 minute, 25 h
            // % 24 gives 1 hour, and dividing by a day gives 1 day.
            seconds = (int) ((timeMilliseconds / 1000) % 60);
            min = (int) ((timeMilliseconds / TIME_MILLISECONDS_MIN) % 60);
            hours = (int) ((timeMilliseconds / TIME_MILLISECONDS_HOURS) % 24);
            day = (int) (timeMilliseconds / TIME_MILLISECONDS_DYA);
            String textShow = "还剩 " + day + " 天 " + hours + " 小时 " + min + " 分钟 " + seconds + " 秒";
            mTimeShow.setText(textShow);
            timeMilliseconds = timeMilliseconds - 1000;
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.one:
                Intent i = new Intent(this, ComplainRefusedActivity.class);
                i.putExtra("orderId", orderId);
                startActivityForResult(i, 0);
                break;
            case R.id.two:
                updateComplain(false, "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers a reload. endDate is cleared so that onResume,
        // which runs after this, does not restart the countdown from the old deadline before the
        // new data arrives.
        if (resultCode == RESULT_OK) {
            stopTimeTask();
            endDate = null;
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startTimeTask in onResume, so ticks stop while the screen is hidden.
        stopTimeTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first load endDate is null, so this does nothing then.
        startTimeTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimeTask();
        // The timer is stopped before the handler is dropped, so no queued tick is left behind.
        mHandler = null;
    }
}
