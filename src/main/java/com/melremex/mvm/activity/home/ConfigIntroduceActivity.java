/*
 * Shows a game's hardware requirements split by platform, fetched once from the getGameDetails
 * endpoint using the gameId passed in the launching intent. initView binds the tab, indicator and
 * text-row views. initData posts the request, and on a valid response it stores the parsed
 * BeanGameDetail in bean, reveals a tab container for each platform found in its system list, and
 * fills the rows from the first entry. onClick switches the highlighted tab and refills the rows
 * through loadWidsows, loadMacosx or loadAndroid. All three read bean and write the same fourteen
 * TextViews, so whichever ran last decides what is shown.
 */
package com.melremex.mvm.activity.home;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanGameDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//游戏配置
public class ConfigIntroduceActivity extends BaseActivity {
    /**
     * Containers for the three platform tabs; onSuccess hides all of them and then shows only
     * those whose platform appears in the response.
     */
    private RelativeLayout windLayout, macLayout, andLayout;
    /**
     * Tab labels whose ids are R.id.windows, R.id.Macosx and R.id.Android; the selected one is
     * colored red_font and the others text_black.
     */
    private TextView windows, maxos, android_2;
    /**
     * Indicator views for the tabs. Their visibility records which tab is selected, and onClick
     * only redraws a tab whose indicator is not already VISIBLE, so tapping the current tab does
     * nothing.
     */
    private View windowsView, maxosView, androidView;
    /**
     * Rows filled from the plain getters of a system entry, such as getSystem and getCpu. The
     * field names follow the Windows layout; loadAndroid reuses the same rows for other data.
     */
    private TextView sysLow, chuliqiLow, neicunLow, picLow, directxLow, cuchuLow, shengkaLow;
    /**
     * Rows filled from the _02 variants of the same getters, in the same order as the rows above.
     */
    private TextView sysIntr, chuliqiIntr, neicunIntr, picIntr, directxIntr, cuchuIntr, shengkaIntr;
    /**
     * This is assigned only in onSuccess when ParseJson.dataStatus passes. It stays null before
     * that and after a response that fails the check, and the tab handlers do nothing until then.
     */
    BeanGameDetail bean;

    @Override
    protected void initView() {
        // The views looked up below belong to this layout, so the lookups must come after this
        // call.
        setContentBaseView(R.layout.activity_config_introduce, true, "需求配置", this);
        windLayout = findViewById(R.id.wind_layout);
        macLayout = findViewById(R.id.mac_layout);
        andLayout = findViewById(R.id.android_layout);
        windows = findViewById(R.id.windows);
        maxos = findViewById(R.id.Macosx);
        android_2 = findViewById(R.id.Android);
        windowsView = findViewById(R.id.Windows_view);
        maxosView = findViewById(R.id.Macosx_view);
        androidView = findViewById(R.id.Android_view);
        sysLow = findViewById(R.id.make_sys_low);
        chuliqiLow = findViewById(R.id.chuliqi_low);
        neicunLow = findViewById(R.id.neicun_low);
        picLow = findViewById(R.id.pic_low);
        directxLow = findViewById(R.id.directx_low);
        cuchuLow = findViewById(R.id.store_low);
        shengkaLow = findViewById(R.id.sound_low);
        sysIntr = findViewById(R.id.make_sys_intr);
        chuliqiIntr = findViewById(R.id.chuliqi_intr);
        neicunIntr = findViewById(R.id.neicun_intr);
        picIntr = findViewById(R.id.pic_intr);
        directxIntr = findViewById(R.id.directx_intr);
        cuchuIntr = findViewById(R.id.store_intr);
        shengkaIntr = findViewById(R.id.sound_intr);
        // The three labels handed to initListeners carry the ids that onClick switches on.
        initListeners(windows, maxos, android_2);
    }

