/*
 * Shows a form that adds or edits a theater record tied to a cinema chain, and sends it to the
 * server. The intent extra "type" selects the mode. "edit" fills the fields from the intent, fills
 * the drop-down list from findAllTheater and saves through updateTheaterInfo. Any other value
 * fills the list from getCinema and saves through addTheaterInfo. Picking an entry in the
 * drop-down hides it and sets the cinema name and cinId, which onClick then sends. initData reads
 * type, listView and cinemaLayout, so it depends on initView having run first.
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
import com.melremex.mvm.adapter.AdapterAddCinema;
import com.melremex.mvm.adapter.AdapterAddEditCinema;
import com.melremex.mvm.bean.BeanCinemaManager;
import com.melremex.mvm.bean.BeanGetAllCinema;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddEditCinemaActivity extends BaseActivity {

    private ImageView cinemaPic;
    private LinearLayout cinemaLayout;
    private ListView listView;
    private EditText cinemaEd, theaterEd, codeEd;
    private TextView save;

    private AdapterAddEditCinema adapterAddEditCinema;
    private AdapterAddCinema adapterAddCinema;
    /**
     * Backs the edit-mode adapter; the findAllTheater response is appended here.
     */
    private List<BeanCinemaManager.ListBean> cinemaList = new ArrayList<>();
    /**
     * Backs the add-mode adapter; the getCinema response is appended here.
     */
    private List<BeanGetAllCinema.ListBean> addList = new ArrayList<>();
    /**
     * cinId and theId are the ids sent on save: cinId comes from the intent in edit mode or from a
     * drop-down pick, and theId only from the intent.
     */
    String type, cinId, theId;
    String cinemaName, cinemaId, theaterName, theaterNum, theaterId;
    /**
     * Tracks whether the drop-down layout is showing; the arrow image toggles it and a pick clears
     * it.
     */
    boolean cinemaState;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_add_edit_cinema, true, "添加/编辑售票", this);
        // Only the exact value "edit" selects edit mode; every other value takes the add path in
        // both initData and onClick.
        type = getIntent().getStringExtra("type");
        cinemaName = getIntent().getStringExtra("cinemaName");
        cinemaId = getIntent().getStringExtra("cinemaId");
        theaterName = getIntent().getStringExtra("theaterName");
        theaterNum = getIntent().getStringExtra("theaterNum");
        theaterId = getIntent().getStringExtra("theaterId");
        cinemaPic = (ImageView) findViewById(R.id.cinema_pic);
        cinemaLayout = (LinearLayout) findViewById(R.id.cinema_pull_layout);
        listView = (ListView) findViewById(R.id.cinema_list_View);
        cinemaEd = (EditText) findViewById(R.id.movie_name_ed);
        theaterEd = (EditText) findViewById(R.id.theater_name_ed);
        codeEd = (EditText) findViewById(R.id.theater_code_ed);
        save = (TextView) findViewById(R.id.save);
        Log.i("===", "-------" + cinemaName + theaterName + theaterNum);
        // Preloading cinId and theId lets an edit be saved without picking again, still sending
        // the original cinema and theater ids.
        if (type.equals("edit")) {
            cinemaEd.setText(cinemaName);
            theaterEd.setText(theaterName);
            codeEd.setText(theaterNum);
            cinId = cinemaId;
            theId = theaterId;
        }
        // Clicks on these two views reach onClick with their view ids.
        initListeners(cinemaPic, save);
    }

    @Override
    protected void initData() {
        if (type.equals("edit")) {
            // The adapter holds the same list object that the response fills, so
            // notifyDataSetChanged is enough to redraw it.
            adapterAddEditCinema = new AdapterAddEditCinema(this, cinemaList);
            listView.setAdapter(adapterAddEditCinema);
            // A pick hides the list, clears cinemaState so the next arrow click reopens it, and
            // replaces both the shown name and cinId.
            adapterAddEditCinema.setAddEQback(new AdapterAddEditCinema.AddEQback() {
                @Override
                public void chooseEQ(String name, String cinemaId) {
                    cinemaLayout.setVisibility(View.GONE);
                    cinemaState = false;
                    cinemaEd.setText(name);
                    cinId = cinemaId;
                }
            });

            // On a body that ParseJson.dataStatus rejects, a toast appears and the list stays
            // empty; otherwise items are appended, not replaced.
            OkGo.post(UrlCollect.HOST + "mvm_order/theater/findAllTheater").tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (!ParseJson.dataStatus(s)) {
                                Constant.showToast(AddEditCinemaActivity.this, "暂无数据");
                            } else {
                                // Gson maps the whole body onto BeanCinemaManager, whose list
                                // items become the drop-down rows.
                                BeanCinemaManager beanCinemaManager = new Gson().fromJson(s, BeanCinemaManager.class);
                                cinemaList.addAll(beanCinemaManager.getList());
                                adapterAddEditCinema.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            // Add mode uses a different adapter and bean type, but the same pick callback
            // behaviour as edit mode.
            adapterAddCinema = new AdapterAddCinema(this, addList);
            listView.setAdapter(adapterAddCinema);
            adapterAddCinema.setAddEQback(new AdapterAddCinema.AddEQback() {
                @Override
                public void chooseEQ(String name, String cinemaId) {
                    cinemaLayout.setVisibility(View.GONE);
                    cinemaState = false;
                    cinemaEd.setText(name);
                    cinId = cinemaId;
                }
            });

            // Same handling as the edit-mode request, filling addList from BeanGetAllCinema.
            OkGo.post(UrlCollect.HOST + "mvm_order/pos/getCinema").tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (!ParseJson.dataStatus(s)) {
                                Constant.showToast(AddEditCinemaActivity.this, "暂无数据");
                            } else {
                                BeanGetAllCinema beanGetAllCinema = new Gson().fromJson(s, BeanGetAllCinema.class);
                                addList.addAll(beanGetAllCinema.getList());
                                adapterAddCinema.notifyDataSetChanged();
                            }
                        }
                    });

        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.cinema_pic:
                // Each click flips the drop-down between shown and hidden, keeping cinemaState in
                // step with the layout.
                if (cinemaState) {
                    cinemaLayout.setVisibility(View.GONE);
                    cinemaState = false;
                } else {
                    cinemaLayout.setVisibility(View.VISIBLE);
                    cinemaState = true;
                }
                break;
            case R.id.save:   //保存
                // The three text fields must be non-empty and a cinema must have been picked, so
                // cinId is set. cinId and theId are put into the request as they are.
                if (!cinemaEd.getText().toString().equals("") && !theaterEd.getText().toString().equals("")
                        && !codeEd.getText().toString().equals("") && cinId != null) {
                    // Both modes send the same four form values; only edit adds theaterId so the
                    // server knows which record to update.
                    if (type.equals("edit")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("cinemaName", cinemaEd.getText().toString());
                        map.put("cinemaId", cinId);
                        map.put("theaterName", theaterEd.getText().toString());
                        map.put("theaterNum", codeEd.getText().toString());
                        map.put("theaterId", theId);
                        OkGo.post(UrlCollect.HOST + "mvm_order/theater/updateTheaterInfo").tag(this)
                                .params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // On success the activity closes, returning to the screen that
                                // opened it.
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AddEditCinemaActivity.this, "保存成功");
                                    finish();
                                } else {
                                    // A missing key reads as empty, and a body that matches no
                                    // field or is not JSON shows a general failure message.
                                    try {
                                        JSONObject obj = new JSONObject(s);
                                        // The checks run in a fixed order and only the first match
                                        // is shown: a body with both cinemaName and theaterName
                                        // set to "1" shows only the cinema-name message.
                                        if (obj.optString("theaterNum").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该影院编码已经存");
                                        } else if (obj.optString("cinemaName").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该院线名称已经存在");
                                        } else if (obj.optString("theaterName").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该影院名称已经存在");
                                        } else {
                                            Constant.showToast(AddEditCinemaActivity.this, "保存失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Constant.showToast(AddEditCinemaActivity.this, "保存失败");
                                    }
                                }
                            }
                        });
                    } else {
                        // Add mode sends no theaterId, since the record does not exist yet.
                        Map<String, String> map = new HashMap<>();
                        map.put("cinemaName", cinemaEd.getText().toString());
                        map.put("cinemaId", cinId);
                        map.put("theaterName", theaterEd.getText().toString());
                        map.put("theaterNum", codeEd.getText().toString());
                        // Response handling matches the edit request: finish on success, otherwise
                        // a message chosen from the flag fields.
                        OkGo.post(UrlCollect.HOST + "mvm_order/theater/addTheaterInfo").tag(this)
                                .params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AddEditCinemaActivity.this, "保存成功");
                                    finish();
                                } else {
                                    try {
                                        // The same field-to-message mapping and order as in the
                                        // edit path.
                                        JSONObject obj = new JSONObject(s);
                                        if (obj.optString("theaterNum").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该影院编码已经存");
                                        } else if (obj.optString("cinemaName").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该院线名称已经存在");
                                        } else if (obj.optString("theaterName").equals("1")) {
                                            Constant.showToast(AddEditCinemaActivity.this, "该影院名称已经存在");
                                        } else {
                                            Constant.showToast(AddEditCinemaActivity.this, "保存失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Constant.showToast(AddEditCinemaActivity.this, "保存失败");
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Shown when any text field is empty or no cinema id is set.
                    Constant.showToast(this, "请完善信息");
                }
                break;
        }
    }
}
