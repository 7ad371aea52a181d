/*
 * Tests editing personal info, opened from the first row of the Me tab, against StubServer.
 * openPersonalInfo taps that row and starts PersonalnfoActivity under a controller kept in
 * infoScreen, so a test can pause and resume it as if coming back to it. The student test edits
 * the nickname and uploads an avatar. The teacher test edits the real name, the school and the
 * teaching grade. Each checks the server's record and what the Me tab shows after backToMain. Two
 * more tests upload an avatar with no file extension, and bind then unbind a parent phone.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.field;
import static cn.melvorio.account.Accounts.next;
import static cn.melvorio.account.Accounts.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.BindParentPhoneBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.FragmentMeHeadBinding;
import cn.melvorio.binding.ParentPhoneBinding;
import cn.melvorio.binding.StudentInfoBinding;
import cn.melvorio.binding.TeacherInfoBinding;
import cn.melvorio.binding.UpdatePersonalBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.BindParentPhoneSuccess;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.ParentPhoneBind;
import cn.melvorio.ui.PersonalnfoActivity;
import cn.melvorio.ui.UpdatePersonalActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.ui.fragment.StudentInfoFragment;
import cn.melvorio.ui.fragment.TeacherInfoFragment;
import cn.melvorio.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;

/** Personal info from the Me tab's first row: name fields, avatar, parent phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Store store;
    /**
     * Set by openPersonalInfo; a test that never opens the info screen leaves it null.
     */
    private ActivityController<PersonalnfoActivity> infoScreen;

    @Before
    public void setUp() {
        store = Accounts.server();
    }

    /** The Me tab with its head filled in, and the personal info screen opened from its first row. */
    private PersonalnfoActivity openPersonalInfo(MeFragment me) throws Exception {
        RecyclerView menu = ((FragmentMeBinding) me.getBinding()).recyclerMe;
        click(Accounts.row(menu, 1));
        // nextUnderController builds the screen from the started intent with setup, so its
        // lifecycle can be driven by hand later.
        infoScreen = Accounts.nextUnderController(PersonalnfoActivity.class);
        return infoScreen.get();
    }

    @Test
    public void studentChangesNicknameAndAvatarAndSeesThemOnTheMeTab() throws Exception {
        Accounts.signIn("13800000001");
        MainActivity main = Accounts.main();
        MeFragment me = Accounts.meTab(main);
        FragmentMeHeadBinding head = field(me, "headBinding");
        assertTrue(await(() -> "小明同学".equals(head.tvName.getText().toString())));

        PersonalnfoActivity info = openPersonalInfo(me);
        // The info screen hosts a role-specific fragment in R.id.container; for a student, that
        // fragment is StudentInfoFragment.
        StudentInfoFragment fragment = (StudentInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        StudentInfoBinding binding = (StudentInfoBinding) fragment.getBinding();
        assertEquals("小明同学", binding.infoNickname.getInfo());
        click(binding.infoNickname);
        UpdatePersonalActivity edit = next(UpdatePersonalActivity.class);
        UpdatePersonalBinding editBinding = (UpdatePersonalBinding) edit.getViewDataBinding();
        editBinding.etText.setText("");
        click(editBinding.titleBar.tvRight);
        // An empty nickname is refused with this toast before the real value is saved from the
        // title bar's right button.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        editBinding.etText.setText("明明");
        click(editBinding.titleBar.tvRight);
        assertTrue(await(edit::isFinishing));
        // The student's server record changes under nickName.
        assertEquals("明明", store.userByPhone("13800000001").getString("nickName"));

        // the avatar: a picture from the picker is uploaded, then saved to the profile
        click(binding.rlHead);
        // pickPicture answers the picker intent that the head row started, handing back a 16-pixel
        // PNG written to the cache.
        Accounts.pickPicture(info, "me.png");
        // needRefresh is still set from the nickname: wait for the app to take the new address
        assertTrue(await(() -> !store.userByPhone("13800000001").getString("avatar").isEmpty()
                && store.userByPhone("13800000001").getString("avatar").equals(Constant.baseInfo.avatar) && Constant.needRefresh));
        String avatar = store.userByPhone("13800000001").getString("avatar");
        // The stored address is the server's base URL plus file/ and then the object key, so
        // stripping that prefix leaves the key, such as 10001/avatar/... for user 10001.
        String key = avatar.substring((store.baseUrl() + "file/").length());
        assertTrue(key.startsWith("10001/avatar/"));
        // The object must exist in the public bucket, so the address points at bytes that were
        // really uploaded.
        assertNotNull(store.object(Store.PUBLIC_BUCKET, key));

        // backToMain pauses and resumes the main screen, after which the head must show the new
        // nickname and prefs must hold the new avatar.
        Accounts.backToMain();
        assertEquals("明明", head.tvName.getText().toString());
        assertEquals(avatar, PrefUtils.getHeadImage(main));
    }

    @Test
    public void avatarWithoutAFileExtensionIsUploaded() throws Exception {
        Accounts.signIn("13800000001");
        MeFragment me = Accounts.meTab(Accounts.main());
        PersonalnfoActivity info = openPersonalInfo(me);
        StudentInfoFragment fragment = (StudentInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        click(((StudentInfoBinding) fragment.getBinding()).rlHead);
        // a camera shot named without an extension, in a folder whose path has no dot
        Accounts.pickPicture(info, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_0001"));
        // Only the prefix of the address is checked, that is, user 10001's avatar folder under the
        // server's file/ path, whatever name the extension-less picture is given.
        assertTrue(await(() -> store.userByPhone("13800000001").getString("avatar").startsWith(store.baseUrl() + "file/10001/avatar/")));
    }

    @Test
    public void teacherChangesTheRealNameShownOnTheMeTabAndTheSchool() throws Exception {
        Accounts.signIn("13900000001");
        MainActivity main = Accounts.main();
        MeFragment me = Accounts.meTab(main);
        FragmentMeHeadBinding head = field(me, "headBinding");
        assertTrue(await(() -> "王芳".equals(head.tvName.getText().toString())));
        // A teacher's head also shows a fan count, 2 for this seed user.
        assertEquals("粉丝:2", head.tvFans.getText().toString());

        PersonalnfoActivity info = openPersonalInfo(me);
        TeacherInfoFragment fragment = (TeacherInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        click(((TeacherInfoBinding) fragment.getBinding()).infoName);
        UpdatePersonalActivity edit = next(UpdatePersonalActivity.class);
        UpdatePersonalBinding editBinding = (UpdatePersonalBinding) edit.getViewDataBinding();
        editBinding.etText.setText("王芳芳");
        click(editBinding.titleBar.tvRight);
        assertTrue(await(edit::isFinishing));
        assertEquals("王芳芳", store.userByPhone("13900000001").getString("realName"));

        // back on 个人资料, which redraws itself on its resume: the new name, and the school type in the spinner
        infoScreen.pause().resume();
        AppDriver.idleFor(100);
        TeacherInfoBinding teacher = (TeacherInfoBinding) fragment.getBinding();
        assertEquals("王芳芳", teacher.infoName.getInfo());
        // Both the text of the spinner's selected view and its R.color.text_color colour are
        // checked.
        TextView type = (TextView) teacher.spinner.getSelectedView();
        assertEquals("教师资格证", type.getText().toString());
        assertEquals(info.getResources().getColor(R.color.text_color), type.getCurrentTextColor());

        // the school row: the school's type from its spinner, then its name on the next screen
        assertTrue(teacher.rlSchool.getHeight() > 0);
        assertEquals(3, teacher.spinner.getCount());
        // Selects index 1 of the 3 spinner entries without animation; the school screen then
        // receives that index as the string "1" under update_school_type_value.
        teacher.spinner.setSelection(1, false);
        AppDriver.idleFor(100);
        click(teacher.rlSchool);
        UpdatePersonalActivity school = next(UpdatePersonalActivity.class);
        assertEquals("1", school.getIntent().getBundleExtra(Constant.INTENT_BUNDLE).getString("update_school_type_value"));
        UpdatePersonalBinding schoolBinding = (UpdatePersonalBinding) school.getViewDataBinding();
        // The school edit screen opens filled with the current school name from the seed data.
        assertEquals("武汉市第一中学", schoolBinding.etText.getText().toString());
        schoolBinding.etText.setText("武汉市第二中学");
        click(schoolBinding.titleBar.tvRight);
        assertTrue(await(school::isFinishing));
        assertEquals("武汉市第二中学", store.userByPhone("13900000001").getString("schoolName"));

        // 授课年级: the dialog's rows carry the grades' names
        click(teacher.infoSetGrade);
        // The dialog row R.id.rl_hour carries the grade name in its first child; tapping the row
        // saves that name as gradeScope.
        ViewGroup high = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rl_hour);
        assertEquals("高中", ((TextView) high.getChildAt(0)).getText().toString());
        click(high);
        // The grade reaches the server from the dialog tap alone, and is polled for up to 10
        // seconds.
        assertTrue(await(() -> "高中".equals(store.userByPhone("13900000001").getString("gradeScope"))));
        Accounts.backToMain();
        assertEquals("王芳芳", head.tvName.getText().toString());
    }

    @Test
    public void parentPhoneIsBoundWithACodeAndUnbound() throws Exception {
        Accounts.signIn("13800000002");
        // Accounts.server leaves Constant.baseInfo null and this test never opens the main screen,
        // so an empty BaseInfo is set before the bind screen starts.
        Constant.baseInfo = new cn.melvorio.model.BaseInfo();
        Intent intent = new Intent(AppDriver.app(), ParentPhoneBind.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // An empty parent_phone in intent_bundle starts the screen with no number bound.
        bundle.putString("parent_phone", "");
        intent.putExtra("intent_bundle", bundle);
        ParentPhoneBind bind = (ParentPhoneBind) AppDriver.start(intent);
        ParentPhoneBinding binding = (ParentPhoneBinding) bind.getViewDataBinding();
        binding.etPhone.getEditText().setText("13600000001");
        click(binding.tvGetValidate);
        // The code is stored under the parent's number and the student:parentPhone purpose, not
        // under the student's own phone.
        assertTrue(await(() -> store.ticketCode("13600000001", "student:parentPhone") != null));
        click(binding.titleBar.tvRight);
        // Submitting with no code yet is stopped with a snackbar, while the wrong code below comes
        // back as a toast.
        assertEquals("请输入验证码", snackbar(bind));
        String code = store.ticketCode("13600000001", "student:parentPhone");
        // Picks a code certain to be wrong: 111111 when the real one is 000000, and 000000
        // otherwise.
        binding.etValidate.getEditText().setText(code.equals("000000") ? "111111" : "000000");
        click(binding.titleBar.tvRight);
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        binding.etValidate.getEditText().setText(code);
        click(binding.titleBar.tvRight);
        assertTrue(await(bind::isFinishing));
        // The bound number lands on the student's server record as parentPhone.
        assertEquals("13600000001", store.userByPhone("13800000002").getString("parentPhone"));

        BindParentPhoneSuccess bound = (BindParentPhoneSuccess) AppDriver.start(new Intent(AppDriver.app(), BindParentPhoneSuccess.class));
        BindParentPhoneBinding boundBinding = (BindParentPhoneBinding) bound.getViewDataBinding();
        // The success screen masks the middle five of the 11 digits, keeping the first three and
        // the last three.
        assertEquals("136*****001", boundBinding.tvPhone.getText().toString());
        click(boundBinding.tvDelete);
        // Unbinding goes through a confirm dialog; after its tv_confirm, the screen finishes and
        // the server's parentPhone becomes an empty string.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(await(bound::isFinishing));
        assertEquals("", store.userByPhone("13800000002").getString("parentPhone"));
    }
}
