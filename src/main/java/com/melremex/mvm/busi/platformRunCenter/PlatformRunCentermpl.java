/*
 * Supplies the platform operations screen with its menu and its dashboard data. initListData
 * builds the menu as BeanActivityJump entries, each a title, an icon and a target activity, some
 * with a Bundle of extras; one of those bundles nests the two-level review menu from
 * getProductManagerData. getYieldData and getWaitEventData post to the platform endpoints, parse
 * the reply with Gson and push the parsed parts into a CallBack. They call showPro first and
 * hidePro only after data is delivered. The Context from the constructor is used to look up string
 * resources.
 */
package com.melremex.mvm.busi.platformRunCenter;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.server.cinemacontrol.CinemaControlActivity;
import com.melremex.mvm.activity.server.invoicecontrol.ServerInvoiceControlActivity;
import com.melremex.mvm.activity.server.keycontrol.ServerKeyControl;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsControlActivity;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumControlActivity;
import com.melremex.mvm.activity.server.operation.OperationAndMonitoring;
import com.melremex.mvm.activity.server.ordercontrol.ServerOrderAuditActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.mvm.activity.server.traderecord.TradeConnectActivity;
import com.melremex.mvm.activity.server.usercontrol.UserControlActivity;
import com.melremex.mvm.bean.BeanActivityJump;
import com.melremex.mvm.bean.DataPackageBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PlatformRunCentermpl {
    /**
     * Used only for getString lookups in initListData, so titles follow the app's resources for
     * the current configuration.
     */
    Context context;

    public PlatformRunCentermpl(Context context){
        this.context = context;
    }

    /**
     * Returns thirteen entries in a fixed order, built fresh on every call. Titles come from
     * string resources and icons from mipmaps; entries without extras use the constructor that
     * takes no Bundle.
     */
    public List<BeanActivityJump> initListData() {
        List<BeanActivityJump> list = new ArrayList<>();
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_user), R.mipmap.server_yonghu, UserControlActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_store), R.mipmap.server_dianpu, ServerStoreActivity.class));
        Bundle bundle1 = new Bundle();
        bundle1.putString("title",context.getString(R.string.server_item_title_mgr_merchandise));
        // The cast is needed because getProductManagerData is declared to return List; the object
        // it returns is an ArrayList, which is Serializable. The same title string goes into both
        // the bundle and the entry.
        bundle1.putSerializable("data", (Serializable) getProductManagerData());
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_merchandise), R.mipmap.server_shangpin, CommonIntentListActivity.class,bundle1));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_key), R.mipmap.server_miyao, ServerKeyControl.class));
        // This entry targets ServerStoreActivity, as the store entry above does; the title-only
        // bundle is the only difference between the two.
        Bundle bundle2 = new Bundle();
        bundle2.putString("title",context.getString(R.string.server_item_title_mgr_merchandise_change));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_merchandise_change), R.mipmap.content_manage, ServerStoreActivity.class,bundle2));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_order), R.mipmap.server_dingdan, ServerOrderAuditActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_invoice), R.mipmap.server_fapiao, ServerInvoiceControlActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_logistics), R.mipmap.server_wuliu, ServerLogisticsControlActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_medium), R.mipmap.server_jiezhi,ServerMediumControlActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_cinema), R.mipmap.server_yingyuan,CinemaControlActivity.class));
        list.add(new BeanActivityJump(context.getString(R.string.server_item_title_mgr_trade), R.mipmap.server_jiaoyi, TradeConnectActivity.class));

        Bundle bundle3 = new Bundle();
        bundle3.putString("title", context.getString(R.string.version_management));
        // The url is passed as given, a bare file name with no host, together with the title and
        // the title_state flag.
        bundle3.putBoolean("title_state", true);
        String url = "version_management.html";
        bundle3.putString("url", url);
        list.add(new BeanActivityJump(context.getString(R.string.version_management), R.mipmap.version_management,
                WebViewLoadActivity.class, bundle3));


        list.add(new BeanActivityJump(context.getString(R.string.run_supervision), R.mipmap.run_supervision,
                OperationAndMonitoring.class));



        return list;
    }


    /**
     * Builds the two-level review menu. Each DataPackageBean is a group label holding its child
     * items. There are six groups: the first has three children, the third has four and the rest
     * have one each. The labels are literal strings, not string resources.
     */
    private List<DataPackageBean> getProductManagerData() {

        List<DataPackageBean> dataPackageBeanList = new ArrayList();
        List<DataPackageBean.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(new DataPackageBean.DataBean("电影审核"));
        dataBeanList.add(new DataPackageBean.DataBean("卡拉OK审核"));
        dataBeanList.add(new DataPackageBean.DataBean("游戏审核"));
        // Each group gets its own freshly built child list, so changing one group's children never
        // affects another.
        dataPackageBeanList.add(new DataPackageBean("影像作品", dataBeanList));


        List<DataPackageBean.DataBean> dataBeanList2 = new ArrayList<>();
        dataBeanList2.add(new DataPackageBean.DataBean("文学作品审核"));
        dataPackageBeanList.add(new DataPackageBean("文学作品", dataBeanList2));

        List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
        dataBeanList3.add(new DataPackageBean.DataBean("影人审核"));
        dataBeanList3.add(new DataPackageBean.DataBean("项目审核"));
        dataBeanList3.add(new DataPackageBean.DataBean("邀请审核"));
        dataBeanList3.add(new DataPackageBean.DataBean("投递审核"));
        dataPackageBeanList.add(new DataPackageBean("演艺经纪", dataBeanList3));

        List<DataPackageBean.DataBean> dataBeanList4 = new ArrayList<>();
        dataBeanList4.add(new DataPackageBean.DataBean("广告审核"));
        dataPackageBeanList.add(new DataPackageBean("广告", dataBeanList4));

        List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
        dataBeanList5.add(new DataPackageBean.DataBean("想法审核"));
        dataPackageBeanList.add(new DataPackageBean("想法", dataBeanList5));

        List<DataPackageBean.DataBean> dataBeanList6 = new ArrayList<>();
        dataBeanList6.add(new DataPackageBean.DataBean("需求审核"));
        dataPackageBeanList.add(new DataPackageBean("需求", dataBeanList6));

        return dataPackageBeanList;


    }
    /**
     * Each method takes the same T, but the fetch methods accept this interface raw. So one
     * implementation gets YieldBean.DataBean.TodayIncomeBean in getIncomeBean, TodayTradeBean in
     * getTradeBean and WaitEventBean.DataBean in getWaitEventBean, with no compile-time type
     * check.
     */
    public interface CallBack<T> {
        void showPro();

        void hidePro();

        void commitFailed(String msg);

        void getIncomeBean(T todayIncome);

        void getTradeBean(T todayTrade);

        void getWaitEventBean(T data);
    }

    /**
     * The request is posted with no parameters. On a successful status it delivers today's income
     * object and then today's trade object, and only after both does it call hidePro.
     */
    public void getYieldData(final CallBack callBack) {
        callBack.showPro();
        Map<String,String> map = new HashMap<>();
        OkGo.<String>post(UrlCollect.HOST + "artist_product/platform/platformIncome.do")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All handling is in onAfter, which OkGo calls after both success and error,
                    // so onSuccess stays empty.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // If dataStatus fails, only commitFailed runs, with an empty message, and
                        // hidePro is not called from here.
                        if (ParseJson.dataStatus(s)) {
                            YieldBean yieldBean = new Gson().fromJson(s, YieldBean.class);
                            // Both parts come from the one parsed reply, so income and trade
                            // always describe the same response.
                            YieldBean.DataBean.TodayIncomeBean todayIncome = yieldBean.getData().getTodayIncome();
                            YieldBean.DataBean.TodayTradeBean todayTrade = yieldBean.getData().getTodayTrade();
                            callBack.getIncomeBean(todayIncome);
                            callBack.getTradeBean(todayTrade);
                            callBack.hidePro();
                        } else {
                            callBack.commitFailed("");
                        }

                    }
                });

    }

    public void getWaitEventData(final CallBack callBack) {
        callBack.showPro();
        Map<String,String> map = new HashMap<>();
        // Sends the id value from Constant.getUserInfo under the userId key; the whole data object
        // of the reply goes to getWaitEventBean.
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "artist_product/platform/getSchedule.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)){
                            WaitEventBean waitEventBean = new Gson().fromJson(s,WaitEventBean.class);
                            callBack.getWaitEventBean(waitEventBean.getData());
                            callBack.hidePro();
                        }else{
                            callBack.commitFailed("");
                        }

                    }
                });
    }


    public void getData(String id, String type,final CallBack callBack) {
        callBack.showPro();
        Map<String,String> map = new HashMap<>();
        map.put("parentId", id);
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/getFormats")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);

                    }
                });
    }
}
