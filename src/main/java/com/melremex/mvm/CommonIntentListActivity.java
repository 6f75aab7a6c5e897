/*
 * Shows a two-pane link list: the left ListView holds the groups passed in "data", and the right
 * one holds the items of the selected group. Tapping an item opens a screen. initView reads the
 * "title" and "data" extras. initData, which BaseActivity runs next, marks the first group
 * selected and fills both adapters. A left tap moves the selection flag and swaps the right
 * adapter's items. A right tap passes the item name to open, which picks the target from title and
 * name together. Names that open does not list fall through to the public static setJumpActivity,
 * which takes any Context.
 */
package com.melremex.mvm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.info.ServiceInfoActivity;
import com.melremex.mvm.activity.my.IdealsMyApplicationActivity;
import com.melremex.mvm.activity.my.MyApplyActivity;
import com.melremex.mvm.activity.my.MyApplyAdvertisementActivity;
import com.melremex.mvm.activity.my.my_release.content.MyReleaseActivity;
import com.melremex.mvm.activity.my.my_release.ideals.IdealsMyReleaseActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;
import com.melremex.mvm.activity.my.store.ContentApplyMineActivity;
import com.melremex.mvm.activity.my.store.StoreListApplyByMineActivity;
import com.melremex.mvm.activity.my.store.StoreMyApplyActivity;
import com.melremex.mvm.activity.publish.adposition.PublishAdPositionActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvBaseInfoActivity;
import com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.activity.publish.game.GameBaseInfoActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;
import com.melremex.mvm.activity.publish.movie.CopyrightActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditActivity;
import com.melremex.mvm.activity.server.contentcontrol.literary.ServerLiteraryWorksActivity;
import com.melremex.mvm.activity.server.demandcontrol.DemandControlListActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameListViewReviewActivity;
import com.melremex.mvm.activity.server.idealcontrol.IdealControlListActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeListReviewActivity;
import com.melremex.mvm.activity.server.keycontrol.ServerKeyControl;
import com.melremex.mvm.activity.server.logisticscontrol.LogisticsOrderManagerActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseAuditActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseChangeActivity;
import com.melremex.mvm.activity.server.performcontrol.InvitationReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.PerformDeliveryActivity;
import com.melremex.mvm.activity.server.performcontrol.PerformPersonnelActivity;
import com.melremex.mvm.activity.server.performcontrol.PerformProjectActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditingActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreSetAuditingActivity;
import com.melremex.mvm.adapter.LeftAdapter;
import com.melremex.mvm.adapter.RightAdapter;
import com.melremex.mvm.bean.DataPackageBean;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 分组链接列表：左边是分组，右边是所选分组的条目，点击条目打开它所代表的界面。
 * 由"title"区分列表（我的申请、我的发布、我申请的、申请我的、发布商品、商品管理），"data"是分组
 */
public class CommonIntentListActivity extends BaseActivity {

    /**
     * Set once in initView. It is the list name shown in the title bar and the first half of every
     * key that open switches on.
     */
    private String title;
    /**
     * The groups from the caller, and the same list object LeftAdapter draws. Each group's select
     * flag marks the group whose items the right pane shows.
     */
    private List<DataPackageBean> list;
    private ListView mListLeft;
    private ListView mListRight;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;

    @Override
    protected void initView() {
        // Both extras are read before setContentBaseView, which needs title for the bar text.
        title = getIntent().getStringExtra("title");
        // The caller must pass a serializable List of DataPackageBean under "data"; if the extra
        // is absent the field stays null.
        list = (List<DataPackageBean>) getIntent().getSerializableExtra("data");
        setContentBaseView(R.layout.activity_common_intent_list, true, title, this);
        mListLeft = (ListView) findViewById(R.id.list_left);
        mListRight = (ListView) findViewById(R.id.list_right);
    }

