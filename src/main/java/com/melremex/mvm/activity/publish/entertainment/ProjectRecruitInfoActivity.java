/*
 * Runs the recruit step of project publishing: it keeps three groups (roles, jobs, content) in
 * dataRequest's recruits list, shows them through ProjectPublishAdapter, and opens
 * RecruitRoleActivity, RecruitJobActivity or RecruitContextActivity to add or edit an item. Each
 * result is written into group 0, 1 or 2 according to its request code, so the group order set up
 * in initData is what links a request to its list. onActivityResult calls the adapter that
 * initData creates. Save hands dataRequest on without checking it, while audit first requires at
 * least one item in some group.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.bean.publish.project.RecruitJobBean;
import com.melremex.mvm.bean.publish.project.RecruitRoleBean;

import java.util.ArrayList;

public class ProjectRecruitInfoActivity extends BasePublishProjectActivity {

    //项目招募信息
    private TextView mTvRecritRole;
    private TextView mTvRecruitJob;
    private TextView mTvRecruitContext;
    private TextView mTvSave;
    private TextView mTvAudit;

    /**
     * Each request code also picks a group, at index code minus 1: role 0, job 1, content 2.
     */
    private final int RECRUITROLE = 1;
    private final int RECRUITJOB = 2;
    private final int RECRUITCONTEXT = 3;

    private ExpandableListView listView;

    /**
     * These three Recruit objects become the groups only when dataRequest has no recruits yet;
     * otherwise they are not used.
     */
    private BeanProjectPublishRequest.Recruit role = new BeanProjectPublishRequest.Recruit();
    private BeanProjectPublishRequest.Recruit job = new BeanProjectPublishRequest.Recruit();
    private BeanProjectPublishRequest.Recruit context = new BeanProjectPublishRequest.Recruit();

    private ProjectPublishAdapter adapter;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_project_recruit_info, true, "项目招募信息", this);
        listView = (ExpandableListView) findViewById(R.id.recruit_list);
        mTvRecritRole = (TextView) findViewById(R.id.tv_recrit_role);
        mTvRecruitJob = (TextView) findViewById(R.id.tv_recruit_job);
        mTvRecruitContext = (TextView) findViewById(R.id.tv_recruit_context);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvAudit = (TextView) findViewById(R.id.tv_audit);
        initListeners(mTvRecritRole, mTvRecruitJob, mTvRecruitContext, mTvSave, mTvAudit);

    }


    @Override
    protected void initData() {
        ArrayList<BeanProjectPublishRequest.Recruit> recruits = dataRequest.getRecruits();
        // A null list is created and stored in dataRequest first, so the three groups added next
        // are written into dataRequest and not into a local copy.
        if (recruits == null || recruits.size() == 0) {
            if (recruits == null) {
                recruits = new ArrayList<>();
                dataRequest.setRecruits(recruits);
            }
            recruits.add(role);
            recruits.add(job);
            recruits.add(context);
            recruits.get(0).title = "招募角色";
            recruits.get(1).title = "招募职位";
            recruits.get(2).title = "找内容(小说/剧本)";
        }

        // The adapter gets the same list that onActivityResult later edits, so a
        // notifyDataSetChanged call is enough to show those edits.
        adapter = new ProjectPublishAdapter(recruits);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        // Expands groups 0 to 2, so the list must hold at least three groups by this point.
        for (int i = 0; i < 3; i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the group click, so the list's default expand and
                // collapse never runs and the groups stay open.
                return true;
            }
        });


        // Edits reuse the add request codes; they differ from adds only by the index, bean and
        // isEdit extras.
        adapter.setOnEditClickListener(new ProjectPublishAdapter.EditCallBack() {
            @Override
            public void onClickRole(int index, RecruitRoleBean recruirRoleBean) {
                Intent intent = new Intent(ProjectRecruitInfoActivity.this, RecruitRoleActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("bean", recruirRoleBean);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, RECRUITROLE);
            }

            @Override
            public void onClickJob(int index, RecruitJobBean recruitJobBean) {
                Intent intent = new Intent(ProjectRecruitInfoActivity.this, RecruitJobActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("bean", recruitJobBean);
                intent.putExtra("isEdit", true);

                startActivityForResult(intent, RECRUITJOB);
            }

            @Override
            public void oncClickContext(int index, RecruitContextBean recruitContextBean) {
                Intent intent = new Intent(ProjectRecruitInfoActivity.this, RecruitContextActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("bean", recruitContextBean);
                intent.putExtra("isEdit", true);

                startActivityForResult(intent, RECRUITCONTEXT);
            }



        });


    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * With isCheck false this always returns true, so only the audit path is validated.
     */
    private boolean checkData(boolean isCheck) {
        boolean isValid = true;
        if (isCheck) {
            ArrayList<BeanProjectPublishRequest.Recruit> recruits = dataRequest.getRecruits();
            // The non-short-circuit & evaluates all three sizes; the toast appears only when
            // groups 0, 1 and 2 are all empty.
            if (recruits.get(0).arrayList.size() == 0 & recruits.get(1).arrayList.size() == 0 & recruits.get(2).arrayList.size() == 0)
            {
                showToast("请至少填写一条招募信息");
                isValid = false;
                return isValid;
            }
        }

        return isValid;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Save does not require any recruit items.
            case R.id.tv_save:
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.tv_audit:
                if (checkData(true)) {
                    submit();
                }
                break;
            // These add launches send no extras; unless the result sets isEdit to true, the
            // returned bean is appended.
            case R.id.tv_recrit_role:
                Intent roleIntent = new Intent(ProjectRecruitInfoActivity.this, RecruitRoleActivity.class);
                startActivityForResult(roleIntent, RECRUITROLE);
                break;
            case R.id.tv_recruit_job:
                Intent jobIntent = new Intent(ProjectRecruitInfoActivity.this, RecruitJobActivity.class);
                startActivityForResult(jobIntent, RECRUITJOB);
                break;
            case R.id.tv_recruit_context:
                Intent contextIntent = new Intent(ProjectRecruitInfoActivity.this, RecruitContextActivity.class);
                startActivityForResult(contextIntent, RECRUITCONTEXT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the lists unchanged.
        if (resultCode == RESULT_OK) {
            RecruitRoleBean recruitRole;
            RecruitJobBean recruitJob;
            RecruitContextBean recruitContextBean;
            boolean isEdit;
            int index;
            ArrayList<BeanProjectPublishRequest.Recruit> recruits = dataRequest.getRecruits();
            if (requestCode == RECRUITROLE) {
                // The result is read under its own key ("recruitrole") and not under the "bean"
                // key used when launching.
                recruitRole = (RecruitRoleBean) data.getSerializableExtra("recruitrole");
                isEdit = data.getBooleanExtra("isEdit", false);
                if (isEdit) {
                    // If the result has no index, 0 is used, so the first item of the group is the
                    // one removed.
                    index = data.getIntExtra("index", 0);
                    // Removing and then appending moves the edited item to the end, e.g. editing
                    // index 0 of [A, B, C] gives [B, C, A'].
                    recruits.get(0).arrayList.remove(index);
                    recruits.get(0).arrayList.add(recruitRole);
                } else {
                    recruits.get(0).arrayList.add(recruitRole);
                }
            } else if (requestCode == RECRUITJOB) {
                recruitJob = (RecruitJobBean) data.getSerializableExtra("recruitjob");
                isEdit = data.getBooleanExtra("isEdit", false);
                if (isEdit) {
                    index = data.getIntExtra("index", 0);
                    recruits.get(1).arrayList.remove(index);
                    recruits.get(1).arrayList.add(recruitJob);
                } else {
                    recruits.get(1).arrayList.add(recruitJob);
                }


            } else {
                recruitContextBean = (RecruitContextBean)
                        data.getSerializableExtra("recruitcontext");
                isEdit = data.getBooleanExtra("isEdit", false);
                if (isEdit) {
                    index = data.getIntExtra("index", 0);
                    recruits.get(2).arrayList.remove(index);
                    recruits.get(2).arrayList.add(recruitContextBean);
                } else {
                    recruits.get(2).arrayList.add(recruitContextBean);
                }
            }
            // Only this one call is needed, because the adapter holds the same list that was just
            // changed.
            adapter.notifyDataSetChanged();

        }
    }


}
