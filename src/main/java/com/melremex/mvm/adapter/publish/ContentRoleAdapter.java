/*
 * Lists role introductions in editable rows titled 人物1, 人物2 and so on by position. Each row's text
 * box writes every edit back into the RolesBean the row is bound to, so the list passed in ends up
 * holding what the user typed.
 */
package com.melremex.mvm.adapter.publish;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanContentPublishRequest;

import java.util.List;

/**
 * 故事梗概里的人物介绍，每个人物一个输入框
 */
public class ContentRoleAdapter extends RecyclerView.Adapter<ContentRoleAdapter.ViewHolder> {

    /**
     * The caller's list, so edits land in its beans directly.
     */
    private List<BeanContentPublishRequest.RolesBean> list;

    public ContentRoleAdapter(List<BeanContentPublishRequest.RolesBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_role, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Order matters: the bean is cleared, the text is set, then the new bean is attached.
        // setText fires afterTextChanged, and with bean null that call writes nowhere.
        holder.bean = null;
        // position + 1 makes the numbering start at 1.
        holder.title.setText("人物" + (position + 1));
        holder.introduction.setText(list.get(position).getRoleIntroduction());
        holder.bean = list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private EditText introduction;
        private BeanContentPublishRequest.RolesBean bean;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.role_title);
            introduction = (EditText) view.findViewById(R.id.role_introduction);
            // Added once per holder in the constructor, so rebinding never stacks extra watchers
            // on the same EditText.
            introduction.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 绑定新的一行时bean先置空，避免把上一行的文字写进来
                    if (bean != null) {
                        bean.setRoleIntroduction(s.toString());
                    }
                }
            });
        }
    }
}
