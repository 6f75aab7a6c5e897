/*
 * Fills each row of the "my applications" list from an apply record: a Glide-loaded picture with
 * placeholder and error images, works name, shop, date, a colored status label, five detail lines
 * and a bottom row of left, center and right buttons. getView binds the row into the adapter-wide
 * holder field and then calls switchClickState, which reads that same field, so the holder must be
 * assigned first. Taps on the row's controls go through ViewHolder.onClick to the optional
 * ButtonClick callback, passing the position stored at bind time. Status codes decide which
 * buttons are active and what the right button says.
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
import com.melremex.mvm.bean.BeanMyApply;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

/**
 * 我的申请列表适配器
* */
public class AdapterMyApply extends BaseAdapter{

    private List<BeanMyApply.DataBean.ListBean> list;
    private ViewHolder holder;

    public AdapterMyApply(List<BeanMyApply.DataBean.ListBean> list){
        this.list = list;
    }

    /**
     * Callback set by the owner of the list; each method receives the adapter position of the row
     * whose control was tapped.
     */
    public interface ButtonClick{
        //聊天
        void chat(int position);
        //左侧按钮
        void left(int position);
        //中间按钮
        void center(int position);
        //右侧按钮
        void right(int position);
        //下载
        void download(int position);
    }
    public ButtonClick getButtonClick() {
        return buttonClick;
    }
    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }
    private ButtonClick buttonClick;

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
            // Inflates with the parent's context because this adapter holds no Activity of its
            // own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_my_apply, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        BeanMyApply.DataBean.ListBean data = list.get(position);
        holder.setPosition(position);
        //设置图片
        String url = data.getPicUrl();
        Glide.with(parent.getContext())
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error)
                .into(holder.imageView);

        //作品名称
        holder.name.setText(data.getWorksName());
        //默认文字
        String default_string = parent.getResources().getString(R.string.empty_string_default);

        //店铺名称
        holder.shopName.setText(data.getShopName());
        //申请时间
        holder.time.setText(data.getCreationDate());
        //采纳状态
        String s;
        // Status codes: "02" (accepted) and "03" (rejected) leave only the right button active,
        // "01" (pending) activates left and center but not right, and any other code, including
        // null, disables all three and shows the default text. Calling equals on the literal keeps
        // a null status from throwing.
        String deliveryStatus = data.getDeliveryStatus();
        //同意采纳
        if("02".equals(deliveryStatus)){
            s = "同意采纳";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_success));
            switchClickState(false,false,true);
        }
        //拒绝采纳
        else if("03".equals(deliveryStatus)){
            s = "拒绝采纳";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_fail));
            switchClickState(false,false,true);

        }
        //待处理
         else if("01".equals(deliveryStatus)){
            s = "待处理";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_wait));
            switchClickState(true,true,false);
        }else{
            s = default_string;
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_wait));
            switchClickState(false,false,false);
        }
        holder.state.setText(s);
        //作者
        s = data.getAuthorName();
        if (TextUtils.isEmpty(s))
            s = default_string;
        holder.text1.setText(s);
        //主要类型
        s=data.getMainTypeZh();
        if (TextUtils.isEmpty(s))
            s = default_string;
        holder.text2.setText(s);
        //总字数
        s=data.getWords();
        // The count goes through FormatStr.getMoney only when it is non-empty; an empty or null
        // value goes straight to the default text.
        if (TextUtils.isEmpty(s))
            s = default_string;
        else s = FormatStr.getMoney(s);
        holder.text3.setText(s);
        //简介
        s=data.getIntroduction();
        if (TextUtils.isEmpty(s))
            s = default_string;
        holder.text4.setText(s);
        //授权类型
        List<BeanMyApply.DataBean.ListBean.ApplyCopyrightBean> copyrights = data.getApplyCopyright();
        if (copyrights != null && copyrights.size() >= 1){
            s = getAuthorizedType(copyrights);
        }else
            s = default_string;
        holder.text5.setText(s);

        //底部右侧选项
        String contractStatus = data.getContractStatus();
        //合同状态为03时,显示查看合同
        if("03".equals(contractStatus)){
            holder.right.setText("查看合同");
            holder.data_red.setVisibility(View.GONE);//设置资料不显示
        }//查看拒绝采纳原因
        else if ("03".equals(deliveryStatus)){
            holder.right.setText("查看原因");
            holder.data_red.setVisibility(View.GONE);
        }
        //剩余状态上传合同
        else {
            holder.right.setText("上传合同");
            holder.data_red.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 设置左、中、右三个按钮是否可点击及文字颜色
     */
    private void switchClickState(boolean left, boolean center, boolean right){
        holder.left.setClickable(left);
        holder.center.setClickable(center);
        holder.right.setClickable(right);
        //设置文字颜色
        int text_light = holder.left.getContext().getResources().getColor(R.color.text_light);
        int text_black = holder.left.getContext().getResources().getColor(R.color.text_black);
        holder.left.setTextColor(left?text_black:text_light);
        holder.center.setTextColor(center?text_black:text_light);
        holder.right.setTextColor(right?text_black:text_light);
    }

    /**
     * 缓存类
     * */
    private class ViewHolder implements View.OnClickListener {
        int position;
        ImageView imageView;
        TextView data_red;
        TextView name,state,shopName,time,text1,text2,text3,text4,text5,left,center, right;
        View bottom;
        ImageView chatImg;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            chatImg = (ImageView) view.findViewById(R.id.chat_img);
            data_red = (TextView) view.findViewById(R.id.goods_data_red);
            name = (TextView) view.findViewById(R.id.goods_name);
            state = (TextView) view.findViewById(R.id.state);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            time = (TextView) view.findViewById(R.id.time);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            text4 = (TextView) view.findViewById(R.id.text4);
            text5 = (TextView) view.findViewById(R.id.text5);
            left = (TextView) view.findViewById(R.id.left);
            center = (TextView) view.findViewById(R.id.center);
            right = (TextView) view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);
            // The bottom layout also gets this listener, but onClick drops clicks that come from
            // it.
            bottom.setOnClickListener(this);
            chatImg.setOnClickListener(this);
            shopName.setOnClickListener(this);
            data_red.setOnClickListener(this);
            left.setOnClickListener(this);
            center.setOnClickListener(this);
            right.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is dispatched when no ButtonClick is set; the clicked view is matched by
            // identity, and both the chat image and the shop name map to chat.
            if(buttonClick!=null&&v!=bottom) {
                if(v == left)
                    buttonClick.left(position);
                else if(v == center)
                    buttonClick.center(position);
                else if(v == right)
                    buttonClick.right(position);
                else if(v == data_red)
                    buttonClick.download(position);
                else if (v == chatImg || v == shopName)
                    buttonClick.chat(position);
            }
        }
    }

    /**
     * 拼装授权类型
     */
    private String getAuthorizedType(List<BeanMyApply.DataBean.ListBean.ApplyCopyrightBean> copyrights){
        StringBuilder result = new StringBuilder();
        for (BeanMyApply.DataBean.ListBean.ApplyCopyrightBean applyCopyrightBean:
                copyrights) {
            // A comma goes before every name after the first, so entries named "A" and "B" give
            // "A,B", and a single entry gives its name alone.
            if (result.length() > 0)
                result.append(",");
            result.append(applyCopyrightBean.getParaName());
        }
        return result.toString();
    }
}
