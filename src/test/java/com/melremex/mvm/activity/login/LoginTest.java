package com.melremex.mvm.activity.login;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.info.ChatService;
import com.melremex.mvm.activity.my.SetActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * This reply shape counts as a successful login, and the register and bind tests reuse it too.
     * userId 12 and userName zhang end up as the stored id and name.
     */
    static final String LOGGED_IN = "{\"status\":\"1\",\"isControl\":\"0\",\"isSeller\":\"1\","
            + "\"adminUser\":{\"userId\":12,\"userName\":\"zhang\",\"userType\":0}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /** The login screen as FragmentMy and Constant.isLogin open it, with the two fields filled. */
    static LoginActivity openLogin(String account, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent with no extras, the same one the other tests in this package rely on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_accountnum)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        return login;
    }

    @Test
    public void logInKeepsTheUserAndLogOutFromTheSettingsForgetsIt() {
        backend().reply(UrlCollect.MVMLogin, LOGGED_IN);
        LoginActivity login = openLogin("13800000000", "secret1");
        login.findViewById(R.id.login).performClick();
        AppTestSupport.idleUntil(login::isFinishing);

        BackendStandIn.Recorded sent = backend().last(UrlCollect.MVMLogin);
        assertEquals("13800000000", sent.fields.get("userName"));
        // The password is sent in a field named passWord, in this exact case.
        assertEquals("secret1", sent.fields.get("passWord"));
        assertEquals("12", Constant.getUserInfo("id"));
        assertEquals("zhang", Constant.getUserInfo("name"));

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.exit_TextView).performClick();
        // Exiting from settings clears the login and starts ChatService, which this test checks by
        // component name. It also closes the settings screen.
        assertFalse(Constant.isLoginNoLogin(set));
        assertEquals(ChatService.class.getName(), shadowOf(set).getNextStartedService().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void loggingInFromTheChatTabShowsThePublishTab() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.publish_layout).getVisibility());
        // Tapping the chat tab while logged out starts the login screen, which is built from that
        // intent.
        main.findViewById(R.id.info_layout).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_accountnum)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        backend().reply(UrlCollect.MVMLogin, LOGGED_IN);
        login.findViewById(R.id.login).performClick();
        AppTestSupport.idleUntil(login::isFinishing);

        // After a successful login the screen starts MainActivity again rather than only
        // finishing. The rebuilt home screen then shows the publish tab.
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.publish_layout).getVisibility());
    }

    @Test
    public void loginRefusesEmptyFieldsAFailedReplyAWrongPasswordAndAMissingWeChat() {
        LoginActivity login = openLogin("", "");
        login.findViewById(R.id.login).performClick();
        // Empty fields are refused locally, and no request reaches the login endpoint.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last(UrlCollect.MVMLogin));

        // no reply given: the backend answers 404
        login = openLogin("13800000000", "wrong");
        login.findViewById(R.id.login).performClick();
        // The wait matches the exact toast, because an earlier toast can still be the latest one
        // when the wait starts.
        AppTestSupport.idleUntil(() -> "登录异常".equals(ShadowToast.getTextOfLatestToast()));

        // The same screen retries with status "2", which means a wrong password. Afterwards the
        // user is still logged out and the screen stays open.
        backend().reply(UrlCollect.MVMLogin, "{\"status\":\"2\"}");
        login.findViewById(R.id.login).performClick();
        AppTestSupport.idleUntil(() -> "账号和密码不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(Constant.isLoginNoLogin(login));

        login.findViewById(R.id.wechat_login).performClick();
        // Without WeChat on the test device, the WeChat button only shows this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
