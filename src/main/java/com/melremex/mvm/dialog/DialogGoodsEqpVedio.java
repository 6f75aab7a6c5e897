/*
 * Lets the user pick video formats for one goods entry, plus a purchase quantity or a date range,
 * then writes the choice into that entry of the caller's list. On creation it shows the input rows
 * that match buyType and sends two independent POST requests for goodsId. One request fills
 * listGeshi and the other fills listGameEqp. Both lists feed a single grid adapter, and activType
 * decides which list the confirm step reads. Dates come from a calendar activity started for a
 * result on the host Activity and come back through setStartTime and setEndTime. Confirming
 * validates the input, updates list.get(position), closes the dialog and then calls the
 * EditComplete listener.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogGoodsEuipmentGeshi;
import com.melremex.mvm.bean.BeanEquipmentType;
import com.melremex.mvm.bean.BeanGameSupportEQP;
import com.melremex.mvm.bean.BeanVedioChooseEqp;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择商品设备 为视频
 */
public class DialogGoodsEqpVedio extends Dialog implements View.OnClickListener {

    /**
     * Kept as an Activity rather than a plain Context because the date pickers are launched with
     * startActivityForResult on it.
     */
    private Activity context;
    /**
     * Owned by the caller and changed in place; only the element at position is written, and only
     * when the user confirms.
     */
    private List<BeanVedioChooseEqp.ResDataBean> list;
    private TextView cancle, sure, startTime, endTime, eqNameTv, typeNameTv, meidTv;
    private GridView gridView;
    /**
     * Both lists start empty and are handed to the adapter by reference, so the network callbacks
     * can append to them and then notify the adapter.
     */
    private List<BeanEquipmentType.DataBean> listGeshi = new ArrayList<>();
    private List<BeanGameSupportEQP.DataBean.ListBean> listGameEqp = new ArrayList<>();
    private AdapterDialogGoodsEuipmentGeshi adapterPerson;
    private LinearLayout buyTypeLayout, quantityLayout, startTimeLayout, endTimeLayout;
    private EditText quantityNum;
    private EditComplete editComplete;
    private String goodsId;
    private String buyType;
    /**
     * Index into list of the entry this dialog edits; it must be within list's bounds or
     * confirming throws.
     */
    private int position;
    private String activType;

