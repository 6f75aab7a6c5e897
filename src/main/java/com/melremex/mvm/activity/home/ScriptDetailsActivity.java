/*
 * Shows the details of one script work, identified by the "worksId" intent extra. initView builds
 * the header, a horizontal strip of six section titles whose taps scroll the NestedScrollView to
 * the matching section, and the "total" views that open full text. initData posts the worksId to
 * the content-details endpoint and fills the header and five text sections from the parsed
 * BeanNovelDetail. After each section's text is set, setThreeLine waits for the first layout pass,
 * and setLine then clips text longer than three lines and reveals the view that opens the full
 * text through onClick.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.bean.BeanNovelDetail;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ScriptDetailsActivity extends BaseActivity {
    private RelativeLayout goodsPicLayout;
    private ImageView goodsPic;
    private TextView goodsName, author, goodsType, time, category, focus;
    private RecyclerView recyclerView;
    /**
     * Tab titles for the adapter, in the same order as the sections stacked in the scroll view;
     * each starts with the flag value false.
     */
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();
    private NestedScrollView nestedScrollView;
    private LinearLayout novelSellLayout, storyIntroduceLayout, contentReadLayout, divideContentLayout, authorIntroduceLayout, commentLayout;
    private TextView novelSellContent, novelSellTotal, storyIntroduceContent, storyIntroduceTotal, contentRead, contentReadTotal, divideContent, divideContentTotal, authorIntroduce, authorIntroduceTotal;
    private String title;
    /**
     * One flag per text section, each starting true; setThreeLine flips a flag to false the first
     * time its pre-draw listener fires, so each section is measured and clipped once per activity
     * instance even though the listener fires before every draw.
     */
    public boolean novelSellState = true, storyIntroState = true, contentReadState = true, divideContentState = true, authIntroState = true;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_script_details, true, "剧本详情", this);
        goodsPicLayout = findViewById(R.id.goods_pic_layout);
        goodsPic = findViewById(R.id.goods_pic);
        goodsName = findViewById(R.id.project_name);
        author = findViewById(R.id.author);
        goodsType = findViewById(R.id.type);
        time = findViewById(R.id.time);
        category = findViewById(R.id.category);
        focus = findViewById(R.id.focus);
        // The six titles here must match, character for character, the strings compared in
        // layoutPosition below, or a tap scrolls nowhere.
        listTitle.add(new BeanProjectDetailTitle("剧本卖点", false));
        listTitle.add(new BeanProjectDetailTitle("故事梗概", false));
        listTitle.add(new BeanProjectDetailTitle("正文试读", false));
        listTitle.add(new BeanProjectDetailTitle("分集提纲", false));
        listTitle.add(new BeanProjectDetailTitle("作者简介", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapter = new AdapterProjectActorDetails(this, listTitle, "1");
        recyclerView.setAdapter(adapter);
        adapter.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
            @Override
            public void layoutPosition(String title) {
                if (title.equals("剧本卖点")) {
                    // nestedScrollView is assigned further down in initView; this callback only
                    // runs on a later tap, by which time the field is set.
                    nestedScrollView.smoothScrollTo(0, 30);//x，y为上下左右滑动距离
                } else if (title.equals("故事梗概")) {
                    nestedScrollView.smoothScrollTo(0, 40 + novelSellLayout.getHeight());//x，y为上下左右滑动距离
                } else if (title.equals("正文试读")) {
                    nestedScrollView.smoothScrollTo(0, 60 + novelSellLayout.getHeight() + storyIntroduceLayout.getHeight());//x，y为上下左右滑动距离
                } else if (title.equals("分集提纲")) {
                    nestedScrollView.smoothScrollTo(0, 80 + novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + contentReadLayout.getHeight());//x，y为上下左右滑动距离
                } else if (title.equals("作者简介")) {
                    nestedScrollView.smoothScrollTo(0, 100 + novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + contentReadLayout.getHeight() + divideContentLayout.getHeight());//x，y为上下左右滑动距离
                } else if (title.equals("合作评价")) {
                    nestedScrollView.smoothScrollTo(0, 160 + novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + contentReadLayout.getHeight() + divideContentLayout.getHeight() + authorIntroduceLayout.getHeight());//x，y为上下左右滑动距离
                }
            }
        });
        // These lookups must finish before the network callback in initData writes into these
        // views and before any tab tap reads the layout heights.
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        novelSellLayout = findViewById(R.id.novel_sell_layout);
        storyIntroduceLayout = findViewById(R.id.story_introduce_layout);
        contentReadLayout = findViewById(R.id.content_read_layout);
        divideContentLayout = findViewById(R.id.divide_content_layout);
        authorIntroduceLayout = findViewById(R.id.author_introduce_layout);
        commentLayout = findViewById(R.id.novel_sell_layout);
        novelSellContent = findViewById(R.id.novel_sell_content);
        novelSellTotal = findViewById(R.id.novel_sell_total);
        storyIntroduceContent = findViewById(R.id.story_introduce_content);
        storyIntroduceTotal = findViewById(R.id.story_introduce_total);
        contentRead = findViewById(R.id.content_read);
        contentReadTotal = findViewById(R.id.content_read_total);
        divideContent = findViewById(R.id.divide_content);
        divideContentTotal = findViewById(R.id.divide_content_total);
        authorIntroduce = findViewById(R.id.author_introduce);
        authorIntroduceTotal = findViewById(R.id.author_introduce_total);
        initListeners(novelSellTotal, storyIntroduceTotal, contentReadTotal, divideContentTotal, authorIntroduceTotal);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The request carries only the work id; a missing extra makes the value null.
        map.put("worksId", getIntent().getStringExtra("worksId"));
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/contentDetails")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw response body on every successful call.
                        Log.i("===", "=====" + s);
                        // Fields are filled only when ParseJson.dataStatus accepts the body;
                        // otherwise the views keep their layout defaults.
                        if (ParseJson.dataStatus(s)) {
                            BeanNovelDetail beanNovelDetail = new Gson().fromJson(s, BeanNovelDetail.class);
                            // The cover image is loaded only when Constant.isEmpty returns a
                            // non-empty string for the picture URL.
                            if (!"".equals(Constant.isEmpty(beanNovelDetail.getData().getPicUrl()))) {
                                Picasso.with(ScriptDetailsActivity.this)
                                        .load("" + beanNovelDetail.getData().getPicUrl())
                                        .into(goodsPic);
                            }
                            goodsName.setText(beanNovelDetail.getData().getName());
                            author.setText("（" + beanNovelDetail.getData().getAuthorName() + " 著）");
                            // Keeps only the text before the first space of the sales time, so "A
                            // B" is shown as "A".
                            time.setText("时间：" + beanNovelDetail.getData().getSalesTime().split(" ")[0]);
                            StringBuilder builder = new StringBuilder();
                            // Joins the Chinese sub-type names with "/" between them and none at
                            // the end; sub-types "x", "y" and "z" give "x/y/z", and an empty list
                            // gives an empty label.
                            for (int i = 0; i < beanNovelDetail.getData().getSubTypes().size(); i++) {
                                builder.append(beanNovelDetail.getData().getSubTypes().get(i).getSubTypeCN());
                                if (i < beanNovelDetail.getData().getSubTypes().size() - 1) {
                                    builder.append("/");
                                }
                            }
                            goodsType.setText(builder.toString());
                            // A collect number for which Constant.isEmpty returns a non-empty
                            // string is shown as "N收藏"; otherwise the label falls back to "0 收藏".
                            if (!"".equals(Constant.isEmpty(beanNovelDetail.getData().getCollectNumber()))) {
                                focus.setText(beanNovelDetail.getData().getCollectNumber() + "收藏");
                            } else {
                                focus.setText("0 收藏");
                            }
                            category.setText(beanNovelDetail.getData().getCategory());
                            // Each section's text is set before its setThreeLine call, because the
                            // line count measured later depends on this text; the numbers 1 to 5
                            // pick which state flag guards that section.
                            novelSellContent.setText(beanNovelDetail.getData().getSellingPoint());
                            setThreeLine(novelSellContent, novelSellTotal, 1);
                            storyIntroduceContent.setText(beanNovelDetail.getData().getStorySynopsis());
                            setThreeLine(storyIntroduceContent, storyIntroduceTotal, 2);
                            // Only the trial part and the outline are passed through
                            // Constant.isEmpty before display; the other section texts are set as
                            // returned.
                            contentRead.setText(Constant.isEmpty(beanNovelDetail.getData().getTrialPart()));
                            setThreeLine(contentRead, contentReadTotal, 3);
                            divideContent.setText(Constant.isEmpty(beanNovelDetail.getData().getDiversityOutline()));
                            setThreeLine(divideContent, divideContentTotal, 4);
                            authorIntroduce.setText(beanNovelDetail.getData().getAuthorIntroduction());
                            setThreeLine(authorIntroduce, authorIntroduceTotal, 5);
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        Intent intent;
        switch (id) {
            case R.id.novel_sell_total:
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "剧本卖点");
                // The page path carries its type and id as query parameters; the comment section
                // has no case here, so it opens no page.
                intent.putExtra("url", "common/default_text.html?type=pSellingPoint&id=" + getIntent().getStringExtra("worksId"));
                startActivity(intent);
                break;
            case R.id.story_introduce_total:
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "故事梗概");
                intent.putExtra("url", "common/default_text.html?type=pStroySynopsis&id=" + getIntent().getStringExtra("worksId"));
                startActivity(intent);
                break;
            case R.id.author_introduce_total:
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "作者简介");
                intent.putExtra("url", "common/default_text.html?type=authorIntroduction&id=" + getIntent().getStringExtra("worksId"));
                startActivity(intent);
                break;
            case R.id.content_read_total:
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "正文试读");
                intent.putExtra("url", "common/default_text.html?type=triaPart&id=" + getIntent().getStringExtra("worksId"));
                startActivity(intent);
                break;
            case R.id.divide_content_total:
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "分集提纲");
                intent.putExtra("url", "common/default_text.html?type=diversityOutline&id=" + getIntent().getStringExtra("worksId"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Lifts the line limit to 500 so the text first lays out at full length, then registers a
     * pre-draw listener to read the real line count once layout is done.
     */
    private void setThreeLine(final TextView content, final TextView lookTotal, final int position) {
        content.setMaxLines(500);
        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                /*
                行数设置不正确，代码执行过快，getLineCount()获取行数是0
                所以加一个监听器，内容绘制完以后实现需要加载的方法
                 */
                switch (position) {
                    case 1:
                        if (novelSellState) {
                            novelSellState = false;
                            setLine(content, lookTotal);
                        }
                        break;
                    case 2:
                        if (storyIntroState) {
                            storyIntroState = false;
                            setLine(content, lookTotal);
                        }
                        break;
                    case 3:
                        if (contentReadState) {
                            contentReadState = false;
                            setLine(content, lookTotal);
                        }
                        break;
                    case 4:
                        if (divideContentState) {
                            divideContentState = false;
                            setLine(content, lookTotal);
                        }
                        break;
                    case 5:
                        if (authIntroState) {
                            authIntroState = false;
                            setLine(content, lookTotal);
                        }
                        break;
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    /**
     * Reads the line count of the full-length text; for example, 5 lines are cut to 3 ending in an
     * ellipsis with the "total" view shown, while 3 or fewer lines stay whole and the "total" view
     * is hidden.
     */
    private void setLine(TextView content, TextView lookTotal) {
        int txtPart = content.getLineCount();
        // Exactly three lines count as short, so the "total" view is shown only when some text
        // would be cut off.
        if (txtPart > 3) {
            content.setMaxLines(3);
            content.setEllipsize(TextUtils.TruncateAt.END);
            lookTotal.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a short section's "total" view takes no space and the
            // section heights used by the tab scroll offsets shrink to match.
            lookTotal.setVisibility(View.GONE);
        }
    }
}
