package com.melremex.mvm.activity.home.content.literary;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.buy_version.BuyVersionInfoActivity;
import com.melremex.mvm.adapter.viewpager.AdapterReadOnline;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 在线阅读：第一页是本书信息，之后按目录分页加载内容；可加删书签、购买阅读和版权，
 * 点击页面显示目录和书签入口。
 */
public class ReadOnlineActivity extends BaseActivity implements AdapterReadOnline.OnClickListener {

    /**
     * 支付完成后"继续阅读"只带 pay_result，打开的是最近阅读的这本书
     */
    private static DataBean lastData;

    private ViewPager viewPager;
    private View menuLayout;
    private AdapterReadOnline adapter;
    private DataBean data;
    /**
     * Holds the parsed directory. Bookmark handlers index its page list by position. The catalog
     * and buying screens receive it as "dataContent".
     */
    private BeanContentDirectory.DataBean dataContentBean;
    /**
     * Starts at 0 and is replaced by getReadType once the directory loads, so a catalog or
     * bookmark opened earlier is sent 0.
     */
    private int readType = 0;

    /**
     * 0免费全文: 1指定字数阅读: 2指定章节阅读，由目录的试读方式决定
     */
    public static int getReadType(BeanContentDirectory.DataBean dataBean) {
        // A null bean or an empty tryType counts as 0. Otherwise the text is parsed, so "2" gives
        // 2, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getTryType())) {
            return 0;
        }
        return Integer.parseInt(dataBean.getTryType());
    }

    @Override
    protected void initView() {
        // The "data" extra wins. lastData is used only when the extra is missing.
        data = (DataBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = lastData;
        }
        // With no extra and no earlier book, the screen closes before any layout is set, and
        // initData then returns early on the same null check.
        if (data == null) {
            finish();
            return;
        }
        // lastData is static, so this book stays the fallback for any later instance in the same
        // process.
        lastData = data;
        setContentBaseView(R.layout.activity_read_online, true, data.getName(), this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        menuLayout = findViewById(R.id.menu_layout);
        // The adapter starts with only the book info. Pages arrive later through resetData in
        // initData.
        adapter = new AdapterReadOnline(data);
        adapter.setCallback(this);
        viewPager.setAdapter(adapter);
        initListeners(findViewById(R.id.catalog), findViewById(R.id.bookmark));
    }

    @Override
    protected void initData() {
        // connectNetLoadData also calls this method, so it is guarded separately from initView.
        if (data == null) {
            return;
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("worksId", data.getWorksId());
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.NOVEL_SCRIPT_READ_ONLINE_GET_DIRECTORY)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The work is done in onAfter rather than onSuccess, so the progress dialog is
                    // hidden whether the request succeeded or failed.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            dataContentBean = new Gson().fromJson(s, BeanContentDirectory.class).getData();
                            // readType is set before resetData so the adapter and later intents
                            // see the same value.
                            readType = getReadType(dataContentBean);
                            adapter.resetData(dataContentBean, readType, data);
                            viewPager.setCurrentItem(startPage());
                        } else {
                            showToast("加载失败");
                        }
                    }
                });
    }

    /**
     * 从目录进入按位置翻页，从书签进入按页码翻页，其余从本书信息页开始
     */
    private int startPage() {
        // A catalog position is offset by one for the info page, so position 3 opens pager item 4.
        int position = getIntent().getIntExtra("position", -1);
        if (position >= 0) {
            return position + 1;
        }
        // For a bookmark, the first page whose singleNum equals pageNum wins. If pageNum "12"
        // matches list index 5, the pager opens item 6. With no match, or no extras, it opens item
        // 0.
        String pageNum = getIntent().getStringExtra("pageNum");
        List<BeanContentDirectory.DataBean.WorksSectionListBean> pages = dataContentBean.getWorksPageList();
        if (pageNum != null && pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (pageNum.equals(pages.get(i).getSingleNum())) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    @Override
    protected void connectNetLoadData() {
        initData();
    }

    @Override
    protected void onClick(int id) {
        // Both branches finish this screen after launching the next one, so Back from the catalog
        // or bookmark list does not return to this instance.
        switch (id) {
            case R.id.catalog:
                Intent catalog = new Intent(this, CatalogActivity.class);
                catalog.putExtra("data", data);
                catalog.putExtra("dataContent", dataContentBean);
                catalog.putExtra("readType", readType);
                startActivity(catalog);
                finish();
                break;
            case R.id.bookmark:
                Intent bookmark = new Intent(this, BookmarkActivity.class);
                bookmark.putExtra("data", data);
                bookmark.putExtra("readType", readType);
                startActivity(bookmark);
                finish();
                break;
        }
    }

    @Override
    public void onPayCopyrightClick(int position) {
        if (!data.isSellCopyright()) {
            showToast("本书暂无可购买的版权");
        } else if (Constant.isLogin(this)) {
            if (Constant.isEmpty(data.getProductUserId()).equals(Constant.getUserInfo("id"))) {
                showToast("您不能购买自己发布的作品");
            } else {
                Intent i = new Intent(this, BuyVersionInfoActivity.class);
                i.putExtra("contentId", data.getWorksId());
                startActivity(i);
            }
        }
    }

    @Override
    public void onPayClick(int position) {
        // The buying screen gets the book, the loaded directory and the read type, the same trio
        // the catalog receives.
        if (Constant.isLogin(this)) {
            Intent i = new Intent(this, BookBuyingActivity.class);
            i.putExtra("data", data);
            i.putExtra("dataContent", dataContentBean);
            i.putExtra("readType", readType);
            startActivity(i);
        }
    }

    @Override
    public void onAddBookmarkClick(final View view, int position, String intro) {
        if (!Constant.isLogin(this)) {
            return;
        }
        final BeanContentDirectory.DataBean.WorksSectionListBean page = dataContentBean.getWorksPageList().get(position);
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("worksId", data.getWorksId());
        map.put("sectionId", page.getSingleId());
        map.put("pageNum", page.getSingleNum());
        map.put("contentInfo", intro);
        OkGo.get(UrlCollect.HOST + UrlCollect.CONTENT_HOME_NOVEL_SCRIPT_BOOKMARK_ADD)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            String bookmarkId = "";
                            try {
                                // If data.bookmarkId cannot be read, the empty string stays and is
                                // still stored on the page and view.
                                bookmarkId = new JSONObject(s).getJSONObject("data").optString("bookmarkId");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The id is written both to the page bean and to the view's tag, so
                            // both carry it for a later delete.
                            page.setBookmarkId(bookmarkId);
                            view.setTag(bookmarkId);
                            view.setSelected(true);
                            showToast("已添加书签");
                        } else {
                            showToast("添加书签失败");
                        }
                    }
                });
    }

    @Override
    public void onDeleteBookmarkClick(final View view, final int position, String bookmarkId) {
        Map<String, String> map = new HashMap<>();
        map.put("bookmarkId", bookmarkId);
        OkGo.get(UrlCollect.HOST + UrlCollect.CONTENT_HOME_NOVEL_SCRIPT_BOOKMARK_DELETE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            // Clearing the page's bookmarkId and the view tag to "" mirrors the
                            // add path. A successful delete shows no toast.
                            dataContentBean.getWorksPageList().get(position).setBookmarkId("");
                            view.setTag("");
                            view.setSelected(false);
                        } else {
                            showToast("删除书签失败");
                        }
                    }
                });
    }

    @Override
    public void onNothingClick() {
        // VISIBLE becomes GONE, and any other state, GONE or INVISIBLE, becomes VISIBLE.
        menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 本书的信息，由详情页带入，传给目录、书签和购买页
     */
    public static class DataBean implements Serializable {
        private String worksId;
        private String productUserId;
        private String productType;
        private String imgUrl;
        private String name;
        private String author;
        private String time;
        private String type;
        private String count;
        private String state;
        private boolean sellCopyright;

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getProductUserId() {
            return productUserId;
        }

        public void setProductUserId(String productUserId) {
            this.productUserId = productUserId;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isSellCopyright() {
            return sellCopyright;
        }

        public void setSellCopyright(boolean sellCopyright) {
            this.sellCopyright = sellCopyright;
        }
    }
}
