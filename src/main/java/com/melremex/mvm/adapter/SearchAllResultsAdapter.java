/*
 * Backs a search-result list with the items of one SearchResultBean, drawing each row through a
 * ViewHolder that is created once per inflated row and rebound on every getView call. getView
 * loads the picture and sets the title, colouring each occurrence of the search keyword. It then
 * calls ViewHolder.setPosition, which fills the type-specific text lines through setData and
 * installs a click listener. On a click, the listener builds a tracking map, reports it through
 * BuriedPointfManager and, when the item's subtype or the set's type matches a known literal,
 * starts the matching detail activity. Every step indexes data's item list by position, and the
 * timing fields are shared between the adapter and the holder's click handler.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.activity.home.GameDeatailActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.ProjectConvertSellDetailsActivity;
import com.melremex.mvm.activity.home.ProjectDetailsActivity;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.bean.SearchResultBean;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedPhotoView;
import com.melremex.mvm.widget.StarBar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The adapter holds a single SearchResultBean whose getType() applies to the whole result set,
 * while each item's getSubType() refines it per row.
 */
public class SearchAllResultsAdapter extends BaseAdapter {
    private Activity context;
    private SearchResultBean data;
    /**
     * Written only in setMapData on each click; it is kept as a field rather than a local, but no
     * other code shown here reads it.
     */
    private Long end_time;
    /**
     * Set when the adapter is created and again by setTimeReset; each click measures its elapsed
     * seconds from this value.
     */
    private Long start_time=System.currentTimeMillis();
    private String keyWord;

    /**
     * Restarts the elapsed-time measurement, so the next click reports seconds counted from this
     * call instead of from construction.
     */
    public void setTimeReset(){
        start_time=System.currentTimeMillis();
    }

    //埋点上报的页面编号，为空时使用默认值
    private String mPage="";
    /**
     * Only an exact empty string makes setMapData fall back to "0011"; any other value, including
     * one made only of spaces, is sent unchanged as "page".
     */
    public void setPages(String pages){
        mPage =pages;
    }

    public SearchResultBean getData() {
        return data;
    }

    /**
     * Only swaps the reference; nothing here calls notifyDataSetChanged, so the list shows the new
     * items only once the caller does.
     */
    public void setData(SearchResultBean data) {
        this.data = data;
    }

    /**
     * keyWord is fixed for the adapter's lifetime; it drives title highlighting and is sent as
     * "search" in every click report.
     */
    public SearchAllResultsAdapter(Activity context, SearchResultBean data, String keyWord) {
        this.context = context;
        this.data = data;
        this.keyWord = keyWord;
    }

    /**
     * data and its item list must be non-null here; the count is read directly from the list on
     * each call.
     */
    @Override
    public int getCount() {
        return data.getDataBeanList().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getDataBeanList().get(position);
    }

