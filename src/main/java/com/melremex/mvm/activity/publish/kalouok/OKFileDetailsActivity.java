/*
 * Shows the storage-detail entries passed in by the caller as a list of file rows, lets the user
 * delete rows, and hands the remaining entries back as the activity result. initData turns each
 * StorageDetailsBean into one TenParaBeen row and then fills in that row's convert-parameter text.
 * setSHowWindow switches between the list and the empty view. Deleting a row removes the same
 * index from both the row list and storageDetails, so the two must stay index-aligned. The back
 * button and the back key both return storageDetails with result code 20.
 */
package com.melremex.mvm.activity.publish.kalouok;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.bean.TenParaBeen;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OKFileDetailsActivity extends BaseActivity {
    private TextView title;
    private ImageView back;
    private RecyclerView recycler;
    private List<TenParaBeen> list;
    private MyAdapter adapter;
    /**
     * Backing data from the intent; deletions shrink it in place, and it is what gets returned to
     * the caller.
     */
    private List<KaLaOKBackBean.DataBean.StorageDetailsBean> storageDetails;
    private LinearLayout ll_no_message;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_okfiledetails, false, "文件", this);
        back = (ImageView) findViewById(R.id.iv_back);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("文件");
        list = new ArrayList<>();
        recycler = (RecyclerView) findViewById(R.id.recycler);
        ll_no_message = (LinearLayout) findViewById(R.id.ll_no_message);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(this);
        recycler.setAdapter(adapter);
        initListeners(back);
    }

    @Override
    protected void initData() {
        // The caller must supply a "fileBack" extra; it is read here with no null check.
        KaLaOKBackBean.DataBean fileBack = (KaLaOKBackBean.DataBean) getIntent().getSerializableExtra("fileBack");
        storageDetails = fileBack.getStorageDetails();
        for (int i = 0; i < storageDetails.size(); i++) {
            // Argument order matters: the adapter reads type text, mode, format, transport type,
            // transport code and storage type back through getPara1 to getPara6.
            list.add(new TenParaBeen(storageDetails.get(i).getStorageTypeText(), storageDetails.get(i).getProductMode(), storageDetails.get(i).getProductFormat(), storageDetails.get(i).getTransportType(), storageDetails.get(i).getTransportCode(), storageDetails.get(i).getStorageType()));
        }
        // Index i here addresses the row built from storageDetails i, because the first loop added
        // exactly one row per entry.
        for (int i = 0; i < storageDetails.size(); i++) {
            // each file row collects only its own convert params
            String titles1 = "";
            String titles2 = "";
            String titles3 = "";
            String content1 = "";
            String content2 = "";
            String content3 = "";
            String content = "";
            List<KaLaOKBackBean.DataBean.ConvertParamBean> convertParam = storageDetails.get(i).getConvertParam();
            if (convertParam != null) {
                for (int j = 0; j < convertParam.size(); j++) {
                    // Params are grouped into three buckets by mode code, and codes outside these
                    // three are skipped. Each bucket keeps the last matching ModeText as its title
                    // and appends every FormatText followed by a comma.
                    if ("04001".equals(convertParam.get(j).getMode())) {
                        titles1 = convertParam.get(j).getModeText();
                        content1 += convertParam.get(j).getFormatText() + ",";
                    } else if ("04002".equals(convertParam.get(j).getMode())) {
                        titles2 = convertParam.get(j).getModeText();
                        content2 += convertParam.get(j).getFormatText() + ",";
                    } else if ("04003".equals(convertParam.get(j).getMode())) {
                        titles3 = convertParam.get(j).getModeText();
                        content3 += convertParam.get(j).getFormatText() + ",";
                    }
                }
                // Drops the trailing comma and wraps the formats in full-width brackets. For
                // example, two 04001 params with formats A and B under title T give "T（A,B）".
                // Buckets are appended in the order 04001, 04002, 04003 with no separator.
                if (!StringUtils.isEmpty(content1)) {
                    content += titles1 + "（" + content1.substring(0, content1.length() - 1) + "）";
                }
                if (!StringUtils.isEmpty(content2)) {
                    content += titles2 + "（" + content2.substring(0, content2.length() - 1) + "）";
                }
                if (!StringUtils.isEmpty(content3)) {
                    content += titles3 + "（" + content3.substring(0, content3.length() - 1) + "）";
                }
                // para7 is only set when convertParam is non-null; otherwise the row keeps
                // whatever the constructor left there.
                list.get(i).setPara7(content);
            }
        }
        setSHowWindow();
        showDialog();
    }

    /**
     * Runs after loading and again after every delete, so the empty layout appears once the last
     * row is removed.
     */
    private void setSHowWindow() {
        if (list.size() > 0) {
            ll_no_message.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapter.setLists(list);
        } else {
            ll_no_message.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    /**
     * A non-cancelable one-button dialog showing the app_nosupport text, opened every time
     * initData runs.
     */
    private void showDialog() {
        DialogOnebutton dialog = new DialogOnebutton(this);
        dialog.setCancelable(false);
        dialog.setVisibility(View.GONE);
        dialog.setContentText(getResources().getString(R.string.app_nosupport)).show();
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.iv_back:
                Intent back = new Intent();
                // Because deletes mutate storageDetails, the caller receives the list minus any
                // removed entries under "storageDetails".
                back.putExtra("storageDetails", (Serializable) storageDetails);
                this.setResult(20, back);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 makes a held back key return the result only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent back = new Intent();
            back.putExtra("storageDetails", (Serializable) storageDetails);
            this.setResult(20, back);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void connectNetLoadData() {
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private Context context;
        /**
         * Starts empty so getItemCount returns 0 until setLists is called.
         */
        private List<TenParaBeen> list = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the caller's list reference, so the removals in ViewHolder also shrink the
         * activity's list that setSHowWindow checks.
         */
        public void setLists(List<TenParaBeen> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public List<TenParaBeen> getList() {
            return list;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filedetails, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position) {
            //type是文件类型
            holder.type.setText(StringUtils.isEmpty(list.get(position).getPara1()) ? "" : list.get(position).getPara1());
            // Rows whose storage type is "17001" show mode and format and a dash for transfer. All
            // other rows show dashes for mode and format and show the para7 convert text instead.
            if ("17001".equals(list.get(position).getPara6())) {
                holder.system.setText(list.get(position).getPara2());
                holder.format.setText(list.get(position).getPara3());
                holder.transfer.setText("-");
            } else {
                holder.system.setText("-");
                holder.format.setText("-");
                holder.transfer.setText(StringUtils.isEmpty(list.get(position).getPara7()) ? "" : list.get(position).getPara7());
            }
            // Transport type "0" shows the upload label. Any other value shows the logistics label
            // with para5 as the tracking number.
            if (list.get(position).getPara4().equals("0")) {
                holder.ways.setText("上传");
            } else {
                holder.ways.setText("物流（单号：" + list.get(position).getPara5() + "）");
            }
            holder.setPosition(position);
        }

        @Override
        public int getItemCount() {
            return (list != null && list.size() > 0) ? list.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView type;
            private TextView system;
            private TextView format;
            private TextView transfer;
            private TextView ways;
            private TextView delete;

            /**
             * Position captured at bind time; the delete handler uses it as the index into both
             * lists.
             */
            int position;

            public void setPosition(int position) {
                this.position = position;
            }

            public ViewHolder(View itemView) {
                super(itemView);
                type = (TextView) itemView.findViewById(R.id.tv_filetype);
                system = (TextView) itemView.findViewById(R.id.tv_system);
                format = (TextView) itemView.findViewById(R.id.tv_format);
                transfer = (TextView) itemView.findViewById(R.id.tv_transfer);
                ways = (TextView) itemView.findViewById(R.id.tv_way);
                delete = (TextView) itemView.findViewById(R.id.tv_delete);

                delete.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        // Removes the same index from the rows and from storageDetails, which
                        // keeps row i matched to entry i for the result sent back.
                        list.remove(position);
                        storageDetails.remove(position);
                        notifyItemChanged(position);
                        setSHowWindow();
                        break;
                }
            }
        }
    }
}
