/*
 * Tests for registration and WeChat sign-in: each registration screen opens with a rules dialog
 * that is agreed to first. The form then takes the phone, passwords and a picture code, asks for
 * an SMS code (which starts a timer service), and posts the new account. A successful reply logs
 * the user in. The timer service counts down on the code button through RegisterCodeTimer. A
 * WeChat code with no bound account leads either to registering via RegisterBindActivity or to
 * binding an existing login via LoginBindActivity.
 */
package com.melremex.mvm.activity.login;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.RegisterCodeTimer;
import com.melremex.mvm.utils.RegisterCodeTimerService;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.wxapi.WXEntryActivity;
import com.melremex.standin.BackendStandIn;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /** Starts a registration screen from the intent its caller sends and agrees to the rules. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The rules dialog appears during setup, so it is the latest dialog here. Agreeing
        // dismisses it before any field is touched.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Phone, passwords and the picture digits (a tap draws them, the user copies them). */
    private static void fill(Activity a, String password, String again) {
        type(a, R.id.phone_email_number, "13800000000");
        type(a, R.id.set_psd, password);
        type(a, R.id.psd_again, again);
        // The picture digits come from the tap, so the typed copy always matches the drawn code.
        a.findViewById(R.id.yanzhengma).performClick();
        type(a, R.id.edityanzheng, ((TextView) a.findViewById(R.id.yanzhengma)).getText().toString());
    }

    @Test
    public void registerAsksACodeWithTheTimerAndLogsTheNewUserIn() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.account_number, "zhang01");
        fill(register, "secret1", "secret1");
        // With VerificationAccount answering "0" and the send answering "1", the code request goes
        // through. The disabled button is the sign that it did.
        backend().reply("mvm_user/VerificationAccount.action", "{\"status\":\"0\"}");
        backend().reply("mvm_user/valiateAgainTime.action", "{\"status\":\"1\"}");
        register.findViewById(R.id.obtain_code).performClick();
        AppTestSupport.idleUntil(() -> !register.findViewById(R.id.obtain_code).isEnabled());
        assertEquals("13800000000", backend().last("mvm_user/valiateAgainTime.action").fields.get("linkStyle"));
        Intent timer = shadowOf(register).getNextStartedService();
        assertEquals(RegisterCodeTimerService.class.getName(), timer.getComponent().getClassName());
        // The countdown length reaches the timer service as a string extra in milliseconds: 60000
        // is one minute.
        assertEquals("60000", timer.getStringExtra("time"));

        type(register, R.id.verify_code, "123456");
        backend().reply("mvm_user/register.action", LoginTest.LOGGED_IN);
        register.findViewById(R.id.register).performClick();
        AppTestSupport.idleUntil(register::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_user/register.action");
        assertEquals("zhang01", sent.fields.get("userName"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("123456", sent.fields.get("code"));
        // A personal registration sends isCompany as "0". The LOGGED_IN reply stores user 12 and
        // opens the success screen.
        assertEquals("0", sent.fields.get("isCompany"));
        assertEquals("12", Constant.getUserInfo("id"));
        assertEquals(RegisterSuccessActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSuccessScreenGoesHomeAndLeavesIt() {
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterSuccessActivity.class)).setup().get();
        // The back key goes through the decor view, so the screen's own key handling sends the
        // user to MainActivity and closes this screen.
        success.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void theCodeTimerCountsDownOnTheButtonAndGivesItBack() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        TextView obtain = register.findViewById(R.id.obtain_code);
        // The service is driven directly with a 3000 ms countdown. It updates the button of the
        // open register screen.
        Robolectric.buildService(RegisterCodeTimerService.class, new Intent().putExtra("time", "3000")).create().startCommand(0, 1);
        // After 1100 ms the button shows the remaining seconds followed by a fixed suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(obtain.getText().toString().endsWith("秒后重新获取"));
        // Another 3 s takes the total to 4.1 s, past the 3 s countdown. The button gets its
        // original text back, and lastTime is reset to -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("获取验证码", obtain.getText().toString());
        assertEquals(-1L, RegisterCodeTimer.lastTime);
    }

    @Test
    public void registerRefusesMissingFieldsUnequalPasswordsAndABadCode() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Nothing filled gives the incomplete-form toast.
        register.findViewById(R.id.register).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        type(register, R.id.account_number, "zhang01");
        type(register, R.id.verify_code, "123456");
        fill(register, "secret1", "secret2");
        register.findViewById(R.id.register).performClick();
        // The password check runs before any request, so this toast appears right away.
        assertEquals("两次密码不一致，请您确认后重新输入", ShadowToast.getTextOfLatestToast());

        type(register, R.id.psd_again, "secret1");
        // Status "2" from the register endpoint means a bad code. The user stays logged out.
        backend().reply("mvm_user/register.action", "{\"status\":\"2\"}");
        register.findViewById(R.id.register).performClick();
        AppTestSupport.idleUntil(() -> "验证码失效/不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Constant.isLoginNoLogin(register));
    }

    @Test
    public void anUnboundWeChatSignInRegistersThroughRegisterBind() {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-1";
        // The WeChat entry screen receives this prepared SendAuth response in place of a real
        // WeChat answer.
        WXAPIFactory.setTestReply(answer);
        // A thirdPlatformLogin status of "0" means the WeChat code has no account yet. The entry
        // screen then finishes and opens the bind registration with that code.
        backend().reply(UrlCollect.thirdPlatformLogin, "{\"status\":\"0\"}");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        AppTestSupport.idleUntil(entry::isFinishing);
        assertEquals("wx-code-1", backend().last(UrlCollect.thirdPlatformLogin).fields.get("platformCode"));
        Intent bind = shadowOf(entry).getNextStartedActivity();
        assertEquals(RegisterBindActivity.class.getName(), bind.getComponent().getClassName());

        RegisterBindActivity register = open(RegisterBindActivity.class, bind);
        fill(register, "secret1", "secret1");
        type(register, R.id.verify_code, "123456");
        backend().reply("mvm_user/thirdRegister.action", LoginTest.LOGGED_IN);
        register.findViewById(R.id.register).performClick();
        AppTestSupport.idleUntil(register::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_user/thirdRegister.action");
        // The bind registration sends the WeChat code from the intent and type "1" along with the
        // form's phone. A LOGGED_IN reply stores user 12.
        assertEquals("wx-code-1", sent.fields.get("platformCode"));
        assertEquals("1", sent.fields.get("type"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("12", Constant.getUserInfo("id"));
    }

    @Test
    public void agreeingToTheRulesOfTheBindScreenRegistersNothingYet() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), RegisterBindActivity.class)
                .putExtra("platformCode", "wx-code-3").putExtra("type", "1");
        RegisterBindActivity register = open(RegisterBindActivity.class, bind);
        // Idling after agreeing gives any request time to be sent. None goes to thirdRegister, so
        // agreeing alone registers nothing.
        AppTestSupport.idle();
        assertTrue(backend().requests("mvm_user/thirdRegister.action").isEmpty());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aWeChatSignInCanBindAnExistingAccountInstead() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), RegisterBindActivity.class)
                .putExtra("platformCode", "wx-code-2").putExtra("type", "1");
        RegisterBindActivity register = open(RegisterBindActivity.class, bind);
        // login_go leads to the bind login screen. The platform code is carried along, as the bind
        // request below shows.
        register.findViewById(R.id.login_go).performClick();
        Intent toLogin = shadowOf(register).getNextStartedActivity();
        LoginBindActivity login = Robolectric.buildActivity(LoginBindActivity.class, toLogin).setup().get();
        type(login, R.id.login_accountnum, "zhang01");
        type(login, R.id.login_password, "secret1");
        backend().reply(UrlCollect.thirdPlatformBindMvm, LoginTest.LOGGED_IN);
        login.findViewById(R.id.login).performClick();
        // The wait is on the stored user id, because this screen is checked by what it stores and
        // starts, not by finishing.
        AppTestSupport.idleUntil(() -> "12".equals(Constant.getUserInfo("id")));
        assertEquals("wx-code-2", backend().last(UrlCollect.thirdPlatformBindMvm).fields.get("platformCode"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
