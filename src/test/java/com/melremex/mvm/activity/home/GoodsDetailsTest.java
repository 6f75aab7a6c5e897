package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: goods details with collect and comments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    private static final String COMMENTS = "{\"status\":\"1\",\"commentList\":[{\"commentContent\":\"画面很好\","
            + "\"creationDate\":\"2024-05-01\",\"user\":{\"userName\":\"小林\"}}]}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    @Test
    public void commentsShowAndANewCommentIsSent() {
        AppTestSupport.backend().reply("mvm_user/comment/getComment.action", COMMENTS);
        Intent all = new Intent(RuntimeEnvironment.getApplication(), CommentGoodsActivity.class);
        all.putExtra("productId", "7");
        CommentGoodsActivity comments = Robolectric.buildActivity(CommentGoodsActivity.class, all).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(comments).contains("画面很好"));
        assertTrue(AppTestSupport.texts(comments).contains("小林"));
        assertEquals("7", AppTestSupport.backend().last("mvm_user/comment/getComment.action").fields.get("productId"));

        comments.findViewById(R.id.write_comment).performClick();
        Intent write = shadowOf(comments).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), write.getComponent().getClassName());
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        AppTestSupport.backend().reply("mvm_user/comment/saveComment.action", "{\"status\":\"1\"}");
        ((EditText) writer.findViewById(R.id.comment_content)).setText("值得一看");
        writer.findViewById(R.id.complete).performClick();
        AppTestSupport.idleUntil(writer::isFinishing);
        assertEquals("值得一看", AppTestSupport.backend().last("mvm_user/comment/saveComment.action").fields.get("replyMent"));
        assertEquals("7", AppTestSupport.backend().last("mvm_user/comment/saveComment.action").fields.get("product_id"));
        assertEquals(2, shadowOf(writer).getResultCode());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Intent write = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class);
        write.putExtra("productId", "7");
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        ((EditText) writer.findViewById(R.id.comment_content)).setText("   ");
        writer.findViewById(R.id.complete).performClick();
        AppTestSupport.idle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_user/comment/saveComment.action"));
    }
}
