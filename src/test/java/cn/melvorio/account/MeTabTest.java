/*
 * Checks the signed-in Me tab for the student and teacher roles against StubServer. signedInMeTab
 * signs in, opens the main screen and its Me tab, and waits until the head shows the expected
 * name. checkRows pairs a title array with a target array from resources and taps each menu row,
 * matching the intent it started. The other tests cover the once-a-day check-in and the two cells
 * of the monkey butler.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.field;
import static cn.melvorio.account.Accounts.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityMonkeyButlerBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.FragmentMeHeadBinding;
import cn.melvorio.binding.FragmentMeItemBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MonkeyButlerActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.web.JsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The signed-in Me tab: the menu of each role and where its rows lead, the daily check-in, the monkey butler. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private Store store;

    @Before
    public void setUp() {
        // Each test starts from reset server data with nobody signed in, so check-ins and sign-ins
        // from one test never carry into the next.
        store = Accounts.server();
    }

    private static MeFragment signedInMeTab(String phone, String name) throws Exception {
        Accounts.signIn(phone);
        MeFragment me = Accounts.meTab(Accounts.main());
        FragmentMeHeadBinding head = field(me, "headBinding");
        // The name can appear later than the tab itself, so the test polls for up to 10 seconds
        // instead of reading it once.
        assertTrue(await(() -> name.equals(head.tvName.getText().toString())));
        return me;
    }

    /** Taps every row: each opens the screen its class name says (or the page, mail or dial it names). */
    private static void checkRows(MeFragment me, int titles, int classes) {
        RecyclerView menu = ((FragmentMeBinding) me.getBinding()).recyclerMe;
        String[] names = me.getResources().getStringArray(titles);
        String[] targets = me.getResources().getStringArray(classes);
        // Position 0 of the menu is not one of the titled rows, so the adapter holds one more item
        // than there are targets. Row i sits at position i + 1; with 5 targets, the count is 6 and
        // the first target is at 1.
        assertEquals(targets.length + 1, menu.getAdapter().getItemCount());
        for (int i = 0; i < targets.length; i++) {
            View row = row(menu, i + 1);
            assertEquals(names[i], ((FragmentMeItemBinding) DataBindingUtil.getBinding(row)).tvDesc.getText().toString());
            click(row);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each tap is
            // checked against only its own launch.
            Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
            // Targets that are not class names name an action: send_email expects a SENDTO intent,
            // send_call a dial intent, and any my_ prefix a page in JsWebActivity.
            if (targets[i].equals("send_email")) {
                assertEquals(Intent.ACTION_SENDTO, started.getAction());
            } else if (targets[i].equals("send_call")) {
                assertEquals(Intent.ACTION_DIAL, started.getAction());
            } else if (targets[i].startsWith("my_")) {
                assertEquals(JsWebActivity.class.getName(), started.getComponent().getClassName());
            } else if (targets[i].equals("cn.melvorio.ui.CashDeposit")) {
                // a teacher who paid the deposit gets the screen to take it back
                assertEquals("cn.melvorio.ui.CashDepositOutActivity", started.getComponent().getClassName());
            } else {
                // Every other entry must equal the class name of the started screen exactly.
                assertEquals(targets[i], started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void studentMenuRowsLeadWhereTheirNamesSay() throws Exception {
        MeFragment me = signedInMeTab("13800000001", "小明同学");
        checkRows(me, R.array.student_array, R.array.student_class);
    }

    @Test
    public void teacherMenuRowsLeadWhereTheirNamesSay() throws Exception {
        MeFragment me = signedInMeTab("13900000001", "王芳");
        RecyclerView menu = ((FragmentMeBinding) me.getBinding()).recyclerMe;
        // Adapter position 3 holds the row whose badge and status text are checked before the full
        // walk.
        FragmentMeItemBinding cert = (FragmentMeItemBinding) DataBindingUtil.getBinding(row(menu, 3));
        // the seed teacher is certified: the row shows the badge instead of a status
        assertEquals(View.VISIBLE, cert.ivStatus.getVisibility());
        assertEquals("", cert.tvValidate.getText().toString());
        checkRows(me, R.array.teacher_array, R.array.teacher_class);
    }

    @Test
    public void dailyCheckInOncePerDay() throws Exception {
        MeFragment me = signedInMeTab("13800000002", "小红");
        FragmentMeHeadBinding head = field(me, "headBinding");
        // The sign image's view tag holds its drawable id, so the state is read from the tag
        // rather than from pixels.
        assertTrue(await(() -> Integer.valueOf(R.drawable.qiandao).equals(head.ivSign.getTag())));
        click(head.ivSign);
        assertTrue(await(() -> Integer.valueOf(R.drawable.signed).equals(head.ivSign.getTag())));
        // One check-in is worth 5 experience points, shown in the head and stored on the user's
        // server record.
        assertEquals("经验值:5", head.tvExperience.getText().toString());
        assertEquals(5, store.userByPhone("13800000002").getIntValue("experienceValue"));

        // signed today: a second tap asks nothing
        click(head.ivSign);
        AppDriver.idleFor(500);
        // Still one row in checkins after the second tap shows that no second check-in was
        // recorded.
        assertEquals(1, store.table("checkins").size());
        // A null latest toast shows that the repeat tap raised no message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monkeyButlerOpensTheCourseworkOfTheRole() throws Exception {
        Accounts.signIn("13900000002");
        // The butler screen is started on its own after sign-in, without going through the main
        // screen.
        MonkeyButlerActivity butler = (MonkeyButlerActivity) AppDriver.start(new Intent(AppDriver.app(), MonkeyButlerActivity.class));
        RecyclerView cells = ((ActivityMonkeyButlerBinding) butler.getViewDataBinding()).recyclerBulter;
        // Cell 0 leads to the courseware list and cell 1 to the teacher coursework list; each
        // tap's intent is read straight off the start queue.
        click(row(cells, 0));
        assertEquals("cn.melvorio.ui.CourseWareListActivity", shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        click(row(cells, 1));
        assertEquals("cn.melvorio.ui.TCourseWorkListActivity", shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
