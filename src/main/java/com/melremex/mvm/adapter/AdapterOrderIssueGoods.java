/*
 * Backs a per-product issue form inside an order. Each row shows the product name and image and
 * takes an issue text, a star rating, a check box and attached photos. Listeners are created once
 * per inflated row and write into the bean at the holder's current position, so rebinding a
 * recycled row retargets them. Photos appear in a horizontal RecyclerView through
 * AdapterPhotoChoose. The add-photo button hides when the bean reports its pictures are full, or
 * when a deletion leaves three or more photos. Taps on the add-photo button are passed with the
 * row position to the ChoosePic callback.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderIssueGoods;
import com.melremex.mvm.widget.StarBar;

import java.util.List;

public class AdapterOrderIssueGoods extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderIssueGoods.OrderDetailVoBean> list;
    /**
     * Stays null until setChoosePic is called, and a tap on an add-photo button before that
     * throws.
     */
    private ChoosePic choosePic;

    public AdapterOrderIssueGoods(Activity activity, List<BeanOrderIssueGoods.OrderDetailVoBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_issue_goods, viewGroup, false);//attachToRoot设为false
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind: the text, star and check listeners read this position to choose
        // which bean they update.
        holder.setPosition(position);
        BeanOrderIssueGoods.OrderDetailVoBean item = list.get(position);
        holder.name.setText(item.getProductName());
        // Glide cancels any earlier load aimed at the same ImageView, so a recycled row does not
        // show the previous product's image.
        Glide.with(activity).load(list.get(position).getProductUrl()).into(holder.goodsPic);

        if (list.get(position).isPicFullState()) {
            holder.addPhotoLayout.setVisibility(View.GONE);
        } else {
            holder.addPhotoLayout.setVisibility(View.VISIBLE);
        }


        // A new photo adapter and layout manager are attached on each bind, both over this row's
        // result list.
        AdapterPhotoChoose adapter = new AdapterPhotoChoose(activity, list.get(position).getResultList());
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // the holder of this row, not the one bound last
        final ViewHolder rowHolder = holder;
        adapter.setDeletePic(new AdapterPhotoChoose.DeletePic() {
            @Override
            public void deleteAdd() {
                // Recounts after a deletion. For example, three photos minus one leaves two, which
                // is below 3, so the add button shows again. The position captured at bind time
                // selects the bean.
                if (AdapterOrderIssueGoods.this.list.get(position).getResultList().size() < 3) {
                    rowHolder.addPhotoLayout.setVisibility(View.VISIBLE);
                } else {
                    rowHolder.addPhotoLayout.setVisibility(View.GONE);
                }
            }
        });


        return view;
    }

    public void setChoosePic(ChoosePic choosePic) {
        this.choosePic = choosePic;
    }

    /**
     * Holds the holder of the last row bound and is replaced on every getView call.
     */
    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        EditText editText;
        TextView name;
        StarBar goodsStarBar;
        ImageView goodsPic;
        CheckBox checkBox;
        private LinearLayout addPhotoLayout;
        private RecyclerView recyclerView;

        /**
         * Updated by setPosition on each bind, so callbacks created in the constructor act on the
         * row currently shown.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            name = view.findViewById(R.id.goods_name);
            goodsPic = view.findViewById(R.id.goods_pic);
            goodsStarBar = view.findViewById(R.id.transport_star_bar);
            editText = view.findViewById(R.id.goods_issue_ed);
            checkBox = view.findViewById(R.id.checkbox);
            addPhotoLayout = view.findViewById(R.id.choose_pic_layout);
            recyclerView = view.findViewById(R.id.pic_choose_recycler);

            // Only the add-photo layout has a click listener here; the empty switch cases in the
            // other adapters have no counterpart.
            addPhotoLayout.setOnClickListener(this);

            // Whole-star marks only. The value is still rounded when stored, so 3.6 would become
            // "4".
            goodsStarBar.setIntegerMark(true);//设置整数位

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Writes the full current text into the bean after every edit, so the bean always
                // matches the field.
                @Override
                public void afterTextChanged(Editable s) {
                    list.get(position).setIssueContent("");
                    list.get(position).setIssueContent(s.toString());
                }
            });

            goodsStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    // Stored as a string of the rounded mark, for example 4.0 becomes "4".
                    list.get(position).setStarBarLevel(Math.round(mark) + "");
                }
            });


            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Check state lives on the bean, so it survives scrolling while the bean list
                    // is kept.
                    list.get(position).setCheck(isChecked);
                }
            });


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.choose_pic_layout:
                    // Hands the host the row position so it knows which product's result list to
                    // add photos to.
                    choosePic.addPic(position);
                    break;
            }
        }
    }

    /**
     * Implemented by the host to start picking photos for the row at the given position.
     */
    public interface ChoosePic {
        void addPic(int position);
    }
}
