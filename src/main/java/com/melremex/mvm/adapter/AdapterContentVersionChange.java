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
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanVersionType;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterContentVersionChange extends BaseAdapter {
    /**
     * Holds the holder of the row most recently created or bound, since getView reassigns it on
     * each call; each row keeps its own holder in its view tag.
     */
    ViewHolder holder;
    /**
     * Starts on the string that selects listAva; any other value makes every branch read listSold
     * instead.
     */
    private String listType = "可售版权修改";
    private Activity activity;
    private List<BeanVersionType.DataBean.AvailableCopyrightListBean> listAva;
    private List<BeanVersionType.DataBean.SoldCopyrightListBean> listSold;
    private String worksId;

    public AdapterContentVersionChange(Activity activity, List<BeanVersionType.DataBean.AvailableCopyrightListBean> listAva, List<BeanVersionType.DataBean.SoldCopyrightListBean> listSold, String worksId) {
        this.activity = activity;
        this.listAva = listAva;
        this.listSold = listSold;
        this.worksId = worksId;
    }

    /**
     * Changes only which list the adapter reads and does not notify, so callers must call
     * notifyDataSetChanged afterwards for the rows to reload.
     */
    public void setType(String type) {
        listType = type;
    }

    @Override
    public int getCount() {
        // The count follows the selected list. For example, three available and five sold entries
        // give 3 in the default mode and 5 after setType with any other string.
        return listType.equals("可售版权修改") ? listAva.size() : listSold.size();
    }

    @Override
    public Object getItem(int position) {
        return listType.equals("可售版权修改") ? listAva.get(position) : listSold.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A row view is inflated only when no recycled one is offered; storing the holder as
            // its tag lets later reuse skip the view lookups.
            view = LayoutInflater.from(activity).inflate(R.layout.item_content_version_change, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A holder is reused across rows, so its position must be refreshed on every bind for the
        // delete tap to act on the row now shown.
        holder.setPosition(position);
        if (listType.equals("可售版权修改")) {
            holder.name.setText(Constant.isEmpty(listAva.get(position).getBuyType()));
        } else {
            holder.name.setText(Constant.isEmpty(listSold.get(position).getBuyType()));
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        TextView name;
        ImageView delete;
        LinearLayout layout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            delete = (ImageView) view.findViewById(R.id.delete);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.delete:
                    // The request is only built inside the confirm callback, so just opening the
                    // dialog changes nothing.
                    final DialogConnectService hotsaleDialog = new DialogConnectService(activity, "是否设为删除", "确定");
                    hotsaleDialog.show();
                    hotsaleDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<String, String>();
                            // The item object is captured at confirm time, so the success handler
                            // removes that object and not whatever sits at the index when the
                            // reply arrives.
                            final Object item = getItem(position);
                            if (listType.equals("可售版权修改")) {
                                name.setText(Constant.isEmpty(listAva.get(position).getBuyType()));
                                // The server identifies the entry by authorizedId, which is sent
                                // as a string form parameter.
                                map.put("authorizedId", listAva.get(position).getAuthorizedId() + "");
                            } else {
                                name.setText(Constant.isEmpty(listSold.get(position).getBuyType()));
                                map.put("authorizedId", listSold.get(position).getAuthorizedId() + "");
                            }
                            // tag(this) marks the request with the callback object, which is what
                            // OkGo cancels by if asked to cancel that tag.
                            OkGo.<String>post(UrlCollect.HOST + "content/SellerManage/deleteCopyright")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            hotsaleDialog.dismiss();
                                            // Success is decided by ParseJson.dataStatus on the
                                            // body, so an HTTP success whose status fails still
                                            // shows the failure toast and keeps the entry.
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(activity, "删除失败");
                                            } else {
                                                // The entry taken when the user confirmed is
                                                // removed from the list that holds it.
                                                listAva.remove(item);
                                                listSold.remove(item);
                                                notifyDataSetChanged();
                                                Constant.showToast(activity, "删除成功");
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            hotsaleDialog.dismiss();
                                            Constant.showToast(activity, "删除失败");
                                        }
                                    });
                        }
                    });
                    break;
            }
        }
    }
}
