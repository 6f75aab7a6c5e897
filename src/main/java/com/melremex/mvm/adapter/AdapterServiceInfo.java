/*
 * Binds service messages to list rows, showing read state, HTML content, time and a type icon, and
 * opens a follow-up screen when a row is tapped. getView inflates or reuses a row, keeps its
 * widgets in a ViewHolder stored as the view tag, and fills them from the message at that
 * position. The holder keeps the row position and the order id parsed during binding. Its click
 * handler reads back the same message, reports it as read through updateReadState, and starts
 * either the complaint or the detail activity. setType sets an adapter-wide type that can send
 * every row to the complaint screen.
 */
package com.melremex.mvm.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.info.ComplainActivity;
import com.melremex.mvm.activity.info.InfoDetailActivity;
import com.melremex.mvm.bean.BeanServiceInfo;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AdapterServiceInfo extends BaseAdapter {
    private List<BeanServiceInfo.DataBeanX.DataBean> list;
    /**
     * Holds only the row most recently bound by getView; each row keeps its own holder in its view
     * tag, and clicks use that holder's fields, not this one.
     */
    ViewHolder holder;
    /**
     * Adapter-wide type code set by setType; when it is "20", every row opens the complaint page
     * whatever the message's own content type.
     */
    private String mType="";

    public AdapterServiceInfo(List<BeanServiceInfo.DataBeanX.DataBean> list) {
        this.list = list;
    }

    public void setType(String type){
        mType=type;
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
        // The row position doubles as the id, so an id stays tied to an item only while the list
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means there is no row to recycle: inflate one using the parent for
        // layout params without attaching it, and store its holder in the tag so reused rows skip
        // findViewById.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_info, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every bind because a recycled holder may last have shown another row; onClick
        // uses it to look up the message.
        holder.setPosition(position);

        BeanServiceInfo.DataBeanX.DataBean message = list.get(position);

        // A readState of "0" marks an unread message, so the title changes and the dot shows; any
        // other value hides the dot. readState must not be null here.
        if (message.getReadState().equals("0")) {
            holder.infoTitle.setText("您有一条未读消息");
            holder.spotView.setVisibility(View.VISIBLE);
        } else {
            holder.infoTitle.setText("消息");
            holder.spotView.setVisibility(View.GONE);
        }
        String data = message.getData();
        try {
            // data is a JSON string whose "data" field holds HTML and whose "id" field is the
            // order id. optString gives "" for a missing key. On a parse failure the content text,
            // its tag and orderId are cleared.
            JSONObject obj = new JSONObject(data);
            String dataInfo = obj.optString("data");
            String orderId = obj.optString("id");
            holder.infoContent.setText(Html.fromHtml(dataInfo));
            // The raw HTML string, not the rendered text, is kept as the tag so onClick can pass
            // it unchanged to the detail screen.
            holder.infoContent.setTag(dataInfo);
            holder.orderId = orderId;
        } catch (Exception e) {
            e.printStackTrace();
            holder.infoContent.setText("");
            holder.infoContent.setTag("");
            holder.orderId = "";
        }
        holder.time.setText(message.getDataTime());

        //按消息类型显示图标
        if (message.getContentType().equals("00")) {
            // Codes "00" and "30" share the system icon; a code with no branch here sets no icon
            // at all.
            holder.collectPic.setImageResource(R.mipmap.info_system_icon);
        } else if (message.getContentType().equals("10")) {
            holder.collectPic.setImageResource(R.mipmap.service_info_pic);
        } else if (message.getContentType().equals("11")) {
            holder.collectPic.setImageResource(R.mipmap.info_shouhou_icon);
        } else if (message.getContentType().equals("12")) {
            holder.collectPic.setImageResource(R.mipmap.info_compliant_icon);
        } else if (message.getContentType().equals("13")) {
            holder.collectPic.setImageResource(R.mipmap.info_wuliu_icon);
        } else if (message.getContentType().equals("20")) {
            holder.collectPic.setImageResource(R.mipmap.info_trade_icon);
        } else if (message.getContentType().equals("30")) {
            holder.collectPic.setImageResource(R.mipmap.info_system_icon);
        } else if (message.getContentType().equals("31")) {
            holder.collectPic.setImageResource(R.mipmap.info_service_icon);
        } else if (message.getContentType().equals("32")) {
            holder.collectPic.setImageResource(R.mipmap.info_shop_icon);
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        RelativeLayout layout;
        View spotView;
        TextView infoTitle;
        TextView infoContent;
        TextView time;
        ImageView collectPic;
        int position;
        String orderId;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = view.findViewById(R.id.item_layout);
            spotView = view.findViewById(R.id.view);
            infoTitle = view.findViewById(R.id.info_type);
            infoContent = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
            collectPic = view.findViewById(R.id.state_pic);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder registers itself only on the row layout in its constructor, so this is
            // the only id that reaches the handler.
            switch (v.getId()) {
                case R.id.item_layout:

                    BeanServiceInfo.DataBeanX.DataBean message = list.get(position);
                    // The read-state request is sent before the next screen opens, and its result
                    // does not hold up navigation.
                    String messageId = message.getMessageId();
                    //更改消息的读取状态
                    updateReadState(messageId);
                    String type = message.getContentType();
                    Intent i = new Intent();
                    //类型20进入投诉页面，其余进入消息详情
                    if ("20".equals(type) || "20".equals(mType)) {
                        i.setClass(v.getContext(), ComplainActivity.class);
                        // orderId comes from the JSON parsed at bind time and is "" when that
                        // parse failed or the key was missing.
                        i.putExtra("orderId", orderId);
                    } else {
                        i.setClass(v.getContext(), InfoDetailActivity.class);
                        // The tag holds the raw HTML set in getView, or "" after a parse failure.
                        i.putExtra("data", (String) infoContent.getTag());
                    }
                    v.getContext().startActivity(i);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更改消息的读取状态
     */
    private void updateReadState(String messageId) {
        // Posts messageId with readState "1" to the message-state endpoint; this method does not
        // change the list item's own readState.
        Map<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("readState", "1");

        // Tagging the request with this adapter lets OkGo cancel it by that tag.
        OkGo.post(UrlCollect.HOST + "mvm_message/updateMessageState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The parsed status is checked, but neither outcome triggers any further
                        // action.
                        if (!ParseJson.dataStatus(s)) {
                        }
                    }

                });
    }
}