    /**
     * Left empty: the request for this screen is sent from initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String,String> map=new HashMap<>();
        // The gameId extra is the only request parameter; it is read from the intent twice, once
        // here and once for the log line.
        map.put("gameId",getIntent().getStringExtra("gameId"));
        Log.d("游戏配置","游戏Id"+getIntent().getStringExtra("gameId"));
        // The POST goes to UrlCollect.HOST plus content/game/getGameDetails and is tagged with
        // this activity; its body arrives in onSuccess as a string.
        OkGo.post(UrlCollect.HOST + "content/game/getGameDetails").tag(this)
                .params(map)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("游戏配置",s.toString());
                        // ParseJson.dataStatus decides whether the body is usable; when it fails,
                        // bean is not assigned, and the common layout is shown with a 暂无数据 toast
                        // instead of any tab.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                            showCommonLayout(true);
                        }else {
                            // Gson fills bean from the whole response string; every later read
                            // goes through bean.getData().getGameVo().getGameSystem(), the list of
                            // per-platform entries.
                            bean = new Gson().fromJson(s,BeanGameDetail.class);
                            // All three tab containers are hidden first so that the loop below can
                            // turn on just the platforms present; a platform that appears in
                            // several entries is simply set VISIBLE again.
                            windLayout.setVisibility(View.GONE);
                            macLayout.setVisibility(View.GONE);
                            andLayout.setVisibility(View.GONE);
                            // With an empty system list, both this block and the default fill
                            // below are skipped, leaving every tab hidden and the rows untouched.
                            if (bean.getData().getGameVo().getGameSystem().size()!=0){
                                for (int i=0;i<bean.getData().getGameVo().getGameSystem().size();i++){
                                    // An entry counts as Windows when getSystemTypeCode is "01" or
                                    // getSystemTypeCode_02 is "02". Mac uses "05" and "06" the
                                    // same way, and Android uses "03" and "04". The tab handlers
                                    // in onClick match entries the same way.
                                    if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("01")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("02")){
                                        windLayout.setVisibility(View.VISIBLE);
                                    }else if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("05")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("06")){
                                        macLayout.setVisibility(View.VISIBLE);
                                    }else if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("03")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("04")){
                                        andLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // 默认显示第一个平台的配置
                            if (bean.getData().getGameVo().getGameSystem().size()!=0){
                                // Only entry 0 picks the initial content: for example, a list of
                                // [Android, Windows] calls loadAndroid(0) while the Windows tab is
                                // still visible. Tab colors and indicators are not touched here,
                                // so they keep their layout state until a tab is tapped.
                                if (bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode().equals("01")||bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode_02().equals("02")){
                                    loadWidsows(0);
                                }else if (bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode().equals("05")||bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode_02().equals("06")){
                                    loadMacosx(0);
                                }else if (bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode().equals("03")||bean.getData().getGameVo().getGameSystem().get(0).getSystemTypeCode_02().equals("04")){
                                    loadAndroid(0);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        if (bean == null) {
            return;
        }
        // Each case recolors the labels, moves the indicator, then scans the whole system list
        // with the same code pair used in onSuccess.
        switch (id){
            case R.id.windows:
                if (windowsView.getVisibility()!= View.VISIBLE){
                    windows.setTextColor(getResources().getColor(R.color.red_font));
                    maxos.setTextColor(getResources().getColor(R.color.text_black));
                    android_2.setTextColor(getResources().getColor(R.color.text_black));
                    windowsView.setVisibility(View.VISIBLE);
                    maxosView.setVisibility(View.GONE);
                    androidView.setVisibility(View.GONE);
                    // Every matching entry is loaded in turn, and each call overwrites the same
                    // rows, so the last match wins: with entries [Windows, Android, Windows] the
                    // Windows tab shows entry 2, while the initial fill in onSuccess showed entry
                    // 0. If nothing matches, the rows keep the previous platform's text.
                    for (int i=0;i<bean.getData().getGameVo().getGameSystem().size();i++){
                        if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("01")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("02")){
                            loadWidsows(i);
                        }
                    }
                }
                break;
            case R.id.Macosx:
                if (maxosView.getVisibility()!=View.VISIBLE){
                    windows.setTextColor(getResources().getColor(R.color.text_black));
                    maxos.setTextColor(getResources().getColor(R.color.red_font));
                    android_2.setTextColor(getResources().getColor(R.color.text_black));
                    windowsView.setVisibility(View.GONE);
                    maxosView.setVisibility(View.VISIBLE);
                    androidView.setVisibility(View.GONE);
                    // Same scan for the Mac codes 05 and 06; the last matching entry is the one
                    // displayed.
                    for (int i=0;i<bean.getData().getGameVo().getGameSystem().size();i++){
                        if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("05")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("06")){
                            loadMacosx(i);
                        }
                    }
                }
                break;
            case R.id.Android:
                if (androidView.getVisibility()!=View.VISIBLE){
                    windows.setTextColor(getResources().getColor(R.color.text_black));
                    maxos.setTextColor(getResources().getColor(R.color.text_black));
                    android_2.setTextColor(getResources().getColor(R.color.red_font));
                    windowsView.setVisibility(View.GONE);
                    maxosView.setVisibility(View.GONE);
                    androidView.setVisibility(View.VISIBLE);
                    // Same scan for the Android codes 03 and 04; loadAndroid also hides three rows
                    // that the other two loaders show again.
                    for (int i=0;i<bean.getData().getGameVo().getGameSystem().size();i++){
                        if (bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode().equals("03")||bean.getData().getGameVo().getGameSystem().get(i).getSystemTypeCode_02().equals("04")){
                            loadAndroid(i);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //平台
    private void loadWidsows(int position){
        // Writes a Windows entry into all fourteen rows, wrapping each getter value in
        // Constant.isEmpty; position must be a valid index into the system list, and the callers
        // pass either 0 or a loop index.
        sysLow.setText("操作系统：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getSystem()));
        chuliqiLow.setText("处理器：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getCpu()));
        neicunLow.setText("内存：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getMemory()));
        picLow.setText("图形：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getGraphicalGpu()));
        directxLow.setText("DirectX版本：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getDirectXVersion()));
        cuchuLow.setText("存储空间：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace()));
        shengkaLow.setText("声卡：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getSoundCard()));

        // The second set of rows takes the _02 getters of the same entry.
        sysIntr.setText("操作系统：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getSystem_02()));
        chuliqiIntr.setText("处理器：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getCpu_02()));
        neicunIntr.setText("内存：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getMemory_02()));
        picIntr.setText("图形：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getGraphicalGpu_02()));
        directxIntr.setText("DirectX版本：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getDirectXVersion_02()));
        cuchuIntr.setText("存储空间：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace_02()));
        shengkaIntr.setText("声卡：" + Constant.isEmpty(bean.getData().getGameVo().getGameSystem().get(position).getSoundCard_02()));
        // These six rows are made visible again because loadAndroid hides them; without this,
        // switching from Android to Windows would leave the DirectX, storage and sound card rows
        // hidden.
        directxLow.setVisibility(View.VISIBLE);
        cuchuLow.setVisibility(View.VISIBLE);
        shengkaLow.setVisibility(View.VISIBLE);
        directxIntr.setVisibility(View.VISIBLE);
        cuchuIntr.setVisibility(View.VISIBLE);
        shengkaIntr.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the same rows as loadWidsows for a Mac entry, but puts the getter values into the text
     * directly instead of passing them through Constant.isEmpty.
     */
    private void loadMacosx(int position){
        sysLow.setText("操作系统：" + bean.getData().getGameVo().getGameSystem().get(position).getSystem());
        chuliqiLow.setText("处理器：" + bean.getData().getGameVo().getGameSystem().get(position).getCpu());
        neicunLow.setText("内存：" + bean.getData().getGameVo().getGameSystem().get(position).getMemory());
        picLow.setText("图形：" + bean.getData().getGameVo().getGameSystem().get(position).getGraphicalGpu());
        directxLow.setText("DirectX版本：" + bean.getData().getGameVo().getGameSystem().get(position).getDirectXVersion());
        cuchuLow.setText("存储空间：" + bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace());
        shengkaLow.setText("声卡：" + bean.getData().getGameVo().getGameSystem().get(position).getSoundCard());

        sysIntr.setText("操作系统：" + bean.getData().getGameVo().getGameSystem().get(position).getSystem_02());
        chuliqiIntr.setText("处理器：" + bean.getData().getGameVo().getGameSystem().get(position).getCpu_02());
        neicunIntr.setText("内存：" + bean.getData().getGameVo().getGameSystem().get(position).getMemory_02());
        picIntr.setText("图形：" + bean.getData().getGameVo().getGameSystem().get(position).getGraphicalGpu_02());
        directxIntr.setText("DirectX版本：" + bean.getData().getGameVo().getGameSystem().get(position).getDirectXVersion_02());
        cuchuIntr.setText("存储空间：" + bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace_02());
        shengkaIntr.setText("声卡：" + bean.getData().getGameVo().getGameSystem().get(position).getSoundCard_02());
        // Restores the rows that loadAndroid hides, as loadWidsows does.
        directxLow.setVisibility(View.VISIBLE);
        cuchuLow.setVisibility(View.VISIBLE);
        shengkaLow.setVisibility(View.VISIBLE);
        directxIntr.setVisibility(View.VISIBLE);
        cuchuIntr.setVisibility(View.VISIBLE);
        shengkaIntr.setVisibility(View.VISIBLE);
    }
    /**
     * Android entries use only four rows per set, with labels that differ from the field names:
     * the chuliqi row shows memory, the neicun row shows storage space and the pic row shows
     * screen size.
     */
    private void loadAndroid(int position){
        sysLow.setText("操作系统：" + bean.getData().getGameVo().getGameSystem().get(position).getSystem());
        chuliqiLow.setText("内存：" + bean.getData().getGameVo().getGameSystem().get(position).getMemory());
        neicunLow.setText("存储空间：" + bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace());
        picLow.setText("屏幕尺寸：" + bean.getData().getGameVo().getGameSystem().get(position).getScreenSize());
        // The DirectX, storage and sound card rows are hidden here and stay hidden until
        // loadWidsows or loadMacosx shows them again.
        directxLow.setVisibility(View.GONE);
        cuchuLow.setVisibility(View.GONE);
        shengkaLow.setVisibility(View.GONE);
        // The _02 set mirrors the four rows above, using getScreenSize_02 for the screen size.
        sysIntr.setText("操作系统：" + bean.getData().getGameVo().getGameSystem().get(position).getSystem_02());
        chuliqiIntr.setText("内存：" + bean.getData().getGameVo().getGameSystem().get(position).getMemory_02());
        neicunIntr.setText("存储空间：" + bean.getData().getGameVo().getGameSystem().get(position).getStorageSpace_02());
        picIntr.setText("屏幕尺寸：" + bean.getData().getGameVo().getGameSystem().get(position).getScreenSize_02());
        directxIntr.setVisibility(View.GONE);
        cuchuIntr.setVisibility(View.GONE);
        shengkaIntr.setVisibility(View.GONE);
    }
}
