/*
 * Builds the back-office admin page, a column of ten tappable rows. createView inflates the layout
 * and looks up each row, and initView attaches a click listener to each one. initView reads the
 * fields that createView fills, so createView must run first. The store row starts
 * ServerStoreActivity directly. Every other row calls openEntry with a title resource. openEntry
 * searches the platform run center's entry list for an item whose text equals that title, then
 * starts that entry's activity with its bundle.
 */
package com.melremex.mvm.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.mvm.bean.BeanActivityJump;
import com.melremex.mvm.busi.platformRunCenter.PlatformRunCentermpl;
import com.melremex.mvm.fragment.BaseFragment;

/*后台管理页面*/

public class FragmentBackControl extends BaseFragment{

    /**
     * Root view returned by setContentBaseView; every row lookup below searches inside it.
     */
    private View view;
    //用户管理
    private LinearLayout yonghuguanli_layout;
    //店铺管理
    private LinearLayout dianpuguanli_layout;
    //商品管理
    private LinearLayout shangpinguanli_layout;
    //密钥管理
    private LinearLayout miyaoguanli_layout;
    //订单管理
    private LinearLayout dingdanguanli_layout;
    //分发管理
    private LinearLayout fenfaguanli_layout;
    //物流管理
    private LinearLayout wuliuguanli_layout;
    //发票管理
    private LinearLayout fapiaoguanli_layout;
    //影院管理
    private LinearLayout yingyuanguanli_layout;
    //存储管理
    private LinearLayout cunchuguanli_layout;


    @Override
    protected void createView() {
        // The row ids looked up below must exist in fragment_back_control under this root, or
        // findViewById returns null and initView fails when it sets the listener.
        view=setContentBaseView(R.layout.fragment_back_control,true,"后台管理",getActivity());

        // Each cast assumes the view with that id is a LinearLayout; any other view type throws
        // ClassCastException here.
        yonghuguanli_layout=(LinearLayout) view.findViewById(R.id.yonghuguanli_layout);
        dianpuguanli_layout=(LinearLayout) view.findViewById(R.id.dianpuguanli_layout);
        shangpinguanli_layout=(LinearLayout) view.findViewById(R.id.shangpinguanli_layout);
        miyaoguanli_layout=(LinearLayout) view.findViewById(R.id.miyaoguanli_layout);
        dingdanguanli_layout=(LinearLayout) view.findViewById(R.id.dingdanguanli_layout);
        fenfaguanli_layout=(LinearLayout) view.findViewById(R.id.fenfaguanli_layout);
        wuliuguanli_layout=(LinearLayout) view.findViewById(R.id.wuliuguanli_layout);
        fapiaoguanli_layout=(LinearLayout) view.findViewById(R.id.fapiaoguanli_layout);
        yingyuanguanli_layout=(LinearLayout) view.findViewById(R.id.yingyuanguanli_layout);
        cunchuguanli_layout=(LinearLayout) view.findViewById(R.id.cunchuguanli_layout);
    }

    @Override
    protected void initView() {
        // Rows are matched to run center entries by displayed text, so each string resource must
        // read exactly like the text of one entry in PlatformRunCentermpl's list.
        yonghuguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_user);
            }
        });
        // Store management opens ServerStoreActivity directly; the other rows open the platform
        // run center entry of the same name.
        dianpuguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),ServerStoreActivity.class);
                startActivity(intent);
            }
        });
        shangpinguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_merchandise);
            }
        });
        miyaoguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_key);
            }
        });
        dingdanguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_order);
            }
        });
        fenfaguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_merchandise_change);
            }
        });
        wuliuguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_logistics);
            }
        });
        fapiaoguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_invoice);
            }
        });
        yingyuanguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_cinema);
            }
        });
        cunchuguanli_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntry(R.string.server_item_title_mgr_medium);
            }
        });
    }

    /**
     * 打开平台运营中心里同名的入口（同一页面、同样的参数）
     */
    private void openEntry(int titleRes) {
        // The title is resolved in the current locale, and the entry texts must resolve to the
        // same strings for a match.
        String title = getString(titleRes);
        // The entry list is rebuilt on every click and scanned in order; if no entry's text
        // matches, the loop ends and the tap does nothing, with no message.
        for (BeanActivityJump bean : new PlatformRunCentermpl(getActivity()).initListData()) {
            if (bean.getText().equals(title)) {
                Intent intent = new Intent(getActivity(), bean.getClazz());
                // An entry may carry no bundle, in which case the intent starts without extras.
                if (bean.getBundle() != null) {
                    intent.putExtras(bean.getBundle());
                }
                startActivity(intent);
                // Returning on the first match means that if two entries share a title, only the
                // earlier one is opened.
                return;
            }
        }
    }

    /**
     * The page shows fixed rows only, so there is no data to prepare.
     */
    @Override
    protected void initData() {

    }

    /**
     * No network request is made for this page.
     */
    @Override
    protected void connectNetLoadData() {

    }
}
