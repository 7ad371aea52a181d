/*
 * Drives registration through Robolectric, from the Me tab of the main screen to a stub server
 * `Store`, in a single test whose steps share one register screen and so must run in order. The
 * test chooses a role and accepts the agreement, takes the SMS code from the store and submits two
 * bad password pairs that are rejected. A third, good pair then succeeds, and the test checks the
 * store's user record, the saved role, the rebuilt Me menu and the new teacher's profile page.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.deliver;
import static cn.melvorio.account.Accounts.next;
import static cn.melvorio.account.Accounts.snackbar;
import static cn.melvorio.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityRegisterBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.TeacherInfoBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.PersonalnfoActivity;
import cn.melvorio.ui.RegisterActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.ui.fragment.TeacherInfoFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Registration from the Me tab: role, agreement, SMS code, and the password rules. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void teacherRegistersAndGetsTheTeacherMenu() throws Exception {
        Store store = Accounts.server();
        MainActivity main = Accounts.main();
        click(((FragmentMeBinding) Accounts.meTab(main).getBinding()).btnRegister);
        RegisterActivity register = next(RegisterActivity.class);
        ActivityRegisterBinding binding = (ActivityRegisterBinding) register.getViewDataBinding();
        // The register button starts disabled; in this test only accepting the agreement turns it
        // on.
        assertFalse(binding.btnRegister.isEnabled());

        // the agreement of the chosen role opens, and accepting it enables the button
        click(binding.roleCheck.radioTeacher);
        // The teacher radio is clicked first, so the agreement intent that follows carries the
        // teacher agreement address.
        click(binding.radioPermission);
        // `getNextStartedActivity` takes the oldest intent off Robolectric's queue of started
        // activities, which here is the agreement screen.
        Intent agreement = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiClient.getTeacherAgreementUrl(), agreement.getStringExtra("intent_string_url"));
        assertTrue(binding.btnRegister.isEnabled());

        type(binding.etUsername, "13511110001");
        click(binding.tvGetValidate);
        // The code only exists in the store once the request has arrived, so the test waits; the
        // ticket kind "account:register" ties the code to this phone and to registration.
        assertTrue(await(() -> store.ticketCode("13511110001", "account:register") != null));
        type(binding.etValidate, store.ticketCode("13511110001", "account:register"));
        type(binding.etPaw, "123");
        type(binding.etConfirm, "123");
        click(binding.btnRegister);
        // The password "123" has three characters, which is under the six the message names. It is
        // refused with no user created, as the null lookup below confirms.
        assertEquals("密码长度须为6-16位", snackbar(register));
        assertNull(store.userByPhone("13511110001"));

        type(binding.etPaw, "abc123");
        // Both entries pass the length rule at six characters but differ in the last one.
        type(binding.etConfirm, "abc124");
        click(binding.btnRegister);
        assertEquals("两次输入的密码不一致", snackbar(register));

        type(binding.etConfirm, "abc123");
        click(binding.btnRegister);
        // The screen finishes only after the server has accepted the registration, and its
        // `RESULT_OK` is what the main screen is handed next.
        assertTrue(await(register::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Type 1 in the store and role 1 in the preferences both record the teacher role chosen
        // above.
        assertEquals(1, store.userByPhone("13511110001").getIntValue("type"));
        assertEquals(1, PrefUtils.getUserRole(register));

        // Passes the finished register screen's result to main; the Me tab is then fetched again
        // by its tag "tab3".
        deliver(main, register);
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // the teacher menu's 13 rows under the head
        assertEquals(14, ((FragmentMeBinding) me.getBinding()).recyclerMe.getAdapter().getItemCount());

        // 个人资料 of the new teacher, who has no styles and no experience yet
        assertTrue(await(() -> Constant.baseInfo != null));
        // Position 0 is the head, so position 1 is the first menu row.
        click(Accounts.row(((FragmentMeBinding) me.getBinding()).recyclerMe, 1));
        PersonalnfoActivity info = next(PersonalnfoActivity.class);
        TeacherInfoFragment fragment = (TeacherInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("", ((TeacherInfoBinding) fragment.getBinding()).infoFengge.getInfo());
    }
}
