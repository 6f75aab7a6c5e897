/*
 * Shows at most the first comment of a goods item's comment list in a ListView row and lets a
 * logged-in user toggle a thumbs-up on it. getView fills the row from the shared list and picks a
 * coloured or grey thumb icon from the entry's flag. Each ViewHolder remembers the position it was
 * last bound to, so its click handler can find the entry. A click posts the comment id, the wanted
 * status and the user id to the server; only after a successful reply are the flag and count
 * changed locally and the row redrawn.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsIssueList;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterGoodsDetailsCommit extends BaseAdapter {
    private Activity activity;
    private List<BeanGoodsIssueList.DataBean> list;

    public AdapterGoodsDetailsCommit(Activity activity, List<BeanGoodsIssueList.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the row count at one: an empty list gives 0 and a list of 5 comments gives 1, so
        // only the entry at index 0 is ever drawn.
        return list.size() <= 1 ? list.size() : 1;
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
        // A holder is inflated and tagged only for a fresh row; a recycled convertView already
        // carries its ViewHolder in its tag, so the findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_details_commit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder must learn its current position before any click, since onClick reads the
        // list by this index rather than through a captured bean.
        holder.setPosition(position);

        holder.name.setText(list.get(position).getComment_username());
        // The count is an int, so joining it with an empty string turns it into text; passing the
        // int directly would make setText treat it as a string resource id.
        holder.commitNum.setText(list.get(position).getThumbs_up_num() + "");
        holder.content.setText(list.get(position).getComment_content());
        holder.time.setText(list.get(position).getCreation_date());

        // Flag 1 marks the comment as already liked by this user; any other value shows the grey
        // icon.
        if (list.get(position).getFlag() == 1) {
            holder.zanPic.setImageResource(R.mipmap.zan_pic);
        } else {
            holder.zanPic.setImageResource(R.mipmap.zan_grey_pic);
        }

        return convertView;
    }

    /**
     * Holds the holder of the row bound most recently; each row's own holder lives in its view
     * tag.
     */
    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;

        ImageView headPic;
        TextView name;
        ImageView commitLevel;
        TextView commitNum;
        TextView content;
        TextView time;
        ImageView zanPic;

        LinearLayout zanLayout;

        /**
         * Index into list of the entry this row currently shows, refreshed on every getView.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {

            layout = (LinearLayout) view.findViewById(R.id.commit_layout);

            headPic = (ImageView) view.findViewById(R.id.head);
            name = (TextView) view.findViewById(R.id.name);
            commitLevel = (ImageView) view.findViewById(R.id.commit_level);
            commitNum = (TextView) view.findViewById(R.id.commit_num);
            content = (TextView) view.findViewById(R.id.content);
            time = (TextView) view.findViewById(R.id.time);
            zanPic = (ImageView) view.findViewById(R.id.zan);
            zanLayout = (LinearLayout) view.findViewById(R.id.zan_layout);
            zanLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.zan_layout:
                    // For a user who is not logged in nothing happens and no request is sent.
                    if (Constant.isLogin(activity)) {
                        Map<String, String> mapIssue = new HashMap<>();
                        mapIssue.put("commentId", "" + list.get(position).getComment_id());
                        // The status asks for the opposite of the current state: -1 removes an
                        // existing like (flag 1), 1 adds one.
                        if (list.get(position).getFlag() == 1) {
                            mapIssue.put("status", "" + -1);
                        } else {
                            mapIssue.put("status", "" + 1);
                        }
                        mapIssue.put("userId", Constant.getUserInfo("id"));
                        // Tagging the request with the holder lets OkGo find or cancel it by that
                        // tag.
                        OkGo.post(UrlCollect.HOST + "mvm_user/comment/thumbsupByCommentId.action")
                                .tag(this)
                                .params(mapIssue)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess (String s, Call call, Response response){
                                        // Local state changes only when the reply parses as a
                                        // success; for example a liked comment with 7 thumbs
                                        // becomes flag 0 and 6 thumbs, an unliked one with 7
                                        // becomes flag 1 and 8.
                                        if (ParseJson.dataStatus(s)) {
                                            if (list.get(position).getFlag() == 1) {
                                                list.get(position).setFlag(0);
                                                list.get(position).setThumbs_up_num(list.get(position).getThumbs_up_num() - 1);
                                            } else {
                                                list.get(position).setFlag(1);
                                                list.get(position).setThumbs_up_num(list.get(position).getThumbs_up_num() + 1);
                                            }
                                            // Redraws through getView so the new count and icon
                                            // appear.
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                    }
                    break;
            }
        }
    }
}
