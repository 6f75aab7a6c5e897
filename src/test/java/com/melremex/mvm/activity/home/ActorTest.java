/*
 * Checks the actor details screen and the screens reached from it: inviting the actor, the actor's
 * works, schedule, shop, chat and collecting. Most tests open ActorDetailsActivity through open,
 * which registers a details reply, sends personnelId "44" and waits for the actor's name. They
 * then tap an entry and check the next started intent, the latest toast or the fields of the last
 * request to a backend path. Whether an invite is refused depends on the logged-in user id
 * matching the actor's userId "3". The last form test opens InviteRoleEditActivity directly.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.bean.BeanInviteListBean;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6: an actor's details and inviting the actor to a role. */
@RunWith(RobolectricTestRunner.class)
public class ActorTest {

    /**
     * Actor details with no works; its userId "3" comes back as the chat's toUserId, its shopId
     * "5" as the shop extra, and amountMin, amountMax and currencyName make up the salary line
     * "预想薪酬：1000~2000元/项目".
     */
    private static final String ACTOR = "{\"status\":\"1\",\"data\":{\"name\":\"林一\",\"userId\":\"3\",\"shopId\":\"5\","
            + "\"score\":\"8.8\",\"pictureUrl\":\"\",\"sex\":\"男\",\"birthday\":\"1990-01-01\",\"birthPlace\":\"上海\","
            + "\"countryName\":\"中国\",\"nationName\":\"汉族\",\"colleges\":\"电影学院\",\"height\":\"180\",\"bloodTypeName\":\"A\","
            + "\"introduction\":\"青年演员\",\"salaryType\":\"01\",\"amountMin\":\"1000\",\"amountMax\":\"2000\",\"currencyName\":\"元\","
            + "\"productionTypeSum\":[],\"professionList\":[{\"categoryName\":\"演员\"}],\"achievementTiterList\":[],"
            + "\"eventTiterList\":[],\"productionTiterList\":[],\"personnelVOList\":[],\"photoList\":[]}}";
    /** The actor with one work. */
    private static final String WORK = ACTOR.replace("\"productionTypeSum\":[]", "\"productionTypeSum\":[{\"id\":\"0\",\"name\":\"全部\",\"typeNum\":\"1\"}]")
            .replace("\"productionTiterList\":[]", "\"productionTiterList\":[{\"list\":[{\"showTime\":\"2019-05-01\",\"productionName\":\"长河\",\"stillsUrl\":\"\","
                    + "\"productionType\":\"0\",\"source\":\"02\",\"productionId\":\"7\"}]}]");

    /**
     * Runs before every test, ahead of any logIn and any reply a test registers.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /** The intent an actor row of the actor home sends. */
    private static ActorDetailsActivity open() {
        // Opens the actor with no works; the tests that need a work pass WORK to the overload
        // instead.
        return open(ACTOR);
    }

