/*
 * Robolectric tests for ChatService against the backend's scripted chat server. A start command
 * whose startType extra is open connects a socket for the logged-in user id; a message addressed
 * to that user is sent on as a broadcast with action com.melremex.mvm.MainActivity and sets the
 * buyer unread state. A close start command or destroying the service ends the connection.
 */
package com.melremex.mvm.activity.info;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.manager.ChatDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void aMessageToTheLoggedInUserReachesTheAppsBroadcast() {
        AppTestSupport.logIn("12", "al");
        final List<Intent> got = new ArrayList<>();
        // The receiver collects every broadcast with the action the service uses, so the test can
        // read its extras.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("com.melremex.mvm.MainActivity"));
        // as MainActivity starts it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatService.class).putExtra("startType", "open");
        // startCommand(0, 1) passes flags 0 and start id 1, as the first start would.
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class, open).create().startCommand(0, 1);
        AppTestSupport.idleUntil(() -> backend().chat().connected().contains("12"));

        // The message is addressed to user 12 with toType buy.
        backend().chat().send("12", "{\"from\":\"13\",\"fromUser\":\"bob\",\"content\":\"hi\",\"timestamp\":1,"
                + "\"type\":\"message\",\"to\":\"12\",\"toUser\":\"al\",\"toType\":\"buy\"}");
        AppTestSupport.idleUntil(() -> !got.isEmpty());
        // The broadcast must carry state 1 and type buy, taken from the message's toType, and the
        // buyer unread flag must be set.
        assertEquals("1", got.get(0).getStringExtra("state"));
        assertEquals("buy", got.get(0).getStringExtra("type"));
        assertTrue(ChatDataManager.getInstance(RuntimeEnvironment.getApplication()).getBuyerUnreadState());
        // Destroying the service must drop user 12's connection.
        service.destroy();
        AppTestSupport.idleUntil(() -> !backend().chat().connected().contains("12"));
    }

    @Test
    public void noSocketWithoutAUserAndCloseDropsIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatService.class).putExtra("startType", "open");
        // No user is logged in yet, so the open command must not connect under an empty id.
        ChatService service = Robolectric.buildService(ChatService.class, open).create().startCommand(0, 1).get();
        AppTestSupport.idle();
        assertFalse(backend().chat().connected().contains(""));

        AppTestSupport.logIn("14", "cy");
        // The same service instance gets a second open, start id 2, after login and must connect
        // as 14.
        service.onStartCommand(open, 0, 2);
        AppTestSupport.idleUntil(() -> backend().chat().connected().contains("14"));
        // The close intent names no component; only its startType extra matters to onStartCommand.
        service.onStartCommand(new Intent().putExtra("startType", "close"), 0, 3);
        AppTestSupport.idleUntil(() -> !backend().chat().connected().contains("14"));
    }
}
