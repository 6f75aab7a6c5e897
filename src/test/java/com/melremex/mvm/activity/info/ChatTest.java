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
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ((EditText) chat.findViewById(R.id.chat_text_ed)).setText("你好，还有货吗");
        chat.findViewById(R.id.send).performClick();
        AppTestSupport.idleUntil(() -> texts(chat).contains("你好，还有货吗"));
        String sent = backend().chat().received().get(backend().chat().received().size() - 1);
        assertTrue(sent, sent.contains("\"to\":\"13\"") && sent.contains("\"from\":\"12\"") && sent.contains("\"type\":\"message\""));

        backend().chat().send("12", "{\"from\":\"13\",\"fromUser\":\"bob\",\"content\":\"有的\",\"timestamp\":1,"
                + "\"type\":\"message\",\"to\":\"12\",\"toUser\":\"al\",\"toType\":\"buy\"}");
        AppTestSupport.idleUntil(() -> texts(chat).contains("有的"));

        // the conversation list shows bob; a tap opens the conversation with him
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class).putExtra("user", "buy");
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, list).setup().get();
        AppTestSupport.idleUntil(() -> texts(info).contains("bob"));
        ListView rows = info.findViewById(R.id.xList_view);
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("chatto_id"));
        assertEquals("bob", next.getStringExtra("chatto_name"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatto_name", "bob").putExtra("chatto_id", "13").putExtra("user", "buy");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        AppTestSupport.idle();
        int before = backend().chat().received().size();
        chat.findViewById(R.id.send).performClick();
        AppTestSupport.idle();
        assertEquals(before, backend().chat().received().size());
    }

    @Test
    public void theTestScreenConnectsAndSends() {
        TestChatActivity test = Robolectric.buildActivity(TestChatActivity.class).setup().get();
        test.findViewById(R.id.test).performClick();
        AppTestSupport.idleUntil(() -> backend().chat().received().contains("KKKKKK"));
        assertTrue(backend().chat().connected().contains("96"));
        test.findViewById(R.id.test1).performClick();
        AppTestSupport.idleUntil(() -> backend().chat().received().contains("AAAAAAA"));
    }
}
