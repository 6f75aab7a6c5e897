/*
 * Builds the price rows for the publish flow and passes them onward. The user picks a mode in
 * system_recy, picks an income type in buy_recy and types a price; "save" appends that combination
 * to resultList, which AdapterOKPriceSet shows. change serializes every row to JSON under
 * "priceString" in the shared parameter map that arrived from the previous step. tv_save submits
 * that map through PublishKaLaOKImpl, and tv_next forwards it to OKTransportWayActivity. A true
 * "state" extra disables submitting. A successful save blocks the back key until the user answers
 * the follow-up dialog.
 */
package com.melremex.mvm.activity.publish.kalouok;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.adapter.AdapterBaseInfo;
import com.melremex.mvm.adapter.publish.AdapterOKPriceSet;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.bean.KaLaOKInfoBean;
import com.melremex.mvm.bean.OkPriceSetBean;
import com.melremex.mvm.bean.TenParaBeen;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.kalaOk.PublishKaLaOKImpl;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.SerializableMap;
import com.melremex.mvm.utils.TextWatcherUtil;
import com.melremex.mvm.utils.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OKPriceSetActivity extends BaseActivity implements PublishKaLaOKImpl.KaLaOkCallBack {
    private AdapterOKPriceSet adapter;
    private RecyclerView system_recy, buy_recy, list_recy;
    private AdapterBaseInfo adapter1;
    private AdapterBaseInfo adapter2;
    private TextView save;
    private PublishKaLaOKImpl busi;
    private TextView tv_save, tv_next;
    List<KaLaOKInfoBean.DataBean.ModesBean> modesBeans;
    List<KaLaOKInfoBean.DataBean.IncomeTypesBean> incomeTypes;
    SerializableMap back;
    /**
     * Parameters accumulated across the publish steps; a LinkedHashMap keeps insertion order.
     */
    private Map<String, String> map;
    private Map<String, String> priceSetMap;
    private EditText et_price;
    private Map<String, String> backMap;
    private TextView tv_unit;

    /**
     * list1 and list2 are handed to adapter1 and adapter2 and read back as the current picks; only
     * element 0 of each is used.
     */
    private List<TwoParasBean> list1 = new ArrayList<>();
    private List<TwoParasBean> list2 = new ArrayList<>();
    List<TwoParasBean> modelsList = new ArrayList<>();
    List<TwoParasBean> incomeList = new ArrayList<>();
    List<OkPriceSetBean.Datas> pricesetList = new ArrayList<>();
    private List<TenParaBeen> resultList = new ArrayList<>();
    /**
     * True when this page may not be changed, from the "state" extra.
     */
    private boolean state = false;
    /**
     * Set after a successful save so the back key is swallowed while the dialog is open.
     */
    private boolean isSave = false;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ok_priceset, true, "价格设置", this);
        // Registers with SysApplication so that exit() in the save dialog can close it; onDestroy
        // unregisters it.
        SysApplication.getInstance().addActivity(this);
        busi = new PublishKaLaOKImpl(this);
        map = new LinkedHashMap<>();
        priceSetMap = new LinkedHashMap<>();
        system_recy = (RecyclerView) findViewById(R.id.system_recy);
        buy_recy = (RecyclerView) findViewById(R.id.buy_recy);
        list_recy = (RecyclerView) findViewById(R.id.list_recy);
        system_recy.setLayoutManager(new GridLayoutManager(this, 4));
        buy_recy.setLayoutManager(new GridLayoutManager(this, 4));
        list_recy.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        save = (TextView) findViewById(R.id.save);
        et_price = (EditText) findViewById(R.id.et_price);
        et_price.addTextChangedListener(new TextWatcherUtil(et_price, 0, 10000000000.00, 10, 3));
        adapter = new AdapterOKPriceSet(this);
        adapter1 = new AdapterBaseInfo(OKPriceSetActivity.this, list1, "typeOne");
        adapter2 = new AdapterBaseInfo(OKPriceSetActivity.this, list2, "typeOne");
        system_recy.setAdapter(adapter1);
        buy_recy.setAdapter(adapter2);
        list_recy.setAdapter(adapter);
        adapter2.setChangeInput(true);
        adapter2.setInputShowCallback(new AdapterBaseInfo.InputShowCallback() {
            @Override
            public void setInputShow(String key, String values) {
                // Sets the price unit label from the chosen income key: per time, per day, or
                // plain yuan. Any other key leaves the label unchanged.
                switch (key) {
                    case "09001":
                        tv_unit.setText("元/次");
                        break;
                    case "09002":
                        tv_unit.setText("元/天");
                        break;
                    case "09004":
                        tv_unit.setText("元");
                        break;
                }
            }
        });
        //记录页面是否允许修改的  true不允许修改
        state = getIntent().getBooleanExtra("state", false);

        // Only tv_save is disabled here; tv_next stays usable, and onClick checks state again
        // before submitting.
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        initListeners(save, tv_save, tv_next);
    }

    @Override
    protected void initData() {
        SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra("maps");
        // The "maps" extra must be present; its entries are copied so later puts don't touch the
        // caller's map.
        map.putAll(serializableMap.getMap());
        //文件类型一级
        modesBeans = (List<KaLaOKInfoBean.DataBean.ModesBean>) getIntent().getSerializableExtra("modes");
        //收入方式
        incomeList = (List<TwoParasBean>) getIntent().getSerializableExtra("income");
        //默认先给两个集合的参数赋值
        for (int i = 0; i < modesBeans.size(); i++) {
            modelsList.add(new TwoParasBean(modesBeans.get(i).getParamId(), modesBeans.get(i).getParamName(), false));
        }
        // Clears any checks left on the passed-in income items so both grids start with nothing
        // selected.
        for (int i = 0; i < incomeList.size(); i++) {
            incomeList.get(i).setChecked(false);
        }
        adapter1.addList(modelsList);
        adapter2.addList(incomeList);
        //把传回来的值重新赋上去
        KaLaOKBackBean.DataBean backBean = (KaLaOKBackBean.DataBean) getIntent().getSerializableExtra("backBean");
        // When editing an existing item, its saved prices are rebuilt as rows. change and
        // checkSave read para2, para4 and para5 of each row as the mode id, buy id and price.
        if (backBean != null) {
            List<KaLaOKBackBean.DataBean.PriceVosBean> priceVos = backBean.getPriceVos();
            for (int i = 0; i < priceVos.size(); i++) {
                resultList.add(new TenParaBeen(priceVos.get(i).getModeText(), priceVos.get(i).getModeId(), priceVos.get(i).getBuyText(), priceVos.get(i).getBuyId(), priceVos.get(i).getPrice()));
            }
            adapter.addLists(resultList);
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.save:
                if (checkSave()) {
                    // Appends one row from the first picked mode, the first picked income type and
                    // the typed price. It then clears all checks and inputs so the next entry
                    // starts blank.
                    resultList.add(new TenParaBeen(list1.get(0).getValues(), list1.get(0).getKey(), list2.get(0).getValues(), list2.get(0).getKey(), et_price.getText().toString()));
                    adapter.addLists(resultList);
                    for (int i = 0; i < modelsList.size(); i++) {
                        modelsList.get(i).setChecked(false);
                    }
                    adapter1.notifyDataSetChanged();
                    for (int i = 0; i < incomeList.size(); i++) {
                        incomeList.get(i).setChecked(false);
                    }
                    adapter2.notifyDataSetChanged();
                    // Emptying the picks makes checkSave refuse another save until both are chosen
                    // again.
                    list1.clear();
                    list2.clear();
                    et_price.setText("");
                }
                break;
            case R.id.tv_save:
                if (!state) {
                    showProgress();
                    // change runs first so "priceString" reflects the current rows before the map
                    // is submitted.
                    change();
                    map.put("isSave", "1");
                    // Sends the "id" extra as the product being replaced, alongside the save flag
                    // "1".
                    map.put("olderProductId", getIntent().getStringExtra("id"));
                    busi.commitData(map, this);
                }
                break;
            case R.id.tv_next:
                // Forwards the updated map, the mode list as "fileType", the original backBean and
                // id, and the state flag, so the next step can repeat this pattern.
                change();
                Intent next = new Intent(this, OKTransportWayActivity.class);
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(map);
                next.putExtra("maps", serializableMap);
                next.putExtra("fileType", (Serializable) modelsList);
                next.putExtra("backBean", getIntent().getSerializableExtra("backBean"));
                next.putExtra("id", getIntent().getStringExtra("id"));
                next.putExtra(PublishKaLaOKActivity.STATE, state);
                startActivity(next);
                break;
        }
    }

    //转换参数
    private void change() {
        // Cleared first so repeated calls don't duplicate entries. Each row becomes one Datas of
        // mode id, buy id and price. One row with price "12.5" yields a one-element JSON array.
        pricesetList.clear();
        for (int i = 0; i < resultList.size(); i++) {
            pricesetList.add(new OkPriceSetBean.Datas(resultList.get(i).getPara2(), resultList.get(i).getPara4(), resultList.get(i).getPara5()));
        }
        Gson gson = new Gson();
        String json = gson.toJson(pricesetList);
        map.put("priceString", json);
    }

    //校验保存
    private boolean checkSave() {
        // Checks run in order: a mode is picked, an income type is picked, the price is non-blank,
        // and the pair is new. A pair counts as a duplicate when both its mode key and buy key
        // match an existing row, whatever the price. For example, mode M with buy B at 5 blocks M
        // with B at 8.
        if (list1.size() == 0) {
            showToast("请选择影像制式");
            return false;
        } else if (list2.size() == 0) {
            showToast("请选择购买方式");
            return false;
        } else if (StringUtils.isEmpty(et_price.getText().toString().trim())) {
            showToast("请输入价格");
            return false;
        } else {
            if (resultList.size() > 0) {
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getPara2().equals(list1.get(0).getKey()) && resultList.get(i).getPara4().equals(list2.get(0).getKey())) {
                        showToast("保存的信息不可重复");
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void commitSucceed(String... content) {
        hideProgress();
        if ("save".equals(content[0])) {
            isSave = true;
            final DialogTip tip = new DialogTip<>(this);
            tip.setContentText("您发布的卡拉OK信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
            tip.setSureBtnText("去仓库看看");
            tip.setCancelBtnText("再发布一条");
            tip.setCancelable(false);
            tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    Intent intent = new Intent(OKPriceSetActivity.this, PublishKaLaOKActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    isSave = false;
                }

                @Override
                public void onSure(DialogTip dialog) {
                    Intent cancel = new Intent(OKPriceSetActivity.this, KLOKManagerActivity.class);
                    cancel.putExtra("lr", "right");
                    startActivity(cancel);
                    SysApplication.getInstance().exit();
                }
            });
            tip.show();
        }
    }

    @Override
    public void commitFailed(String msg) {
        hideProgress();
        // Only a failure reported as "save" shows a toast; other messages just hide the progress.
        if ("save".equals(msg)) {
            showToast("保存失败");
        }
    }

    @Override
    public void getBean(Object o) {

    }

    @Override
    public void getResultList(List list, String dataType) {

    }

    @Override
    public void getOtherList(List[] list) {

    }

    @Override
    public void getBackContent(SerializableMap map) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isSave is true the back key is consumed, so the user must choose a button in the
        // dialog.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void connectNetLoadData() {

    }
}
