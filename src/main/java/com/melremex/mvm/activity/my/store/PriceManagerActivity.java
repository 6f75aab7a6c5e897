/*
 * Lists, adds, edits and deletes the price rows of one product, identified by the product_id and
 * type extras. initView starts queryIncomeData, which fetches the mode and income options used
 * when adding, and adds the title "添加" button. initData binds the adapter and loads the rows.
 * Adapter callbacks of type 0 go through a confirm dialog to deleteData, and type 1 opens the edit
 * dialog. The edit dialog's result goes to updateData, which posts to addPrice for both new and
 * edited rows. mList is changed locally only after the server reports success. The dialogs are
 * created once and read the deletePosition and editPosition fields.
 */
package com.melremex.mvm.activity.my.store;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterProductListPrice;
import com.melremex.mvm.bean.BeanIncomeMode;
import com.melremex.mvm.bean.BeanProductListPrice;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.dialog.DialogProductPriceEdit;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 产品价格管理页面 (支持增删改查)
 */
public class PriceManagerActivity extends BaseActivity {
    /**
     * Holds the same string that initView reads as a literal.
     */
    public static final String KEY_EXTRA_DATA_PRODUCT_ID = "product_id";
    private AdapterProductListPrice adapter;
    private List<BeanProductListPrice.DataBean> mList = new ArrayList<>();
    private ListView listView;
    private DialogTip dialogTip;
    private String productId;
    private DialogProductPriceEdit dialogEdit;
    /**
     * modesList and incomeList stay null until the queryIncomeData reply arrives, and are passed
     * to the dialog only when adding.
     */
    private List<BeanIncomeMode.DataBean.ModeBean> modesList;
    private List<BeanIncomeMode.DataBean.IncomeModeBean> incomeList;
    private BeanPublishAttribute beanPublishAttribute;
    //待删除条目的位置
    private int deletePosition;
    //正在编辑条目的位置，-1 表示新增
    private int editPosition;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_price_mgr, true, getString(R.string.activity_title_price_mgr), this);
        // The "type" extra is read separately by loadData and queryIncomeData.
        productId=getIntent().getStringExtra("product_id");
        queryIncomeData();
        addTitleAddBtn();
        listView = (ListView) findViewById(R.id.x_list_view);
    }

    @Override
    protected void initData() {
        adapter = new AdapterProductListPrice(this, mList);
        // Type 0 is delete and type 1 is edit; any other type is ignored.
        adapter.setCallback(new CallBackT<AdapterProductListPrice.CallbackBean>() {
            @Override
            public void callback(final AdapterProductListPrice.CallbackBean bean) {
                if (bean.getType() == 0) {
                    // The position is stored in a field because dialogTip and its onSure listener
                    // are built only once. A captured variable would keep the first row ever
                    // chosen.
                    deletePosition = bean.getPosition();
                    if (dialogTip == null) {
                        dialogTip = new DialogTip(PriceManagerActivity.this);
                        dialogTip.setContentText("确定要删除吗？");
                        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                            @Override
                            public void onCancel(DialogTip dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void onSure(DialogTip dialog) {
                                deleteData(deletePosition);
                            }
                        });
                    }
                    // Prevents showing the already visible dialog a second time.
                    if (!dialogTip.isShowing())
                        dialogTip.show();
                } else if (1 == bean.getType()) {
                    showEditDialog(bean.getPosition());
                }
            }
        });
        listView.setAdapter(adapter);

        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void addTitleAddBtn() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.title_layout);
        // This relies on the third child of title_layout being a TextView; any other view type
        // fails the cast.
        TextView addTv = (TextView) layout.getChildAt(2);
        addTv.setText("添加");
        addTv.setTextColor(Color.WHITE);
        addTv.setVisibility(View.VISIBLE);
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells showEditDialog and updateData that a new row is being added.
                showEditDialog(-1);
            }
        });
    }

    private void loadData() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" sends the text "null" when the extra is missing.
        map.put("productId", "" + productId);
        map.put("type",""+getIntent().getStringExtra("type"));
        OkGo.post(UrlCollect.HOST + "mvm_product/listPriceByProductId").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            // OkGo calls onAfter after both success and error, so the progress indicator is hidden
            // either way, and the reply is judged only by ParseJson.dataStatus.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    BeanProductListPrice bean = new Gson().fromJson(s, BeanProductListPrice.class);
                    mList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    private void deleteData(final int position) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        // The server identifies the row to remove by product, mode id, buy id and price together.
        map.put("productMode", "" + mList.get(position).getModeId());
        map.put("buyStyle", "" + mList.get(position).getBuyId());
        map.put("price", "" + mList.get(position).getPrice());
        OkGo.post(UrlCollect.HOST + "mvm_product/removePrice").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // The row is removed locally only after the server confirms. The position is
                    // the one captured when the delete was requested.
                    mList.remove(position);
                    adapter.notifyDataSetChanged();
                    // On failure the confirm dialog stays open with a toast, so the user can try
                    // again.
                    dialogTip.dismiss();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    //获取收益方式、购买方式
    private void queryIncomeData(){
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        map.put("productCategory", "" + getIntent().getStringExtra("type"));
        Log.d("价格设置", productId + "==" +getIntent().getStringExtra("type"));
        OkGo.post(UrlCollect.HOST + "mvm_product/getIncomeMode")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        Log.d("价格设置", String.valueOf(s));
                        if (ParseJson.dataStatus(s)) {
                            BeanIncomeMode beanIncomeMode =new Gson().fromJson(s,BeanIncomeMode.class);
                            modesList=beanIncomeMode.getData().getMode();
                            incomeList=beanIncomeMode.getData().getIncomeMode();
                        }else {
                            showToast("网络异常");
                        }
                    }
                });
    }

    /**
     * Adds or edits a row through the same addPrice endpoint. A negative position appends the
     * bean. Otherwise the bean's five fields are copied into the existing row: editing row 2 to a
     * new price updates mList.get(2) in place, keeping the same object the adapter holds.
     */
    private void updateData(final int position, final BeanProductListPrice.DataBean bean) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        map.put("productMode", bean.getModeId());
        map.put("buyStyle", bean.getBuyId());
        map.put("price", bean.getPrice());
        OkGo.post(UrlCollect.HOST + "mvm_product/addPrice").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    if (position < 0) {
                        mList.add(bean);
                    } else {
                        BeanProductListPrice.DataBean beanOld = mList.get(position);
                        beanOld.setPrice(bean.getPrice());
                        beanOld.setModeId(bean.getModeId());
                        beanOld.setModeText(bean.getModeText());
                        beanOld.setBuyId(bean.getBuyId());
                        beanOld.setBuyText(bean.getBuyText());
                    }
                    adapter.notifyDataSetChanged();
                    // The edit dialog closes only on success; on failure it stays open for a
                    // retry.
                    dialogEdit.dismiss();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    private void showEditDialog(final int position) {
        // This is stored in a field because the dialog callback is attached only once, when the
        // dialog is first created, and must see the position of the current opening.
        editPosition = position;
        if (dialogEdit == null) {
            dialogEdit = new DialogProductPriceEdit(this);
            dialogEdit.setCanceledOnTouchOutside(false);
            dialogEdit.setCallBackT(new CallBackT<BeanProductListPrice.DataBean>() {
                @Override
                public void callback(BeanProductListPrice.DataBean callback) {
                    // The duplicate check runs only when adding (editPosition below 0). For
                    // example, if a row with mode A and buy style B exists, adding A/B shows a
                    // toast and sends nothing, while editing skips checkData.
                    if (editPosition >= 0 || checkData(callback)) {
                        updateData(editPosition, callback);
                    }
                }
            });
        }
        if (position >= 0) {
            BeanProductListPrice.DataBean beanOld = mList.get(position);
            // The dialog receives a copy, so its edits do not touch the list row before the server
            // accepts them.
            BeanProductListPrice.DataBean bean = new BeanProductListPrice.DataBean();
            bean.setPrice(beanOld.getPrice());
            bean.setModeId(beanOld.getModeId());
            bean.setModeText(beanOld.getModeText());
            bean.setBuyId(beanOld.getBuyId());
            bean.setBuyText(beanOld.getBuyText());
            dialogEdit.setBean(bean);
        } else {
            // The option arrays are passed only in the add branch.
            dialogEdit.setBean(null);
            dialogEdit.setIncomeArray(incomeList);
            dialogEdit.setModesArray(modesList);
        }
        dialogEdit.show();
    }

    /**
     * Returns false, after a toast, at the first row whose mode id and buy id both equal the new
     * ones. TextUtils.equals treats two nulls as equal.
     */
    private boolean checkData(BeanProductListPrice.DataBean data) {
        for (BeanProductListPrice.DataBean dataBean : mList) {
            if (TextUtils.equals(data.getModeId(), dataBean.getModeId()) && TextUtils.equals(data.getBuyId(), dataBean.getBuyId())) {
                showToast("您已设置过此制式与购买方式的价格，请选择其它内容进行设置");
                return false;
            }
        }
        return true;
    }
}
