/*
 * Tests for the lost-password path: the number screen checks a drawn picture code and the account,
 * and starts the code screen. The code screen loads the user name and masks the phone or email,
 * then asks the backend to confirm the SMS code. The reset screen checks the new passwords and
 * posts them, and on success returns to login. Each screen is built from the intent the previous
 * one started, and each step's reply is queued on backend() before the action that needs it.
 */
package com.melremex.mvm.activity.login;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LostPasswordTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /**
     * Text is set directly on the EditText without typing key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The code page as LossPassEditNumActivity opens it for the account. */
    private static LossPasswordActivity openCodePage() {
        // This matches how the number screen hands over the account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LossPasswordActivity.class).putExtra("account", "13800000000");
        return Robolectric.buildActivity(LossPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void aLostPasswordIsResetThroughTheCodeSentToThePhone() {
        LoginActivity login = LoginTest.openLogin("", "");
        login.findViewById(R.id.loss_password).performClick();
        LossPassEditNumActivity number = Robolectric.buildActivity(LossPassEditNumActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(number, R.id.editNume, "13800000000");
        // A tap draws new picture digits onto the button. Their text is copied into the input, the
        // same way a user would type what they see.
        number.findViewById(R.id.yanzhengma).performClick();
        type(number, R.id.edityanzheng, text(number, R.id.yanzhengma));
        backend().reply("mvm_user/VerificationAccount.action", "{\"status\":\"1\"}");
        number.findViewById(R.id.loss_pass_edit_next).performClick();
        // peek leaves the started intent in the queue, so the getNextStartedActivity call below
        // can still use it.
        AppTestSupport.idleUntil(() -> shadowOf(number).peekNextStartedActivity() != null);

        // The code screen asks for the login name as soon as it is created, so this reply must be
        // queued before it is built.
        backend().reply("mvm_user/getLoginName.action", "{\"status\":\"1\",\"data\":{\"linkstyle\":\"13800000000\",\"user_name\":\"zhang\"}}");
        LossPasswordActivity code = Robolectric.buildActivity(LossPasswordActivity.class, shadowOf(number).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> text(code, R.id.accoutText).equals("用户名：zhang"));
        // Phone masking keeps the first three and last four digits of the 11. For example,
        // 13800000000 becomes 138****0000.
        assertEquals("请输入138****0000收到的验证码", text(code, R.id.inputPhoneEmail));
        // This tap requests a new SMS code for the account. Only the request is checked below, by
        // its linkStyle field.
        code.findViewById(R.id.getIdentifyingcode).performClick();
        type(code, R.id.getphone, "654321");
        backend().reply("mvm_user/confirmCode.action", "{\"status\":\"1\"}");
        code.findViewById(R.id.loss_next).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(code).peekNextStartedActivity() != null);
        // Both requests carry the account from the intent: linkStyle for the send, and code for
        // the typed SMS code.
        assertEquals("13800000000", backend().last("mvm_user/valiateAgainTime.action").fields.get("linkStyle"));
        assertEquals("654321", backend().last("mvm_user/confirmCode.action").fields.get("code"));

        SetPasswordActivity reset = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        type(reset, R.id.set_firstpassword, "newpass1");
        type(reset, R.id.set_secpassword, "newpass1");
        backend().reply("mvm_user/resetPassword.action", "{\"status\":\"1\"}");
        reset.findViewById(R.id.setClick).performClick();
        AppTestSupport.idleUntil(reset::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_user/resetPassword.action");
        // The reset request uses the same account as userName together with the new password. On
        // success the screen finishes and opens login.
        assertEquals("13800000000", sent.fields.get("userName"));
        assertEquals("newpass1", sent.fields.get("password"));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortEmailAccountShowsItsMaskedAddress() {
        backend().reply("mvm_user/getLoginName.action", "{\"status\":\"1\",\"data\":{\"linkstyle\":\"ab@qq.com\",\"user_name\":\"zhang\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LossPasswordActivity.class).putExtra("account", "ab@qq.com");
        LossPasswordActivity code = Robolectric.buildActivity(LossPasswordActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> text(code, R.id.accoutText).equals("用户名：zhang"));
        assertEquals("请输入ab****@qq.com收到的验证码", text(code, R.id.inputPhoneEmail));
    }

    @Test
    public void aWrongCodeAndBadNewPasswordsAreRefused() {
        LossPasswordActivity code = openCodePage();
        type(code, R.id.getphone, "000000");
        backend().reply("mvm_user/confirmCode.action", "{\"status\":\"0\"}");
        code.findViewById(R.id.loss_next).performClick();
        AppTestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code gives a toast and nothing is started, so the user stays on the code
        // screen.
        assertTrue(shadowOf(code).getNextStartedActivity() == null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("account", "13800000000");
        SetPasswordActivity reset = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.set_firstpassword, "abc");
        type(reset, R.id.set_secpassword, "abc");
        reset.findViewById(R.id.setClick).performClick();
        // A three-character password is refused before any request is made.
        assertEquals("请设置6-20位密码", ShadowToast.getTextOfLatestToast());
        // Each new value is at least six characters but the two differ, so this time the mismatch
        // check is the one that refuses.
        type(reset, R.id.set_secpassword, "newpass2");
        type(reset, R.id.set_firstpassword, "newpass1");
        reset.findViewById(R.id.setClick).performClick();
        assertEquals("输入密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.set_secpassword, "newpass1");
        // Once the passwords match, a status of "0" from the reset endpoint shows a failure toast.
        backend().reply("mvm_user/resetPassword.action", "{\"status\":\"0\"}");
        reset.findViewById(R.id.setClick).performClick();
        AppTestSupport.idleUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
