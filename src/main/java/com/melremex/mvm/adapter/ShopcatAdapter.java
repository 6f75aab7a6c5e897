/*
 * Drives an expandable cart list in which each store is a group and its goods are the children,
 * found in childs under the store's id. The store and goods checkboxes flip the choosed flags on
 * the beans themselves. Every change then calls notifyDataSetChanged, which is overridden to also
 * recompute the bottom bar's select-all box and total from those flags. checkAll, getTotalPrice,
 * getChoosedIds and countGoods all walk groups store by store and then each store's goods list, so
 * every store in groups needs a list in childs.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanAllShoppingTrolley;
import com.melremex.mvm.bean.StoreInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 购物车：按店铺分组的商品，店铺和商品都可勾选。
 * 勾选变化后把已选商品的合计和全选状态写到购物车底栏（mView里的total_price、all_check）
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {
    /**
     * Group positions follow this list's order, and each store's id is its key into childs.
     */
    protected List<StoreInfo> groups;
    protected Map<String, List<BeanAllShoppingTrolley.ListBean>> childs;
    protected Context context;
    /**
     * Root view holding the all_check and total_price widgets that notifyDataSetChanged updates,
     * so it must contain both ids.
     */
    private View mView;

    public ShopcatAdapter(List<StoreInfo> groups, Map<String, List<BeanAllShoppingTrolley.ListBean>> childs, Context context, View mView) {
        this.groups = groups;
        this.childs = childs;
        this.context = context;
        this.mView = mView;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each store id in groups must map to a list in childs, and the child count is that list's
        // size.
        return childs.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so the only interaction is through the checkbox
        // listener set in getChildView.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_store, parent, false);
        }
        final StoreInfo store = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.shop_name)).setText(store.getName());
        CheckBox check = (CheckBox) convertView.findViewById(R.id.checkbox);
        // State is taken from the bean on every bind, so a recycled row shows this store's state
        // and not the last one's. setChecked fires no click, so binding never toggles anything.
        check.setChecked(store.isChoosed());
        // The listener is replaced on each bind so it captures the store for this position.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 店铺的勾选带着它的全部商品
                store.setChoosed(!store.isChoosed());
                for (BeanAllShoppingTrolley.ListBean goods : childs.get(store.getId())) {
                    goods.setChoosed(store.isChoosed());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_goods, parent, false);
        }
        final BeanAllShoppingTrolley.ListBean goods = childs.get(groups.get(groupPosition).getId()).get(childPosition);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(goods.getProductName());
        ((TextView) convertView.findViewById(R.id.goods_type)).setText(Constant.isEmpty(goods.getProductModeName()) + " " + Constant.isEmpty(goods.getPurchaseModeName()));
        ((TextView) convertView.findViewById(R.id.price)).setText("¥" + goods.getTotalPrice());
        // The picture loads when Constant.isEmpty gives a non-empty string. Otherwise Glide.clear
        // removes any image a recycled row was still showing.
        if (!Constant.isEmpty(goods.getProductPicUrl()).equals("")) {
            Glide.with(context).load(goods.getProductPicUrl()).into((ImageView) convertView.findViewById(R.id.goods_pic));
        } else {
            Glide.clear((ImageView) convertView.findViewById(R.id.goods_pic));
        }
        CheckBox check = (CheckBox) convertView.findViewById(R.id.checkbox);
        check.setChecked(goods.isChoosed());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setChoosed(!goods.isChoosed());
                // 店铺的商品全选了，店铺也算选上
                StoreInfo store = groups.get(groupPosition);
                // Take a store with 2 goods, one already chosen. Tapping the other makes all true,
                // so the store is checked. Unchecking any one makes all false, so the store is
                // unchecked.
                boolean all = true;
                for (BeanAllShoppingTrolley.ListBean g : childs.get(store.getId())) {
                    all = all && g.isChoosed();
                }
                store.setChoosed(all);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs on every refresh, including those from both checkbox listeners and from checkAll,
        // so the bottom bar always follows the flags.
        CheckBox allCheck = (CheckBox) mView.findViewById(R.id.all_check);
        TextView totalPrice = (TextView) mView.findViewById(R.id.total_price);
        // Suppose there are 0 goods: the box is off. With 3 of 3 chosen it is on, and with 2 of 3
        // chosen it is off.
        allCheck.setChecked(countGoods(false) != 0 && countGoods(true) == countGoods(false));
        // Recomputed from scratch on every refresh, so there is no running total to drift.
        totalPrice.setText("合计：¥" + FormatStr.keep2AfterPoint(getTotalPrice()));
    }

    /**
     * 全选或全不选
     */
    public void checkAll(boolean check) {
        // Sets every store and every goods to the same value, then one refresh updates the rows
        // and the bottom bar.
        for (StoreInfo store : groups) {
            store.setChoosed(check);
            for (BeanAllShoppingTrolley.ListBean goods : childs.get(store.getId())) {
                goods.setChoosed(check);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 已选商品的合计
     */
    public BigDecimal getTotalPrice() {
        // Starts at zero, so with nothing chosen the result is 0. Chosen goods' totals are added
        // exactly, without floating-point rounding between additions.
        BigDecimal total = new BigDecimal(0);
        for (StoreInfo store : groups) {
            for (BeanAllShoppingTrolley.ListBean goods : childs.get(store.getId())) {
                if (goods.isChoosed()) {
                    total = total.add(new BigDecimal(goods.getTotalPrice()));
                }
            }
        }
        return total;
    }

    /**
     * 已选商品的购物车id，逗号分隔；没有选中时为""
     */
    public String getChoosedIds() {
        StringBuilder ids = new StringBuilder();
        for (StoreInfo store : groups) {
            for (BeanAllShoppingTrolley.ListBean goods : childs.get(store.getId())) {
                if (goods.isChoosed()) {
                    // The comma goes only before ids after the first: chosen ids 7 and 9 give
                    // "7,9".
                    ids.append(ids.length() == 0 ? "" : ",").append(goods.getShoppingCartId());
                }
            }
        }
        return ids.toString();
    }

    private int countGoods(boolean onlyChoosed) {
        int count = 0;
        for (StoreInfo store : groups) {
            for (BeanAllShoppingTrolley.ListBean goods : childs.get(store.getId())) {
                // With onlyChoosed false every goods is counted. With true, only the chosen ones
                // are.
                if (goods.isChoosed() || !onlyChoosed) {
                    count++;
                }
            }
        }
        return count;
    }
}