    /**
     * The details reply is registered before the activity is built, so it is already in place when
     * the screen asks for the actor.
     */
    private static ActorDetailsActivity open(String details) {
        AppTestSupport.backend().reply("artist_product/personnelHome/getArtistById.do", details);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorDetailsActivity.class);
        // The same "44" is checked later as the detail request's personnelId, in the schedule url
        // and as the productId of a collect request.
        intent.putExtra("personnelId", "44");
        intent.putExtra("fromAct", "1031");
        ActorDetailsActivity actor = Robolectric.buildActivity(ActorDetailsActivity.class, intent).setup().get();
        // Returns only once the name "林一" is shown, so callers can tap entries that depend on the
        // loaded details.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(actor).contains("林一"));
        return actor;
    }

    @Test
    public void detailsShowAndAnInviteOpensTheRoles() {
        // User "12" differs from the actor's userId "3", so the invite goes ahead;
        // ownActorsCannotBeInvited logs in as "3" to get the refusal.
        AppTestSupport.logIn("12", "小王");
        ActorDetailsActivity actor = open();
        assertTrue(AppTestSupport.texts(actor).contains("演员"));
        assertTrue(AppTestSupport.texts(actor).contains("预想薪酬：1000~2000元/项目"));
        // The details request carries the intent's personnelId, not the actor's userId.
        assertEquals("44", AppTestSupport.backend().last("artist_product/personnelHome/getArtistById.do").fields.get("personnelId"));

        // The invite shows an agreement dialog, and call_phone in it goes on only once its
        // checkbox is ticked.
        actor.findViewById(R.id.invite).performClick();
        // The first click comes before the checkbox is ticked, so it must give only the toast
        // below and start nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        // The second click, with the box ticked, starts the role invite.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        Intent invite = shadowOf(actor).getNextStartedActivity();
        assertEquals(InviteRoleActivity.class.getName(), invite.getComponent().getClassName());
        // The invite carries the actor's name as personnelName.
        assertEquals("林一", invite.getStringExtra("personnelName"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void aWorkOfTheActorOpensItsDetails() {
        // WORK adds one work whose productionId "7" and source "02" decide what its row opens.
        ActorDetailsActivity actor = open(WORK);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(actor).contains("长河"));
        // content_layout is found inside the works list, so the tap lands on the first work's row.
        AppTestSupport.tap(actor.findViewById(R.id.person_author_list_view).findViewById(R.id.content_layout));
        Intent work = shadowOf(actor).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), work.getComponent().getClassName());
        // The goods detail intent carries the work's productionId as productId.
        assertEquals("7", work.getStringExtra("productId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void theWorksTabScrollsTheWorksToTheTopOfThePage() {
        // Built from WORK so the works section has content to scroll to.
        ActorDetailsActivity actor = open(WORK);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(actor).contains("长河"));
        // The section tabs are a RecyclerView, and its first child is the tab this test taps.
        RecyclerView tabs = actor.findViewById(R.id.recycler_view);
        AppTestSupport.tap(tabs.getChildAt(0).findViewById(R.id.tv_test));
        // Lets one second of main-looper time pass so the scroll the tab starts can finish before
        // scrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // past is how far the scroll view stands beyond the works section's top: with scrollY 1250
        // and a section top of 1220, past is 30, inside the allowed 0 to 60 px.
        int past = actor.findViewById(R.id.nested_scroll_view).getScrollY() - actor.findViewById(R.id.ower_production_layout).getTop();
        assertTrue("the page stands " + past + " px past the works section's top", past >= 0 && past <= 60);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void theScheduleTheShopTheChatAndCollectingAreTappedOnTheDetails() {
        AppTestSupport.logIn("12", "小王");
        ActorDetailsActivity actor = open();
        // Logged in as "12", so the schedule url joins the user id and the intent's personnelId:
        // userId=12&personnelId=44.
        AppTestSupport.tap(actor.findViewById(R.id.appoint_time_layout));
        Intent schedule = shadowOf(actor).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("common/schedule.html?userId=12&personnelId=44", schedule.getStringExtra("url"));

        // The shop entry passes the actor's shopId "5" from the details.
        AppTestSupport.tap(actor.findViewById(R.id.shop_layout));
        Intent shop = shadowOf(actor).getNextStartedActivity();
        assertEquals(StoreInfoDetails.class.getName(), shop.getComponent().getClassName());
        assertEquals("5", shop.getStringExtra("shopId"));

        AppTestSupport.tap(actor.findViewById(R.id.connect_layout));
        // The chat url names the actor's userId "3" as toUserId; the match includes the
        // surrounding "&" so a longer id such as 33 would fail.
        assertTrue(shadowOf(actor).getNextStartedActivity().getStringExtra("url").contains("&toUserId=3&"));

        // Registered before the tap so the collect request gets a success reply.
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(actor.findViewById(R.id.collect_layout));
        // Waits for the label to change to "已收藏" before reading the request, which otherwise might
        // not have been sent yet.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(actor).contains("已收藏"));
        // A collected actor is sent with type "03" and with the personnelId, not the userId, as
        // productId.
        assertEquals("03", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("type"));
        assertEquals("44", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("productId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void whenTheDetailsFailTheChatOpensNothing() {
        // No details reply is registered in this test; it waits for the "加载失败" toast, so the
        // screen has given up loading before the chat is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorDetailsActivity.class);
        intent.putExtra("personnelId", "44");
        intent.putExtra("fromAct", "1031");
        ActorDetailsActivity actor = Robolectric.buildActivity(ActorDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(actor.findViewById(R.id.connect_layout));
        // With no details loaded, the chat tap must start no activity at all.
        assertNull(shadowOf(actor).getNextStartedActivity());
    }

    @Test
    public void ownActorsCannotBeInvited() {
        // Logging in as "3", the actor's own userId, makes the invite show a toast and start
        // nothing.
        AppTestSupport.logIn("3", "林一");
        ActorDetailsActivity actor = open();
        actor.findViewById(R.id.invite).performClick();
        assertEquals("您不能邀请自己发布的影人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(actor).getNextStartedActivity());
    }

    @Test
    public void theInviteFormStaysWhenItsProjectsFailToLoad() {
        AppTestSupport.logIn("12", "小王");
        // Only the project types get a reply here; the project names request gets none, so that
        // list fails to load.
        AppTestSupport.backend().reply("artist_product/personnelHome/listProjectType.do", "{\"status\":\"1\",\"data\":[{\"paraId\":\"01\",\"paraName\":\"电影\"}]}");
        // as InviteRoleActivity opens it for a new entry; the stand-in has no project list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteRoleEditActivity.class);
        // reedit -1 and an empty data list are the extras for a new entry.
        intent.putExtra("personnelId", "44");
        intent.putExtra("projectName", "林一");
        intent.putExtra("data", new ArrayList<BeanInviteListBean>());
        intent.putExtra("reedit", -1);
        InviteRoleEditActivity form = Robolectric.buildActivity(InviteRoleEditActivity.class, intent).setup().get();
        // Waits until the project names request has gone out and the progress cover is hidden,
        // since the cover would otherwise take the taps.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("artist_product/personnelHome/listProjectName.do") != null
                && !form.findViewById(R.id.progress_layout).isShown());
        // Tapping the project selector and then the personnel selector, with no project list
        // loaded, must give the "请求错误" toast rather than close the form.
        AppTestSupport.tap(form.findViewById(R.id.project_selected_layout));
        AppTestSupport.tap(form.findViewById(R.id.personnel_selected_layout));
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void aWorkOfAnUnknownSourceOpensNothing() {
        // Any source other than the "02" used in WORK, here "09", leaves the work's row with
        // nothing to open.
        ActorDetailsActivity actor = open(WORK.replace("\"source\":\"02\"", "\"source\":\"09\""));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(actor).contains("长河"));
        AppTestSupport.tap(actor.findViewById(R.id.person_author_list_view).findViewById(R.id.content_layout));
        assertNull(shadowOf(actor).getNextStartedActivity());
    }
}
