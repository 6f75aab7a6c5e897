package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapteGameHaibao;
import com.melremex.mvm.adapter.AdapteGamexuanchuanpian;
import com.melremex.mvm.adapter.AdapteGameyouxibao;
import com.melremex.mvm.adapter.AdapteGamezhutiqu;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GameReviewdetailListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Read from the launching intent in `initView` and sent as the only parameter of every
     * `listGameCheckDetail` request.
     */
    private String gameId;
    /**
     * Reused by the three header branches of `onClick`; the list-row handler builds its own local
     * `Intent` instead.
     */
    private Intent intent;
    private LinearLayout mLl_name;
    private TextView mTv_name;
    private LinearLayout mLl_personnel_basic_info;
    private TextView mTv_personnel_basic_info;
    private LinearLayout mLl_personnel_exper;
    private TextView mTv_personnel_exper;
    /**
     * Each view gets exactly one adapter in `initData`, and all four share this activity as their
     * item-click listener.
     */
    private ListViewInScrollView mHaibaoListView, mYugaopianListView, mSongList, mZhengpianListView;
    private TextView mTv_pass;

    private BeanGameDetails beanGameDetails;
    /**
     * Stays null until the first response that `ParseJson.dataStatus` accepts. `onClick` ignores
     * taps while it is null, and each later good response replaces it.
     */
    private BeanGameDetails.DataBean data;
    /**
     * These four lists belong to the activity and are handed to the adapters once. `loadData`
     * clears and refills them rather than replacing them, so the adapters keep valid references.
     */
    private List<BeanGameDetails.DataBean.PictureListBean> picList = new ArrayList<>();//海报
    private List<BeanGameDetails.DataBean.TrailerListBean> trailerListBeanList = new ArrayList<>();//宣传片
    private List<BeanGameDetails.DataBean.SongListBean> songListBeanList = new ArrayList<>();//主题曲
    private List<BeanGameDetails.DataBean.PackageListBean> packageListBeanList = new ArrayList<>();//游戏包

    private AdapteGameHaibao adapteGameHaibao;
    private AdapteGamexuanchuanpian adapteGamexuanchuanpian;
    private AdapteGamezhutiqu adapteGamezhutiqu;
    private AdapteGameyouxibao adapteGameyouxibao;

    @Override
    protected void initView() {
        // Taken before the layout is set, because `loadData` sends it as is, even if the extra is
        // missing and it is null.
        gameId = getIntent().getStringExtra("gameId");

        setContentBaseView(R.layout.activity_game_review_detail, true, "审核", this);
        mLl_name = (LinearLayout) findViewById(R.id.ll_name);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mLl_personnel_basic_info = (LinearLayout) findViewById(R.id.ll_personnel_basic_info);
        mTv_personnel_basic_info = (TextView) findViewById(R.id.tv_personnel_basic_info);
        mLl_personnel_exper = (LinearLayout) findViewById(R.id.ll_personnel_exper);
        mTv_personnel_exper = (TextView) findViewById(R.id.tv_personnel_exper);
        mHaibaoListView = (ListViewInScrollView) findViewById(R.id.haibaoListView);
        mYugaopianListView = (ListViewInScrollView) findViewById(R.id.yugaopianListView);
        mSongList = (ListViewInScrollView) findViewById(R.id.songList);
        mZhengpianListView = (ListViewInScrollView) findViewById(R.id.zhengpianListView);
        mTv_pass = (TextView) findViewById(R.id.tv_pass);

        // Registers the four views whose ids are handled in `onClick(int)` below.
        initListeners(mLl_name, mLl_personnel_basic_info, mLl_personnel_exper, mTv_pass);
    }

    @Override
    protected void onClick(int resId) {
        super.onClick(resId);
        // A tap can arrive before the first load finishes or after a failed load, so header taps
        // are dropped until `data` exists.
        if (data == null) {
            return;
        }
        switch (resId) {
            case R.id.ll_name:
                if (data.getGame().getNameCheckState().equals("0")) {
                    intent = new Intent(this, GameNameActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("detailID", "");
                    intent.putExtra("gameId", data.getGame().getGameId());
                    intent.putExtra("bean", data.getGame());
                    startActivity(intent);
                } else if (data.getGame().getNameCheckState().equals("2")) {
                    // In state "2" the rejection reason stored with the game is shown in a dialog
                    // the user must dismiss with its button, since it cannot be cancelled.
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getGame().getNameCheckInfo()).show();
                }
                break;
            case R.id.ll_personnel_basic_info:
                if (data.getGame().getBaseCheckState().equals("0")) {
                    intent = new Intent(this, GameBaseInfoActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("detailID", "");
                    intent.putExtra("gameId", data.getGame().getGameId());
                    intent.putExtra("bean", data.getGame());
                    startActivity(intent);
                } else if (data.getGame().getBaseCheckState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getGame().getBaseCheckInfo()).show();
                }
                break;
            case R.id.ll_personnel_exper:
                if (data.getGame().getCopyrightCheckState().equals("0")) {
                    intent = new Intent(this, GameCopyrightActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("detailID", "");
                    intent.putExtra("gameId", data.getGame().getGameId());
                    intent.putExtra("bean", data.getGame());
                    startActivity(intent);
                } else if (data.getGame().getCopyrightCheckState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getGame().getCopyrightCheckInfo()).show();
                }
                break;
            case R.id.tv_pass:
                // Submits the overall result; `checkUpProduct` first checks that every part has
                // been reviewed.
                checkUpProduct();
                break;
        }
    }

    //提交审核结果
    private void checkUpProduct() {
        // When a check fails, `checkState` has already shown a toast naming the first part still
        // pending, so no request is sent.
        if (checkState()) {
            showProgress();
            Map<String, String> map = new HashMap<>();
            map.put("gameId", data.getGame().getGameId());
            OkGo.<String>post(UrlCollect.HOST + "content/game/confirmGameState").params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    hideProgress();
                    if (!ParseJson.dataStatus(s)) {
                        showToast("提交失败");
                        return;
                    }
                    showToast("提交成功");
                    // On a successful submit the screen closes; a failure keeps it open so the
                    // user can tap Pass again.
                    finish();
                }
            });
        }
    }

    //审核判断
    private boolean checkState() {
        if ("0".equals(data.getGame().getNameCheckState())) {
            showToast("请先审核游戏名称");
            return false;
        }
        if ("0".equals(data.getGame().getBaseCheckState())) {
            showToast("请先审核基本信息");
            return false;
        }
        if ("0".equals(data.getGame().getCopyrightCheckState())) {
            showToast("请先审核版本信息");
            return false;
        }
        // Items are checked against the adapters' lists, which hold the same items the list
        // views show.
        for (BeanGameDetails.DataBean.PictureListBean item : picList) {
            if ("0".equals(item.getState())) {
                showToast("请先审核所有的海报");
                return false;
            }
        }
        for (BeanGameDetails.DataBean.TrailerListBean item : trailerListBeanList) {
            if ("0".equals(item.getState())) {
                showToast("请先审核所有宣传片");
                return false;
            }
        }
        for (BeanGameDetails.DataBean.SongListBean item : songListBeanList) {
            if ("0".equals(item.getSongCheckState())) {
                showToast("请先审核所有主题曲");
                return false;
            }
        }
        for (BeanGameDetails.DataBean.PackageListBean item : packageListBeanList) {
            if ("0".equals(item.getPackageCheckState())) {
                showToast("请先审核所有游戏包");
                return false;
            }
        }
        // Only state "0" blocks submission, so items that were rejected ("2") or approved ("1")
        // both let the confirmation go through.
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns from a review screen, so the states changed there appear
        // without reopening this screen.
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }


    @Override
    protected void initData() {

        // Each adapter wraps one of the field lists, so after `loadData` refills them,
        // `notifyDataSetChanged` is enough to redraw.
        adapteGameHaibao = new AdapteGameHaibao(this, picList);
        mHaibaoListView.setAdapter(adapteGameHaibao);
        adapteGamexuanchuanpian = new AdapteGamexuanchuanpian(this, trailerListBeanList);
        mYugaopianListView.setAdapter(adapteGamexuanchuanpian);
        adapteGamezhutiqu = new AdapteGamezhutiqu(this, songListBeanList);
        mSongList.setAdapter(adapteGamezhutiqu);
        adapteGameyouxibao = new AdapteGameyouxibao(this, packageListBeanList);
        mZhengpianListView.setAdapter(adapteGameyouxibao);

        mHaibaoListView.setOnItemClickListener(this);
        mYugaopianListView.setOnItemClickListener(this);
        mSongList.setOnItemClickListener(this);
        mZhengpianListView.setOnItemClickListener(this);

        // Runs after the adapters are attached, so the first response can notify them directly.
        loadData();
    }

    private void loadData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        // The request is tagged with this activity, which lets OkGo find it by tag, for example to
        // cancel it.
        OkGo.<String>post(UrlCollect.HOST + "content/game/listGameCheckDetail").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only logs the raw body; parsing happens in `onAfter`, after the progress
                // indicator is hidden.
                Log.e("个人", "onSuccess: " + s);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // The whole body is parsed again and `data` is swapped for the new snapshot.
                    // From then on, `onClick` and `onItemClick` read the new states.
                    beanGameDetails = new Gson().fromJson(s, BeanGameDetails.class);
                    data = beanGameDetails.getData();
                    // Refreshes the three header labels from the newly loaded states using the
                    // mapping in `checkProductState`.
                    checkProductState(mTv_name, data.getGame().getNameCheckState());
                    checkProductState(mTv_personnel_basic_info, data.getGame().getBaseCheckState());
                    checkProductState(mTv_personnel_exper, data.getGame().getCopyrightCheckState());

                    // Clearing first keeps a reload from appending duplicates. A server list that
                    // is null or empty leaves the matching list empty, so its view shows no rows.
                    picList.clear();
                    trailerListBeanList.clear();
                    songListBeanList.clear();
                    packageListBeanList.clear();
                    List<BeanGameDetails.DataBean.PictureListBean> pictureList = data.getPictureList();
                    if (pictureList != null && pictureList.size() > 0) {
                        picList.addAll(pictureList);
                    }
                    List<BeanGameDetails.DataBean.TrailerListBean> trailerList = data.getTrailerList();
                    if (trailerList != null && trailerList.size() > 0) {
                        trailerListBeanList.addAll(trailerList);
                    }
                    List<BeanGameDetails.DataBean.SongListBean> songList = data.getSongList();
                    if (songList != null && songList.size() > 0) {
                        songListBeanList.addAll(songList);
                    }
                    List<BeanGameDetails.DataBean.PackageListBean> packageList = data.getPackageList();
                    if (packageList != null && packageList.size() > 0) {
                        packageListBeanList.addAll(packageList);
                    }
                    // All four adapters are notified, including those whose lists stayed empty, so
                    // rows from an earlier load disappear too.
                    adapteGameHaibao.notifyDataSetChanged();
                    adapteGamexuanchuanpian.notifyDataSetChanged();
                    adapteGameyouxibao.notifyDataSetChanged();
                    adapteGamezhutiqu.notifyDataSetChanged();
                } else {
                    // On failure, the previous `data` and lists are kept, so the screen still
                    // shows the last good snapshot.
                    showToast("数据加载失败");
                }
            }
        });
    }

    /**
     * Maps a state to a label and a colour: "0" is pending, "1" is approved, and anything else,
     * including "2" or null, shows the failed style.
     */
    private void checkProductState(TextView textView, String state) {
        if ("0".equals(state)) {
            textView.setText(R.string.audit_wait);
            textView.setTextColor(getResources().getColor(R.color.text_light));
        } else if ("1".equals(state)) {
            textView.setText(R.string.audit_success);
            textView.setTextColor(getResources().getColor(R.color.text_audit_success));
        } else {
            textView.setText(R.string.audit_fail);
            textView.setTextColor(getResources().getColor(R.color.btn_bg));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One intent serves whichever list was tapped; `setClass` in each branch chooses the
        // target screen.
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.haibaoListView:
                // `position` indexes the list held in `data`, which has the same order as the
                // adapter list filled from it in `loadData`, so the tapped row and the item read
                // here match.
                if (data.getPictureList().get(position).getState().equals("0")) {
                    intent.setClass(this, GameHaiBaoActivity.class);
                    intent.putExtra("type", "5");
                    // Titles count from one, so position 0 gives "海报1" and position 2 gives "海报3".
                    intent.putExtra("title", "海报" + (position + 1));
                    intent.putExtra("detailID", data.getPictureList().get(position).getId());
                    intent.putExtra("gameId", data.getGame().getGameId());
                    intent.putExtra("url", data.getPictureList().get(position).getPicUrl());
                    startActivity(intent);
                } else if (data.getPictureList().get(position).getState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getPictureList().get(position).getCheckInfo()).show();
                }
                break;
            case R.id.yugaopianListView:
                if (data.getTrailerList().get(position).getState().equals("0")) {
                    intent.setClass(this, GameTrailerActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("title", "宣传片" + (position + 1));
                    // Trailers are identified by their notice id and pass their notice URL, where
                    // posters pass their id and picture URL.
                    intent.putExtra("detailID", data.getTrailerList().get(position).getNoticeId());
                    intent.putExtra("gameId", data.getGame().getGameId());
                    intent.putExtra("url", data.getTrailerList().get(position).getNoticeUrl());
                    startActivity(intent);
                } else if (data.getTrailerList().get(position).getState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getTrailerList().get(position).getCheckInfo()).show();
                }
                break;
            case R.id.songList:
                if (data.getSongList().get(position).getSongCheckState().equals("0")) {
                    intent.setClass(this, GameSongActivity.class);
                    intent.putExtra("type", "6");
                    intent.putExtra("title", "主题曲" + (position + 1));
                    intent.putExtra("detailID", data.getSongList().get(position).getSongId());
                    // A song passes its whole bean rather than a URL, so its review screen
                    // receives every field the song has.
                    intent.putExtra("bean", data.getSongList().get(position));
                    intent.putExtra("gameId", data.getGame().getGameId());
                    startActivity(intent);
                } else if (data.getSongList().get(position).getSongCheckState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getSongList().get(position).getSongCheckInfo()).show();
                }
                break;
            case R.id.zhengpianListView:
                if (data.getPackageList().get(position).getPackageCheckState().equals("0")) {
                    intent.setClass(this, GamePackageActivity.class);
                    intent.putExtra("type", "7");
                    intent.putExtra("title", "游戏包" + (position + 1));
                    intent.putExtra("detailID", data.getPackageList().get(position).getPackageId());
                    intent.putExtra("gameId", data.getGame().getGameId());
                    // A package sends its bean and also the game-level `systemInfo`, which is the
                    // only value here taken from `data` itself rather than from a list item.
                    intent.putExtra("package", data.getPackageList().get(position));
                    intent.putExtra("systemInfo", data.getSystemInfo());
                    startActivity(intent);
                } else if (data.getPackageList().get(position).getPackageCheckState().equals("2")) {
                    DialogOnebutton dialogReviewSuccess = new DialogOnebutton(this);
                    dialogReviewSuccess.setCancelable(false);
                    dialogReviewSuccess.setTitleText("驳回原因").setContentText(data.getPackageList().get(position).getPackageCheckInfo()).show();
                }
                break;
        }
    }
}
