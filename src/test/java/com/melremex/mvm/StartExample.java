package com.melremex.mvm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the host's part and no more. With the addresses set to the backend stand-in on loopback, it
 * starts the app as Android would (MVMApplication, then the launcher activity, MainActivity), prints the
 * texts the screen shows and draws it to target/start.png. Not a test of any job (surefire does not run it
 * by default): mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        AppTestSupport.setUp();
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":["
                + "{\"productId\":\"1\",\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\"},"
                + "{\"productId\":\"2\",\"productName\":\"远山\",\"productTitle\":\"纪录\",\"productScore\":\"9.1\"}]}");
        AppTestSupport.backend().reply("mvm_order/home/banner", "{\"banner\":[]}");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idle();

        System.out.println("screen texts: " + AppTestSupport.texts(activity));
        System.out.println("backend requests: " + AppTestSupport.backend().requests());
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("drawn " + v.getWidth() + "x" + v.getHeight() + " to target/start.png");
    }
}
