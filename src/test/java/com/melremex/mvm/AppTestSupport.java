package com.melremex.mvm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.standin.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared test support: the backend stand-in the app is pointed at, a logged-in user, idling, screen texts. */
public final class AppTestSupport {
    private static BackendStandIn backend;

    private AppTestSupport() {
    }

    /** The backend stand-in, started once per sandbox. */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            backend = BackendStandIn.start();
        }
        return backend;
    }

    /** Call first in @Before: points the app at the stand-in and clears its replies and requests. */
    public static void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.URL_CONTROL, 0).edit()
                .putString(Constant.URL_CONTROL_HOST, backend().address()).commit();
        if (!UrlCollect.HOST.contains(backend().address())) {
            fail("UrlCollect was loaded before the address was set: " + UrlCollect.HOST);
        }
        backend().clear();
        // FileProvider keeps the first test's file root in a static cache; each test has its own
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a logged-in user where Constant.getUserInfo, isLogin and getShopId read it. */
    public static void logIn(String id, String name) {
        SharedPreferences.Editor ed = RuntimeEnvironment.getApplication().getSharedPreferences(Constant.USER, 0).edit();
        ed.putString(Constant.USER_ID, id).putString(Constant.USER_NAME, name).putString(Constant.SHOP_ID, id).commit();
    }

    /** Idles the main looper until condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            sleep();
        }
    }

    /** Idles the main looper until the stand-in has had no new request for 200 ms (10 s at most). */
    public static void idle() {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int n = backend().requests().size();
            if (n != seen) {
                seen = n;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 200) {
                break;
            }
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps v as a finger would: scrolls it into view, then sends a touch down and up at its centre to its
     * window and idles the main looper. Fails when v is not shown, 0 px, or its centre is off the window or cut off
     * by its parents, so a view no finger can reach fails.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            fail("no finger can reach " + v + ": " + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : ", not shown"));
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) {
            fail("the centre of " + v + " is off the window or cut off: it shows as " + seen);
        }
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        // a list or grid clicks its item once the press has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10));
    }

    /** The texts of the shown TextViews of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Scrolls list to its last row, lets a scroll settle, and gives the 查看更多 footer under it, or null when none shows. */
    public static View moreUnder(ListView list) {
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ArrayList<View> more = new ArrayList<>();
        list.findViewsWithText(more, "查看更多", View.FIND_VIEWS_WITH_TEXT);
        return more.isEmpty() || !more.get(0).isShown() ? null : more.get(0);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