    public DialogGoodsEqpVedio(Activity context, List<BeanVedioChooseEqp.ResDataBean> list, String goodsId, String buyType,
                               int position, String activType) {
        super(context, R.style.dialog);
        this.context = context;
        this.list = list;
        this.goodsId = goodsId;
        this.buyType = buyType;
        this.position = position;
        this.activType = activType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_goods_eqp_vedio);
        this.initView();
    }

    private void initView() {
        typeNameTv = findViewById(R.id.eq_type);
        eqNameTv = findViewById(R.id.eq_name);
        meidTv = findViewById(R.id.md_name);
        buyTypeLayout = findViewById(R.id.buy_type_layout);
        quantityLayout = findViewById(R.id.cishu_layout);
        startTimeLayout = findViewById(R.id.start_time_layout);
        endTimeLayout = findViewById(R.id.end_time_layout);
        quantityNum = findViewById(R.id.cishu_ed);
        startTime = findViewById(R.id.start_time_ed);
        endTime = findViewById(R.id.end_time_ed);
        gridView = findViewById(R.id.geshi_grid_view);
        cancle = findViewById(R.id.cancle);
        sure = findViewById(R.id.sure);

        // The adapter receives both lists; for "game" the setType call switches it to the game
        // list, matching the list that onClick later reads.
        adapterPerson = new AdapterDialogGoodsEuipmentGeshi(context, listGeshi, listGameEqp, activType);
        gridView.setAdapter(adapterPerson);
        if (activType.equals("game")) {
            adapterPerson.setType();
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each buyType shows its own inputs: "09001" shows only the quantity row, "09002" and
        // "09003" show the two date rows, and "09005" shows only the buy-type row. Any other value
        // leaves the layout's default visibility.
        if (buyType.equals("09001")) {//按次
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);

        } else if (buyType.equals("09002")) {
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);

        } else if (buyType.equals("09003")) {
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);

        } else if (buyType.equals("09005")) {
            buyTypeLayout.setVisibility(View.VISIBLE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);

        }

        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        sure.setOnClickListener(this);

        // Called after the adapter is attached, so the notifyDataSetChanged calls in the callbacks
        // reach the grid.
        loadData();
    }

    /**
     * Sends two requests with no ordering between them. Each callback appends to its list and
     * refreshes the same adapter. Because results are appended rather than replaced, calling this
     * again would add duplicate cells.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", goodsId);
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listDetailVoById").tag(this).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "加载数据失败。。。");
                } else {
                    BeanEquipmentType beanEquipmentType = new Gson().fromJson(s, BeanEquipmentType.class);
                    // Keeps only the entries whose product mode contains the text 视频. For example,
                    // if three entries come back and one matches, the grid gets one cell.
                    for (int i = 0; i < beanEquipmentType.getData().size(); i++) {
                        if (beanEquipmentType.getData().get(i).getProductMode().contains("视频")) {
                            listGeshi.add(beanEquipmentType.getData().get(i));
                        }

                    }

                    adapterPerson.notifyDataSetChanged();
                }
            }
        });

        Map<String, String> mapGame = new HashMap<>();
        mapGame.put("gameId", goodsId);
        // Reuses goodsId as the game id, so the same identifier drives both lookups.
        OkGo.<String>post(UrlCollect.HOST + "content/game/getGamePackageList").params(mapGame).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===", "====++++" + s);
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");

                } else {
                    BeanGameSupportEQP beanGameSupportEQP = new Gson().fromJson(s, BeanGameSupportEQP.class);
                    listGameEqp.addAll(beanGameSupportEQP.getData().getList());
                    adapterPerson.notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * Public entry point for filling the start field from outside the dialog, for example with a
     * date picked in the calendar activity.
     */
    public void setStartTime(String s) {
        Log.i("====", "AAAAAA" + s);
        startTime.setText(s);

    }

    public void setEndTime(String s) {
        endTime.setText(s);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_ed:
                // Request codes 8 (start) and 9 (end) are what let the host Activity tell the two
                // results apart.
                Intent startIntent = new Intent(context, CalenderChooseActivity.class);
                startIntent.putExtra("time", "start");
                startIntent.putExtra("position", "0");
                startIntent.putExtra("mainPosition", "0");
                startIntent.putExtra("befor_date", "no");
                context.startActivityForResult(startIntent, 8);
                break;
            case R.id.end_time_ed:
                Intent endIntent = new Intent(context, CalenderChooseActivity.class);
                endIntent.putExtra("time", "end");
                endIntent.putExtra("position", "0");
                endIntent.putExtra("mainPosition", "0");
                endIntent.putExtra("befor_date", "no");
                context.startActivityForResult(endIntent, 9);
                break;
            case R.id.sure:

                // Validation depends on buyType. An empty quantity returns silently with no toast.
                // The quantity is parsed as a float, so "0.5" passes while "0" or "-1" shows a
                // toast.
                if (buyType.equals("09001")) {
                    if (!quantityNum.getText().toString().equals("")) {
                        if (Float.parseFloat(quantityNum.getText().toString()) <= 0) {
                            Constant.showToast(context, "请输入正确次数");
                            return;
                        }

                    } else {
                        return;
                    }
                } else if (buyType.equals("09002")) {
                    if (startTime.getText().toString().equals("") || endTime.getText().toString().equals("")) {
                        Constant.showToast(context, "请选择时间");
                        return;
                    } else {
                        // The dateAddSub result is parsed as an int, and any negative value is
                        // rejected before anything is written.
                        int numDate = Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                                endTime.getText().toString()));
                        if (numDate < 0) {
                            Constant.showToast(context, "请选择正确时间");
                            return;
                        }

                    }
                } else if (buyType.equals("09003")) {
                    if (startTime.getText().toString().equals("") || endTime.getText().toString().equals("")) {
                        Constant.showToast(context, "请选择时间");
                        return;
                    } else {
                        int numDate = Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                                endTime.getText().toString()));
                        if (numDate < 0) {
                            Constant.showToast(context, "请选择正确时间");
                            return;
                        }

                    }
                }

                // Joins the ids of the chosen entries with commas. In game mode it uses shipping
                // types, otherwise detail ids; for example, chosen ids 3 and 7 give "3,7".
                StringBuilder builder = new StringBuilder();
                if (activType.equals("game")) {
                    for (int i = 0; i < listGameEqp.size(); i++) {
                        if (listGameEqp.get(i).isChooseState()) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(listGameEqp.get(i).getShippingType());
                        }
                    }
                } else {
                    for (int i = 0; i < listGeshi.size(); i++) {
                        if (listGeshi.get(i).isChooseState()) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(listGeshi.get(i).getDetailId());
                        }
                    }
                }

                // At least one format must be chosen before the entry is updated.
                if (builder.length() == 0) {
                    Constant.showToast(context, "请选择格式");
                    return;
                }

                // For the date types the stored quantity counts both ends: if dateAddSub returns
                // "2", the quantity becomes "3". For "09005" it is always "1".
                if (buyType.equals("09001")) {
                    list.get(position).setTimeQuantity(quantityNum.getText().toString());
                } else if (buyType.equals("09002")) {
                    int dayCount = Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                            endTime.getText().toString())) + 1;
                    list.get(position).setTimeQuantity("" + dayCount);
                } else if (buyType.equals("09003")) {
                    int dayCount = Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                            endTime.getText().toString())) + 1;
                    list.get(position).setTimeQuantity("" + dayCount);
                } else if (buyType.equals("09005")) {
                    list.get(position).setTimeQuantity("1");
                }

                list.get(position).setGeshiType(builder.toString());
                Log.i("++++", "**格式**" + list.get(position).getGeshiType());
                // Hyphens are stripped from both dates. For "09001" and "09005" the date rows are
                // hidden, so these usually store empty strings.
                list.get(position).setStartTime(startTime.getText().toString().replace("-", ""));
                list.get(position).setEndTime(endTime.getText().toString().replace("-", ""));
                // The dialog is closed before editOk runs, and the entry is already updated by
                // then. setEditComplete must have been called first, because editOk is invoked
                // without a check.
                cancel();
                editComplete.editOk();
                break;


            default:
                break;
        }
    }

    public void setEditComplete(EditComplete editComplete) {
        this.editComplete = editComplete;
    }

    /**
     * Callback fired after a confirmed edit so the caller can refresh whatever shows list.
     */
    public interface EditComplete {
        void editOk();
    }
}
