/*
 * Shows a form that links a theater to a ticketing brand, with an access type, and saves the link
 * to the server. There are four drop-down pickers: a fixed two-entry type list, a cinema list, a
 * theater list and a brand list. The cinema and brand lists load once in initData. The theater
 * list reloads from getTheater each time a cinema is picked. Picks write their text into the
 * matching field and store ids in shared fields, and save reads them from there. The "type" extra
 * chooses between updateTheater and addTheater. On success the activity closes; on failure it
 * stays open with no message.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAddEditTicketCinema;
import com.melremex.mvm.adapter.AdapterAddEditTicketPinPai;
import com.melremex.mvm.adapter.AdapterAddEditTicketTheater;
import com.melremex.mvm.adapter.AdapterAddEditTicketType;
import com.melremex.mvm.bean.BeanGetAllCinema;
import com.melremex.mvm.bean.BeanGetTheater;
import com.melremex.mvm.bean.BeanTicketSystemInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddTicketConnectActivity extends BaseActivity {

    private ImageView typePic, cinemaPic, theaterPic, tickeTypePic;
    private EditText typeEd, cinemaEd, theaterEd, codeEd, ticketTypeEd;
    private TextView save;
    private LinearLayout typePullLayout, cinemaPullLayout, theaterPullLayout, ticketTypePullLayout;
    private ListView typeListView, cinemaListView, theaterListView, ticketListView;
    private AdapterAddEditTicketType adapterTicketType;
    private AdapterAddEditTicketCinema adapterCinema;
    private AdapterAddEditTicketTheater adapterTheater;
    private AdapterAddEditTicketPinPai adapterPinpai;
    /**
     * Fixed type options; the save path compares the field text with the second entry to derive
     * the flag.
     */
    private List<String> listType = new ArrayList<>();
    private List<BeanGetAllCinema.ListBean> listCinema = new ArrayList<>();
    private List<BeanGetTheater.ListBean> listTheater = new ArrayList<>();
    private List<BeanTicketSystemInfo.ListBean> listPinpai = new ArrayList<>();
    /**
     * cinId is set by the cinema picker. theId comes from the intent or the theater picker.
     * posTheId is copied from the intent in edit mode.
     */
    String type, cinId, theId, posTheId;
    String cinemaName, theaterName, theaterNum, theaterId, posBrandName, posTheaterId;
    /**
     * An intent value of "1" shows the second type option; any other value shows the first.
     */
    String flag;
    /**
     * Set only by the brand picker, then sent as posBrandId on save.
     */
    String posBrandId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_add_edit_ticket_connect, true, "添加/编辑售票", this);
        // Only the exact value "edit" selects edit mode, for both the prefill here and the save
        // request.
        type = getIntent().getStringExtra("type");
        posBrandName = getIntent().getStringExtra("posBrandName");
        cinemaName = getIntent().getStringExtra("cinemaName");
        theaterName = getIntent().getStringExtra("theaterName");
        theaterId = getIntent().getStringExtra("theaterId");
        theaterNum = getIntent().getStringExtra("theaterNum");
        flag = getIntent().getStringExtra("flag");
        posTheaterId = getIntent().getStringExtra("posTheaterId");
        typePic = (ImageView) findViewById(R.id.type_pic);
        cinemaPic = (ImageView) findViewById(R.id.cinema_pic);
        theaterPic = (ImageView) findViewById(R.id.theater_pic);
        tickeTypePic = (ImageView) findViewById(R.id.ticket_type_pic);
        typePullLayout = (LinearLayout) findViewById(R.id.type_pull_layout);
        cinemaPullLayout = (LinearLayout) findViewById(R.id.cinema_pull_layout);
        theaterPullLayout = (LinearLayout) findViewById(R.id.theater_pull_layout);
        ticketTypePullLayout = (LinearLayout) findViewById(R.id.ticket_type_pull_layout);

        typeListView = (ListView) findViewById(R.id.type_list_View);
        cinemaListView = (ListView) findViewById(R.id.cinema_list_View);
        theaterListView = (ListView) findViewById(R.id.theater_list_View);
        ticketListView = (ListView) findViewById(R.id.ticket_type_list_View);
        listType.add("接入影院");   //0
        listType.add("接入售票");   //1
        // Each adapter is bound to an empty list that later responses fill in place, so
        // notifyDataSetChanged redraws it.
        adapterTicketType = new AdapterAddEditTicketType(this, listType);
        typeListView.setAdapter(adapterTicketType);

        adapterCinema = new AdapterAddEditTicketCinema(this, listCinema);
        cinemaListView.setAdapter(adapterCinema);

        adapterTheater = new AdapterAddEditTicketTheater(this, listTheater);
        theaterListView.setAdapter(adapterTheater);

        adapterPinpai = new AdapterAddEditTicketPinPai(this, listPinpai);
        ticketListView.setAdapter(adapterPinpai);

        typeEd = (EditText) findViewById(R.id.type_name_ed);
        cinemaEd = (EditText) findViewById(R.id.cinema_name_ed);
        theaterEd = (EditText) findViewById(R.id.theater_name_ed);
        codeEd = (EditText) findViewById(R.id.theater_code_ed);
        ticketTypeEd = (EditText) findViewById(R.id.ticket_type_ed);
        save = (TextView) findViewById(R.id.save);

        Log.i("===", "-------" + cinemaName + theaterName + theaterNum);
        // The prefill round-trips the flag: "1" becomes the second label, and save maps that text
        // back to "1"; any other value becomes the first label and is saved as "2".
        if (type.equals("edit")) {
            if (flag.equals("1")) {
                typeEd.setText("接入售票");
            } else {
                typeEd.setText("接入影院");
            }
            cinemaEd.setText(cinemaName);
            theaterEd.setText(theaterName);
            codeEd.setText(theaterNum);
            ticketTypeEd.setText(posBrandName);
            // theId is preloaded so an edit saved without picking a theater still sends the
            // original theater id; cinId is not needed because save sends no cinema id.
            posTheId = posTheaterId;
            theId = theaterId;
        }

        // Choosing a type only sets the field text; the flag is derived from that text on save.
        adapterTicketType.setAddEQback(new AdapterAddEditTicketType.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                typeEd.setText(name);
                typePullLayout.setVisibility(View.GONE);
            }
        });

        // Picking a cinema stores its id and loads that cinema's theaters; theaterEd and theId
        // keep their old values until a theater is picked.
        adapterCinema.setAddEQback(new AdapterAddEditTicketCinema.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                Log.i("===", "==cinemaId==" + cinemaId);
                cinemaEd.setText(name);
                cinId = cinemaId;
                cinemaPullLayout.setVisibility(View.GONE);
                Map<String, String> mapTheater = new HashMap<>();
                mapTheater.put("cinemaId", cinId);
                OkGo.post(UrlCollect.HOST + "mvm_order/pos/getTheater").tag(this)
                        .params(mapTheater).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "---获取所有影院信息----" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AddTicketConnectActivity.this, "暂无数据");
                        } else {
                            BeanGetTheater beanCinemaManager = new Gson().fromJson(s, BeanGetTheater.class);
                            // Clearing first means the list shows only the theaters of the most
                            // recently picked cinema.
                            listTheater.clear();
                            listTheater.addAll(beanCinemaManager.getList());
                            adapterTheater.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        // The second callback argument is stored in theId and later sent as theaterId.
        adapterTheater.setAddEQback(new AdapterAddEditTicketTheater.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                theaterEd.setText(name);
                theId = cinemaId;
                theaterPullLayout.setVisibility(View.GONE);
            }
        });

        // Picking a brand fills the text field and keeps the brand id sent on save.
        adapterPinpai.setAddEQback(new AdapterAddEditTicketPinPai.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                ticketTypeEd.setText(name);
                posBrandId = cinemaId;
                ticketTypePullLayout.setVisibility(View.GONE);
            }
        });

        // Each of these five views reaches onClick with its view id.
        initListeners(typePic, cinemaPic, theaterPic, tickeTypePic, save);
    }

    @Override
    protected void initData() {
        // Cinema rows are appended once; the theater list is not loaded here but on each cinema
        // pick.
        OkGo.post(UrlCollect.HOST + "mvm_order/pos/getCinema").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AddTicketConnectActivity.this, "暂无数据");
                        } else {
                            BeanGetAllCinema beanCinemaManager = new Gson().fromJson(s, BeanGetAllCinema.class);
                            listCinema.addAll(beanCinemaManager.getList());
                            adapterCinema.notifyDataSetChanged();
                        }
                    }
                });

        // Fills the brand picker; each row's id reaches posBrandId through the brand callback.
        OkGo.post(UrlCollect.HOST + "mvm_order/pos/selectBrand").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AddTicketConnectActivity.this, "暂无数据");
                        } else {
                            BeanTicketSystemInfo beanCinemaManager = new Gson().fromJson(s, BeanTicketSystemInfo.class);
                            listPinpai.addAll(beanCinemaManager.getList());
                            adapterPinpai.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.type_pic:
                // Each arrow toggles its own list and hides the other three, so at most one
                // drop-down is open at a time.
                if (typePullLayout.getVisibility() == View.VISIBLE) {
                    typePullLayout.setVisibility(View.GONE);
                } else {
                    typePullLayout.setVisibility(View.VISIBLE);
                }
                cinemaPullLayout.setVisibility(View.GONE);
                theaterPullLayout.setVisibility(View.GONE);
                ticketTypePullLayout.setVisibility(View.GONE);
                break;
            case R.id.cinema_pic:
                // Same toggle for the cinema list.
                if (cinemaPullLayout.getVisibility() == View.VISIBLE) {
                    cinemaPullLayout.setVisibility(View.GONE);
                } else {
                    cinemaPullLayout.setVisibility(View.VISIBLE);
                }
                typePullLayout.setVisibility(View.GONE);
                theaterPullLayout.setVisibility(View.GONE);
                ticketTypePullLayout.setVisibility(View.GONE);
                break;
            case R.id.theater_pic:
                // Same toggle for the theater list.
                if (theaterPullLayout.getVisibility() == View.VISIBLE) {
                    theaterPullLayout.setVisibility(View.GONE);
                } else {
                    theaterPullLayout.setVisibility(View.VISIBLE);
                }
                typePullLayout.setVisibility(View.GONE);
                cinemaPullLayout.setVisibility(View.GONE);
                ticketTypePullLayout.setVisibility(View.GONE);
                break;
            case R.id.ticket_type_pic:
                // Same toggle for the brand list.
                if (ticketTypePullLayout.getVisibility() == View.VISIBLE) {
                    ticketTypePullLayout.setVisibility(View.GONE);
                } else {
                    ticketTypePullLayout.setVisibility(View.VISIBLE);
                }
                cinemaPullLayout.setVisibility(View.GONE);
                theaterPullLayout.setVisibility(View.GONE);
                typePullLayout.setVisibility(View.GONE);
                break;
            case R.id.save:   //保存
                // Only the five text fields are checked; theId and posBrandId go into the request
                // as they are.
                if (!typeEd.getText().toString().equals("") && !cinemaEd.getText().toString().equals("")
                        && !theaterEd.getText().toString().equals("") && !codeEd.getText().toString().equals("")
                        && !ticketTypeEd.getText().toString().equals("")) {
                    // Edit sends the same fields as add plus posTheaterId, which names the
                    // existing link.
                    if (type.equals("edit")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("theaterId", theId);
                        map.put("theaterNum", codeEd.getText().toString());
                        map.put("posBrandId", posBrandId);
                        // The type field text decides the flag: the second option gives "1",
                        // anything else gives "2".
                        if (typeEd.getText().toString().equals("接入售票")) {
                            map.put("flag", "1");
                        } else {
                            map.put("flag", "2");
                        }
                        // The value comes straight from the intent extra read in initView.
                        map.put("posTheaterId", posTheaterId);
                        OkGo.post(UrlCollect.HOST + "mvm_order/pos/updateTheater").tag(this)
                                .params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Only a successful response is handled; otherwise the form stays
                                // open with no toast.
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AddTicketConnectActivity.this, "保存成功");
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Add mode builds the same map without posTheaterId.
                        Map<String, String> map = new HashMap<>();
                        map.put("theaterId", theId);
                        map.put("theaterNum", codeEd.getText().toString());
                        map.put("posBrandId", posBrandId);
                        if (typeEd.getText().toString().equals("接入售票")) {
                            map.put("flag", "1");
                        } else {
                            map.put("flag", "2");
                        }
                        OkGo.post(UrlCollect.HOST + "mvm_order/pos/addTheater").tag(this)
                                .params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // As with edit, a failed response leaves the screen unchanged.
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AddTicketConnectActivity.this, "保存成功");
                                    finish();
                                }
                            }
                        });
                    }
                } else {
                    // Shown when any of the five text fields is empty.
                    Constant.showToast(this, "请完善信息");
                }
                break;
        }
    }
}
