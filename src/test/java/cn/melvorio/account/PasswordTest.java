/*
 * Tests two password paths against StubServer. The first opens the forgotten-password screen from
 * sign-in, requests an SMS code, and enters a wrong code and then the right one. It then signs in
 * with the new password. The second signs a user in and opens the password change from the first
 * settings row. It trips the mismatch and wrong-old-password checks, then succeeds and verifies
 * that the user is fully signed out.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.deliver;
import static cn.melvorio.account.Accounts.next;
import static cn.melvorio.account.Accounts.snackbar;
import static cn.melvorio.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.melvorio.binding.ActivityForgetPawBinding;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.binding.ActivitySettingBinding;
import cn.melvorio.binding.UpdatePasswordBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.FogetPawActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.SettingActivity;
import cn.melvorio.ui.UpdatePassword;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The login password: reset with an SMS code from the sign-in screen, and changed in the settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private Store store;

    @Before
    public void setUp() {
        // Resets the server data and clears the signed-in user, so each test starts signed out.
        store = Accounts.server();
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() throws Exception {
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding loginBinding = (ActivityLoginBinding) login.getViewDataBinding();
        click(loginBinding.tvForgetPaw);
        FogetPawActivity forget = next(FogetPawActivity.class);
        ActivityForgetPawBinding binding = (ActivityForgetPawBinding) forget.getViewDataBinding();
        type(binding.etUserphone, "13800000002");
        click(binding.tvGetvalidate);
        // The code is looked up in the server's tickets under the phone and the account:forgetPwd
        // purpose, and it appears only once the request has gone through.
        assertTrue(await(() -> store.ticketCode("13800000002", "account:forgetPwd") != null));
        // Picks a code certain to be wrong: 111111 if the real one is 000000, otherwise 000000, so
        // the wrong-code branch is hit whatever code the server drew.
        type(binding.etValidate, "000000".equals(store.ticketCode("13800000002", "account:forgetPwd")) ? "111111" : "000000");
        type(binding.etNewPaw, "newpass1");
        click(binding.btnOk);
        // A wrong code is reported in a snackbar on the reset screen, not in a toast.
        assertTrue(await(() -> "验证码错误".equals(snackbar(forget))));

        type(binding.etValidate, store.ticketCode("13800000002", "account:forgetPwd"));
        click(binding.btnOk);
        // Success finishes the reset screen and shows a toast, while the login screen underneath
        // is reused to sign in with the new password.
        assertTrue(await(forget::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        type(loginBinding.etUsername, "13800000002");
        type(loginBinding.etPaw, "newpass1");
        click(loginBinding.btnLogin);
        assertTrue(await(login::isFinishing));
        // A successful sign-in finishes the login screen and stores the user id 10002 in prefs.
        assertEquals("10002", PrefUtils.getUserId(login));
    }

    @Test
    public void changedPasswordSignsOut() throws Exception {
        Accounts.signIn("13900000002");
        SettingActivity setting = (SettingActivity) AppDriver.start(new Intent(AppDriver.app(), SettingActivity.class));
        RecyclerView rows = ((ActivitySettingBinding) setting.getViewDataBinding()).recyclerSet;
        click(Accounts.row(rows, 0));
        UpdatePassword update = next(UpdatePassword.class);
        UpdatePasswordBinding binding = (UpdatePasswordBinding) update.getViewDataBinding();
        type(binding.etOldPaw, "654321");
        type(binding.etPaw, "abcdef");
        type(binding.confirmPaw, "abcdeg");
        click(binding.btnOk);
        // The mismatch is asserted right after the tap with no polling, unlike the old-password
        // check below.
        assertEquals("两次输入的密码不一致", snackbar(update));
        type(binding.etOldPaw, "123456");
        type(binding.confirmPaw, "abcdef");
        click(binding.btnOk);
        // With matching new passwords, a wrong old password is reported as a toast, which is
        // polled for up to 10 seconds.
        assertTrue(await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(binding.etOldPaw, "654321");
        click(binding.btnOk);
        assertTrue(await(update::isFinishing));
        // Robolectric does not pass a finished child's result back by itself, so deliver hands
        // UpdatePassword's result to the settings screen.
        deliver(setting, update);

        // signed out: no user, no token, and the main screen asked to show the signed-out state
        assertTrue(setting.isFinishing());
        // The settings screen answers its own caller with RESULT_OK, and before that has cleared
        // the stored user id, the Realm token and Constant.UUID.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("", PrefUtils.getUserId(setting));
        assertNull(RealmDao.getAccessToken("20002"));
        assertEquals("", Constant.UUID);
        Intent main = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with the sign-out action rather than as a plain launch.
        assertEquals(Constant.LOGINOUT_ACTION, main.getAction());
        // The server now holds the new password, so the change was saved before the sign-out.
        assertEquals("abcdef", store.userByPhone("13900000002").getString("password"));
    }
}
