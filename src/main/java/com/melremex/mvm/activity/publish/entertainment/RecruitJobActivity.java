/*
 * Edits one job position to be recruited: either a blank one, or one passed in as a serializable
 * "bean" extra when the "isEdit" extra is true. The job name and brief come back from child
 * activities, while payment method, time unit and currency are picked in one shared
 * PublishSelectDialog. Pickers store the shown label as view text and the matching code as view
 * tag. Confirm validates the form, copies text and tags into the RecruitJobBean, and returns it
 * with the edit flag and list index. The currency list is first read from a SharedPreferences
 * cache and then refreshed from the server.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.CurrencyTypeBean;
import com.melremex.mvm.bean.publish.project.RecruitJobBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each picker view holds two values: its text is the display label and its tag is the code saved
 * to the bean, for example the tag "02" when paying by time.
 */
public class RecruitJobActivity extends BaseActivity {

    private EditText mEditMin;
    private EditText mEditMax;
    private TextView mTvName;
    private TextView mEditJobBrief;
    private TextView mTvSelectPay;
    private TextView mTvUntTime;
    private TextView mTvCurrency;
    private RecruitJobBean recruitJobBean;
    private LinearLayout mLLUnt;
    private LinearLayout mLLPay;
    private TextView mTvCancle;
    private TextView mTvConfirm;
    private TextView mTvSelectName;
    /**
     * Both values are echoed back unchanged in the result, so the caller can tell whether to
     * replace the entry at index or add a new one; index stays 0 in create mode.
     */
    private boolean isEdit;
    private int index;
    /**
     * The request codes and selection types are all distinct values (1, 3, 4, 5, 6), so one int
     * can be used both as a selectType and as a startActivityForResult request code.
     */
    private final int PAYTYPE = 3;
    private final int JOBRIF = 1;
    private final int JBONAME = 6;
    private ActionSheetDialog dialogCurrency;
    private CurrencyTypeBean currencyTypeBean;
    private static final int CURRENCY = 4;
    private static final int TIMEUNIT = 5;
    private PublishSelectDialog publishSelectDialog;
    /**
     * Set in onClick just before the shared dialog's list is filled. The dialog callbacks read it
     * to decide which field the picked item belongs to.
     */
    private int selectType;
    private Gson gson = new Gson();
    private PublishSelectDialog.DialogClick dialogClick;
    private SelectInfoCallBack selectInfoCallBack;
    /**
     * One list is reused by every picker. Each branch clears and refills it before passing it to
     * setSelectData.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_recruit_job, true, "招募职位", this);
        mEditMin = findViewById(R.id.edit_price_min);
        mEditMax = findViewById(R.id.edit_price_max);
        mTvName = findViewById(R.id.tv_name);
        mEditJobBrief = findViewById(R.id.edit_jio_brief);
        mTvSelectPay = findViewById(R.id.tv_select_pay);
        mTvUntTime = findViewById(R.id.tv_time_unit);
        mTvCurrency = findViewById(R.id.tv_currencys);
        mTvCancle = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvSelectName = findViewById(R.id.tv_select_name);
        mLLUnt = findViewById(R.id.ll_unit);
        mLLPay = findViewById(R.id.ll_pay);
        InputFilterUtils.addPriceInputFilter(mEditMin);
        InputFilterUtils.addPriceInputFilter(mEditMax);
        initListeners(mEditJobBrief, mTvSelectPay, mTvSelectName, mTvUntTime, mTvCancle, mTvConfirm, mTvCurrency);
    }

    @Override
    protected void initData() {
        publishSelectDialog = new PublishSelectDialog();
        dialogClick = new PublishSelectDialog.DialogClick() {
            @Override
            public void onClick(String context, int index) {
                // The index argument is the position in the list last given to setSelectData. That
                // list was built for the current selectType, so the two stay aligned.
                switch (selectType) {
                    case PAYTYPE:
                        //支付方式
                        mTvSelectPay.setText(context);
                        // Visibility is first reset to the default (amount row shown, unit row
                        // hidden). Only the time option shows the unit row, and only the
                        // negotiable option (面议) hides the amount row.
                        mLLPay.setVisibility(View.VISIBLE);
                        mLLUnt.setVisibility(View.GONE);
                        if ("按项目支付".equals(context)) {
                            mTvSelectPay.setTag("01");
                        } else if ("按时间支付".equals(context)) {
                            mLLUnt.setVisibility(View.VISIBLE);
                            mTvSelectPay.setTag("02");
                        }
                        if ("按剧集支付".equals(context)) {
                            mTvSelectPay.setTag("03");
                        }
                        if ("面议".equals(context)) {
                            mTvSelectPay.setTag("04");
                            mLLPay.setVisibility(View.GONE);
                        }
                        break;
                    case CURRENCY:
                        //币种
                        mTvCurrency.setText(context);
                        // Works only after loadSuccess has filled currencyTypeBean. That method
                        // builds arrayList in the same order as currencyTypeBean.data, so index 2
                        // in the dialog maps to data.get(2).id.
                        mTvCurrency.setTag(currencyTypeBean.data.get(index).id);
                        break;
                    case TIMEUNIT:
                        //时间单位
                        mTvUntTime.setText(context);
                        // The tag is whatever FormatStr.getTimeType returns for the chosen label.
                        // checkData later reads this tag as the stored unit code.
                        mTvUntTime.setTag(FormatStr.getTimeType(context));
                        break;
                }
            }
        };
        selectInfoCallBack = new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {
                // The literal 4 equals CURRENCY. For any other selectType, arrayList is passed to
                // the dialog as it stands.
                switch (selectType) {
                    case 4:
                        currencyTypeBean = gson.fromJson(data, CurrencyTypeBean.class);
                        arrayList.clear();
                        for (int i = 0; i < currencyTypeBean.data.size(); i++) {
                            arrayList.add(currencyTypeBean.data.get(i).name);
                        }
                        break;
                }
                publishSelectDialog.setSelectData(arrayList);
            }

            @Override
            public void loadDefeated(int code, String message) {

            }
        };
        publishSelectDialog.show(this, true, false);
        publishSelectDialog.setOnItemClickListener4Dialog(dialogClick);
        loadCurrencyData();
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (!isEdit) {
            recruitJobBean = new RecruitJobBean();
        } else {
            index = intent.getIntExtra("index", 0);
            recruitJobBean = (RecruitJobBean) intent.getSerializableExtra("bean");
            mEditJobBrief.setText(recruitJobBean.getPositionSummary());

            mTvSelectName.setTag(recruitJobBean.getCategoryId());
            mTvSelectName.setText(recruitJobBean.getCategoryName());

            mTvCurrency.setText(recruitJobBean.getCurrencyTypeName());
            mTvCurrency.setTag(recruitJobBean.getCurrencyType());

            mTvUntTime.setText(recruitJobBean.getPayentMethodUnitName());
            mTvUntTime.setTag(recruitJobBean.getPayentMethodUnit());

            mTvSelectPay.setText(recruitJobBean.getPaymentMethodName());
            mTvSelectPay.setTag(recruitJobBean.getPaymentMethod());

            mEditMin.setText(recruitJobBean.getSalaryMin());
            mEditMax.setText(recruitJobBean.getSalaryMax());
            // This repeats the visibility rules of the payment picker, keyed on the saved method
            // name, so an edited entry opens with the same rows shown as when it was picked.
            if ("面议".equals(recruitJobBean.getPaymentMethodName())) {
                mLLUnt.setVisibility(View.GONE);
                mLLPay.setVisibility(View.GONE);
            } else if ("按时间支付".equals(recruitJobBean.getPaymentMethodName())) {
                mLLUnt.setVisibility(View.VISIBLE);
                mLLPay.setVisibility(View.VISIBLE);
            } else {
                mLLUnt.setVisibility(View.GONE);
                mLLPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 加载币种数据：先读缓存，再请求网络并更新缓存
     */
    private void loadCurrencyData() {
        SharedPreferences preferences = getSharedPreferences("DataSave", MODE_PRIVATE);
        String cacheData = preferences.getString("project_params_currency", null);
        // A cache parse failure is only logged. The network request below still runs and rewrites
        // the cache.
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                parsCurrencyType(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map map = new HashMap<>();
        PostRequest post = OkGo.post(UrlCollect.HOST
                + "artist_product/projectSystemParam/getCurrencyType.do");
        post.params(map).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The server response is handled in onAfter rather than onSuccess. Only a body
                // that passes ParseJson.dataStatus is cached under "project_params_currency" and
                // parsed; otherwise an error toast is shown.
                if (!ParseJson.dataStatus(s)) {
                    showToast("请求错误");
                } else {
                    SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                    sp.edit().putString("project_params_currency", "" + s).commit();
                    parsCurrencyType(s);
                }
            }
        });
    }

    /**
     * Each call rebuilds the whole action sheet from the given JSON, so the later network result
     * replaces the one built from the cache. An empty string does nothing.
     */
    private void parsCurrencyType(String s) {
        if (!TextUtils.isEmpty(s)) {
            CurrencyTypeBean bean = new Gson().fromJson(s, CurrencyTypeBean.class);
            final List<CurrencyTypeBean.DataBean> list = bean.getData();
            dialogCurrency = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            for (final CurrencyTypeBean.DataBean dataBean :
                    list) {
                dialogCurrency.addSheetItem("" + dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCurrency.setText(dataBean.getName());
                        mTvCurrency.setTag(dataBean.getId());
                    }
                });
            }
            if (null != list && list.size() > 0) {
                CurrencyTypeBean.DataBean dataBean = list.get(0);
                // The first currency becomes the default only while no currency tag is set. A
                // choice made by the user, or loaded in edit mode, is therefore not overwritten
                // when the cache or server result arrives.
                if (mTvCurrency.getTag() == null) {
                    mTvCurrency.setText(dataBean.getName());
                    mTvCurrency.setTag(dataBean.getId());
                }
            }
        }
    }

    /**
     * @param isCheck false：获取数据；true：检查数据
     * @return 检查是否通过
     */
    private boolean checkData(boolean isCheck) {
        String jobName = mTvSelectName.getText().toString();
        String jobBrief = mEditJobBrief.getText().toString();
        String payType = mTvSelectPay.getText().toString();
        // Codes come from the view tags, which are null until a picker or edit mode sets them.
        String type = (String) mTvSelectPay.getTag();
        String timeType = mTvUntTime.getText().toString();
        String currencyType = (String) mTvCurrency.getTag();
        String min = mEditMin.getText().toString();
        String max = mEditMax.getText().toString();
        // The checks run in a fixed order and stop at the first failure with one toast. With
        // isCheck false, the current values are copied into the bean without validation.
        if (isCheck) {
            if (TextUtils.isEmpty(jobName)) {
                showToast("请选择职位名称");
                return false;
            } else if (TextUtils.isEmpty(jobBrief)) {
                showToast("请输入职位简介");
                return false;
            } else if (TextUtils.isEmpty(payType)) {
                showToast("请选择支付方式");
                return false;
            } else if ("04".equals(type)) {
                //面议无需填写金额
            } else if ("02".equals(type) && TextUtils.isEmpty(timeType)) {
                showToast("请选择时间单位");
                return false;
            } else if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                showToast("请填写金额");
                return false;
            } else if (Double.parseDouble(min) >= Double.parseDouble(max)) {
                showToast("最大金额需要大于最小金额");
                return false;
            }
        }
        recruitJobBean.setCategoryId((String) mTvSelectName.getTag());
        recruitJobBean.setCategoryName(jobName);
        recruitJobBean.setPositionSummary(jobBrief);
        recruitJobBean.setPaymentMethod(type);
        recruitJobBean.setPaymentMethodName(payType);
        // A missing unit tag, as for project or per-episode payment, is stored as an empty string
        // rather than null.
        String methodUnit = (String) mTvUntTime.getTag();
        if (TextUtils.isEmpty(methodUnit)) {
            methodUnit = "";
        }
        recruitJobBean.setPayentMethodUnit(methodUnit);
        recruitJobBean.setPayentMethodUnitName(timeType);
        recruitJobBean.setCurrencyTypeName(mTvCurrency.getText().toString());
        recruitJobBean.setCurrencyType(currencyType);
        recruitJobBean.setSalaryMax(max);
        recruitJobBean.setSalaryMin(min);
        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Nothing is returned unless validation passes. On success the bean, the edit flag
                // and the index go back with RESULT_OK.
                if (checkData(true)) {
                    Intent intent = new Intent();
                    intent.putExtra("recruitjob", recruitJobBean);
                    intent.putExtra("isEdit", isEdit);
                    intent.putExtra("index", index);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_select_name:
                Intent intents = new Intent(this, JobNameActivity.class);
                startActivityForResult(intents, JBONAME);
                break;
            case R.id.tv_time_unit:
                selectType = TIMEUNIT;
                arrayList.clear();
                arrayList.add("小时");
                arrayList.add("天");
                arrayList.add("周");
                arrayList.add("月");
                arrayList.add("年");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_currencys:
                selectType = CURRENCY;
                // Currencies are fetched again on every tap. The list reaches the dialog only
                // through selectInfoCallBack.loadSuccess, and a failure is ignored.
                PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/projectSystemParam/getCurrencyType.do", new HashMap(), selectInfoCallBack);
                break;
            case R.id.tv_select_pay:
                selectType = PAYTYPE;
                arrayList.clear();
                arrayList.add("按项目支付");
                arrayList.add("按时间支付");
                arrayList.add("按剧集支付");
                arrayList.add("面议");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.edit_jio_brief:
                Intent intent2 = new Intent(this, ImportInfoActivity.class);
                intent2.putExtra("title", "职位简介");
                intent2.putExtra("hint", "请输入职位简介");
                intent2.putExtra("text", mEditJobBrief.getText().toString());
                // The current brief text and a size value of 500 are passed so the input screen
                // can start from what is already entered.
                intent2.putExtra("textsize", 500);
                startActivityForResult(intent2, JOBRIF);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored whatever the result code, so backing out of a child screen
        // leaves the fields as they were.
        if (data == null) {
            return;
        }
        if (requestCode == JOBRIF) {
            String info = data.getStringExtra("info");
            mEditJobBrief.setText(info);
        } else if (requestCode == JBONAME) {
            String name = data.getStringExtra("categoryName");
            String categoryId = data.getStringExtra("categoryId");
            // Name and id are applied only as a pair. If either is empty, the previous job name
            // and its tag both stay in place.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(categoryId)) {
                mTvSelectName.setText(name);
                mTvSelectName.setTag(categoryId);
            }
        }
    }
}
