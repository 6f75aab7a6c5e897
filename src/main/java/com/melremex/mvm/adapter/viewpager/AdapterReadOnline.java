/*
 * Pages through a work for online reading in a ViewPager. Page 0 always shows book details, and
 * each later page shows one section from the list handed in by resetData. In word-limited mode
 * (readType 1) a section's text is reused or fetched from the server and split into readable text
 * plus masked, pay-gated placeholder blocks. Taps on bookmarks, pay buttons and blank areas are
 * reported through the nested OnClickListener. resetData must run before the pager asks for pages
 * in modes 1 and 2, because getCount reads the section list.
 */
package com.melremex.mvm.adapter.viewpager;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.content.literary.ReadOnlineActivity;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 在线阅读的分页适配器
 */
public class AdapterReadOnline extends PagerAdapter implements View.OnClickListener {

    private BeanContentDirectory.DataBean dataBean;
    /**
     * Section list; page n (n ≥ 1) shows element n-1, and loaded content, bookmark id and
     * remaining-word count are written back into these beans.
     */
    private List<BeanContentDirectory.DataBean.WorksSectionListBean> mList;

    /**
     * Book details shown on page 0; must be non-null when that page is built.
     */
    private ReadOnlineActivity.DataBean dataFirstPage;
    private int readType = 0;//0免费全文: 1指定字数阅读: 2指定章节阅读

    /**
     * Receiver of all click events; may be null, so every use checks it first.
     */
    private OnClickListener callback;

    public AdapterReadOnline(ReadOnlineActivity.DataBean dataFirstPage) {
        this.dataFirstPage = dataFirstPage;
    }

    /**
     * Keeps the current first-page details and swaps only the sections and mode.
     */
    public void resetData(BeanContentDirectory.DataBean dataBean, int readType) {
        resetData(dataBean, readType, this.dataFirstPage);
    }

    public void resetData(BeanContentDirectory.DataBean dataBean, int readType, ReadOnlineActivity.DataBean dataFirstPage) {
        this.dataBean = dataBean;
        this.dataFirstPage = dataFirstPage;
        // dataBean must be non-null; the pages read only its section list.
        this.mList = dataBean.getWorksPageList();
        this.readType = readType;
        // Together with POSITION_NONE, every existing page is discarded and rebuilt from the new
        // data.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilt section pages reuse bean content only when the section is fully locked; others
        // fetch again.
        return POSITION_NONE;//通知viewPager数据源改变
    }

