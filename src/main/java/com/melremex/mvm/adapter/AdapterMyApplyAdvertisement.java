/*
 * Binds one list row per item of an application list into a recycled layout, choosing between an
 * advertisement layout and an advertisement-position layout from each item's works type. Whether
 * the list is in mode "0" is set through setType and read in three places: when a ViewHolder is
 * built, in getView, and in switchClickState. getView stores the row's holder in a shared field
 * before calling resetAlignLength and switchClickState, which both work on that field. Taps on a
 * row's buttons, shop image or shop name are passed, with the row's position, to a ButtonClick
 * callback if one is set.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMyApplyAdvertisement;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.widget.AlignTextView;

import java.util.List;

public class AdapterMyApplyAdvertisement extends BaseAdapter {

    /**
     * Held by reference as passed in, not copied; getCount, getItem and getView all read this same
     * list.
     */
    private List<BeanMyApplyAdvertisement.DataBean.ListBean> list;
    private ButtonClick buttonClick;
    /**
     * Holder of the row currently being bound; getView sets it first, so resetAlignLength and
     * switchClickState must only run after that assignment within the same getView call.
     */
    private ViewHolder holder;
    /**
     * Mode flag compared against "0"; null or any other value takes the non-"0" branches
     * everywhere it is read.
     */
    private String type;

    public AdapterMyApplyAdvertisement(Activity activity, List<BeanMyApplyAdvertisement.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Should be called before the first getView, because each ViewHolder fixes its button labels
     * from this value when it is built and recycled rows keep those labels.
     */
    public void setType(String type) {
        this.type = type;
    }

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    /**
     * May be left null; ViewHolder.onClick then ignores every tap.
     */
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
    public long getItemId(int position) {
        // Row id is simply the position, so ids are not stable when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when there is nothing to recycle; a recycled row brings its
        // ViewHolder back through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_my_apply_advertisement, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanMyApplyAdvertisement.DataBean.ListBean data = list.get(position);
        // The holder may come from another row, so its stored position is overwritten here so that
        // click callbacks report this row.
        holder.setPosition(position);
        // Fallback text shown for every field that is empty, and for an unknown check state.
        String textDefault = parent.getResources().getString(R.string.empty_string_default);

        holder.time.setText(data.getCreationDate());
        String worksType = data.getWorksType();
        // In mode "0" the row shows the shop name; otherwise it shows the user name.
        boolean released = "0".equals(type);
        // Works type "20009" selects the advertisement fields and picture; any other value,
        // including null, selects the advertisement-position fields.
        boolean buyer = "20009".equals(worksType);
        holder.shopName.setText(released ? data.getShopName() : data.getUserName());

        String statusShow;
        String checkState = data.getCheckState();
        // Check state sets the status text, its colour and the button flags; for example state
        // "01" with mode "1" gives switchClickState(true, true, false), so left and center are
        // shown and clickable and right is hidden.
        if ("04".equals(checkState)) {
            statusShow = "待添加收货方式";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_success));
            // For "04", right is always enabled, while left is enabled only in mode "0".
            switchClickState(released, false, true);
        } else if ("05".equals(checkState)) {
            statusShow = "已生成订单";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_success));
            switchClickState(false, false, true);
        } else if ("03".equals(checkState)) {
            statusShow = "已拒绝";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_fail));
            switchClickState(false, false, true);
        } else if ("02".equals(checkState)) {
            statusShow = "待签约";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_wait));
            switchClickState(false, false, true);
        } else if ("01".equals(checkState)) {
            statusShow = "待处理";
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_wait));
            switchClickState(!released, !released, false);
        } else {
            // An unknown or null check state disables all three buttons; switchClickState then
            // still shows left and center outside mode "0".
            statusShow = textDefault;
            holder.state.setTextColor(holder.state.getResources().getColor(R.color.text_audit_wait));
            switchClickState(false, false, false);
        }
        holder.state.setText(statusShow);

        // This local hides the type field for the rest of getView only; switchClickState still
        // reads the field.
        String type = buyer ? "广告" : "广告位";
        holder.text2.setText(type);
        if (buyer) {
            String url = data.getAdvertPicUrl();
            // Glide shows the placeholder while loading and the error drawable if the load fails,
            // so a null or broken URL still fills the image.
            Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
            holder.name.setText(data.getAdvertName());

            // The two layouts use different label alignment lengths, 5 here and 8 for the position
            // layout, and must reset them every time because a recycled row may have been bound
            // with the other one.
            resetAlignLength(5);
            holder.text2Left.setText("类型：");

            String budgetRangeZh = data.getBudgetRangeZh();
            if (TextUtils.isEmpty(budgetRangeZh)) {
                budgetRangeZh = textDefault;
            }
            holder.text1Left.setText("出价：");
            holder.text1.setText(budgetRangeZh);

            String advertTypeZh = data.getAdvertTypeZh();
            if (TextUtils.isEmpty(advertTypeZh)) {
                advertTypeZh = textDefault;
            }
            holder.text3Left.setText("内容类型：");
            holder.text3.setText(advertTypeZh);

            String purposeTypeZh = data.getPurposeTypeZh();
            if (TextUtils.isEmpty(purposeTypeZh)) {
                purposeTypeZh = textDefault;
            }
            holder.text4Left.setText("目的类型：");
            holder.text4.setText(purposeTypeZh);

            List<BeanMyApplyAdvertisement.DataBean.ListBean.FileTypeBean> fileTypeBeanList = data.getFileType();
            StringBuilder fileTypeStringBuilder = new StringBuilder();
            // Parameter names are joined with "/", so names A and B give "A/B"; a null or empty
            // list gives the default text.
            if (fileTypeBeanList == null || fileTypeBeanList.size() == 0) {
                fileTypeStringBuilder.append(textDefault);
            } else {
                for (BeanMyApplyAdvertisement.DataBean.ListBean.FileTypeBean fileTypeBean : fileTypeBeanList) {
                    if (fileTypeStringBuilder.length() > 0) {
                        fileTypeStringBuilder.append("/");
                    }
                    fileTypeStringBuilder.append(fileTypeBean.getParaName());
                }
            }
            holder.text5Left.setText("文件类型：");
            holder.text5.setText(fileTypeStringBuilder.toString());

            String expectMediaZh = data.getExpectMediaZh();
            if (TextUtils.isEmpty(expectMediaZh)) {
                expectMediaZh = textDefault;
            }
            holder.text6Left.setText("期望媒介：");
            holder.text6.setText(expectMediaZh);
        } else {
            String url = data.getCoverPicUrl();
            Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
            holder.name.setText(data.getMediumName());

            resetAlignLength(8);

            holder.text2Left.setText("类型：");

            // Only a non-empty formatted offer gets the unit suffix appended; an empty result
            // falls back to the default text with no suffix.
            String advertOffer = FormatStr.getMoney(data.getAdvertOffer());
            if (TextUtils.isEmpty(advertOffer)) {
                advertOffer = textDefault;
            } else {
                advertOffer += " 元/" + FormatStr.getAdvertPositionTimeType(data.getDateType());
            }
            holder.text1Left.setText("报价：");
            holder.text1.setText(advertOffer);

            String mediumTypeZh = data.getMediumTypeZh();
            if (TextUtils.isEmpty(mediumTypeZh)) {
                mediumTypeZh = textDefault;
            }
            holder.text3Left.setText("媒介类型：");
            holder.text3.setText(mediumTypeZh);

            // The same time-unit suffix from the date type is appended to the put time, but only
            // when the put time is not empty.
            String putTime = data.getPutTime();
            if (TextUtils.isEmpty(putTime)) {
                putTime = textDefault;
            } else {
                putTime += " " + FormatStr.getAdvertPositionTimeType(data.getDateType());
            }
            holder.text4Left.setText("最短可投放时间：");
            holder.text4.setText(putTime);

            String earlyPutTime = data.getEarlyPutTime();
            if (TextUtils.isEmpty(earlyPutTime)) {
                earlyPutTime = textDefault;
            }
            holder.text5Left.setText("最早可投放日：");
            holder.text5.setText(earlyPutTime);

            String advertSupportFormsZh = data.getAdvertSupportFormsZh();
            if (TextUtils.isEmpty(advertSupportFormsZh)) {
                advertSupportFormsZh = textDefault;
            }
            holder.text6Left.setText("广告支持形式：");
            holder.text6.setText(advertSupportFormsZh);
        }

        // A missing contract status object is treated like a null state, so the branches below
        // fall through to the check-state tests.
        String contractStatus = null;
        if (data.getContractStatus() != null) {
            contractStatus = data.getContractStatus().getState();
        }
        // Contract state "03" takes priority over the check state, so a row with check state "03"
        // and contract state "03" shows the contract label rather than the reason label.
        if ("03".equals(contractStatus)) {
            holder.right.setText("查看合同");
            holder.data_red.setVisibility(View.INVISIBLE);
        } else if ("03".equals(checkState)) {
            holder.right.setText("查看原因");
            holder.data_red.setVisibility(View.INVISIBLE);
        } else if ("01".equals(checkState)) {
            holder.right.setText(released ? "等待对方处理" : "等待处理");
            holder.data_red.setVisibility(View.INVISIBLE);
        } else {
            holder.right.setText("上传合同");
            holder.data_red.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Casts each label to AlignTextView, so the row layout must use that widget for all six left
     * labels or a ClassCastException is thrown.
     */
    private void resetAlignLength(int alignLength) {
        ((AlignTextView) holder.text1Left).setAlignLength(alignLength);
        ((AlignTextView) holder.text2Left).setAlignLength(alignLength);
        ((AlignTextView) holder.text3Left).setAlignLength(alignLength);
        ((AlignTextView) holder.text4Left).setAlignLength(alignLength);
        ((AlignTextView) holder.text5Left).setAlignLength(alignLength);
        ((AlignTextView) holder.text6Left).setAlignLength(alignLength);
    }

    /**
     * Sets clickability and colour for the three buttons: enabled buttons use the black colour and
     * disabled ones the light colour, before visibility is decided by mode.
     */
    private void switchClickState(boolean left, boolean center, boolean right) {
        holder.left.setClickable(left);
        holder.center.setClickable(center);
        holder.right.setClickable(right);

        int light = holder.left.getContext().getResources().getColor(R.color.text_light);
        int black = holder.left.getContext().getResources().getColor(R.color.text_black);
        holder.left.setTextColor(left ? black : light);
        holder.center.setTextColor(center ? black : light);
        holder.right.setTextColor(right ? black : light);

        // In mode "0" only the right button is ever visible, whatever the flags say, although left
        // and center still get their clickability and colour.
        if ("0".equals(type)) {
            holder.left.setVisibility(View.GONE);
            holder.center.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.left.setVisibility(left ? View.VISIBLE : View.GONE);
            holder.center.setVisibility(center ? View.VISIBLE : View.GONE);
            holder.right.setVisibility(right ? View.VISIBLE : View.GONE);

            // When nothing is enabled, left and center stay visible but unclickable and
            // light-coloured, so the row is never left with no buttons at all.
            if (!left && !center && !right) {
                holder.left.setVisibility(View.VISIBLE);
                holder.center.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each callback receives the adapter position of the row that was tapped; chat is fired from
     * the shop image or the shop name.
     */
    public interface ButtonClick {
        void left(int position);

        void center(int position);

        void right(int position);

        void chat(int position);
    }

    private class ViewHolder implements View.OnClickListener {
        ImageView imageView;
        ImageView shopImg;
        TextView data_red;
        TextView name;
        TextView state;
        TextView shopName;
        TextView time;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;

        TextView text1Left;
        TextView text2Left;
        TextView text3Left;
        TextView text4Left;
        TextView text5Left;
        TextView text6Left;

        TextView left;
        TextView center;
        TextView right;
        View bottom;

        /**
         * Updated on every bind by getView, since the holder outlives any single row.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            shopImg = view.findViewById(R.id.shop_img);
            data_red = view.findViewById(R.id.goods_data_red);
            name = view.findViewById(R.id.goods_name);
            state = view.findViewById(R.id.state);
            shopName = view.findViewById(R.id.shop_name);
            time = view.findViewById(R.id.time);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            text3 = view.findViewById(R.id.text3);
            text4 = view.findViewById(R.id.text4);
            text5 = view.findViewById(R.id.text5);
            text6 = view.findViewById(R.id.text6);

            text1Left = view.findViewById(R.id.text1_left);
            text2Left = view.findViewById(R.id.text2_left);
            text3Left = view.findViewById(R.id.text3_left);
            text4Left = view.findViewById(R.id.text4_left);
            text5Left = view.findViewById(R.id.text5_left);
            text6Left = view.findViewById(R.id.text6_left);

            left = view.findViewById(R.id.left);
            // Labels are set once from the mode at construction; center keeps its layout text in
            // mode "0".
            left.setText("0".equals(type) ? "添加收货方式" : "拒绝");
            center = view.findViewById(R.id.center);
            if (!"0".equals(type)) {
                center.setText("同意");
            }
            right = view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);

            // The bottom layout gets this listener too, but onClick returns early for it, so taps
            // there trigger no callback.
            bottom.setOnClickListener(this);
            left.setOnClickListener(this);
            center.setOnClickListener(this);
            right.setOnClickListener(this);
            shopImg.setOnClickListener(this);
            shopName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Views other than the five handled ones fall through every branch, so nothing is
            // called for them.
            if (buttonClick == null || v == bottom) {
                return;
            }
            if (v == left) {
                buttonClick.left(position);
            } else if (v == center) {
                buttonClick.center(position);
            } else if (v == right) {
                buttonClick.right(position);
            } else if (v == shopImg || v == shopName) {
                buttonClick.chat(position);
            }
        }
    }
}