    @Override
    protected void initData() {
        // Precondition: the list holds at least one group, because get(0) throws on an empty list.
        // The first group starts selected and its items fill the right pane.
        list.get(0).setSelect(true);
        leftAdapter = new LeftAdapter(this, list);
        mListLeft.setAdapter(leftAdapter);
        rightAdapter = new RightAdapter(this, list.get(0).getDataBeanList());
        mListRight.setAdapter(rightAdapter);
        mListLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets the tapped group's flag and clears every other one, so after a tap the left
                // adapter redraws with only that group highlighted.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position == i);
                }
                leftAdapter.notifyDataSetChanged();
                // The right pane keeps its adapter and only receives the new group's item list.
                rightAdapter.setDataBeans(list.get(position).getDataBeanList());
            }
        });
        mListRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the item list rightAdapter currently holds, which is the list
                // it draws.
                open(rightAdapter.getDataBeans().get(position).getName());
            }
        });
    }

    /**
     * 同名条目在不同列表里打开不同的界面（如"广告"在我的申请和申请我的），所以先按标题分
     */
    private void open(String name) {
        // Stays null only on the default path, and that path returns before startActivity.
        Intent intent = null;
        // The key joins title and item name with a slash: title 我的申请 and item 文学作品 give
        // "我的申请/文学作品".
        switch (title + "/" + name) {
            case "我的申请/文学作品":
                intent = new Intent(this, MyApplyActivity.class);
                break;
            case "我的申请/广告":
            case "我的申请/广告位":
            case "申请我的/广告":
            case "申请我的/广告位":
                // The four advert keys share one screen, and two extras tell it which side and
                // which kind. For "申请我的/广告位", the title is not 我的申请, so TYPE_RECEIVE is sent; the
                // name is not 广告, so IS_ADVERT_POSITION is sent.
                intent = new Intent(this, MyApplyAdvertisementActivity.class);
                intent.putExtra(MyApplyAdvertisementActivity.EXTRA_KEY_TYPE, "我的申请".equals(title)
                        ? MyApplyAdvertisementActivity.TYPE_MY : MyApplyAdvertisementActivity.TYPE_RECEIVE);
                intent.putExtra(MyApplyAdvertisementActivity.EXTRA_KEY_TYPE_IS_ADVERT, "广告".equals(name)
                        ? MyApplyAdvertisementActivity.IS_ADVERT : MyApplyAdvertisementActivity.IS_ADVERT_POSITION);
                break;
            case "我的申请/想法":
                intent = new Intent(this, IdealsMyApplicationActivity.class);
                break;
            case "我的发布/项目信息":
                intent = new Intent(this, ProjectInformationActivity.class);
                break;
            case "我的发布/想法信息":
                intent = new Intent(this, IdealsMyReleaseActivity.class);
                break;
            case "我的发布/需求信息":
                intent = new Intent(this, MyReleaseActivity.class);
                break;
            case "我申请的/文学作品":
                intent = new Intent(this, StoreMyApplyActivity.class);
                break;
            case "我申请的/演艺经纪":
                intent = new Intent(this, StoreListApplyByMineActivity.class);
                break;
            case "申请我的/文学作品":
                intent = new Intent(this, ContentApplyMineActivity.class);
                break;
            case "发布商品/电影":
                intent = new Intent(this, CopyrightActivity.class);
                intent.putExtra("productId", "");
                break;
            case "发布商品/卡拉OK":
                intent = new Intent(this, PublishKaLaOKActivity.class);
                break;
            case "发布商品/游戏":
                intent = new Intent(this, GameBaseInfoActivity.class);
                break;
            case "发布商品/文学作品":
                intent = new Intent(this, FictionBaseInfoActivity.class);
                break;
            case "发布商品/影人信息":
                intent = new Intent(this, PublicPersonalInforActivity.class);
                break;
            case "发布商品/项目信息":
                intent = new Intent(this, PublishProjectFirstInfoActivity.class);
                break;
            case "发布商品/广告":
                intent = new Intent(this, AdvBaseInfoActivity.class);
                break;
            case "发布商品/广告位":
                intent = new Intent(this, PublishAdPositionActivity.class);
                break;
            case "发布商品/想法":
                intent = new Intent(this, PublishIdealActivity.class);
                break;
            case "发布商品/需求":
                intent = new Intent(this, WebViewLoadActivity.class);
                // The page path is relative and carries the current user's id from
                // Constant.getUserInfo("id") as the userId query parameter.
                intent.putExtra("url", "publish_demand/publish_demand.html?userId=" + Constant.getUserInfo("id"));
                intent.putExtra("title", "发布需求");
                intent.putExtra("title_state", false);
                break;
            default:
                // 商品管理的条目（电影审核、卡拉OK审核……）
                setJumpActivity(this, name);
                // This is return, not break, because intent is still null here and setJumpActivity
                // has already started any screen it matched.
                return;
        }
        startActivity(intent);
    }

    /**
     * 后台审核、转制和待办条目：名称是分类加"审核"或"转制"，没有分类的待办用它的文字
     */
    public static void setJumpActivity(Context context, String name) {
        // Stays null when the name matches no case or prefix, and then nothing is started.
        Class<?> clazz = null;
        // The Intent is built first so each case can add extras before its class is known;
        // setClass fills the class in at the end.
        Intent intent = new Intent();
        switch (name) {
            case "电影审核":
                clazz = ServerMerchandiseAuditActivity.class;
                break;
            case "卡拉OK审核":
                clazz = KaraokeListReviewActivity.class;
                break;
            case "游戏审核":
                clazz = GameListViewReviewActivity.class;
                break;
            case "文学作品审核":
            // Two names lead to the same literary review screen.
            case "内容审核":
                clazz = ServerLiteraryWorksActivity.class;
                break;
            case "影人审核":
                clazz = PerformPersonnelActivity.class;
                break;
            case "项目审核":
                clazz = PerformProjectActivity.class;
                break;
            case "邀请审核":
                clazz = InvitationReviewActivity.class;
                break;
            case "投递审核":
                clazz = PerformDeliveryActivity.class;
                break;
            case "广告审核":
                clazz = AdvAuditActivity.class;
                break;
            case "想法审核":
                clazz = IdealControlListActivity.class;
                break;
            case "需求审核":
                clazz = DemandControlListActivity.class;
                break;
            case "个人开店审核":
            case "企业开店审核":
                clazz = ServerStoreAuditingActivity.class;
                // shopType comes from the name's prefix: the 个人 name sends "01" and the 企业 name
                // sends "02".
                intent.putExtra("shopType", name.startsWith("个人") ? "01" : "02");
                break;
            case "个人设置审核":
            case "企业设置审核":
                clazz = ServerStoreSetAuditingActivity.class;
                intent.putExtra("shopType", name.startsWith("个人") ? "01" : "02");
                break;
            case "影像作品转制":
            case "广告转制":
                clazz = ServerMerchandiseChangeActivity.class;
                break;
            default:
                // The to-do names are matched by prefix, so any text after the prefix does not
                // change the target.
                if (name.startsWith("未上传")) {
                    clazz = ServerKeyControl.class;
                } else if (name.startsWith("待发货订单")) {
                    clazz = LogisticsOrderManagerActivity.class;
                } else if (name.startsWith("待处理纠纷") || name.startsWith("待处理消息")) {
                    clazz = ServiceInfoActivity.class;
                    // A name starting 待处理纠纷 sends type "20", and one starting 待处理消息 sends "10";
                    // both send user "02".
                    intent.putExtra("type", name.startsWith("待处理纠纷") ? "20" : "10");
                    intent.putExtra("user", "02");
                }
                break;
        }
        if (clazz != null) {
            // Starting through the given Context lets callers other than this activity open the
            // screen.
            intent.setClass(context, clazz);
            context.startActivity(intent);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }
}