    public void setCallback(OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Mode 0 shows only the details page; e.g. mode 1 with 5 sections gives 6 pages.
        int size = 1;
        if (1 == readType) {
            size = mList.size() + 1;
        } else if (2 == readType) {
            size = mList.size() + 1;
        }
        return size;//展示的内容除了阅读信息， 在第一页添加一个本书的信息展示页,　则count要相应多1
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View layout;
        if (0 == position) {
            //阅读第一页, 添加一个本书的信息展示页
            layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_pager_read_online_first, container, false);
            ImageView img = (ImageView) layout.findViewById(R.id.img);
            TextView bookName = (TextView) layout.findViewById(R.id.book_name);
            TextView author = (TextView) layout.findViewById(R.id.author);
            TextView type = (TextView) layout.findViewById(R.id.type);
            TextView time = (TextView) layout.findViewById(R.id.time);
            TextView count = (TextView) layout.findViewById(R.id.count);
            TextView state = (TextView) layout.findViewById(R.id.state);
            String imgUrl = dataFirstPage.getImgUrl();
            Glide.with(container.getContext()).load(imgUrl).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(img);
            bookName.setText(dataFirstPage.getName());
            author.setText(dataFirstPage.getAuthor());
            type.setText(dataFirstPage.getType());
            time.setText(dataFirstPage.getTime());
            {
                String words = dataFirstPage.getCount();
                if (TextUtils.isDigitsOnly(words)) {
                    words = FormatStr.getMoney(words);
                }
                count.setText(words + "(字)");
            }
            state.setText(dataFirstPage.getState());
            // A tap anywhere on the details page is reported as onNothingClick.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onNothingClick();
                    }
                }
            });
        } else {
            layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_pager_read_online, container, false);
            TextView name = (TextView) layout.findViewById(R.id.name);
            View itemClick = layout.findViewById(R.id.item_click);
            LinearLayout contentContainer = (LinearLayout) layout.findViewById(R.id.content_container);//加载内容的布局
            final View bookMark = layout.findViewById(R.id.img_layout);//加载标签图标
            View progressLayout = layout.findViewById(R.id.progress_layout);//网络请求加载进度条
            // Section text and title are filled only in mode 1; in other modes the page keeps its
            // inflated layout with the bookmark and tap handlers only.
            if (1 == readType) {
                //指定字数阅读模式
                final int finalPosition = (position - 1);
                BeanContentDirectory.DataBean.WorksSectionListBean bean = mList.get(finalPosition);
                String sectionName = bean.getSingleName();
                name.setText(sectionName);

                String content = bean.getContent();
                // Cached content is reused only when readWords is "0" and content is non-empty;
                // every other case asks the server, showing the progress animation meanwhile.
                if (!TextUtils.isEmpty(content) && "0".equals(bean.getReadWords())) {
                    setContentShow(content, finalPosition, contentContainer);
                    bookMark.setSelected(!TextUtils.isEmpty(bean.getBookmarkId()));
                } else {
                    loadFilePageData(true, finalPosition, dataFirstPage.getWorksId(), bean, contentContainer, bookMark, progressLayout);
                }
            }
            // Selected state of the bookmark icon means the section is bookmarked; a tap asks the
            // callback to delete or add accordingly.
            bookMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View bv) {
                    if (null != callback) {
                        int finalPosition = (position - 1);
                        if (bookMark.isSelected()) {
                            String bookmarkId = "";
                            // In mode 1 the id comes from the view tag set by the server response;
                            // if that is empty or null (as on the cached path), it falls back to
                            // the bean's id.
                            if (1 == readType) {
                                bookmarkId = (String) bookMark.getTag();
                            }
                            if (TextUtils.isEmpty(bookmarkId)) {
                                bookmarkId = mList.get(finalPosition).getBookmarkId();
                            }
                            callback.onDeleteBookmarkClick(bookMark, finalPosition, bookmarkId);
                        } else {
                            // A missing section text yields an empty intro rather than a null.
                            String content = mList.get(finalPosition).getContent();
                            if (TextUtils.isEmpty(content)) {
                                content = "";
                            }
                            //取内容前40个非空白字符作为书签简介
                            StringBuilder builder = new StringBuilder();
                            int length = content.length();
                            // Skips spaces, tabs and newlines and stops at 40 kept characters;
                            // e.g. " Hi\tyou" gives "Hiyou". Other whitespace such as '\r' is
                            // kept.
                            for (int i = 0; i < length && builder.length() < 40; i++) {
                                char c = content.charAt(i);
                                if (' ' == c || '\t' == c || '\n' == c) {
                                    continue;
                                }
                                builder.append(c);
                            }

                            callback.onAddBookmarkClick(bookMark, finalPosition, builder.toString());
                        }
                    }
                }
            });
            // The blank-area tap goes through the adapter's shared onClick, matched by view id.
            itemClick.setOnClickListener(this);
        }
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView(((View) object));
    }

    /**
     * 设置页面的显示内容
     */
    private void setContentShow(String content, int position, LinearLayout contentContainer) {
        // readWords chooses the layout: "-1" shows all text readable, "0" shows one locked
        // placeholder sized by the section's word count, anything else shows the readable part
        // plus a locked placeholder for the remaining words.
        BeanContentDirectory.DataBean.WorksSectionListBean bean = mList.get(position);
        String readWords = bean.getReadWords();//-1: 全部可读: 0: 全部不可读: 其他: 部分可读
        if ("-1".equals(readWords)) {
            //可读取所有字符
            addContentView(content, position, true, contentContainer);
        } else if ("0".equals(readWords)) {
            //读取字数为0，所有内容均显示为不可读
            int words = Integer.parseInt(bean.getWords());
            addContentView(createDefaultWords(words), position, false, contentContainer);
        } else {
            //可读取部分字符，剩下的显示为不可读
            //先显示本次所读取到可读内容
            addContentView(content, position, true, contentContainer);
            // The locked tail is added only when remainWords is non-empty and not "0"; it must
            // then parse as an integer.
            if (!TextUtils.isEmpty(bean.getRemainWords()) && !"0".equals(bean.getRemainWords())) {
                //还有不可显示的余留文字， 需要再添加到UI界面中
                int words = Integer.parseInt(bean.getRemainWords());
                addContentView(createDefaultWords(words), position, false, contentContainer);
            }
        }
    }

    /**
     * 添加内容项到显示内容容器中
     *
     * @param content          本次添加显示内容项的显示内容
     * @param position         内容项所属章节的位置
     * @param contentContainer 可读和不可读的显示内容所要添加的"容器"
     */
    private void addContentView(String content, int position, boolean isReadable, LinearLayout contentContainer) {
        // Each call appends one block, so readable and locked blocks stack in call order inside
        // the container.
        View item = LayoutInflater.from(contentContainer.getContext()).inflate(R.layout.item_view_pager_read_online_read_item, contentContainer, false);
        TextView contentTv = (TextView) item.findViewById(R.id.content);
        contentTv.setText(content);
        // Locked blocks show the pay layout and mask with a 130dp minimum height, and tag both pay
        // buttons with the section index that onClick passes to the callback.
        if (!isReadable) {
            //不可读
            item.findViewById(R.id.isFreeLayout).setVisibility(View.VISIBLE);
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, item.getContext().getResources().getDisplayMetrics());
            contentTv.setMinHeight(minHeight);
            //遮罩
            ImageView alphaView = (ImageView) item.findViewById(R.id.alpha_view);
            alphaView.setVisibility(View.VISIBLE);
            item.findViewById(R.id.pay).setTag(position);
            item.findViewById(R.id.pay).setOnClickListener(this);
            item.findViewById(R.id.pay_copyright).setTag(position);
            item.findViewById(R.id.pay_copyright).setOnClickListener(this);
        }
        contentContainer.addView(item);
    }

    /**
     * 根据字数生成占位的空白字符串
     */
    private String createDefaultWords(int wordsLength) {
        StringBuilder builder = new StringBuilder();
        // One group of four ideographic spaces per four words, then a period; e.g. 10 words gives
        // 2 groups (8 spaces), and fewer than 4 words gives only ".".
        int length = wordsLength / 4;
        for (int i = 0; i < length; i++) {
            builder.append("　　　　");
        }
        builder.append(".");
        return builder.toString();
    }

    private String getLittleContent(String content) {
        return "";
    }

    /**
     * 加载页面数据(指定字数)
     */
    private void loadFilePageData(final boolean isShowProgress, final int position,
                                  String worksId, final BeanContentDirectory.DataBean.WorksSectionListBean bean,
                                  final LinearLayout contentView, final View markView, final View progressLayout) {
        // Asks for one section by its number, with readWords as the word limit, for the current
        // user.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("worksId", worksId);
        map.put("page", bean.getSingleNum());
        map.put("words", bean.getReadWords());
        if (isShowProgress) {
            showProgress(progressLayout);
        }
        String url = UrlCollect.HOST + "content/ContentWorks/getPageContentByWords";
        // Tagging with this adapter groups these requests for OkGo's tag-based cancellation.
        OkGo.post(url).tag(this).params(map)
                .execute(new StringCallback() {
                    // Left empty; the response is handled in onAfter, which gets the body and any
                    // exception.
                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String body, Exception exception) {
                        super.onAfter(body, exception);
                        // The progress animation is hidden before parsing, so it stops whatever
                        // the outcome.
                        if (isShowProgress) {
                            hideProgress(progressLayout);
                        }
                        // A null or malformed body throws here and falls to the catch, which still
                        // renders the section with empty content.
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String content = data.optString("pageContent");
                                String bookmarkId = data.optString("bookmarkId");
                                String remainWords = data.optString("remainWords");
                                String page = data.optString("page");
                                // Stores the server's bookmark id on the icon's tag and in the
                                // bean, which the bookmark tap handler reads later.
                                markView.setSelected(!TextUtils.isEmpty(bookmarkId));
                                markView.setTag(bookmarkId);
                                bean.setBookmarkId(bookmarkId);
                                bean.setContent(content);
                                bean.setRemainWords(remainWords);
                                AdapterReadOnline.this.setContentShow(content, position, contentView);//设置内容显示
                            } else {
                                // Any status other than "1" renders empty content, so locked
                                // placeholders still appear according to readWords.
                                AdapterReadOnline.this.setContentShow("", position, contentView);//设置内容显示
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AdapterReadOnline.this.setContentShow("", position, contentView);//设置内容显示
                        }
                    }
                });
    }

    private void showProgress(View layout) {
        layout.setVisibility(View.VISIBLE);
        ImageView progress = (ImageView) layout.findViewById(R.id.progress_img);
        // progress_img must hold an AnimationDrawable, or this cast throws ClassCastException; it
        // is started only if not already running.
        AnimationDrawable animationDrawable = (AnimationDrawable) progress.getDrawable();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    private void hideProgress(View layout) {
        layout.setVisibility(View.GONE);
        ImageView progress = (ImageView) layout.findViewById(R.id.progress_img);
        AnimationDrawable animationDrawable = (AnimationDrawable) progress.getDrawable();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Pay buttons carry an Integer section index tag set in addContentView; item_click carries
        // no tag and reports onNothingClick.
        switch (v.getId()) {
            case R.id.pay:
                //支付
                if (null != callback) {
                    callback.onPayClick((Integer) (v.getTag()));
                }
                break;
            case R.id.item_click:
                if (null != callback) {
                    callback.onNothingClick();
                }
                break;
            case R.id.pay_copyright:
                //支付版权
                if (null != callback) {
                    callback.onPayCopyrightClick((Integer) (v.getTag()));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Click events raised by the pages; positions are section indexes into the section list, not
     * pager positions.
     */
    public interface OnClickListener {
        /**
         * 支付阅读版权点击
         */
        void onPayCopyrightClick(int position);

        /**
         * 支付阅读点击
         */
        void onPayClick(int position);

        /**
         * 添加书签点击
         */
        void onAddBookmarkClick(View view, int position, String intro);

        /**
         * 删除书签点击
         */
        void onDeleteBookmarkClick(View view, int position, String bookmarkId);

        /**
         * 项目点击
         */
        void onNothingClick();
    }

}
