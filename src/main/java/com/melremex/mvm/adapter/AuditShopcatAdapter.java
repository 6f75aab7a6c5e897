/*
 * Reuses ShopcatAdapter's cart rows, grouped by store, on the order confirmation screen. It hides
 * every checkbox and adds an invoice line to each store group. The invoice line shows the invoice
 * chosen for that store in submitInvoceList. Tapping the line first asks the server which invoice
 * types the store supports, and opens ShopInvoiceActivity only if it supports at least one.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.shop.ShopInvoiceActivity;
import com.melremex.mvm.bean.BeanAllShoppingTrolley;
import com.melremex.mvm.bean.BeanIsInvoicStore;
import com.melremex.mvm.bean.BeanSubmitInvoce;
import com.melremex.mvm.bean.StoreInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认订单：按店铺分组的待结算商品（不可勾选），每家店铺一行发票，点开填写该店铺的发票
 */
public class AuditShopcatAdapter extends ShopcatAdapter {
    /**
     * Held by reference: a group's invoice text reflects the entries present at bind time, so the
     * caller refreshes the adapter after changing this list.
     */
    private List<BeanSubmitInvoce> submitInvoceList;

    public AuditShopcatAdapter(List<StoreInfo> groups, Map<String, List<BeanAllShoppingTrolley.ListBean>> childs, Context context, View mView, List<BeanSubmitInvoce> submitInvoceList) {
        super(groups, childs, context, mView);
        this.submitInvoceList = submitInvoceList;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The base class builds the row, and this override hides its checkbox and shows the
        // invoice line. The group layout must therefore contain both R.id.checkbox and
        // R.id.invoice.
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        view.findViewById(R.id.checkbox).setVisibility(View.GONE);
        TextView invoice = (TextView) view.findViewById(R.id.invoice);
        invoice.setVisibility(View.VISIBLE);
        final StoreInfo store = groups.get(groupPosition);
        // The default text is set first and any matching entry then overwrites it. If several
        // entries share the shop id, the last one wins.
        invoice.setText("发票：不开发票");
        for (BeanSubmitInvoce submitInvoce : submitInvoceList) {
            // ShopInvoiceActivity puts the header name under invoiceContentType
            if (store.getId().equals(submitInvoce.getShopId())) {
                invoice.setText("发票：" + submitInvoce.getInvoiceContentType());
            }
        }
        invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group position and store id captured at bind time go with the request, so
                // the invoice screen knows which store it is editing.
                loadInvoiceType(groupPosition, store.getId());
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        // Child rows come from the base class unchanged except for the hidden checkbox, so items
        // cannot be toggled on this screen.
        view.findViewById(R.id.checkbox).setVisibility(View.GONE);
        return view;
    }

    /**
     * 先查店铺支持的发票类型，支持才去填写发票
     */
    private void loadInvoiceType(final int position, final String shopId) {
        // Sends the shop id and the current user's id as form parameters.
        Map<String, String> m = new HashMap<>();
        m.put("shopId", shopId);
        m.put("userId", Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceTypeByShopId").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Every other outcome reaches the same toast: a bad status, no invoice support, or
                // an empty list of types. Only the supported case returns early after starting
                // ShopInvoiceActivity.
                if (ParseJson.dataStatus(s)) {
                    BeanIsInvoicStore beanIsInvoicStore = new Gson().fromJson(s, BeanIsInvoicStore.class);
                    if (beanIsInvoicStore.getData().isIsSupportInvoice() && beanIsInvoicStore.getData().getInvoiceTypeList().size() != 0) {
                        Intent intent = new Intent(context, ShopInvoiceActivity.class);
                        intent.putExtra("position", position);
                        // The parsed response is passed as an extra, so BeanIsInvoicStore must be
                        // Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("beanIsInvoicStore", beanIsInvoicStore);
                        intent.putExtra("childShopId", shopId);
                        context.startActivity(intent);
                        return;
                    }
                }
                Toast.makeText(context, "该店铺暂无发票", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