    /**
     * Returns the row position as the id, so an id names a slot rather than a particular item and
     * changes meaning when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so the view lookups in the
        // ViewHolder constructor run only for newly inflated rows.
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.search_all_result_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Must run on every bind, recycled or not: it rewrites the row's text lines and replaces
        // its click listener, so a reused row never keeps the previous item's content or target.
        viewHolder.setPosition(position);
        SearchResultBean.DataBean dataBean = data.getDataBeanList().get(position);
        // An empty or null picture URL loads the placeholder resource directly; otherwise the
        // placeholder shows until Picasso finishes loading the URL.
        if (TextUtils.isEmpty(dataBean.getPic())){
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_pic);
        }else{
            Picasso.with(context).load(dataBean.getPic()).placeholder(R.mipmap.img_placeholder)
                    .into(viewHolder.mIv_pic);
        }
        // The shop-layout image gets the same picture, because a row shows either the common
        // layout or the shop layout depending on the result type.
        if (TextUtils.isEmpty(dataBean.getPic())){
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_shop_pic);
        }else{
            Picasso.with(context).load(dataBean.getPic()).placeholder(R.mipmap.img_placeholder)
                    .into(viewHolder.mIv_shop_pic);
        }
        viewHolder.mTv_type.setText(dataBean.getSubType());
        viewHolder.mTv_grade.setText(dataBean.getGrade());

        // With no keyword the title is set as plain text; highlighting is attempted only when a
        // keyword exists and occurs in the title.
        if (!TextUtils.isEmpty(keyWord)){
            String title = dataBean.getTitle();;
            // contains is case-sensitive, so "Star" does not highlight inside "star wars", and the
            // plain branch below handles that case.
            if (!TextUtils.isEmpty(title) && title.contains(keyWord)){
                SpannableString s = new SpannableString(title);
                // Pattern.quote makes regex symbols in the keyword literal: keyword "a+b" in title
                // "xa+bya+b" matches at 1–4 and 5–8, and both ranges are coloured.
                Pattern p = Pattern.compile(Pattern.quote(keyWord));
                Matcher m = p.matcher(s);

                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour to the matched characters and does
                    // not extend it to text inserted at either edge.
                    s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_font)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The same styled text goes to both title views; whichever layout setData leaves
                // visible is the one the user sees.
                viewHolder.mTitle.setText(s);
                viewHolder.mShop_name.setText(s);
            }else{
                viewHolder.mTitle.setText(title);
                viewHolder.mShop_name.setText(title);
            }
        }else{
            viewHolder.mTitle.setText(dataBean.getTitle());
            viewHolder.mShop_name.setText(dataBean.getTitle());
        }

        return convertView;
    }
    /**
     * Inner (non-static) class, so it reads the adapter's data, context, keyWord, mPage and timing
     * fields directly and always sees their current values.
     */
    class ViewHolder{
        private RelativeLayout mRl_layout;
        private RelativeLayout mRl_common;
        private RelativeLayout mRl_pic;
        private RoundedPhotoView mIv_pic;
        private TextView mTv_type;
        private TextView mTitle;
        private LinearLayout mLl_1;
        private TextView  mTv_line1;
        private TextView  mTv_novel_type;
        private LinearLayout mLl_2;
        private TextView  mTv_line2;
        private TextView  mTv_line3;
        private TextView  mTv_grade;

        private RelativeLayout mRl_shop;
        private RoundedPhotoView mIv_shop_pic;
        private TextView mShop_name;
        private LinearLayout mLl_shop;
        private LinearLayout mLl_shop_level;
        private StarBar mShop_level;
        private TextView  mTv_score;
        private TextView  mTv_shopa_line3;
        /**
         * Looks up every child view of both the common layout and the shop layout once; which of
         * the two is shown is decided later in setData through setVisiable.
         */
        public ViewHolder(View convertView) {
            mRl_layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            mRl_common = (RelativeLayout) convertView.findViewById(R.id.rl_common);
            mRl_pic = (RelativeLayout) convertView.findViewById(R.id.rl_pic);
            mIv_pic = (RoundedPhotoView) convertView.findViewById(R.id.iv_pic);
            mTv_type = (TextView) convertView.findViewById(R.id.tv_type);
            mTitle = (TextView) convertView.findViewById(R.id.title);
            mLl_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            mTv_line1 = (TextView) convertView.findViewById(R.id.tv_line1);
            mTv_novel_type = (TextView) convertView.findViewById(R.id.tv_novel_type);
            mLl_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
            mTv_line2 = (TextView) convertView.findViewById(R.id.tv_line2);
            mTv_line3 = (TextView) convertView.findViewById(R.id.tv_line3);
            mTv_grade = (TextView) convertView.findViewById(R.id.tv_grade);

            mRl_shop = (RelativeLayout) convertView.findViewById(R.id.rl_shop);
            mIv_shop_pic = (RoundedPhotoView) convertView.findViewById(R.id.iv_shop_pic);
            mShop_name = (TextView) convertView.findViewById(R.id.shop_name);
            mLl_shop = (LinearLayout) convertView.findViewById(R.id.ll_shop);
            mLl_shop_level = (LinearLayout) convertView.findViewById(R.id.ll_shop_level);
            mShop_level = (StarBar) convertView.findViewById(R.id.shop_level);
            mTv_score = (TextView) convertView.findViewById(R.id.tv_score);
            mTv_shopa_line3 = (TextView) convertView.findViewById(R.id.tv_shopa_line3);

            // The star bar is configured once here, when the row is created, and is not reset
            // during later binds.
            mShop_level.setClick(false);
        }
        /**
         * showLine1 shows or hides line1 and showNovelType does the same for the novel-type label. showCommonLayout
         * picks the common layout over the shop layout; exactly one of the two is visible
         * afterwards.
         */
        public void setVisiable(boolean showLine1,boolean showNovelType,boolean showCommonLayout){
            if (showLine1){
                mTv_line1.setVisibility(View.VISIBLE);
            }else{
                mTv_line1.setVisibility(View.GONE);
            }
            if (showNovelType){
                mTv_novel_type.setVisibility(View.VISIBLE);
            }else{
                mTv_novel_type.setVisibility(View.GONE);
            }
            if (showCommonLayout){
                mRl_common.setVisibility(View.VISIBLE);
                mRl_shop.setVisibility(View.GONE);
            }else{
                mRl_common.setVisibility(View.GONE);
                mRl_shop.setVisibility(View.VISIBLE);
            }
        }
        /**
         * The click listener reads this field at click time rather than capturing a copy, so a
         * recycled row opens the item it currently shows.
         */
        private int position;
        /**
         * setData runs before itemClick, but the two are independent: one writes text and
         * visibility, the other only replaces the click listener.
         */
        public void setPosition(int position){
            this.position=position;
            setData();
            itemClick();
        }

