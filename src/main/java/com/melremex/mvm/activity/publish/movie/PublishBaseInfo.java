/*
 * Collects the basic information for publishing a movie product: type, themes, production area,
 * name and alias, directors and actors, running time, release date, a short declaration and a
 * synopsis. initData parses the attribute lists from the "data" intent extra into three check
 * grids. When the "productId" extra is non-empty, initData fills the form from the
 * "beanPublishEdit" extra. The director and actor fields open a chooser, and its results come back
 * through onActivityResult into two name lists. The next button reads the checked grid entries
 * into upMovieType, metierString and upMovieArea, checks the required fields and forwards
 * everything to PublishSetPriceActivity.
 */
package com.melremex.mvm.activity.publish.movie;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterPublishMovieArea;
import com.melremex.mvm.adapter.AdapterPublishMovieMetier;
import com.melremex.mvm.adapter.AdapterPublishMovieType;
import com.melremex.mvm.adapter.MovieNameListAdapter;
import com.melremex.mvm.bean.BeanBaseInfo;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.bean.BeanPublishEdit;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PublishBaseInfo extends BaseActivity {

    private RecyclerView imageType_recycle, imageTheme_recycle, producerArea_recycle;//影片类型、影片题材、制片地区
    private EditText director_Et, actor_Et, timeLength_Et, movie_decl, content_validity_Et, movieName_Et, alias_Et;
    private AdapterPublishMovieType adapterPublishMovieType;
    private AdapterPublishMovieMetier adapterPublishMovieMetier;
    private AdapterPublishMovieArea adapterPublishMovieArea;
    private BeanPublishAttribute beanPublishAttribute;
    private BeanPublishEdit beanPublishEdit;
    private ImageView select, selectbefore, selectafter;
    private TextView show_time, baseInfo_next;
    /**
     * Hold the paramId of the chosen type and area; they are filled only by getMovieType and
     * getMovieArea when the next button is pressed.
     */
    private String upMovieType, upMovieArea;
    /**
     * Set by the three status images: "1" for selectafter, "-1" for selectbefore, an empty string
     * for select, and null when selectafter or selectbefore is toggled off again.
     */
    private String showStatus;
    private MovieNameListAdapter authorNameAdapter, actorNameAdapter;
    private RecyclerView author_recycleView, actor_recycleView;
    /**
     * Directors picked through the chooser or restored in edit mode; this list and the actor list
     * below are handed to their adapters and sent on inside BeanBaseInfo.
     */
    private List<BeanContentPublishRequest.ActorNameBean> authorNameBeanList = new ArrayList<>();
    private List<BeanContentPublishRequest.ActorNameBean> actorNameBeanList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.CategorysBean> movieTypeList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.ContentsBean> movieMetierList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.AreasBean> movieAreaList = new ArrayList<>();
    /**
     * Track which status image is highlighted; each click handler that highlights one image sets
     * the other two flags to false.
     */
    private boolean selectbeforeStatus = false, selectafterStatus = false, selectStatus = false;
    private List<String> upMovieMetier = new ArrayList<>();
    /**
     * Comma-joined paramIds of the checked themes, rebuilt by getIncome on every press of the next
     * button, for example "3,7".
     */
    String metierString = "";

    /**
     * Initial date for the release date picker, set to today in initData; mMonth is zero-based, as
     * Calendar and DatePickerDialog expect.
     */
    int mYear;
    int mMonth;
    int mDay;

    @Override
    protected void initView() {
        // Puts the layout inside the base activity's frame with a titled header; every view lookup
        // below depends on this having run first.
        setContentBaseView(R.layout.activity_publish_base_info, true, "基本信息", this);
        imageType_recycle = (RecyclerView) findViewById(R.id.yingxiangleixing_recycle);
        imageTheme_recycle = (RecyclerView) findViewById(R.id.yingxiangticai_recycle);
        producerArea_recycle = (RecyclerView) findViewById(R.id.zhipiandiqu_recycle);
        director_Et = (EditText) findViewById(R.id.daoyan_Et);
        actor_Et = (EditText) findViewById(R.id.yanyuan_Et);
        timeLength_Et = (EditText) findViewById(R.id.timeLength_Et);
        movie_decl = (EditText) findViewById(R.id.movie_decl);
        content_validity_Et = (EditText) findViewById(R.id.juqingjianjie);
        movieName_Et = (EditText) findViewById(R.id.yingpianmingcheng_Et);
        alias_Et = (EditText) findViewById(R.id.alias_Et);
        selectbefore = (ImageView) findViewById(R.id.selectbefore);
        selectafter = (ImageView) findViewById(R.id.selectafter);
        select = (ImageView) findViewById(R.id.select);
        show_time = (TextView) findViewById(R.id.show_time);
        baseInfo_next = (TextView) findViewById(R.id.baseInfo_next);
        author_recycleView = (RecyclerView) findViewById(R.id.author_list);
        actor_recycleView = (RecyclerView) findViewById(R.id.actor_list);

    }

    @Override
    protected void initData() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);


        authorNameAdapter = new MovieNameListAdapter(authorNameBeanList);
        actorNameAdapter = new MovieNameListAdapter(actorNameBeanList);
        author_recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        author_recycleView.setAdapter(authorNameAdapter);
        actor_recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        actor_recycleView.setAdapter(actorNameAdapter);


        // The "data" extra must hold the attribute JSON; it is read again on the next button and
        // passed through unchanged to the price screen.
        beanPublishAttribute = new Gson().fromJson(getIntent().getStringExtra("data"), BeanPublishAttribute.class);
        // Only the first category is offered, so movieTypeList always holds exactly one entry once
        // this line has run.
        movieTypeList.add(beanPublishAttribute.getData().getCategorys().get(0));
        movieMetierList.addAll(beanPublishAttribute.getData().getContents());
        movieAreaList.addAll(beanPublishAttribute.getData().getAreas());
        adapterPublishMovieType = new AdapterPublishMovieType(PublishBaseInfo.this, movieTypeList);
        imageType_recycle.setAdapter(adapterPublishMovieType);
        imageType_recycle.setLayoutManager(new GridLayoutManager(PublishBaseInfo.this, 3));
        adapterPublishMovieMetier = new AdapterPublishMovieMetier(PublishBaseInfo.this, movieMetierList);
        imageTheme_recycle.setAdapter(adapterPublishMovieMetier);
        imageTheme_recycle.setLayoutManager(new GridLayoutManager(PublishBaseInfo.this, 3));
        adapterPublishMovieArea = new AdapterPublishMovieArea(PublishBaseInfo.this, movieAreaList);
        producerArea_recycle.setAdapter(adapterPublishMovieArea);
        producerArea_recycle.setLayoutManager(new GridLayoutManager(PublishBaseInfo.this, 3));


        // An empty productId means a new product and a non-empty one means an edit; this extra
        // must be present, because equals is called on it directly. initBaseData comes after the
        // adapters are built because it notifies them.
        if (!getIntent().getStringExtra("productId").equals("")) {
            initBaseData();
        }
        initClick();
    }

    private void initClick() {


        Constant.isSensitiveWord(director_Et);
        Constant.isSensitiveWord(actor_Et);
        Constant.isSensitiveWord(timeLength_Et);
        Constant.isSensitiveWord(movie_decl);
        Constant.isSensitiveWord(content_validity_Et);
        Constant.isSensitiveWord(movieName_Et);
        Constant.isSensitiveWord(alias_Et);

        // The name-uniqueness check only runs for new products, so renaming while editing is never
        // checked here.
        if (getIntent().getStringExtra("productId").equals("")) {
            movieName_Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When the field loses focus, the entered name is posted with the current user
                    // id and an empty olderProductId. A false status from ParseJson.dataStatus
                    // shows a toast saying the name already exists in this shop; nothing blocks
                    // the user from continuing.
                    if (!hasFocus) {
                        Map map = new HashMap<>();
                        map.put("productUser", Constant.getUserInfo("id"));
                        map.put("olderProductId", "");
                        map.put("productName", movieName_Et.getText().toString());
                        OkGo.post(UrlCollect.HOST + "mvm_product/checkProductName").params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (!ParseJson.dataStatus(s)) {
                                    Toast.makeText(PublishBaseInfo.this, "该店铺下已存在该商品名称", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });

        }
        show_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(PublishBaseInfo.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Month and day are padded
                        // to two digits, so March 5 becomes "03" and "05" and the text reads
                        // "2020-03-05".
                        String monthString = (month + 1) + "";
                        if (monthString.length() < 2) monthString = "0" + monthString;
                        String dayString = dayOfMonth + "";
                        if (dayString.length() < 2) dayString = "0" + dayString;

                        if (getIntent().getStringExtra("dateStart").compareTo(year + "-" + monthString + "-" + dayString) > 0) {
                            Toast.makeText(PublishBaseInfo.this, "上映时间时间不能早于版权期限起始时间", Toast.LENGTH_SHORT).show();

                        } else {
                            show_time.setText(year + "-" + monthString + "-" + dayString);

                        }

                    }
                }, mYear, mMonth, mDay).show();
            }
        });

        selectafter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click highlights this image, clears the other two and sets showStatus
                // to "1"; a second click removes the highlight and sets showStatus to null.
                if (!selectafterStatus) {
                    selectafter.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    select.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectafterStatus = true;
                    selectbeforeStatus = false;
                    selectStatus = false;
                    showStatus = "1";
                } else {
                    selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));

                    selectafterStatus = false;
                    selectbeforeStatus = false;
                    showStatus = null;
                }
            }
        });
        selectbefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the selectafter handler above but sets showStatus to "-1".
                if (!selectbeforeStatus) {
                    selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    select.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectbeforeStatus = true;
                    selectafterStatus = false;
                    selectStatus = false;
                    showStatus = "-1";
                } else {
                    selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));

                    selectbeforeStatus = false;
                    selectafterStatus = false;
                    showStatus = null;
                }
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This image can only be turned on by its own click; it is cleared only when one
                // of the other two images is chosen. It sets showStatus to an empty string.
                if (!selectStatus) {
                    selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    select.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    selectbeforeStatus = false;
                    selectafterStatus = false;
                    selectStatus = true;
                    showStatus = "";
                }
            }
        });
        director_Et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" asks the chooser for a director; onActivityResult sorts the results by
                // the "tag" extra it returns, because both fields use request code 1.
                Intent intent = new Intent(PublishBaseInfo.this, MovChooseForCorrelatingActivity.class);
                intent.putExtra("tag", "1");

                startActivityForResult(intent, 1);
            }
        });
        actor_Et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "2" asks the chooser for an actor; any returned tag other than "1" is added
                // to the actor list.
                Intent intent = new Intent(PublishBaseInfo.this, MovChooseForCorrelatingActivity.class);
                intent.putExtra("tag", "2");

                startActivityForResult(intent, 1);
            }
        });
        authorNameAdapter.setOnItemClickListener(new MovieNameListAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // Removes the tapped director at the adapter position, then refreshes the grid.
                authorNameBeanList.remove(position);
                authorNameAdapter.notifyDataSetChanged();
            }
        });
        actorNameAdapter.setOnItemClickListener(new MovieNameListAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                actorNameBeanList.remove(position);
                actorNameAdapter.notifyDataSetChanged();
            }
        });

        baseInfo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three reads must run before the BeanBaseInfo below is built, so it carries
                // the current selections rather than values from an earlier press.
                getMovieType();
                getMetia();
                getMovieArea();
                Intent intent = new Intent(PublishBaseInfo.this, PublishSetPriceActivity.class);
                intent.putExtra("data", getIntent().getStringExtra("data"));
                intent.putExtra("beanBaseInfo", new BeanBaseInfo(upMovieType, metierString, upMovieArea, movieName_Et.getText().toString(), alias_Et.getText().toString(),
                        authorNameBeanList, actorNameBeanList, timeLength_Et.getText().toString(), show_time.getText().toString(), movie_decl.getText().toString(), content_validity_Et.getText().toString()));
                intent.putExtra("beanCopyRight", getIntent().getSerializableExtra("beanCopyRight"));
                intent.putExtra("movieName", movieName_Et.getText().toString());
                intent.putExtra("beanPublishEdit", beanPublishEdit);
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                // The alias and both name lists are optional, while all other listed values must
                // be non-empty. The intent is built before this check, but it is only started when
                // the check passes.
                if (!upMovieType.equals("") && !metierString.equals("") && !upMovieArea.equals("") && !movieName_Et.getText().toString().equals("") &&
                        !timeLength_Et.getText().toString().equals("") && !show_time.getText().toString().equals("") &&
                        !movie_decl.getText().toString().equals("") && !content_validity_Et.getText().toString().equals("")) {
                    startActivity(intent);

                } else {
                    Toast.makeText(PublishBaseInfo.this, "请完善信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "tag" and "name" extras decide which list grows. An empty name adds
        // nothing. Any exception, such as a null data intent when the chooser is closed without a
        // result, is swallowed, and the lists stay as they were.
        try {
            if (data.getExtras().getString("tag").equals("1")) {
                if (!data.getExtras().getString("name").equals("")) {
                    BeanContentPublishRequest.ActorNameBean bean = new BeanContentPublishRequest.ActorNameBean();
                    bean.setActorId(data.getExtras().getString("id"));
                    bean.setActorName(data.getExtras().getString("name"));
                    authorNameBeanList.add(bean);
                    authorNameAdapter.notifyDataSetChanged();
                }
            } else {
                if (!data.getExtras().getString("name").equals("")) {
                    BeanContentPublishRequest.ActorNameBean bean = new BeanContentPublishRequest.ActorNameBean();
                    bean.setActorId(data.getExtras().getString("id"));
                    bean.setActorName(data.getExtras().getString("name"));
                    actorNameBeanList.add(bean);
                    actorNameAdapter.notifyDataSetChanged();
                }
            }


        } catch (Exception e) {

        }
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * The last checked entry wins. If none is checked, index 0 is used, so with the single
     * category this always gives that category's paramId.
     */
    private void getMovieType() {
        int checkedIndex = 0;
        for (int i = 0; i < movieTypeList.size(); i++) {
            if (movieTypeList.get(i).isCategoryStatus()) {
                checkedIndex = i;
            }
        }
        upMovieType = movieTypeList.get(checkedIndex).getParamId();

    }

    private void getMetia() {
        getIncome();
    }


    /**
     * Appends each checked theme's paramId with a trailing comma, then cuts the last comma. For
     * example, checked ids 3 and 7 give "3,7," and then "3,7". If nothing is checked, the string
     * stays empty and the next button refuses to continue.
     */
    private void getIncome() {

        metierString = "";
        for (int i = 0; i < movieMetierList.size(); i++) {

            if (movieMetierList.get(i).isContentStatus()) {

                metierString = metierString + movieMetierList.get(i).getParamId() + ",";
            }
        }
        if (metierString.length() > 0)
            metierString = metierString.substring(0, metierString.length() - 1);
    }

    /**
     * Same rule as getMovieType: the last checked area wins and index 0 is the fallback. An empty
     * area list would make the get call throw.
     */
    private void getMovieArea() {
        int checkedIndex = 0;
        for (int i = 0; i < movieAreaList.size(); i++) {

            if (movieAreaList.get(i).isAreasStatus()) {


                checkedIndex = i;
            }
        }
        upMovieArea = movieAreaList.get(checkedIndex).getParamId();

    }


    /**
     * Restores an existing product into the form by marking grid entries whose paramIds match the
     * saved data and refilling the name lists and text fields. It must run after the adapters
     * exist and before the user edits anything, since it only adds to the lists.
     */
    private void initBaseData() {
        beanPublishEdit = (BeanPublishEdit) getIntent().getSerializableExtra("beanPublishEdit");

        // The bound is 1 because movieTypeList holds only the first category; a saved category
        // other than that one leaves nothing checked.
        for (int i = 0; i < 1; i++) {
            if (beanPublishEdit.getData().getProductCategory().equals(movieTypeList.get(i).getParamId())) {
                movieTypeList.get(i).setCategoryStatus(true);
            }
        }

        // Marks every theme whose paramId appears anywhere in the saved sysParams, so several
        // themes can be restored as checked.
        for (int i = 0; i < movieMetierList.size(); i++) {
            for (int j = 0; j < beanPublishEdit.getData().getSysParams().size(); j++) {
                if (beanPublishEdit.getData().getSysParams().get(j).getParamId().equals(movieMetierList.get(i).getParamId())) {
                    movieMetierList.get(i).setContentStatus(true);
                }
            }
        }

        for (int i = 0; i < movieAreaList.size(); i++) {
            if (beanPublishEdit.getData().getProductArea().equals(movieAreaList.get(i).getParamId())) {
                movieAreaList.get(i).setAreasStatus(true);
            }
        }

        for (int i = 0; i < beanPublishEdit.getData().getAuthorList().size(); i++) {
            BeanContentPublishRequest.ActorNameBean bean = new BeanContentPublishRequest.ActorNameBean();
            bean.setActorName(beanPublishEdit.getData().getAuthorList().get(i).getActorName());
            // Ids are turned into strings by concatenation, matching the string ids the chooser
            // path stores.
            bean.setActorId(beanPublishEdit.getData().getAuthorList().get(i).getActorId() + "");
            authorNameBeanList.add(bean);
            authorNameAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < beanPublishEdit.getData().getActorList().size(); i++) {
            BeanContentPublishRequest.ActorNameBean bean = new BeanContentPublishRequest.ActorNameBean();
            bean.setActorName(beanPublishEdit.getData().getActorList().get(i).getActorName());
            bean.setActorId(beanPublishEdit.getData().getActorList().get(i).getActorId() + "");
            actorNameBeanList.add(bean);
            actorNameAdapter.notifyDataSetChanged();
        }
        timeLength_Et.setText(beanPublishEdit.getData().getProductTime());

        show_time.setText(beanPublishEdit.getData().getProductUpdate());
        movie_decl.setText(beanPublishEdit.getData().getProductTitle());
        content_validity_Et.setText(beanPublishEdit.getData().getProductDescription());
        movieName_Et.setText(beanPublishEdit.getData().getProductName());
        alias_Et.setText(beanPublishEdit.getData().getProductEnName());


        // The check flags were changed directly on the list items, so the three grids are
        // refreshed to draw the restored selections.
        adapterPublishMovieType.notifyDataSetChanged();
        adapterPublishMovieMetier.notifyDataSetChanged();
        adapterPublishMovieArea.notifyDataSetChanged();


    }


}
