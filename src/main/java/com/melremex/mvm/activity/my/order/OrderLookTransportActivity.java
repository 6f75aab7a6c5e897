/*
 * Shows the shipping progress of one order and lets the user phone a number found in a tracking
 * entry. initView reads the orderId and pic extras, puts two lists into the scroll view and hooks
 * the tracking adapter's callback. initData posts the order id to the express query and fills the
 * tracking entries plus one goods summary row. When an entry's text yields a phone number, a
 * dialog offers the call. Confirming it stores the number in cell and checks CALL_PHONE; callPhone
 * then dials and closes the dialog.
 */
package com.melremex.mvm.activity.my.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderTransportGoods;
import com.melremex.mvm.adapter.AdapterOrderTransportInfo;
import com.melremex.mvm.bean.BeanOrderTransportInfo;
import com.melremex.mvm.bean.BeanTransportGoods;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class OrderLookTransportActivity extends BaseActivity {

    private XScrollView xScrollView;
    private View view;
    private ListViewInScrollView goodsListView,transportListView;
    private List<BeanTransportGoods>listGoods=new ArrayList<>();
    private List<BeanOrderTransportInfo.DataBean.ListBean>listInfo=new ArrayList<>();
    private AdapterOrderTransportGoods adapterGoods;
    private AdapterOrderTransportInfo adapterInfo;
    String orderId,pic;
    DialogConnectService dialog;
    String cell;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view,true,"查看物流",this);


        orderId=getIntent().getStringExtra("orderId");
        pic=getIntent().getStringExtra("pic");
        // The pic extra is read as a comma-separated list, and its pieces are handed to the goods
        // adapter.
        String[]picArray=pic.split(",");

        xScrollView= (XScrollView)findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The content is inflated separately and given to the scroll view, so both list views are
        // found through view.
        view= LayoutInflater.from(this).inflate(R.layout.activity_order_transport,null);
        xScrollView.setView(view);

        goodsListView=(ListViewInScrollView)view.findViewById(R.id.list_view_goods_info);
        adapterGoods=new AdapterOrderTransportGoods(this,listGoods,picArray);
        goodsListView.setAdapter(adapterGoods);

        transportListView=(ListViewInScrollView)view.findViewById(R.id.list_view_transport);
        adapterInfo=new AdapterOrderTransportInfo(this,listInfo);
        transportListView.setAdapter(adapterInfo);
        // The tracking adapter hands an entry's text to chooseEQ. If Constant.isPhoneNumber
        // rejects the extracted number, no dialog is shown.
        adapterInfo.setAddEQback(new AdapterOrderTransportInfo.AddEQback() {
            @Override
            public void chooseEQ(final String info) {

                // The extracted number decides whether the call dialog is offered and is what gets
                // dialled. The dialog shows the full entry text info.
                if(Constant.isPhoneNumber(checkNum(info))){

                    dialog=new DialogConnectService(OrderLookTransportActivity.this,info,"呼叫");
                    dialog.show();
                    dialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {

                            // The number is kept in a field because callPhone can run later from
                            // onRequestPermissionsResult, after the permission step.
                            cell=checkNum(info);
                            checkPermissions();

                        }
                    });


                }
            }
        });


    }

    @Override
    protected void initData() {

        // The request key here is order_id. On a success status the tracking entries are appended,
        // and a single goods row is built from getExpressStatus, getCname, getNo and getCom.
        Map<String,String>map=new HashMap<>();
        map.put("order_id",orderId);
        showProgress();
        OkGo.post(UrlCollect.HOST+"mvm_user/queryExpress.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if(!ParseJson.dataStatus(s)){
                            Constant.showToast(OrderLookTransportActivity.this,"暂无数据");
                        }else {

                            BeanOrderTransportInfo bean=new Gson().fromJson(s,BeanOrderTransportInfo.class);
                            listInfo.addAll(bean.getData().getList());
                            adapterInfo.notifyDataSetChanged();
                            listGoods.add(new BeanTransportGoods(bean.getExpressStatus(),
                                    bean.getData().getCname(),bean.getData().getNo(),bean.getData().getCom()));
                            adapterGoods.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        Constant.showToast(OrderLookTransportActivity.this,"网络异常");
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Returns every matching phone number in arg, joined by commas. Null, empty or no-match input
     * gives an empty string. For example, "courier 13000000000 today" gives "13000000000", and
     * text holding two numbers gives both, comma-joined.
     */
    private static String checkNum(String arg) {
        if (arg == null || arg.length() == 0) {
            return "";
        } else {
            // Matches 11 digits that start with 1 followed by 3, 5, 7 or 8. It also matches an 86
            // prefix followed by 1 and 3, 5 or 8, then nine digits. The lookarounds reject a digit
            // right before or after, so a run of 12 digits gives no match.
            Pattern p = Pattern.compile("(?<!\\d)(?:(?:1[3578]\\d{9})|(?:861[358]\\d{9}))(?!\\d)");
            Matcher m = p.matcher(arg);

            StringBuffer bf = new StringBuffer(64);
            while (m.find()) {
                bf.append(m.group()).append(",");
            }
            // 去除尾部多余的符号
            int len = bf.length();
            // Drops the comma after the last match; with no matches len is 0 and nothing is
            // removed.
            if (len > 0) {
                bf.deleteCharAt(len - 1);
            }
            return bf.toString();
        }
    }

    //拨打电话前检查权限
    private void checkPermissions() {
        // With the permission already held the call goes out at once; otherwise PermissionUtil
        // shows its permission dialog instead.
        if (PermissionUtil.checkPermission(this, Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            PermissionUtil.showPermissionDialog(this, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        callPhone();
    }
    private void callPhone(){
        // ACTION_CALL dials cell directly. If starting it fails, the exception is only logged, and
        // the confirm dialog is closed either way.
        Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cell));
        try {
            startActivity(intentPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.cancel();
    }

}
