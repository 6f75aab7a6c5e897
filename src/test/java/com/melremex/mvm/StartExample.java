package com.melremex.mvm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host's part and no more. With the addresses set to the backend stand-in on loopback, it
 * starts the app as Android would (MVMApplication, then the launcher activity, MainActivity), prints the
 * texts the screen shows and draws it to target/start.png. Not a test of any job (surefire does not run it
 * by default): mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        Canvas canvas = new Canvas(b);
        v.draw(canvas);
        // a dialog the app shows (the agreement on the first start) is drawn over the screen, dimmed behind
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("dialog texts: " + dialogTexts(d, new ArrayList<String>()));
            canvas.drawColor(0x99000000);
            canvas.translate((v.getWidth() - d.getWidth()) / 2f, (v.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("drawn " + v.getWidth() + "x" + v.getHeight() + " to target/start.png");
    }

    private static List<String> dialogTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            dialogTexts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
