/*
 * Shows a RecyclerView of TwoParasBean rows, each with an image, a title and edit, delete and
 * footer controls, and reports the taps back to the host through onClickCallback. The host passes
 * its list in with addList, and onBindViewHolder reads that list by position. Each bind stores the
 * row's position in the holder, and the holder's click handler later uses that stored value. A row
 * whose url is empty still takes a slot, but its title and bottom bar are hidden and its image is
 * cleared.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

public class AdapterImgTextButton extends RecyclerView.Adapter<AdapterImgTextButton.ViewHolder> {

    private List<TwoParasBean> list;
    private Context context;
    private boolean isShow = true;

    public interface onClickCallback {
        void goDelete(View v, int pos);

        void goEditor(View v, int pos);
    }

    private onClickCallback callback;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public AdapterImgTextButton(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object rather than a copy, so getList returns that same list and
     * later changes to it show after a refresh.
     */
    public void addList(List<TwoParasBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<TwoParasBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_text_button, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a non-empty url the title and bottom bar are shown and the fixed movie mipmap is
        // loaded as a bitmap. Otherwise both are set to INVISIBLE, so the row keeps its height,
        // and any image left from a recycled row is cleared.
        if (!StringUtils.isEmpty(list.get(position).getUrl())) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.movie).asBitmap().into(holder.img);
            holder.tv_title.setText(list.get(position).getKey());
        } else {
            holder.ll_bottom.setVisibility(View.INVISIBLE);
            holder.tv_title.setVisibility(View.INVISIBLE);
            Glide.clear(holder.img);
        }
        // Must run on every bind because holders are recycled and onClick reads this value instead
        // of asking the adapter.
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before addList; e.g.
        // null gives 0 and three items give 3.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public void setOnClickCallback(onClickCallback callback) {
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, editor, delete;
        int position;
        private ImageView img;
        private LinearLayout ll_foot, ll_bottom;


        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            editor = (TextView) itemView.findViewById(R.id.editor);
            delete = (TextView) itemView.findViewById(R.id.delete);
            img = (ImageView) itemView.findViewById(R.id.img);
            ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            // All three views share this holder as their listener and are told apart by view id in
            // onClick.
            ll_foot.setOnClickListener(this);
            editor.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.editor:
                    callback.goEditor(v, position);
                    break;

                case R.id.delete:
                    callback.goDelete(v, position);
                    break;
                case R.id.ll_foot:
                    /*最后一项提示暂不支持*/
                    if (position == list.size() - 1) {
                        DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
                        dialogOnebutton.setCancelable(false);
                        dialogOnebutton.setVisibility(View.GONE);
                        dialogOnebutton.setContentText(context.getResources().getString(R.string
                                .app_nosupport)).show();
                    }
                    break;
            }
        }
    }
}
