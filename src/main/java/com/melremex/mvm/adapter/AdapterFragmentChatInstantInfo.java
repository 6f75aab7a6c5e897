/*
 * Lists chat-history entries, each holding a JSON string whose "data" field is itself a JSON
 * string with the sender name, HTML message text and timestamp. getView parses that nested JSON to
 * fill a row and shortens the timestamp to month and day. A tap on a row parses the outer JSON for
 * the peer id and opens WebViewLoadActivity on a chat page URL built from the current user's name
 * and id, the peer id and the type field. setType changes the type sent in that URL; it starts as
 * "buyer".
 */
package com.melremex.mvm.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.bean.BeanServiceInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AdapterFragmentChatInstantInfo extends BaseAdapter {
    private List<BeanServiceInfo.DataBeanX.DataBean> list;
    /**
     * Sent as the type query parameter of the chat URL when a row is tapped.
     */
    private String type = "buyer";
    ViewHolder holder;
    /**
     * A single Calendar serves every row; setTime runs before each read, so no earlier row's value
     * leaks into the next one.
     */
    private Calendar calendar = Calendar.getInstance();
    public AdapterFragmentChatInstantInfo(List<BeanServiceInfo.DataBeanX.DataBean> list) {
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
        View item = convertView;
        if (item == null) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_chat_instant_history_info, parent, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        holder.setPosition(position);
        BeanServiceInfo.DataBeanX.DataBean bean = list.get(position);
        String data = bean.getData();
        // The three texts are cleared first so that, if parsing fails partway, a recycled row
        // shows blanks instead of the previous entry's values for the fields not yet reached.
        holder.name.setText("");
        holder.content.setText("");
        holder.time.setText("");
        try {
            // The payload is encoded twice: the outer object's "data" value is a string that is
            // parsed again. A missing key yields "" from optString, and parsing "" throws, which
            // the catch below absorbs.
            String innerData = new JSONObject(data).optString("data");
            JSONObject js = new JSONObject(innerData);
            holder.name.setText(js.optString("userName"));
            holder.content.setText(Html.fromHtml(js.optString("chatInfo")));
            String date = js.optString("chatDate");
            // An empty timestamp is shown as it is. Otherwise Calendar.MONTH is zero-based, so a
            // MONTH value of 2 is displayed as 3月.
            if (!TextUtils.isEmpty(date)) {
                Date aDate = DateUtils.parse(date, "yyyy-MM-dd HH:mm:ss");
                calendar.setTime(aDate);
                date = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日";
            }
            holder.time.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    private class ViewHolder implements View.OnClickListener {
        int position;
        private ImageView img;
        private TextView name, content, time;
        private View layout;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View item) {
            layout = item.findViewById(R.id.item_layout);
            img = (ImageView) item.findViewById(R.id.img);
            name = (TextView) item.findViewById(R.id.name);
            content = (TextView) item.findViewById(R.id.content);
            time = (TextView) item.findViewById(R.id.time);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    // The peer id is read from the outer object's "id", not from the nested data.
                    // If parsing fails, toUserId stays "" and the chat page still opens.
                    BeanServiceInfo.DataBeanX.DataBean bean = list.get(position);
                    String data = bean.getData();
                    String toUserId = "";
                    try {
                        JSONObject js = new JSONObject(data);
                        toUserId = js.optString("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(v.getContext(), WebViewLoadActivity.class);
                    intent.putExtra("title", "聊天界面");
                    // The URL is relative. Only fromUser is percent-encoded with Uri.encode; the
                    // ids and type are inserted as they are, and toUserId fills both the to and
                    // toUserId parameters.
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=" +
                            "&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + toUserId + "&toUser=" +
                            "&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=&type=" + type +
                            "&toUserId=" + toUserId + "&productType=&init=0");
                    intent.putExtra("title_state", false);
                    v.getContext().startActivity(intent);
                    break;
            }
        }
    }

}
