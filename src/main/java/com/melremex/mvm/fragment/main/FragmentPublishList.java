/*
 * Shows a two-pane publish menu: the left list holds six fixed categories and the right list shows
 * the sub-types of the selected one, and tapping a sub-type opens its publishing screen or shows a
 * toast. On creation it asks the server for the user's shop state and keeps the answer in isOpen
 * and shopInfoState. clickIntent reads those two fields on every tap to choose between launching
 * and refusing. The request is asynchronous, so taps made before it answers see the empty initial
 * state. When the shop comes back fully set up, its id is also saved to the "user" shared
 * preferences.
 */
package com.melremex.mvm.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.publish.adposition.PublishAdPositionActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvBaseInfoActivity;
import com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.activity.publish.game.GameBaseInfoActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;
import com.melremex.mvm.activity.publish.movie.CopyrightActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.adapter.LeftAdapter;
import com.melremex.mvm.adapter.RightAdapter;
import com.melremex.mvm.bean.DataPackageBean;
import com.melremex.mvm.fragment.BaseFragment;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class FragmentPublishList extends BaseFragment {

    private View view;
    private ListView mListLeft;
    private ListView mListRight;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Holds the intent of the most recent launch; every case in clickIntent overwrites it before
     * calling startActivity.
     */
    private Intent intent;
    /**
     * Both stay "" until the shop-state request succeeds and parses. While they are "",
     * the shop-free types still open, and taps on the other types do nothing.
     */
    private String isOpen = "",shopInfoState = "";

    @Override
    protected void createView() {
        // initData later calls methods on mListLeft and mListRight, so it depends on these lookups
        // having already run.
        view = setContentBaseView(R.layout.activity_common_intent_list, true,"发布",getActivity());
        mListLeft = (ListView)view.findViewById(R.id.list_left);
        mListRight = (ListView)view.findViewById(R.id.list_right);
        // Only createView starts the shop-state request; nothing in this class sends it again
        // after it answers.
        getShopstate();
    }

    private void getShopstate() {
        Map<String,String> map = new HashMap<>();
        map.put("userId",Constant.getUserInfo("id"));
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<String>post(UrlCollect.HOST+""+"mvm_store/getShopByUserId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***","===="+s);
                        try {
                            JSONObject j = new JSONObject(s);
                            // When isOpened is "0", only isOpen is set; shopInfoState keeps its
                            // earlier value, which clickIntent never reads while isOpen is "0".
                            if (j.getJSONObject("data").getString("isOpened").equals("0")){
                               isOpen = "0";
                            }else {
                                isOpen = "1";
                                // The states "01", "03" and "0" are copied as they are, and any
                                // other value becomes "02", the only server state under which
                                // shop-requiring types open.
                                if (j.getJSONObject("data").getString("shop_info_state").equals("01")){
                                    shopInfoState = "01";
                                }else if (j.getJSONObject("data").getString("shop_info_state").equals("03")){
                                    shopInfoState = "03";
                                }else if (j.getJSONObject("data").getString("shop_info_state").equals("0")){
                                    shopInfoState = "0";
                                }else {
                                    shopInfoState = "02";
                                    // getInt runs before commit, so a missing or non-numeric
                                    // shop_id throws into the catch after shopInfoState is already
                                    // "02", and nothing is written. commit writes synchronously on
                                    // the calling thread.
                                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor ed = sp.edit();
                                    ed.putString("shop_open_state","1");
                                    ed.putString("shop_id",""+j.getJSONObject("data").getInt("shop_id"));
                                    ed.commit();
                                }
                            }
                        }catch (Exception e){
                            // A failure keeps whatever was set before it. For example, isOpened
                            // "1" with no shop_info_state leaves isOpen "1" and shopInfoState "".
                            // clickIntent then opens shop-requiring types, because "" matches none
                            // of its blocking states.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // clickIntent switches on these exact sub-type labels, so renaming a label here needs the
        // same change in its case.
        List<DataPackageBean> list = new ArrayList<>();
        List<DataPackageBean.DataBean> dataBeanList1 = new ArrayList<>();
        dataBeanList1.add(new DataPackageBean.DataBean("电影"));
        dataBeanList1.add(new DataPackageBean.DataBean("卡拉OK"));
        dataBeanList1.add(new DataPackageBean.DataBean("游戏"));
        list.add(new DataPackageBean("影像作品", dataBeanList1));
        List<DataPackageBean.DataBean> dataBeanList2 = new ArrayList<>();
        dataBeanList2.add(new DataPackageBean.DataBean("文学作品"));
        list.add(new DataPackageBean("文学作品", dataBeanList2));
        List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
        dataBeanList3.add(new DataPackageBean.DataBean("影人信息"));
        dataBeanList3.add(new DataPackageBean.DataBean("项目信息"));
        list.add(new DataPackageBean("演艺经纪", dataBeanList3));
        List<DataPackageBean.DataBean> dataBeanList4 = new ArrayList<>();
        dataBeanList4.add(new DataPackageBean.DataBean("广告"));
        dataBeanList4.add(new DataPackageBean.DataBean("广告位"));
        list.add(new DataPackageBean("广告", dataBeanList4));
        List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
        dataBeanList5.add(new DataPackageBean.DataBean("想法"));
        list.add(new DataPackageBean("想法", dataBeanList5));
        List<DataPackageBean.DataBean> dataBeanList6 = new ArrayList<>();
        dataBeanList6.add(new DataPackageBean.DataBean("需求"));
        list.add(new DataPackageBean("需求", dataBeanList6));
        // The first category starts selected, which matches the right list showing its sub-types
        // and the single-selection rule the left click handler keeps.
        list.get(0).setSelect(true);
        leftAdapter = new LeftAdapter(getContext(),list);
        mListLeft.setAdapter(leftAdapter);
        rightAdapter = new RightAdapter(getContext(),list.get(0).getDataBeanList());
        mListRight.setAdapter(rightAdapter);
        mListLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag except the tapped one, so exactly one category is selected
                // after each tap.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position==i);
                }
                leftAdapter.notifyDataSetChanged();
                // clickIntent reads the sub-list back from rightAdapter, so this swap is what
                // makes a right-hand position refer to the selected category.
                rightAdapter.setDataBeans(list.get(position).getDataBeanList());
            }
        });
        mListRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickIntent(position);
            }
        });
    }

    private void clickIntent(int position) {
        // Indexes the list the right pane currently shows, not the full category list. For
        // example, position 1 is the karaoke type while the first category is selected, and the
        // ad-slot type while the ad category is selected.
        List<DataPackageBean.DataBean> list = rightAdapter.getDataBeans();
        String fun = list.get(position).getName();
        // allow is true for shop-requiring types and false for the three labels that need no shop.
        boolean allow = true;
        if (fun.equals("项目信息")||fun.equals("想法")||fun.equals("需求")){
            allow = false;
        }
        // isOpen "0" enters here for every type, and isOpen "" enters only for shop-free types. So
        // "" plus a shop-requiring type reaches neither branch, and the tap does nothing.
        if (isOpen.equals("0") || (!allow && !isOpen.equals("1"))){
            if (allow){
                // A shop-requiring type with the shop not opened only gets a prompt toast and
                // launches nothing.
                Toast.makeText(getActivity(), "请开通店铺", Toast.LENGTH_SHORT).show();
            }else {
                // This switch is repeated in the isOpen "1" branch; the two copies launch the same
                // screens and must be kept alike.
                switch (fun) {
                    case "项目信息"://无需开通店铺
                        this.intent = new Intent(getContext(), PublishProjectFirstInfoActivity.class);
                        this.startActivity(this.intent);
                        break;
                    case "想法"://无需开通店铺
                        this.intent = new Intent(getContext(), PublishIdealActivity.class);
                        this.startActivity(this.intent);
                        break;
                    case "需求"://无需开通店铺
                        this.intent = new Intent(getContext(), com.melremex.mvm.activity.home.WebViewLoadActivity.class);
                        // The page is given as a relative path with the user id appended as a
                        // query parameter. The title and title_state extras configure the web
                        // screen's header.
                        this.intent.putExtra("url", "publish_demand/publish_demand.html?userId=" + Constant.getUserInfo("id"));
                        this.intent.putExtra("title", "发布需求");
                        this.intent.putExtra("title_state", false);
                        this.startActivity(this.intent);
                        break;
                    default:
                        break;
                }
            }
        }else if (isOpen.equals("1")){
            if (allow){
                // Shop-requiring types open only when shopInfoState matches none of "01", "03" and
                // "0", which is normally "02". Each of those three states shows its own toast
                // instead.
                if (shopInfoState.equals("01")){
                    Toast.makeText(getActivity(), "店铺信息设置审核中，待审核通过后可发布商品", Toast.LENGTH_SHORT).show();
                }else if (shopInfoState.equals("03")){
                    Toast.makeText(getActivity(), "店铺信息设置失败，请重新提交", Toast.LENGTH_SHORT).show();
                }else if (shopInfoState.equals("0")){
                    Toast.makeText(getActivity(), "请设置店铺信息", Toast.LENGTH_SHORT).show();
                }else {
                    switch (fun) {
                        case "电影":
                            this.intent = new Intent(getContext(), CopyrightActivity.class);
                            this.intent.putExtra("productId", "");
                            this.startActivity(this.intent);
                            break;
                        case "卡拉OK":
                            this.intent = new Intent(getContext(), PublishKaLaOKActivity.class);
                            this.startActivity(this.intent);
                            break;
                        case "游戏":
                            this.intent = new Intent(getContext(), GameBaseInfoActivity.class);
                            this.startActivity(this.intent);
                            break;
                        case "文学作品":
                            this.intent = new Intent(getContext(), FictionBaseInfoActivity.class);
                            this.startActivity(this.intent);
                            break;
                        case "影人信息":
                            this.intent = new Intent(getContext(), PublicPersonalInforActivity.class);
                            this.startActivity(this.intent);
                            break;
                        case "广告":
                            this.intent = new Intent(getContext(), AdvBaseInfoActivity.class);
                            this.startActivity(this.intent);
                            break;
                        case "广告位":
                            this.intent = new Intent(getContext(), PublishAdPositionActivity.class);
                            this.startActivity(this.intent);
                            break;
                        default:
                            break;
                    }
                }
            }else {
                // Shop-free types open whenever the shop is open, whatever shopInfoState holds.
                switch (fun) {
                    case "项目信息"://无需开通店铺
                        this.intent = new Intent(getContext(), PublishProjectFirstInfoActivity.class);
                        this.startActivity(this.intent);
                        break;
                    case "想法"://无需开通店铺
                        this.intent = new Intent(getContext(), PublishIdealActivity.class);
                        this.startActivity(this.intent);
                        break;
                    case "需求"://无需开通店铺
                        this.intent = new Intent(getContext(), com.melremex.mvm.activity.home.WebViewLoadActivity.class);
                        this.intent.putExtra("url", "publish_demand/publish_demand.html?userId=" + Constant.getUserInfo("id"));
                        this.intent.putExtra("title", "发布需求");
                        this.intent.putExtra("title_state", false);
                        this.startActivity(this.intent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void connectNetLoadData() {

    }
}
