/*
 * Robolectric tests for the chat screens: ChatActivity sends over the scripted chat socket and
 * shows what arrives, ChatInfoActivity lists conversations and marks unread ones, TestChatActivity
 * sends fixed frames, and MainActivity's message tab lists web-chat conversations. User 12 is
 * logged in before each test; the scripted server records every frame it receives, and tests wait
 * on that list or on screen text because sending and receiving run off the main thread.
 */
package com.melremex.mvm.activity.info;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "al");
    }

    @Test
    public void aConversationSendsShowsWhatArrivesAndIsListed() {
        // as ChatInfoActivity opens a conversation
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatto_name", "bob").putExtra("chatto_id", "13").putExtra("user", "buy");
        // The activity connects and sends its first frame after setup, so the test waits for
        // received to be non-empty before typing.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // the screen connects in the background; its first message asks for the history
        AppTestSupport.idleUntil(() -> !backend().chat().received().isEmpty());
        ((EditText) chat.findViewById(R.id.chat_text_ed)).setText("你好，还有货吗");
        // After the click the message must appear on screen.
        chat.findViewById(R.id.send).performClick();
        AppTestSupport.idleUntil(() -> texts(chat).contains("你好，还有货吗"));
        // The last received frame is the one just sent; it must address user 13 from user 12 as a
        // message.
        String sent = backend().chat().received().get(backend().chat().received().size() - 1);
        assertTrue(sent, sent.contains("\"to\":\"13\"") && sent.contains("\"from\":\"12\"") && sent.contains("\"type\":\"message\""));

        // An incoming frame from 13 to 12 must show its content in the open conversation.
        backend().chat().send("12", "{\"from\":\"13\",\"fromUser\":\"bob\",\"content\":\"有的\",\"timestamp\":1,"
                + "\"type\":\"message\",\"to\":\"12\",\"toUser\":\"al\",\"toType\":\"buy\"}");
        AppTestSupport.idleUntil(() -> texts(chat).contains("有的"));

        // the conversation list shows bob; a tap opens the conversation with him
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class).putExtra("user", "buy");
        // The list is built only after the exchange above, so a row for the other party exists.
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, list).setup().get();
        AppTestSupport.idleUntil(() -> texts(info).contains("bob"));
        ListView rows = info.findViewById(R.id.xList_view);
        // a new message from bob marks his row unread
        backend().chat().send("12", "{\"from\":\"13\",\"fromUser\":\"bob\",\"content\":\"在吗\",\"timestamp\":2,"
                + "\"type\":\"message\",\"to\":\"12\",\"toUser\":\"al\",\"toType\":\"buy\"}");
        // getChildAt takes a visible index, so headerCount minus firstVisiblePosition finds the
        // first data row; with one header and first visible 0 that is child 1. The new message
        // must make that row's oral_view shown.
        AppTestSupport.idleUntil(() -> rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.oral_view).isShown());
        // The click passes position headerCount, the first data row, which must open ChatActivity
        // with that row's id and name.
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()), rows.getHeaderViewsCount(), 0);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("chatto_id"));
        assertEquals("bob", next.getStringExtra("chatto_name"));
    }

    @Test
    public void aMessageAfterTheServerDroppedTheConnectionStaysInTheBox() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatto_name", "bob").putExtra("chatto_id", "13").putExtra("user", "buy");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        AppTestSupport.idleUntil(() -> !backend().chat().received().isEmpty());
        // Clearing the chat server drops the connection before anything is typed.
        backend().chat().clear();
        AppTestSupport.idle();
        EditText text = chat.findViewById(R.id.chat_text_ed);
        text.setText("在吗");
        chat.findViewById(R.id.send).performClick();
        // With no connection, the text must stay in the input box instead of being cleared.
        assertEquals("在吗", text.getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatto_name", "bob").putExtra("chatto_id", "13").putExtra("user", "buy");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        AppTestSupport.idle();
        // The count is taken after start-up frames, so only a send from the empty box could change
        // it.
        int before = backend().chat().received().size();
        chat.findViewById(R.id.send).performClick();
        AppTestSupport.idle();
        assertEquals(before, backend().chat().received().size());
    }

    @Test
    public void theTestScreenConnectsAndSends() {
        TestChatActivity test = Robolectric.buildActivity(TestChatActivity.class).setup().get();
        // The test button must connect as user 96 and send KKKKKK; test1 then sends AAAAAAA on
        // that connection.
        test.findViewById(R.id.test).performClick();
        AppTestSupport.idleUntil(() -> backend().chat().received().contains("KKKKKK"));
        assertTrue(backend().chat().connected().contains("96"));
        test.findViewById(R.id.test1).performClick();
        AppTestSupport.idleUntil(() -> backend().chat().received().contains("AAAAAAA"));
    }

    @Test
    public void theMessageTabListsConversationsAndOpensOne() throws Exception {
        // a conversation row: its "data" is JSON whose "data" is JSON again
        String chat = new JSONObject().put("userName", "bob").put("chatInfo", "还有货吗").put("chatDate", "2024-03-05 09:00:00").toString();
        // The row's data is a JSON string whose own data field is another JSON string holding
        // userName, chatInfo and chatDate; contentType 30 and readState 0 go on the row.
        JSONObject row = new JSONObject().put("data", new JSONObject().put("id", "13").put("data", chat).toString())
                .put("readState", "0").put("contentType", "30").put("messageId", "m2");
        backend().reply("mvm_message/getHisMessage", new JSONObject().put("status", "1")
                .put("data", new JSONObject().put("data", new JSONArray().put(row))).toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.info_layout).performClick();
        AppTestSupport.idleUntil(() -> texts(main).contains("还有货吗"));
        // The list must show the sender and chatDate shortened to 3月5日, and request contentType 30
        // for user 12.
        assertTrue(texts(main).containsAll(Arrays.asList("bob", "3月5日")));
        assertEquals("30", backend().last("mvm_message/getHisMessage").fields.get("contentType"));
        assertEquals("12", backend().last("mvm_message/getHisMessage").fields.get("userId"));

        ListView rows = main.findViewById(R.id.xList_view);
        // Tapping item_layout of the first data row starts a web page, not ChatActivity.
        rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.item_layout).performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        // The url must start with instant_messaging/chat.html? and carry to=13 and userId=12 as
        // query parameters.
        assertTrue(url, url.startsWith("instant_messaging/chat.html?") && url.contains("&to=13&") && url.contains("&userId=12&"));
    }
}
