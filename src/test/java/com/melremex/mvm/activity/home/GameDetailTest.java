package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: game details and the game's system requirements. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    private static final String GAME = "{\"status\":\"1\",\"data\":{\"GameVo\":{\"gameSystem\":["
            + "{\"systemTypeCode\":\"01\",\"systemTypeCode_02\":\"02\",\"system\":\"Windows 7\",\"system_02\":\"Windows 10\","
            + "\"cpu\":\"i3\",\"cpu_02\":\"i7\",\"memory\":\"4G\",\"memory_02\":\"16G\"},"
            + "{\"systemTypeCode\":\"03\",\"systemTypeCode_02\":\"04\",\"system\":\"Android 8\",\"system_02\":\"Android 12\","
            + "\"memory\":\"3G\",\"memory_02\":\"8G\",\"storageSpace\":\"2G\",\"storageSpace_02\":\"4G\",\"screenSize\":\"5寸\",\"screenSize_02\":\"6寸\"}]}}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void requirementsShowPerSystem() {
        AppTestSupport.backend().reply("content/game/getGameDetails", GAME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigIntroduceActivity.class);
        intent.putExtra("gameId", "31");
        ConfigIntroduceActivity config = Robolectric.buildActivity(ConfigIntroduceActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(config).contains("操作系统：Windows 7"));
        assertTrue(AppTestSupport.texts(config).contains("处理器：i7"));

        config.findViewById(R.id.Android).performClick();
        assertTrue(AppTestSupport.texts(config).contains("屏幕尺寸：6寸"));
    }
}
