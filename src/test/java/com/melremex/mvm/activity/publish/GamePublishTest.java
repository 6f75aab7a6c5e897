package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.game.BasePublishGameActivity;
import com.melremex.mvm.activity.publish.game.GameBaseInfoActivity;
import com.melremex.mvm.activity.publish.game.GameCopyrightActivity;
import com.melremex.mvm.activity.publish.game.GameUploadActivity;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A game: its base information, carried on to the copyright step, and saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class GamePublishTest {
    /**
     * Set by open; it is null until open has run.
     */
    private GameBaseInfoActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    /**
     * With a null params no reply is queued, so the screen's request for its parameter lists
     * fails.
     */
    private void open(String params) {
        if (params != null) {
            backend().reply("content/gameParaController/getGameParaByType", params);
        }
        activity = Robolectric.buildActivity(GameBaseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameBaseInfoActivity.class)).setup().get();
        AppTestSupport.idle();
    }

    /**
     * Completes an editor round trip: the click starts an activity, and that activity's intent is
     * returned as RESULT_OK with the text under "data".
     */
    private void edited(int layout, String text) {
        activity.findViewById(layout).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", text));
    }

    @Test
    public void baseInformationGoesOnAndIsSaved() {
        // A reply with two entries, g1 and g2; the test picks row 0 of types and row 1 of
        // language.
        open("{\"status\":\"1\",\"data\":[{\"paraId\":\"g1\",\"paraName\":\"角色扮演\"},{\"paraId\":\"g2\",\"paraName\":\"中文\"}]}");
        backend().reply("content/gameSaveController/saveGameToSubmit", "{\"status\":\"1\",\"data\":{\"gameId\":\"77\"}}");
        ((EditText) activity.findViewById(R.id.name)).setText("山海");
        ((RecyclerView) activity.findViewById(R.id.types)).getChildAt(0).performClick();
        ((RecyclerView) activity.findViewById(R.id.language)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.name_develop)).setText("云游工作室");
        ((EditText) activity.findViewById(R.id.name_publish)).setText("云游发行");
        activity.findViewById(R.id.time_publish_layout).performClick();
        // The field's click opens a DatePickerDialog. Its month is zero-based, so updateDate(2024,
        // 5, 1) means June 1, carried on as "2024-06-01".
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2024, 5, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's date callback run on the main looper before the form is read.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.product_sketch)).setText("东方奇幻");
        edited(R.id.product_creation_layout, "山海经里的冒险");

        activity.findViewById(R.id.two).performClick();
        Intent copyright = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameCopyrightActivity.class.getName(), copyright.getComponent().getClassName());
        BeanGamePublishRequest carried = (BeanGamePublishRequest) copyright.getSerializableExtra(BasePublishGameActivity.EXTRA_KEY_DATA);
        assertEquals("山海", carried.getGameName());
        assertEquals("2024-06-01", carried.getReleaseDate());

        // "one" saves the same form; the save request's state field is "00".
        activity.findViewById(R.id.one).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("content/gameSaveController/saveGameToSubmit");
        assertEquals("00", saved.fields.get("state"));
        assertEquals("山海", saved.fields.get("gameName"));
        assertEquals("云游工作室", saved.fields.get("gameDevelopers"));
    }

    @Test
    public void requiredFieldsAndFailedReplies() {
        open(null); // no reply for the parameter lists: the backend fails
        // The failed parameter request shows the toast "请求错误".
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        // Validation stops at its first gap: the name first, then the tag.
        activity.findViewById(R.id.two).performClick();
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.name)).setText("山海");
        activity.findViewById(R.id.two).performClick();
        assertEquals("请选择游戏标签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Saving goes ahead with no tag chosen, so the status "0" reply is what produces "保存失败".
        backend().reply("content/gameSaveController/saveGameToSubmit", "{\"status\":\"0\"}");
        activity.findViewById(R.id.one).performClick();
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Built without extras; the Windows requirements are shown by default, and the Android ones
     * stay hidden.
     */
    @Test
    public void theUploadStepShowsOnePlatformsRequirementsAtATime() {
        // as the sell-settings step opens it
        GameUploadActivity upload = Robolectric.buildActivity(GameUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameUploadActivity.class)).setup().get();
        AppTestSupport.idle();
        assertTrue(upload.findViewById(R.id.windows_cpu_layout).isShown());
        assertFalse(upload.findViewById(R.id.android_screen_layout).isShown());

        // Tapping text2 shows the Android requirements and hides both the Windows and the Mac
        // ones.
        AppTestSupport.tap(upload.findViewById(R.id.text2));
        assertTrue(upload.findViewById(R.id.android_screen_layout).isShown());
        assertFalse(upload.findViewById(R.id.windows_cpu_layout).isShown());
        assertFalse(upload.findViewById(R.id.mac_cpu_layout).isShown());
    }
}
