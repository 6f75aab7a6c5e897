/*
 * Robolectric tests for WebViewLoadActivity: how a relative or asset URL is loaded, the
 * AndroidWebView JavaScript interface that pages call, and the data-collection post sent when a
 * demand page is left. Bridge methods are found and invoked by reflection by name, as page
 * JavaScript would call them, and the started intents, toasts and dialogs are then checked. User
 * 12 is logged in before each test, which makes postings carrying publisher 12 the user's own.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.UrlCollect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/** Job 11: web pages and the JavaScript interface they call. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // User id 12 matches the userId in the test URLs and the publisher id used in the refusal
        // case.
        AppTestSupport.logIn("12", "小王");
    }

    /**
     * title_state is always false here; tests that need more extras build their own intent.
     */
    private static WebViewLoadActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewLoadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("title_state", false);
        return Robolectric.buildActivity(WebViewLoadActivity.class, intent).setup().get();
    }

    /**
     * Picks the first declared method with this name, whatever its parameters, so overloads are
     * not told apart. args must match the parameter types after unboxing, e.g. Integer 1 for an
     * int. An exception thrown inside the method arrives wrapped in InvocationTargetException.
     */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        // Reached only when no declared method has the name, so a renamed bridge method fails the
        // test clearly.
        throw new AssertionError("no bridge method " + name);
    }

    @Test
    public void theDemandHallLoadsAndItsPageOpensAProject() throws Exception {
        WebViewLoadActivity page = open("demand_hall/demand_hall.html?userId=12", "需求大厅");
        WebView web = (WebView) page.findViewById(R.id.experience_web_view);
        // A relative URL is loaded as UrlCollect.HTMLHOST plus MVM/APP/HTML/ plus the given path
        // and query.
        assertEquals(UrlCollect.HTMLHOST + "MVM/APP/HTML/demand_hall/demand_hall.html?userId=12", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        // needProject with id 5 must start ProjectDetailsActivity carrying projectId 5.
        call(bridge, "needProject", "5", "01");
        Intent project = shadowOf(page).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("5", project.getStringExtra("projectId"));

        // The int 1 is passed boxed and unboxed by invoke; the second argument, 9, becomes
        // worksId.
        call(bridge, "findWorks", 1, "9", "d1");
        Intent novel = shadowOf(page).getNextStartedActivity();
        assertEquals(NovelDetailsActivity.class.getName(), novel.getComponent().getClassName());
        assertEquals("9", novel.getStringExtra("worksId"));
    }

    @Test
    public void applyingForARoleFromThePageOpensTheApplication() throws Exception {
        WebViewLoadActivity page = open("demand_hall/demand_hall.html?userId=12", "需求大厅");
        Object bridge = shadowOf((WebView) page.findViewById(R.id.experience_web_view)).getJavascriptInterface("AndroidWebView");
        // the page calls the bridge on WebView's own thread, not the main one
        AtomicReference<Exception> failed = new AtomicReference<>();
        // Any exception from the bridge call is kept in failed and checked after join, since an
        // exception thrown on this thread would not fail the test.
        Thread js = new Thread(() -> {
            try {
                call(bridge, "findActor", "5", "r1", "长河", "01", "1000", "01", "3");
            } catch (Exception e) {
                failed.set(e);
            }
        });
        js.start();
        js.join();
        assertNull(failed.get());
        // The dialog must appear after the off-main-thread call, so the test idles until it shows.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog apply = ShadowDialog.getLatestDialog();
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        apply.findViewById(R.id.call_phone).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ApplyRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("recruitId"));
    }

    @Test
    public void ownPostingsAreRefusedAndBundledPagesGetNoBridge() throws Exception {
        WebViewLoadActivity page = open("demand_hall/demand_hall.html?userId=12", "需求大厅");
        Object bridge = shadowOf((WebView) page.findViewById(R.id.experience_web_view)).getJavascriptInterface("AndroidWebView");
        // The last argument 12 equals the logged-in user id, so the bridge must refuse with a
        // toast.
        call(bridge, "findActor", "5", "r1", "长河", "01", "1000", "01", "12");
        assertEquals("不能申请自己发布的角色", ShadowToast.getTextOfLatestToast());

        WebViewLoadActivity bundled = open("file:///android_asset/agreement.html", "用户协议");
        WebView web = (WebView) bundled.findViewById(R.id.experience_web_view);
        // An asset URL is loaded unchanged, with no host prefix, and such a page gets no
        // AndroidWebView interface.
        assertEquals("file:///android_asset/agreement.html", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("AndroidWebView"));
    }

    @Test
    public void leavingADemandPageSendsThePhoneModelOnTheFirstEvent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewLoadActivity.class);
        intent.putExtra("url", "demand_hall/demand_details.html?demandId=7&userId=12&userType=");
        intent.putExtra("title", "需求详情");
        intent.putExtra("title_state", false);
        intent.putExtra("demandId", "7");
        intent.putExtra("fromAct", "2000");
        ActivityController<WebViewLoadActivity> page = Robolectric.buildActivity(WebViewLoadActivity.class, intent).setup();
        // Pausing the page is what sends the data-collection post; it arrives asynchronously, so
        // the test waits for it.
        page.pause();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("bigdatainter/dataCollection/buriedPointCollection") != null);
        String data = AppTestSupport.backend().last("bigdatainter/dataCollection/buriedPointCollection").fields.get("data");
        // The data field must hold a UA value starting with Build.MODEL followed by #.
        assertTrue(data, data.contains("\"UA\":\"" + Build.MODEL + "#"));
    }
}
