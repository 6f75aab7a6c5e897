/*
 * Fills list rows for works-apply entries, each showing an image, names, a date, a demand title,
 * joined authorization types and a delivery status, and turns up to three action buttons on or off
 * by that status. getView reuses recycled rows through a ViewHolder kept in the view's tag, and it
 * stores the current holder in a shared field. switchClickState styles that shared holder, so it
 * must run after the holder is assigned in the same getView. Clicks go to the ButtonClick callback
 * set by setButtonClick, together with the row position last bound to that holder.
 */
package com.melremex.mvm.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanListWorksApply;

import java.util.List;

public class AdapterContentApplyMine extends BaseAdapter {

    /**
     * Kept by reference and read directly by getCount and getView, so changes to this list appear
     * after notifyDataSetChanged.
     */
    private List<BeanListWorksApply.DataBean.ListBean> list;
    /**
     * Holds the holder of the row being bound. Every getView call overwrites it and
     * switchClickState reads it, so its value only means something during a getView.
     */
    private ViewHolder holder;
    /**
     * May stay null; ViewHolder.onClick checks it and then drops every click.
     */
    private ButtonClick buttonClick;

    public AdapterContentApplyMine(List<BeanListWorksApply.DataBean.ListBean> list) {
        this.list = list;
    }

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means there is no row to recycle, so a new row is inflated without attaching
        // it, since attachToRoot is false, and its holder is saved in the tag. Otherwise the saved
        // holder is taken back from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_content_apply_mine, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanListWorksApply.DataBean.ListBean data = list.get(i);
        // Recycled holders serve different rows, so the position is refreshed on each bind for the
        // click callbacks.
        holder.setPosition(i);
        String url = data.getPicUrl();
        Glide.with(viewGroup.getContext()).load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error)
                .into(holder.imageView);
        holder.name.setText(data.getWorksName());
        holder.shopName.setText(data.getUserName());
        holder.time.setText(data.getCreationDate());
        String demandTitle = data.getDemandTitle();
        // A null or empty demand title shows a dashed placeholder instead of blank text.
        if (TextUtils.isEmpty(demandTitle)) {
            demandTitle = " ---- ";
        }
        holder.text1.setText(demandTitle);
        holder.text2.setText(getAuthorizedType(data.getAuthorizedType()));
        // The status code picks the label, color and buttons. "02" enables only right, "01"
        // enables left and center, and "03" or any other value disables all three. The literal
        // comes first in each equals, so a null status falls to the else branch.
        String deliveryStatus = data.getDeliveryStatus();
        String deliveryStatusShow;
        if ("02".equals(deliveryStatus)) {
            deliveryStatusShow = "同意采纳";
            holder.text3.setTextColor(holder.text3.getResources().getColor(R.color.text_audit_success));
            switchClickState(false, false, true);
        } else if ("03".equals(deliveryStatus)) {
            deliveryStatusShow = "拒绝采纳";
            holder.text3.setTextColor(holder.text3.getResources().getColor(R.color.text_audit_fail));
            switchClickState(false, false, false);
        } else if ("01".equals(deliveryStatus)) {
            deliveryStatusShow = "待处理";
            holder.text3.setTextColor(holder.text3.getResources().getColor(R.color.text_audit_wait));
            switchClickState(true, true, false);
        } else {
            deliveryStatusShow = "----";
            holder.text3.setTextColor(holder.text3.getResources().getColor(R.color.text_audit_wait));
            switchClickState(false, false, false);
        }
        holder.text3.setText(deliveryStatusShow);
        String contractStatus = data.getContractStatus();
        // Contract code "03" labels right as view contract, and any other value labels it as
        // upload. Right is clickable only under status "02", whatever this label says.
        if ("03".equals(contractStatus)) {
            holder.right.setText("查看合同");
        } else {
            holder.right.setText("上传合同");
        }
        return view;
    }

    /**
     * Joins each type's paraName with commas and no spaces, so names A and B give "A,B"; an empty
     * list gives an empty string.
     */
    private String getAuthorizedType(List<BeanListWorksApply.DataBean.ListBean.AuthorizedTypeBean> list) {
        StringBuilder result = new StringBuilder();
        for (BeanListWorksApply.DataBean.ListBean.AuthorizedTypeBean authorizedTypeBean : list) {
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(authorizedTypeBean.getParaName());
        }
        return result.toString();
    }

    /**
     * Sets clickability and text color of the three buttons on the shared holder, black for
     * enabled and light for disabled. setOnClickListener in the ViewHolder constructor first makes
     * the buttons clickable, so this call is what turns them off for a row.
     */
    private void switchClickState(boolean left, boolean center, boolean right) {
        holder.left.setClickable(left);
        holder.center.setClickable(center);
        holder.right.setClickable(right);
        int textLightColor = holder.left.getContext().getResources().getColor(R.color.text_light);
        int textBlackColor = holder.left.getContext().getResources().getColor(R.color.text_black);
        holder.left.setTextColor(left ? textBlackColor : textLightColor);
        holder.center.setTextColor(center ? textBlackColor : textLightColor);
        holder.right.setTextColor(right ? textBlackColor : textLightColor);
    }

    public interface ButtonClick {
        void left(int position);

        void center(int position);

        void right(int position);

        void chat(int position);
    }

    /**
     * It is an inner class, not a static one, so onClick can read the adapter's buttonClick field.
     */
    private class ViewHolder implements View.OnClickListener {

        ImageView imageView;
        ImageView chatImg;
        TextView name;
        TextView shopName;
        TextView time;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView left;
        TextView center;
        TextView right;
        TextView data_red;
        View bottom;

        /**
         * Row index from the last bind, passed to the callbacks.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            chatImg = (ImageView) view.findViewById(R.id.chat_img);
            name = (TextView) view.findViewById(R.id.goods_name);
            shopName = (TextView) view.findViewById(R.id.shop_name);

            time = (TextView) view.findViewById(R.id.time);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            left = (TextView) view.findViewById(R.id.left);
            center = (TextView) view.findViewById(R.id.center);
            right = (TextView) view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);
            bottom.setOnClickListener(this);
            chatImg.setOnClickListener(this);
            shopName.setOnClickListener(this);
            left.setOnClickListener(this);
            center.setOnClickListener(this);
            right.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // bottom is registered with this listener but excluded here, so its clicks fire no
            // callback. The chat image and the shop name both map to chat.
            if (buttonClick != null && view != bottom) {
                if (view == left) {
                    buttonClick.left(position);
                } else if (view == center) {
                    buttonClick.center(position);
                } else if (view == right) {
                    buttonClick.right(position);
                } else if (view == chatImg ||view == shopName) {
                    buttonClick.chat(position);
                }
            }
        }
    }
}
