/*
 * Flattens paged search results into one product list. Each DataBean page holds a product list,
 * and products() joins them in page order whenever the count, an item or a row is needed. Each row
 * shows a Glide-loaded picture with placeholder and error images, plus the name, score, category
 * and actors. The score, category and actors are passed through Constant.isTextEmpty.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanSearchGoodsResult;
import com.melremex.mvm.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果：逐页结果中的商品依次排成一列
 */
public class AdapterSearchResultGoods extends BaseAdapter {

    private Activity activity;
    private List<BeanSearchGoodsResult.DataBean> list;

    public AdapterSearchResultGoods(Activity activity, List<BeanSearchGoodsResult.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Pages holding 3 products, a null list and 2 products give five entries: positions 0 to 2
     * come from the first page and 3 to 4 from the third. A null page list adds nothing.
     */
    private List<BeanSearchGoodsResult.DataBean.ProductListBean> products() {
        List<BeanSearchGoodsResult.DataBean.ProductListBean> products = new ArrayList<>();
        for (BeanSearchGoodsResult.DataBean page : list) {
            if (page.getProductList() != null) {
                products.addAll(page.getProductList());
            }
        }
        return products;
    }

    @Override
    public int getCount() {
        // The count is taken from a freshly built list, so pages appended to list are picked up
        // after notifyDataSetChanged without any cached state.
        return products().size();
    }

    @Override
    public Object getItem(int position) {
        // Positions index the flattened products, not the pages.
        return products().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_result_goods, parent, false);
        }
        // The list is rebuilt again here, so position maps through the same page order as
        // getCount.
        BeanSearchGoodsResult.DataBean.ProductListBean bean = products().get(position);
        // Glide shows the placeholder while loading and the error drawable on failure. Starting a
        // load into a recycled ImageView replaces the request of its previous row.
        Glide.with(activity).load(bean.getProductPicUrl()).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.goods_data_red)).setText(Constant.isTextEmpty(bean.getScore()));
        ((TextView) convertView.findViewById(R.id.text1)).setText(Constant.isTextEmpty(bean.getProductCatCn()));
        ((TextView) convertView.findViewById(R.id.text2)).setText("主演：" + Constant.isTextEmpty(bean.getProductActor()));
        return convertView;
    }
}