        /**
         * The elapsed time is truncated to whole seconds by integer division: 4,999 ms gives "4"
         * and 999 ms gives "0".
         */
        private Map<String, String> setMapData(int position) {
            end_time =System.currentTimeMillis();
            long timeStamp=(end_time-start_time)/1000;
            Map<String, String> map = new HashMap<>();
            map.put("search",keyWord);
            // Title and product id come from the item at the given position, so the position must
            // still be valid in the current list when the click happens.
            map.put("tital",data.getDataBeanList().get(position).getTitle());
            map.put("pid",data.getDataBeanList().get(position).getProductId());
            map.put("page", "".equals(mPage)? "0011":mPage);
            map.put("timeLine",""+timeStamp);
            return map;
        }

        /**
         * A new listener replaces any previous one on every bind; a fresh BuriedPointfManager and
         * map are built for each click.
         */
        private void itemClick(){
            mRl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=null;
                    BuriedPointfManager manager = new BuriedPointfManager(context);
                    Map<String, String> map = setMapData(position);
                    // ptype starts from the item's subtype; some branches below overwrite it,
                    // using name1 for "项目", "-" for shops, and a normalised value for "项目需求".
                    map.put("ptype", manager.getPtypeId(data.getDataBeanList().get(position).getSubType()));
                    // Subtype tests run before the set-level type tests for "店铺" and "需求", so an
                    // item whose subtype matches one of these earlier literals is routed by its
                    // subtype regardless of the set's type.
                    if ("电影".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","1011");
                        // "电影" and "卡拉OK" open the same details screen and differ only in the
                        // "klokVedio" extra, which is empty for "电影" and "klok" for "卡拉OK".
                        intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra("productId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("klokVedio","");
                        intent.putExtra("fromAct", "6112");
                    }else if ("卡拉OK".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","1021");
                        intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra("productId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("klokVedio","klok");
                        intent.putExtra("fromAct", "6112");
                    }else if ("游戏".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","1031");
                        intent = new Intent(context, GameDeatailActivity.class);
                        intent.putExtra("gameId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("小说".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","2011");
                        intent = new Intent(context, NovelDetailsActivity.class);
                        intent.putExtra("worksId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("剧本".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","2012");
                        intent = new Intent(context, NovelDetailsActivity.class);
                        intent.putExtra("worksId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("艺人".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","3011");
                        intent = new Intent(context, ActorDetailsActivity.class);
                        intent.putExtra("personnelId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("项目".equals(data.getDataBeanList().get(position).getSubType())){
                        // For projects, name1 carries the project kind, so it replaces the subtype
                        // as the ptype source and decides which screen opens.
                        map.put("ptype", manager.getPtypeId(data.getDataBeanList().get(position).getName1()));

                        // If name1 is neither literal, no intent is created; the event is still
                        // reported below, but nothing is opened.
                        if ("招募项目".equals(data.getDataBeanList().get(position).getName1())){
                            map.put("detailsId","3021");
                            intent = new Intent(context, ProjectDetailsActivity.class);
                            intent.putExtra("projectId",data.getDataBeanList().get(position).getProductId());
                            intent.putExtra("fromAct", "6112");
                        }else if ("转售项目".equals(data.getDataBeanList().get(position).getName1())){
                            map.put("detailsId","3022");
                            intent = new Intent(context, ProjectConvertSellDetailsActivity.class);
                            intent.putExtra("projectId",data.getDataBeanList().get(position).getProductId());
                            intent.putExtra("fromAct", "6112");
                        }
                    }else if ("广告".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","4011");
                        intent = new Intent(context, AdvertDetailActivity.class);
                        intent.putExtra("worksType","20009");
                        intent.putExtra("id",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("广告位".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","4021");
                        intent = new Intent(context, AdvertDetailActivity.class);
                        intent.putExtra("worksType","20011");
                        intent.putExtra("id",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("fromAct", "6112");
                    }else if ("想法".equals(data.getDataBeanList().get(position).getSubType())){
                        map.put("detailsId","5011");
                        intent = new Intent(context,WantDetailsActivity.class);
                        intent.putExtra("ideaId",data.getDataBeanList().get(position).getProductId());
                        intent.putExtra("visible",false);
                        intent.putExtra("fromAct", "6112");
                    }else if ("店铺".equals(data.getType())){
                        map.put("detailsId","6062");
                        map.put("ptype","-");
                        // This is the only branch that puts no "fromAct" extra on its intent.
                        intent = new Intent(context, StoreInfoDetails.class);
                        intent.putExtra("shopId",data.getDataBeanList().get(position).getProductId());
                    }else if("需求".equals(data.getType())){
                        if ("内容需求".equals(data.getDataBeanList().get(position).getSubType())){
                            map.put("detailsId","2013");
                            map.put("ptype",manager.getPtypeId(data.getDataBeanList().get(position).getSubType()));
                            intent = new Intent(context, WebViewLoadActivity.class);
                            intent.putExtra("title","需求详情");
                            // The URL is relative and carries the product id as demandId and the
                            // current user's id read through Constant.getUserInfo("id").
                            intent.putExtra("url","demand_hall/demand_details.html?demandId="+data.getDataBeanList().get(position).getProductId()+"&userId="+ Constant.getUserInfo("id")+
                                    "&state=02");
                            intent.putExtra("title_state",false);
                            intent.putExtra("demandId",data.getDataBeanList().get(position).getProductId());
                            intent.putExtra("fromAct", "6112");
                        }else if ("项目需求".equals(data.getDataBeanList().get(position).getSubType())){
                            // Any name1 other than "转售项目" counts as "招募项目", so both ptype and the
                            // target screen fall back to recruitment projects.
                            String pType="转售项目".equals(data.getDataBeanList().get(position).getName1())?"转售项目":"招募项目";
                            map.put("ptype",manager.getPtypeId(pType));

                            if ("转售项目".equals(data.getDataBeanList().get(position).getName1())){
                                map.put("detailsId","3022");
                                intent = new Intent(context, ProjectConvertSellDetailsActivity.class);
                                intent.putExtra("projectId",data.getDataBeanList().get(position).getProductId());
                                intent.putExtra("fromAct", "6112");
                            }else{
                                map.put("detailsId","3021");
                                intent = new Intent(context, ProjectDetailsActivity.class);
                                intent.putExtra("projectId",data.getDataBeanList().get(position).getProductId());
                                intent.putExtra("fromAct", "6112");
                            }
                        }
                    }
                    // Reporting happens before navigation and regardless of whether a destination
                    // was found, so a click on an unmatched item is still recorded.
                    manager.searchBuriedPointData(map);
                    if (intent != null) {
                        context.startActivity(intent);
                    }

                }
            });
        }

        /**
         * Dispatches first on the set-level type and then on each item's subtype; each branch
         * writes only the views it shows, and hidden views keep text from earlier binds.
         */
        private void setData() {
            if ("影像作品".equals(data.getType())) {              //影像作品
                setVisiable(true, false, true);
                // Each subtype fills the three lines from name1 to name3 with its own labels; for
                // "电影" the name2 value is shown with a "分钟" suffix.
                if ("电影".equals(data.getDataBeanList().get(position).getSubType())){
                    mTv_line1.setText("主演：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("时长：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()) + "分钟");
                    mTv_line3.setText("简介：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }else if ("卡拉OK".equals(data.getDataBeanList().get(position).getSubType())){
                    mTv_line1.setText("演唱：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("时长：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("语言：" +  Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }else if ("游戏".equals(data.getDataBeanList().get(position).getSubType())){
                    mTv_line1.setText("上线时间：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("制作公司：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("发行公司：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }
            } else if ("文学作品".equals(data.getType())) {                 //文学作品
                setVisiable(false, true, true);

                mTv_novel_type.setText(data.getDataBeanList().get(position).getName1());
                mTv_line2.setText("作者：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                mTv_line3.setText("简介：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));

            } else if ("演艺经纪".equals(data.getType())) {            //演艺经纪
                setVisiable(true, false, true);
                if ("艺人".equals(data.getDataBeanList().get(position).getSubType())){
                    // Here name1 is shown bare with "部作品" appended, without passing through
                    // Constant.isTextEmpty.
                    mTv_line1.setText(data.getDataBeanList().get(position).getName1() + "部作品");
                    mTv_line2.setText("作品：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("简介：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }else if ("项目".equals(data.getDataBeanList().get(position).getSubType())){
                    mTv_line1.setText(data.getDataBeanList().get(position).getName1());
                    mTv_line2.setText("类　　型：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    // An empty or null name3 shows "-" with no unit; otherwise the value is shown
                    // with the "元" suffix.
                    if (TextUtils.isEmpty(data.getDataBeanList().get(position).getName3())){
                        mTv_line3.setText("预计成本：" + "-");
                    }else{
                        mTv_line3.setText("预计成本：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3())+"元");
                    }
                }
            } else if ("广告".equals(data.getType())) {               //广告
                setVisiable(true, false, true);
                if ("广告".equals(data.getDataBeanList().get(position).getSubType())){
                    mTv_line1.setText("出　　价：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("内容类型：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("目的类型：" +  Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }else if ("广告位".equals(data.getDataBeanList().get(position).getSubType())){
                    // The widened labels use full-width and ordinary spaces so the three
                    // advert-slot labels line up in the row.
                    mTv_line1.setText("价　　　　格：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("最早可投放日：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("广 告    形 式：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }
            } else if ("想法".equals(data.getType())) {                //想法
                setVisiable(true, false, true);
                mTv_line1.setText(data.getDataBeanList().get(position).getName1());
                mTv_line2.setText("作者：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                mTv_line3.setText("简介：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
            } else if ("店铺".equals(data.getType())) {             //店铺
                // Shops use the shop layout: both visibility flags are false and the common layout
                // is replaced by the shop one.
                setVisiable(false, false, false);
                mTv_score.setText(data.getDataBeanList().get(position).getName1());
                // An empty score or exactly "0.0" shows zero stars; any other value goes to
                // Float.parseFloat, so "4.5" gives 4.5f, and non-numeric text would throw
                // NumberFormatException.
                if (TextUtils.isEmpty(data.getDataBeanList().get(position).getName1()) || "0.0".equals(data.getDataBeanList().get(position).getName1())){
                    mShop_level.setStarMark(Float.parseFloat("0"));
                }else{
                    mShop_level.setStarMark(Float.parseFloat(data.getDataBeanList().get(position).getName1()));
                }
                mTv_shopa_line3.setText("主营：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
            } else if("需求".equals(data.getType())){
                // Demands have no setVisiable call of their own; the visibility is set inside each
                // subtype branch.
                if ("项目需求".equals(data.getDataBeanList().get(position).getSubType())){
                    if ("转售项目".equals(data.getDataBeanList().get(position).getName1())){
                        setVisiable(false,false,true);
                        mTv_line2.setText("类　　型：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                        mTv_line3.setText("发布时间：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                    }else{
                        setVisiable(true,false,true);
                        mTv_line1.setText(Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                        mTv_line2.setText("类　　型：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                        mTv_line3.setText("招募角色：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                    }
                }else if("内容需求".equals(data.getDataBeanList().get(position).getSubType())){
                    setVisiable(true,false,true);
                    mTv_line1.setText(Constant.isTextEmpty(data.getDataBeanList().get(position).getName1()));
                    mTv_line2.setText("期望版权：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName2()));
                    mTv_line3.setText("价　　格：" + Constant.isTextEmpty(data.getDataBeanList().get(position).getName3()));
                }
            }
        }
    }

}
