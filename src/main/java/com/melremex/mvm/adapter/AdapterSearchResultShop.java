/*
 * Lists shop search results with a Glide-loaded logo, the shop name, a labelled main business and
 * a product count taken from each shop's product list.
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
import com.melremex.mvm.bean.BeanSearchStoreResult;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 店铺搜索结果：店铺标志、店名、主营和商品数
 */
public class AdapterSearchResultShop extends BaseAdapter {

    private Activity activity;
    private List<BeanSearchStoreResult.DataBean> list;

    public AdapterSearchResultShop(Activity activity, List<BeanSearchStoreResult.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_result_shop, parent, false);
        }
        BeanSearchStoreResult.DataBean bean = list.get(position);
        // Loading into a recycled image view replaces the previous shop's request, so the old logo
        // does not linger.
        Glide.with(activity).load(bean.getShopLogoUrl()).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.shop_name)).setText(bean.getShopName());
        ((TextView) convertView.findViewById(R.id.manager_class)).setText("主营：" + Constant.isTextEmpty(bean.getManagerClass()));
        // A null product list counts as zero: such a shop shows "共0件商品", while one with four
        // products shows "共4件商品".
        int count = bean.getProductVoList() == null ? 0 : bean.getProductVoList().size();
        ((TextView) convertView.findViewById(R.id.product_num)).setText("共" + count + "件商品");
        return convertView;
    }
}
