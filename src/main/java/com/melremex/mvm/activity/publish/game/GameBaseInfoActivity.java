package com.melremex.mvm.activity.publish.game;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.publish.game.BeanGameParamsType;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on the base class for dataRequest, view registration, id-based click dispatch,
 * saveAndCommit and the text-input screen. The four methods below the listeners keep the adapters'
 * flags and the slot lists in step.
 */
public class GameBaseInfoActivity extends BasePublishGameActivity {

    private View next;
    private View save;
    private EditText mName;
    private EditText mNameOther;
    private EditText mNameDevelop;
    private EditText mNamePublish;
    private EditText mProductSketch;
    private EditText mProductCreation;
    private TextView mTimePublish;
    private View mProductSketchLayout;
    private View mProductCreationLayout;
    private View timePublishLayout;
    private RecyclerView mTypes;
    private RecyclerView languages;
    private GridItemAdapter types_adapter;
    /**
     * Each adapter is built on these same list objects, so parsParamsType clears and refills them
     * in place rather than replacing them.
     */
    private List<GridItemAdapter.DataBean> types_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> languageList = new ArrayList<>();
    private GridItemAdapter languageAdapter;
    /**
     * The capacities here only size the backing arrays. The real slot counts, 4 for tags and 2 for
     * languages, come from the nulls that parsParamsType adds. Slots run from oldest pick to
     * newest, and null marks an empty slot.
     */
    private ArrayList<Integer> typeSelected = new ArrayList<>(4);
    private ArrayList<Integer> languageSelected = new ArrayList<>(2);
    private int SPAN_COUNT = 4;

