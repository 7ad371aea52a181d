/*
 * Covers signing in from the Me tab and the login screen against a fresh stub `Store` per test.
 * The sign-in routes are a password, an SMS code and a WeChat account bound to a new phone, plus
 * the silent refresh of an expired token. Client-side checks are asserted straight after the
 * click, while anything that needs a server answer is awaited. Results are read from the
 * preferences, the Realm token store and the store's tables.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.deliver;
import static cn.melvorio.account.Accounts.field;
import static cn.melvorio.account.Accounts.next;
import static cn.melvorio.account.Accounts.snackbar;
import static cn.melvorio.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.binding.ActivityThirdBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.FragmentMeHeadBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.ThirdBindActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Signing in from the Me tab: by password, by SMS code, by a third-party account; token refresh. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Created anew in `setUp` for each test, so users and tickets do not carry over between tests.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Accounts.server();
    }

    @Test
    public void passwordSignInFromMeTabShowsTheUser() throws Exception {
        MainActivity main = Accounts.main();
        MeFragment me = Accounts.meTab(main);
        FragmentMeBinding meBinding = (FragmentMeBinding) me.getBinding();
        // The not-signed-in block is visible before any login.
        assertEquals(View.VISIBLE, meBinding.rlNotLogin.getVisibility());

        click(meBinding.btnLogin);
        LoginActivity login = next(LoginActivity.class);
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        type(binding.etUsername, "13800000001");
        click(binding.btnLogin);
        // An empty password is refused at once, with no server call, so no wait is needed.
        assertEquals("请输入密码", snackbar(login));
        type(binding.etPaw, "000000");
        click(binding.btnLogin);
        // A wrong password needs the server's answer, hence the wait for the message.
        assertTrue(await(() -> "用户名或密码错误".equals(snackbar(login))));

        type(binding.etPaw, "123456");
        click(binding.btnLogin);
        assertTrue(await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A successful login saves the user id 10001 in the preferences and an access token in
        // Realm.
        assertEquals("10001", PrefUtils.getUserId(login));
        assertNotNull(RealmDao.getAccessToken("10001"));

        deliver(main, login);
        MeFragment signedIn = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // `headBinding` is the fragment's own head view binding, where the signed-in name appears.
        FragmentMeHeadBinding head = field(signedIn, "headBinding");
        assertTrue(await(() -> "小明同学".equals(head.tvName.getText().toString())));
        assertEquals(View.GONE, ((FragmentMeBinding) signedIn.getBinding()).rlNotLogin.getVisibility());
    }

    @Test
    public void smsCodeSignIn() throws Exception {
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        // Switches the form from password to SMS-code entry.
        click(binding.tvLoginValidateCode);
        type(binding.etUserPhone, "12345678901");
        click(binding.tvGetValidate);
        // This number is refused on the client, before any code is requested.
        assertEquals("请输入正确的手机号", snackbar(login));

        type(binding.etUserPhone, "13900000002");
        click(binding.tvGetValidate);
        // The get-code button is disabled as soon as a valid number is sent.
        assertFalse(binding.tvGetValidate.isEnabled());
        // This login route stores its code under the ticket kind "ticket:tradePassword".
        assertTrue(await(() -> store.ticketCode("13900000002", "ticket:tradePassword") != null));
        type(binding.etValidate, store.ticketCode("13900000002", "ticket:tradePassword"));
        click(binding.btnLogin);
        assertTrue(await(login::isFinishing));
        assertEquals("20002", PrefUtils.getUserId(login));
        // The phone belongs to user 20002, whose saved role is 1.
        assertEquals(1, PrefUtils.getUserRole(login));
    }

    @Test
    public void weChatSignInBindsAPhoneFirst() throws Exception {
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        click(((ActivityLoginBinding) login.getViewDataBinding()).ivWechat);
        // the bind screen opens once the server has answered that the account is not bound
        assertTrue(await(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null));
        ThirdBindActivity bind = next(ThirdBindActivity.class);
        ActivityThirdBinding binding = (ActivityThirdBinding) bind.getViewDataBinding();
        type(binding.etUsername, "13511110007");
        type(binding.etPaw, "abc123");
        click(binding.tvGetValidate);
        assertTrue(await(() -> store.ticketCode("13511110007", "ticket:bindThirdAccount") != null));
        // A code was requested but never typed, so binding is refused with a prompt for it.
        click(binding.btnLogin);
        assertEquals("请输入验证码", snackbar(bind));

        type(binding.etValidate, store.ticketCode("13511110007", "ticket:bindThirdAccount"));
        // The chosen role decides the new user's type in the store.
        click(binding.roleCheck.radioTeacher);
        click(binding.btnLogin);
        assertTrue(await(bind::isFinishing));
        // Hands the bind screen's result to the login screen, which then finishes with `RESULT_OK`
        // itself.
        deliver(login, bind);
        assertTrue(await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, store.userByPhone("13511110007").getIntValue("type"));
        // The new user takes the WeChat profile's nickname, and the preferences now hold that
        // user's id.
        assertEquals("weixin_user", store.userByPhone("13511110007").getString("nickName"));
        assertEquals(store.userByPhone("13511110007").getString("id"), PrefUtils.getUserId(login));
    }

    /** Calls made with an expired access token refresh it and are sent again. */
    @Test
    public void expiredTokenIsRefreshedAndTheCallsRetried() throws Exception {
        Accounts.signIn("13800000001");
        // Kept so the test can show afterwards that the server no longer accepts it.
        String expired = RealmDao.getAccessToken("10001").getAccess_token();
        // Every token the store has issued becomes expired, so the next calls are rejected until a
        // refresh.
        store.expireAllTokens();

        // the Me tab asks for the profile and the check-ins at once: both expire, both go through
        MainActivity main = Accounts.main();
        MeFragment me = Accounts.meTab(main);
        FragmentMeHeadBinding head = field(me, "headBinding");
        assertTrue(await(() -> "小明同学".equals(head.tvName.getText().toString())));
        // The sign icon gets its tag once the check-ins call has gone through.
        assertTrue(await(() -> head.ivSign.getTag() != null));

        // After the refresh, the token is read back under the key `Constant.UUID`.
        AccessToken fresh = RealmDao.getAccessToken(Constant.UUID);
        assertNotEquals(expired, fresh.getAccess_token());
        assertNotNull(store.userForAccessToken(fresh.getAccess_token()));
        // The store maps the fresh token to a user and no longer maps the expired one.
        assertNull(store.userForAccessToken(expired));
        // still signed in: nothing asked the main screen to sign out
        Intent next;
        // Drains every started activity; none may carry the sign-out action.
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            assertNotEquals(Constant.LOGINOUT_ACTION, next.getAction());
        }
        assertEquals("10001", PrefUtils.getUserId(main));
    }
}
