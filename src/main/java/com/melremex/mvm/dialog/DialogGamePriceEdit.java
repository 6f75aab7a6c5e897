/*
 * Shows a dialog that adds or edits one price of a game and posts it to the server. The
 * constructor's buyType picks the mode. An empty buyType means a new price: tapping the buy-type
 * row toggles a list of four labels, and picking one fills in the label and its unit. A non-empty
 * buyType fixes the type and edits the price with the given id. On confirm, the shown label is
 * turned into an income code and sent to saveGamePrice or updateGamePrice, and a response that
 * ParseJson.dataStatus accepts calls the CallFresh listener and closes the dialog.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogGamePriceSetBuyType;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogGamePriceEdit extends Dialog implements View.OnClickListener {

    Activity activity;
    String buyType;
    String price;
    private EditText priceEd;
    /**
     * Price record id; it is sent as priceId only in edit mode.
     */
    String id;
    String gameId;
    /**
     * Text that is searched for the income code of a new price; if it already contains that code,
     * the save is refused with a toast.
     */
    String incomePrice;
    private TextView buyTypeTv;
    private RelativeLayout buyTypeLayout;
    private ListView listView;
    /**
     * Labels shown in the picker, filled in initView; their order is the order of the rows.
     */
    private List<String> list = new ArrayList<>();
    private AdapterDialogGamePriceSetBuyType adapter;
    private TextView price_type;

    /**
     * buyType must not be null, because initView and onClick call equals on it; an empty string
     * selects add mode.
     */
    public DialogGamePriceEdit(@NonNull Activity activity, String id, String buyType, String price, String gameId, String incomePrice) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.buyType = buyType;
        this.price = price;
        this.id = id;
        this.gameId = gameId;
        this.incomePrice = incomePrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_price_edit);

        // Runs after setContentView, since both methods look up views in that layout.
        initView();
        initData();
    }

    private void initView() {
        buyTypeLayout = (RelativeLayout) findViewById(R.id.product_price_edit_income_layout);
        buyTypeTv = (TextView) findViewById(R.id.buy_type);
        price_type = (TextView) findViewById(R.id.product_price_edit_type);
        priceEd = (EditText) findViewById(R.id.product_price_edit_price);
        listView = (ListView) findViewById(R.id.listview);

        // Prefills the current price so an edit starts from the existing value.
        priceEd.setText(price);

        list.add("次数");
        list.add("买断");
        list.add("分账");
        list.add("时段");

        adapter = new AdapterDialogGamePriceSetBuyType(activity, list);
        listView.setAdapter(adapter);
        // Picking a label shows it, hides the list and sets the unit text from getPriceType; for
        // example, the 次数 label gives 元/次.
        adapter.setBackName(new AdapterDialogGamePriceSetBuyType.BackName() {
            @Override
            public void backName(String name) {
                buyTypeTv.setText(name);
                listView.setVisibility(View.GONE);
                price_type.setText(getPriceType(name));
            }
        });

        // An existing price keeps its buy type; only a new price lets the user pick one
        if (!buyType.equals("")) {
            // In edit mode the unit text changes only for 分票房, which gets %; other types leave
            // price_type as the layout set it.
            buyTypeTv.setText(buyType);
            if (buyType.equals("分票房")) {
                price_type.setText("%");
            }
        } else {
            buyTypeLayout.setOnClickListener(this);
        }

    }

    private void initData() {
        findViewById(R.id.product_price_edit_cancel_btn).setOnClickListener(this);
        findViewById(R.id.product_price_edit_sure_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_price_edit_income_layout:
                // The row works as a toggle, opening the picker list when hidden and closing it
                // when shown.
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.product_price_edit_cancel_btn:
                // Hides the soft keyboard opened for priceEd before the dialog is closed.
                UtilTool.hideKeyboard(getContext(), priceEd);
                cancel();
                break;
            case R.id.product_price_edit_sure_btn:
                if (buyType.equals("")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("gameId", gameId);
                    String income = "";
                    // The label text is matched with contains in a fixed order, so the first match
                    // wins; if no branch matches, income stays empty and is sent as an empty
                    // incomeModel.
                    if (buyTypeTv.getText().toString().contains("次数")) {
                        income = "09001";
                    } else if (buyTypeTv.getText().toString().contains("买断")) {
                        income = "09004";
                    } else if (buyTypeTv.getText().toString().contains("分账")) {
                        income = "09003";
                    } else if (buyTypeTv.getText().toString().contains("时间") || buyTypeTv.getText().toString().contains("时段")) {
                        income = "09002";
                    }
                    map.put("incomeModel", income);
                    // The duplicate check is skipped for an empty code; otherwise it is a
                    // substring test, so if incomePrice contains 09002 and the chosen label maps
                    // to 09002, the save stops here.
                    if (!income.equals("") && incomePrice.contains(income)) {
                        Constant.showToast(activity, "此购买方式已存在");
                        return;
                    }
                    // The price is sent as the raw field text, with no parsing here.
                    map.put("price", priceEd.getText().toString());
                    // Only the success callback is handled; when dataStatus is false, the dialog
                    // stays open with the entered values.
                    OkGo.<String>post(UrlCollect.HOST + "content/game/saveGamePrice")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        // setCallFresh must have been called before a save
                                        // succeeds, because fresh is called without a null check.
                                        callFresh.fresh();
                                        cancel();
                                    }
                                }
                            });
                } else {
                    // Edit mode sends priceId instead of gameId and runs no duplicate check.
                    Map<String, String> map = new HashMap<>();
                    map.put("priceId", id);
                    String income = "";
                    if (buyTypeTv.getText().toString().contains("次数")) {
                        income = "09001";
                    } else if (buyTypeTv.getText().toString().contains("买断")) {
                        income = "09004";
                    } else if (buyTypeTv.getText().toString().contains("分票房")) {
                        income = "09003";
                    } else if (buyTypeTv.getText().toString().contains("时间") || buyTypeTv.getText().toString().contains("时段")) {
                        income = "09002";
                    }
                    map.put("incomeModel", income);
                    map.put("price", priceEd.getText().toString());
                    OkGo.<String>post(UrlCollect.HOST + "content/game/updateGamePrice")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        callFresh.fresh();
                                        cancel();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Returns the unit for a label from the first keyword it contains, falling back to 元; for
     * example, 时段 gives 元/天 and 分账 gives %.
     */
    private String getPriceType(String name) {
        if (name.contains("次数")) {
            return "元/次";
        } else if (name.contains("时段")) {
            return "元/天";
        } else if (name.contains("按票房")) {
            return "%";
        } else if (name.contains("买断")) {
            return "元";
        } else if (name.contains("分账")) {
            return "%";
        }
        return "元";
    }

    /**
     * Listener told after a successful add or update, just before the dialog is cancelled.
     */
    public CallFresh callFresh;

    public void setCallFresh(CallFresh callFresh) {
        this.callFresh = callFresh;
    }

    public interface CallFresh {
        void fresh();
    }

}