    private DialogOnebutton dialogTip;
    /**
     * Codes passed to startInputActivity and matched again in onActivityResult to route the edited
     * text back to its field.
     */
    private static final int REQUEST_CODE_EDIT_SKETCH = 3;
    private static final int REQUEST_CODE_EDIT_CREATION = 4;

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_publis_game_baseinfo, true, "基本信息", this);
        mTypes = (RecyclerView) findViewById(R.id.types);
        languages = (RecyclerView) findViewById(R.id.language);
        mName = (EditText) findViewById(R.id.name);
        mNameOther = (EditText) findViewById(R.id.name_other);
        mNameDevelop = (EditText) findViewById(R.id.name_develop);
        mNamePublish = (EditText) findViewById(R.id.name_publish);
        mProductSketch = (EditText) findViewById(R.id.product_sketch);
        mProductCreation = (EditText) findViewById(R.id.product_creation);
        mTimePublish = (TextView) findViewById(R.id.time_publish);
        timePublishLayout = findViewById(R.id.time_publish_layout);
        mProductSketchLayout = findViewById(R.id.product_sketch_layout);
        mProductCreationLayout = findViewById(R.id.product_creation_layout);

        save = findViewById(R.id.one);
        next = findViewById(R.id.two);
        // These views are registered so that taps arrive in onClick(int id) under the ids it
        // switches on.
        initListeners(save, next, timePublishLayout, mProductSketchLayout, mProductCreationLayout);

    }

    @Override
    protected void initData() {

        // Runs on every initData and overwrites the user and shop ids in dataRequest. The shop id
        // becomes an empty string if none was stored.
        dataRequest.setUserId(Constant.getUserInfo("id"));
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        dataRequest.setShopId(sp.getString("shop_id", ""));

        // Fills the inputs from dataRequest, so values already entered appear again when the
        // screen opens.
        mName.setText(dataRequest.getGameName());
        mNameOther.setText(dataRequest.getGameAlias());
        mNameDevelop.setText(dataRequest.getGameDevelopers());
        mNamePublish.setText(dataRequest.getGamePublisher());
        mTimePublish.setText(dataRequest.getReleaseDate());
        mProductSketch.setText(dataRequest.getSketch());
        mProductCreation.setText(dataRequest.getBriefIntroduction());

        // Today's date is the date picker's starting point, whatever date the field already shows.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        types_adapter = new GridItemAdapter(types_List);
        languageAdapter = new GridItemAdapter(languageList);
        types_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean dataBean = types_List.get(position);
                if (dataBean.isSelected()) {
                    dataBean.setSelected(false);
                    removeSelected(typeSelected,position);
                } else {
                    dataBean.setSelected(true);
                    addSelected(typeSelected,position);
                }
                // After a toggle, every item's flag is rebuilt from the slots, so an item that
                // addSelected pushed out is also cleared. With slots [0,1,2,3], tapping item 5
                // leaves [1,2,3,5] and item 0 is deselected.
                int size = types_List.size();
                for (int i = 0; i < size; i++) {
                    dataBean = types_List.get(i);
                    dataBean.setSelected(isIndexAlreadySelected(typeSelected,i));
                }
                types_adapter.notifyDataSetChanged();
            }
        });

        languageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean dataBean = languageList.get(position);
                if (dataBean.isSelected()) {
                    dataBean.setSelected(false);
                    removeSelected(languageSelected,position);
                } else {
                    dataBean.setSelected(true);
                    addSelected(languageSelected,position);
                }
                int size = languageList.size();
                for (int i = 0; i < size; i++) {
                    dataBean = languageList.get(i);
                    dataBean.setSelected(isIndexAlreadySelected(languageSelected,i));
                }
                languageAdapter.notifyDataSetChanged();
            }
        });

        mTypes.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mTypes.setAdapter(types_adapter);
        languages.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        languages.setAdapter(languageAdapter);

        // "000" loads the tag options and "001" the language options; parsParamsType tells the two
        // apart by these codes.
        loadFilterData("000");
        loadFilterData("001");

        // The preparation notice appears only when the launching intent has no "gameId" extra.
        if (!getIntent().hasExtra("gameId")) {
            showTip();
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Shows the cached option list at once if there is one, then always asks the server. A valid
     * reply is cached and shown again.
     */
    private void loadFilterData(final String type) {

        SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        String s = sp.getString("game_params_type_" + type, null);
        // A cached copy that fails to parse only prints the error; the network request still
        // follows.
        if (!TextUtils.isEmpty(s)) {
            try {
                parsParamsType(s, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Map<String, String> m = new HashMap<>();
        m.put("type", type);

        OkGo.post(UrlCollect.HOST + "content/gameParaController/getGameParaByType")
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // A failed reply leaves the older cached copy in place and keeps the list
                        // already shown.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
                            // Re-parsing resets the slots from dataRequest. Picks made after the
                            // cached list appeared are therefore dropped if checkData has not yet
                            // copied them into dataRequest.
                            sp.edit().putString("game_params_type_" + type, "" + s).commit();
                            parsParamsType(s, type);
                        }
                    }
                });
    }

    /**
     * Turns the option JSON into grid items for one option type. It restores the saved selection
     * from the comma-joined ids in dataRequest and then refreshes that type's grid.
     */
    private void parsParamsType(String s, String paramsType) {
        if (!TextUtils.isEmpty(s)) {
            BeanGameParamsType bean = new Gson().fromJson(s, BeanGameParamsType.class);
            List<BeanGameParamsType.DataBean> list = bean.getData();

            List<GridItemAdapter.DataBean> mList = null;
            ArrayList<Integer> selected = null;
            GridItemAdapter adapter=null;

            String dataReload = "";
            if ("000".equals(paramsType)) {
                mList = types_List;
                adapter=types_adapter;
                dataReload = dataRequest.getGameLabel();

                selected=typeSelected;
                // The slots are emptied and refilled with nulls, so the restore loop below always
                // starts from a fixed number of empty slots: four for tags, two for languages.
                selected.clear();
                selected.add(null);
                selected.add(null);
                selected.add(null);
                selected.add(null);

            } else if ("001".equals(paramsType)) {
                mList = languageList;
                adapter=languageAdapter;
                dataReload=dataRequest.getGameLanguage();

                selected=languageSelected;
                selected.clear();
                selected.add(null);
                selected.add(null);
            }
            // The list is cleared first so that reloading from cache and then from the network
            // does not show the options twice.
            mList.clear();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                BeanGameParamsType.DataBean dataBean = list.get(i);
                GridItemAdapter.DataBean dataItem = new GridItemAdapter.DataBean();
                // Restores the saved comma-joined ids by matching each paraId as a whole id. When
                // more saved ids match than there are slots, the earliest ones are pushed out by
                // addSelected.
                if (!TextUtils.isEmpty(dataReload)){
                    if (("," + dataReload + ",").contains("," + dataBean.getParaId() + ",")){
                        dataItem.setSelected(true);
                        addSelected(selected,i);
                    }
                }
                dataItem.setText(dataBean.getParaName());
                dataItem.setT(dataBean);
                mList.add(dataItem);
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Shifts every slot one place toward the front and puts the new index in the last slot,
     * dropping whatever was first. With [null,null,1,4], adding 7 gives [null,1,4,7]. The list
     * must hold at least one slot.
     */
    private void addSelected(List<Integer> list,Integer index){
        int lastIndex = list.size() - 1;
        for (int i = 0; i < lastIndex; i++) {
            list.set(i, list.get(i+1));
        }
        list.set(lastIndex,index);
    }

    /**
     * Moves every slot before the removed one back by one place and empties slot 0, so the
     * remaining picks keep their order. With [null,1,3,5], removing 3 gives [null,null,1,5].
     */
    private void removeSelected(List<Integer> list,Integer index){
        int removeIndex = list.indexOf(index);
        for (int i = removeIndex ; i > 0; i--) {
            list.set(i,list.get(i -1));
        }
        list.set(0,null);
    }


    /**
     * Tests each slot with a null check before comparing, because empty slots are null and
     * unboxing them would fail.
     */
    private boolean isIndexAlreadySelected(List<Integer> list,int index) {
        for (Integer integer : list) {
            if (integer != null && index == integer){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a notice listing the materials to prepare, with the three indented example lines set
     * smaller and in grey.
     */
    private void showTip() {
        DialogOnebutton dialogOneButton = new DialogOnebutton(this);
        dialogOneButton.setTitleText("请准备好以下材料内容");
        final String text1 =  "1、游戏基本信息内容\n";
        final String text2 =  "2、游戏相关资质信息内容\n";
        final String text3 =    "  如：软件著作权证书，运营登记证书等\n";
        final String text4 =  "3、相关媒资信息软件\n";
        final String text5 =    "  如：游戏宣传片，游戏宣传海报，游戏主题曲等\n";
        final String text6 =  "4、游戏文件数据包\n";
        final String text7 =    "  如果是网页游戏，请上传游戏开发包；\n" +
                            "  如果是平台游戏，请上传游戏数据包；\n" +
                            "  如果是端游，请上传游戏文件；\n";
        String s=text1+text2+text3+text4+text5+text6+text7;

        int color = getResources().getColor(R.color.text_grey);
        SpannableString span = new SpannableString(s);
        // Each span range is found by searching the joined text for that part, so each example
        // line must appear in the full text exactly where it was added.
        int indexOf = s.indexOf(text3);
        int end = indexOf + text3.length();
        span.setSpan(new RelativeSizeSpan((float) 0.85), indexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color),indexOf,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        indexOf = s.indexOf(text5);
        end = indexOf + text5.length();
        span.setSpan(new RelativeSizeSpan((float) 0.85), indexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color),indexOf,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        indexOf = s.indexOf(text7);
        end = indexOf + text7.length();
        span.setSpan(new RelativeSizeSpan((float) 0.85), indexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color),indexOf,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogOneButton.setContentText(span);
        dialogOneButton.setGravity(Gravity.LEFT);
        dialogOneButton.setSureText("我已准备好");
        dialogOneButton.setSureTextColor(getResources().getColor(R.color.blue_text));
        // The notice cannot be dismissed with back or an outside tap; the user must press its
        // single button.
        dialogOneButton.setCancelable(false);
        dialogOneButton.show();
    }

    /**
     * The date picker opens on this year, month and day. initData sets them to today.
     */
    int mYear;
    int mMonth;
    int mDay;


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Save copies the inputs into dataRequest without requiring any field, then hands it
            // to saveAndCommit.
            case R.id.one:
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:
                if (checkData(true)) {
                    Intent i = new Intent(this, GameCopyrightActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.time_publish_layout:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports months from 0, so one is added before building the
                        // date, which is shown as yyyy-MM-dd.
                        Date d = DateUtils.createDate(year, month + 1, dayOfMonth);
                        mTimePublish.setText(DateUtils.format(d, "yyyy-MM-dd"));
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.product_sketch_layout:
                mProductSketch.requestFocus();
                // The text is edited on a separate input screen with a 20-character limit. The
                // result returns through onActivityResult under REQUEST_CODE_EDIT_SKETCH.
                startInputActivity(mProductSketch.getText().toString(), "一句话描述游戏，限制20字符", "简述编辑", 20, REQUEST_CODE_EDIT_SKETCH);
                break;
            case R.id.product_creation_layout:
                mProductCreation.requestFocus();
                startInputActivity(mProductCreation.getText().toString(), "请简述游戏创作背景，限制200字符", "简介编辑", 200, REQUEST_CODE_EDIT_CREATION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result changes a field; any other result leaves the current text
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("data");
            switch (requestCode) {
                case REQUEST_CODE_EDIT_SKETCH:
                    mProductSketch.setText(result);
                    // Places the cursor after the returned text.
                    mProductSketch.setSelection(result.length());
                    break;
                case REQUEST_CODE_EDIT_CREATION:
                    mProductCreation.setText(result);
                    mProductCreation.setSelection(result.length());
                    break;
            }
        }
    }

    /**
     * 校验数据
     *
     * @return true 通过, false 没有通过
     * @param isCheck 是否检查必填项
     */
    private boolean checkData(boolean isCheck) {

        // Builds the values from the inputs and slots first, so that both the check and the write
        // below use the same snapshot.
        String name = mName.getText().toString();
        String nameOther = mNameOther.getText().toString();
        String label = "";
        // Joins the paraIds of the selected tags in slot order, oldest first, and skips empty
        // slots. With slots [null,2,0,null], where item 2 has paraId 12 and item 0 has paraId 3,
        // the label is "12,3".
        for (Integer integer : typeSelected) {
            if (integer == null){
                continue;
            }
            if (label.length() > 0){
                label+=",";
            }
            BeanGameParamsType.DataBean bean = (BeanGameParamsType.DataBean) types_List.get(integer).getT();
            label+=bean.getParaId();
        }
        String language = "";
        for (Integer integer : languageSelected) {
            if (integer == null){
                continue;
            }
            if (language.length() > 0){
                language+=",";
            }
            BeanGameParamsType.DataBean bean = (BeanGameParamsType.DataBean) languageList.get(integer).getT();
            language+=bean.getParaId();
        }
        String developName = mNameDevelop.getText().toString();
        String publishName = mNamePublish.getText().toString();
        String publishTime = mTimePublish.getText().toString();
        String sketch = mProductSketch.getText().toString();
        String creation = mProductCreation.getText().toString();

        // With isCheck, each required field is tested in the order shown, and the first empty one
        // shows its message and stops the method. The alias is never required.
        if (isCheck) {
            if (TextUtils.isEmpty(name)) {
                showToast("请输入游戏名称");
                return false;
            }

            if (TextUtils.isEmpty(label)) {
                showToast("请选择游戏标签");
                return false;
            }

            if (TextUtils.isEmpty(language)) {
                showToast("请选择游戏语言");
                return false;
            }

            if (TextUtils.isEmpty(developName)) {
                showToast("请输入游戏开发商");
                return false;
            }

            if (TextUtils.isEmpty(publishName)) {
                showToast("请输入游戏发行商");
                return false;
            }

            if (TextUtils.isEmpty(publishTime)) {
                showToast("请输入游戏发行日期");
                return false;
            }

            if (TextUtils.isEmpty(sketch)) {
                showToast("请输入游戏简述");
                return false;
            }

            if (TextUtils.isEmpty(creation)) {
                showToast("请输入游戏简介");
                return false;
            }
        }

        // Reached on every call without isCheck and on every passing call with it, so a save
        // stores partly filled or empty fields as well.
        dataRequest.setGameName(name);
        dataRequest.setGameAlias(nameOther);
        dataRequest.setGameLabel(label);
        dataRequest.setGameLanguage(language);
        dataRequest.setGameDevelopers(developName);
        dataRequest.setGamePublisher(publishName);
        dataRequest.setReleaseDate(publishTime);
        dataRequest.setSketch(sketch);
        dataRequest.setBriefIntroduction(creation);

        return true;
    }

}
