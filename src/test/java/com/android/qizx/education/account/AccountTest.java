/*
 * Account tests that drive real screens with Robolectric against a fresh local test server for
 * each test: launch, sign-in, registration, password reset and change, log-out, forced log-out,
 * social buttons and the main tabs. Each step acts on a view through a helper (click, type, back,
 * signIn) and then, for clicks, lets Host.settle run the app's RxJava io work and the main looper,
 * so every following assertion sees the finished reply. Screens are followed with Host.next, which
 * starts whatever the current activity last launched, so one test walks a chain of activities as a
 * user would. Toasts are checked through ShadowToast; launch resets them, so each check sees only
 * the latest step's message.
 */
package com.android.qizx.education.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.ForgetActivity;
import com.android.qizx.education.activity.LoginActivity;
import com.android.qizx.education.activity.LoginOutDialogActivity;
import com.android.qizx.education.activity.MainActivity;
import com.android.qizx.education.activity.ModificationLoginActivity;
import com.android.qizx.education.activity.RegisterActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.BigEducationFragment;
import com.android.qizx.education.fragment.EducationFragment;
import com.android.qizx.education.fragment.HappyFragment;
import com.android.qizx.education.fragment.MyFragment;
import com.android.qizx.education.fragment.ShoppingFragment;
import com.android.qizx.education.http.RemoteApi;
import com.google.gson.Gson;
import com.qlzx.mylibrary.http.HttpHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Start, sign-in and the account jobs, run through the app's screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept so a test can stop the server mid-flow or read the verification code it last issued for
     * a phone number.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test: a new server in its seed state, a cleared logged-in user and
        // RxJava hooks that Host.settle counts, so no test inherits another's session or pending
        // work.
        server = Host.server();
    }

    @Test
    public void startLandsOnLoginOrOnTheHomeTab() {
        // setUp logged everybody out, so the launcher chain ends on the login screen; after
        // Host.logIn stores a user, the same launch ends on MainActivity with the first tab shown.
        assertTrue(launch() instanceof LoginActivity);
        Host.logIn();
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(fragment(main, BigEducationFragment.class).isVisible());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        Activity login = launch();
        type(login, R.id.ed_account, "13800000001");
        click(login, R.id.tv_sign);
        // With only the account typed, the sign button starts no activity, so Host.next finds no
        // intent and returns null.
        assertNull("an empty password sends nothing", Host.next(login));
        assertFalse(UserModel.isLogin());

        // A wrong password leaves the login screen in place: signIn returns null because no
        // activity was started.
        assertNull(signIn(login, "13800000001", "wrong1"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserModel.isLogin());

        Activity main = signIn(login, "13800000001", "123456");
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertTrue(UserModel.isLogin());
    }

    @Test
    public void withoutTheServerTheLoginSaysTheNetworkFailed() {
        Activity login = launch();
        // Stopped after launch, so the screen is already up and only the sign-in request fails to
        // connect.
        server.stop();
        assertNull(signIn(login, "13800000001", "123456"));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(UserModel.isLogin());
    }

    @Test
    public void registerThenLogIn() {
        Activity login = launch();
        click(login, R.id.tv_register);
        Activity register = Host.next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.ed_name, "李雷");
        type(register, R.id.ed_nickname, "雷雷");
        type(register, R.id.ed_mailbox, "lilei@example.com");
        click(register, R.id.tv_identity);
        Host.choose("学生");
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_isHide).getVisibility());
        click(register, R.id.tv_grade);
        Host.choose("初中");
        click(register, R.id.tv_province);
        Host.choose("山东省");
        click(register, R.id.tv_city);
        Host.choose("济南市");
        click(register, R.id.tv_county);
        Host.choose("历下区");
        click(register, R.id.iv_school);
        Host.choose("历下实验中学");
        // typing into the touched school field searches once the identity has settled
        Shadows.shadowOf(register.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        // The ACTION_DOWN marks the school field as touched before the text is set; the 500 ms
        // idle before it lets the earlier selections settle.
        register.findViewById(R.id.ed_school).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        type(register, R.id.ed_school, "历下");
        Host.settle();
        Host.choose("历下实验中学");

        // The agreement page is opened from the register screen; the register activity stays alive
        // underneath, and the test keeps using it afterwards.
        click(register, R.id.tv_web);
        Activity web = Host.next(register);
        assertTrue(web instanceof WebActivity);
        assertTrue(Host.texts(web).contains("注册协议"));
        // The host is the local server and the port is matched as any digits, because Host.server
        // picks a free port for each run.
        assertTrue(Shadows.shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl()
                .matches("http://127\\.0\\.0\\.1:\\d+/page/instruction"));

        String mobile = "13912345678";
        type(register, R.id.ed_phoneNumber, mobile);
        click(register, R.id.tv_get_verification);
        type(register, R.id.ed_password, "abcd1234");
        type(register, R.id.ed_confirm_password, "abcd1234");
        // Registering before any verification code is typed gives the incomplete-form toast and
        // sends nothing.
        click(register, R.id.tv_register);
        assertEquals("请完整手机信息", ShadowToast.getTextOfLatestToast());
        // server.lastCode returns the code the server issued when tv_get_verification was clicked
        // above; wrong turns it into a different six-digit code so the server rejects it.
        type(register, R.id.ed_verification, wrong(server.lastCode(mobile)));
        click(register, R.id.tv_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        type(register, R.id.ed_verification, server.lastCode(mobile));
        click(register, R.id.tv_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // The login activity launched at the start is still usable, so the new account signs in on
        // it directly.
        assertTrue(signIn(login, mobile, "abcd1234") instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        Activity login = launch();
        click(login, R.id.tv_forget);
        Activity forget = Host.next(login);
        assertTrue(forget instanceof ForgetActivity);
        type(forget, R.id.ed_phoneNumber, "13800000001");
        type(forget, R.id.ed_password, "newpass88");
        type(forget, R.id.ed_confirm_password, "newpass88");
        click(forget, R.id.tv_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.tv_get_verification);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = server.lastCode("13800000001");
        type(forget, R.id.ed_verification, wrong(code));
        click(forget, R.id.tv_commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_verification, code);
        click(forget, R.id.tv_commit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        // After the reset the old password no longer works and the new one does, showing the
        // server stored the change.
        assertNull(signIn(login, "13800000001", "123456"));
        assertTrue(signIn(login, "13800000001", "newpass88") instanceof MainActivity);
    }

    @Test
    public void changeTheLoginPassword() {
        Host.logIn();
        Activity settings = settings();
        click(settings, R.id.ln_login);
        Activity change = Host.next(settings);
        assertTrue(change instanceof ModificationLoginActivity);
        type(change, R.id.ed_original, "123456");
        type(change, R.id.ed_news, "246810");
        type(change, R.id.ed_newspwd, "246810");
        click(change, R.id.tv_affirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(change, R.id.tv_codes);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_code, server.lastCode("13800000001"));
        click(change, R.id.tv_affirm);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change logs the user out and the screen starts LoginActivity, which
        // Host.next starts in turn.
        Activity login = Host.next(change);
        assertTrue(login instanceof LoginActivity);

        assertNull(signIn(login, "13800000001", "123456"));
        assertTrue(signIn(login, "13800000001", "246810") instanceof MainActivity);
    }

    @Test
    public void logOutFromTheSettings() {
        String token = Host.logIn().getToken();
        Activity settings = settings();
        click(settings, R.id.tv_outlogin);
        // The log-out button opens a confirm dialog; but_coms is its confirm button, and the
        // settle after the click lets the log-out request finish.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but_coms).performClick();
        Host.settle();
        assertFalse(UserModel.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.next(settings) instanceof LoginActivity);
        // the server forgot the token too
        assertEquals(4, HttpHelp.getInstance().create(RemoteApi.class).getVcode(token).toBlocking().first().getCode());
    }

    @Test
    public void codeFourWhileLoggedInAndCodeSixLeadBackToLogin() {
        // a stored user whose token the server no longer knows
        UserModel.setUser(user("expired"));
        // Started with an explicit intent rather than through the launcher, because the launcher
        // chain would act on the stored user first.
        Activity change = Host.start(new Intent(RuntimeEnvironment.getApplication(), ModificationLoginActivity.class));
        click(change, R.id.tv_codes);
        assertLoggedOutThroughTheDialog(Host.next(change), "登录状态已过期，请重新登录");

        Activity login = launch();
        // This seeded account is refused with the disabled message, and the screen that opens is
        // the dialog activity, not MainActivity.
        Activity dialogHost = signIn(login, "13800000006", "123456");
        assertEquals("账号已被禁用", ShadowToast.getTextOfLatestToast());
        assertLoggedOutThroughTheDialog(dialogHost, "账号已被禁用");
    }

    /**
     * Shared check for a forced log-out: the stored user is already gone, the alert shows the
     * message, and its positive button leads to MainActivity, which then opens LoginActivity.
     */
    private void assertLoggedOutThroughTheDialog(Activity dialogHost, String message) {
        assertTrue(dialogHost instanceof LoginOutDialogActivity);
        assertFalse(UserModel.isLogin());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Activity main = Host.next(dialogHost);
        assertTrue(main instanceof MainActivity);
        assertTrue(Host.next(main) instanceof LoginActivity);
    }

    @Test
    public void qqAndWeChatSignNobodyIn() {
        Activity login = launch();
        click(login, R.id.iv_qq);
        // Before the permissions are granted the QQ button shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE",
                "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.WRITE_APN_SETTINGS", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // With all six permissions granted, the WeChat button only reports that they are granted;
        // it opens no screen and logs nobody in.
        click(login, R.id.iv_weixin);
        assertEquals("权限都已授权", ShadowToast.getTextOfLatestToast());
        assertNull(Host.next(login));
        assertFalse(login.isFinishing());
        assertFalse(UserModel.isLogin());
    }

    @Test
    public void theFiveTabsAndTheDoubleBackPress() throws Exception {
        Host.logIn();
        Activity main = launch();
        int[] tabs = {R.id.rb_bigeducation, R.id.rb_education, R.id.rb_shopping, R.id.rb_happy, R.id.rb_my};
        Class<?>[] types = {BigEducationFragment.class, EducationFragment.class, ShoppingFragment.class,
                HappyFragment.class, MyFragment.class};
        Fragment[] first = new Fragment[tabs.length];
        // Two rounds over the tabs, last to first. Round 0 records each tab's fragment and checks
        // only j >= i, since tabs before i have not been opened yet and first[j] is still null
        // there. For example, at i = 2 it checks j = 2, 3, 4: only Shopping is visible. Round 1
        // checks all five and that each tab reuses its round-0 fragment.
        for (int round = 0; round < 2; round++) {
            for (int i = tabs.length - 1; i >= 0; i--) {
                click(main, tabs[i]);
                Fragment shown = fragment(main, types[i]);
                if (round == 0) first[i] = shown;
                assertSame("a tab keeps its fragment", first[i], shown);
                for (int j = round == 0 ? i : 0; j < tabs.length; j++) {
                    assertEquals(types[j].getSimpleName(), i == j, first[j].isVisible());
                }
            }
        }

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The pause lets the first press expire, so the next press counts as a first press again
        // and shows the hint; the reset makes sure the assertion reads this new toast, not the old
        // one.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Pressed right after the hint, this third press finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    // --- helpers: act on a screen as a user does, then let the app's work finish ---

    /** The screen that the launcher leads to, with the toasts of the way there forgotten. */
    private static Activity launch() {
        Activity screen = Host.follow(Host.launcher());
        ShadowToast.reset();
        return screen;
    }

    private static void click(Activity activity, int id) {
        // Settling after each click means replies, toasts and started activities are in place
        // before the caller asserts on them.
        activity.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * Sets the text directly, with no key events and no settle; listeners that react to text
     * changes run at once on the main thread.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void back(Activity activity) {
        // Only the down event is sent; the assertions after each call rely on it alone, with no
        // matching ACTION_UP.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the entry with that title in the drop-down list the screen shows last. */

    /** Signs in on the login screen; the screen it opens, or null when it stays. */
    private static Activity signIn(Activity login, String mobile, String password) {
        type(login, R.id.ed_account, mobile);
        type(login, R.id.ed_password, password);
        click(login, R.id.tv_sign);
        // Host.next checks the activity's started intents and then the application's; it returns
        // null when sign-in opened nothing.
        return Host.next(login);
    }

    /** From the launcher (logged in) through the My tab's settings icon. */
    private static Activity settings() {
        // Requires a stored user, otherwise launch ends on the login screen and the My tab is not
        // there.
        Activity main = launch();
        click(main, R.id.rb_my);
        click(main, R.id.im_setting);
        Activity settings = Host.next(main);
        assertTrue(settings instanceof SetTingActivity);
        return settings;
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        // Returns the first fragment of that class that is visible; a fragment that exists but is
        // hidden counts as not shown.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static UserBean user(String token) {
        // Builds a user whose only field is the token, enough for UserModel to treat someone as
        // logged in with a token the server does not know.
        return new Gson().fromJson("{\"token\":\"" + token + "\"}", UserBean.class);
    }

    private static String wrong(String code) {
        assertNotNull(code);
        // Always returns a six-digit code that differs from the issued one: "000000" becomes
        // "111111", and any other code, say "482913", becomes "000000".
        return code.equals("000000") ? "111111" : "000000";
    }
}
