/*
 * Binds each ListBean into a reused item_my_store_my_apply row: cover image, work and buyer names,
 * date, a topic with a default when empty, and a coloured result label taken from deliveryStatus.
 * The same result decides through switchClickState which of the left, center and right controls
 * are clickable and dark. The right control's label depends on contractStatus first and
 * deliveryStatus second. Each row's ViewHolder is itself the click listener for its controls and
 * passes taps, with the bound position, to the ButtonClick set through setButtonClick.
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
import com.melremex.mvm.bean.BeanStoreMyApply.DataBean.ListBean;

import java.util.List;

public class AdapterStoreMyApply extends BaseAdapter {
    private List<ListBean> list;
    /**
     * Reassigned on each getView call; switchClickState works on this field, so it must only run
     * after getView has set it for the row being bound.
     */
    private ViewHolder holder;
    private ButtonClick buttonClick;


    public AdapterStoreMyApply(List<ListBean> list) {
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
        // A null list throws here, so the constructor argument must not be null.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_store_my_apply, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ListBean data = list.get(position);
        // Kept so taps on a recycled row report the item it now shows.
        holder.setPosition(position);
        //  封面
        String url = data.getPicUrl();
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
        //  名字
        holder.name.setText(data.getWorksName());
        //  数据准备
        String textDefault = parent.getResources().getString(R.string.empty_string_default);
        //  买家名称
        holder.shopName.setText(data.getBuyerName());
        //  时间
        holder.time.setText(data.getCreationDate());
        //  洽谈内容                demandTitle
        String demandTitle = data.getDemandTitle();
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the default
        // placeholder text.
        demandTitle = TextUtils.isEmpty(demandTitle) ? textDefault : demandTitle;
        holder.text1.setText(demandTitle);
        //  洽谈结果
        String deliveryStatusShow;
        // 01   待处理   xx天
        // 02   同意采纳
        // 03   拒绝采纳
        String deliveryStatus = data.getDeliveryStatus();
        // Every branch sets colour and clickability, since a recycled row would keep the previous
        // item's state otherwise; for example 01 enables left and center and greys right, while 02
        // and 03 enable only right, and any other code greys all three.
        if ("02".equals(deliveryStatus)) {
            deliveryStatusShow = "同意采纳";
            holder.text2.setTextColor(holder.text2.getResources().getColor(R.color.text_audit_success));
            switchClickState(false, false, true);
        } else if ("03".equals(deliveryStatus)) {
            deliveryStatusShow = "拒绝采纳";
            holder.text2.setTextColor(holder.text2.getResources().getColor(R.color.text_audit_fail));
            switchClickState(false, false, true);
        } else if ("01".equals(deliveryStatus)) {
            // With checkOverTime 3 the label shows 3 days remaining; a null value is printed as
            // null.
            deliveryStatusShow = "待处理（剩余 " + data.getCheckOverTime() + " 天）";
            holder.text2.setTextColor(holder.text2.getResources().getColor(R.color.text_audit_wait));
            switchClickState(true, true, false);
        } else {
            deliveryStatusShow = textDefault;
            holder.text2.setTextColor(holder.text2.getResources().getColor(R.color.text_audit_wait));
            switchClickState(false, false, false);
        }
        holder.text2.setText(deliveryStatusShow);
        // 右下角按钮文本
        String contractStatus = data.getContractStatus();
        // contractStatus is checked first, so a row with contractStatus 03 and deliveryStatus 03
        // gets the view-contract label, not the view-reason one.
        if ("03".equals(contractStatus)) {
            holder.right.setText("查看合同");
        } else if ("03".equals(deliveryStatus)) {
            holder.right.setText("查看原因");
        } else {
            holder.right.setText("上传合同");
        }

        return convertView;
    }

    /**
     * Sets clickability and colour together, text_black when on and text_light when off, so each
     * button's look matches whether it reacts.
     */
    private void switchClickState(boolean contractClick, boolean checkClick, boolean operateClick) {
        holder.left.setClickable(contractClick);
        holder.center.setClickable(checkClick);
        holder.right.setClickable(operateClick);

        int stateColorOff = holder.left.getContext().getResources().getColor(R.color.text_light);
        int stateColorOn = holder.left.getContext().getResources().getColor(R.color.text_black);

        holder.left.setTextColor(contractClick ? stateColorOn : stateColorOff);
        holder.center.setTextColor(checkClick ? stateColorOn : stateColorOff);
        holder.right.setTextColor(operateClick ? stateColorOn : stateColorOff);
    }

    /**
     * One listener per row handles all six registered views and tells them apart by identity in
     * onClick.
     */
    private class ViewHolder implements View.OnClickListener {
        ImageView imageView;        //  封面
        ImageView chatImg;          //点击图片开始聊天
        TextView name;              //  作品名称
        TextView shopName;          //  买家名称   点击开始聊天
        TextView time;              //  申请时间
        TextView text1;              //  洽谈内容
        TextView data_red;
        TextView text2;              //  洽谈结果
        TextView right;
        TextView left;
        TextView center;
        View bottom;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            chatImg = view.findViewById(R.id.image);
            name = view.findViewById(R.id.goods_name);
            shopName = view.findViewById(R.id.shop_name);
            time = view.findViewById(R.id.time);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            left = view.findViewById(R.id.left);
            center = view.findViewById(R.id.center);
            right = view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);
            // Registering a listener also makes these views clickable; for left, center and right,
            // switchClickState sets clickability again on each bind and so has the last word.
            bottom.setOnClickListener(this);
            chatImg.setOnClickListener(this);
            shopName.setOnClickListener(this);
            left.setOnClickListener(this);
            center.setOnClickListener(this);
            right.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //  底部区域的点击只拦截，不回调
            if (buttonClick != null && v != bottom) {
                // position is the value set by the latest getView for this row; the image and the
                // buyer name both lead to chat.
                if (v == left) {
                    buttonClick.left(position);
                } else if (v == center) {
                    buttonClick.center(position);
                } else if (v == right) {
                    buttonClick.right(position);
                } else if (v == chatImg || v == shopName) {
                    buttonClick.chat(position);
                }
            }
        }
    }

    /**
     * Each method gets the adapter position of the tapped row; none is called while no ButtonClick
     * is set.
     */
    public interface ButtonClick {
        void left(int position);

        void center(int position);

        void right(int position);

        void chat(int position);
    }


}
