/*
 * Runs three users' steps in turn on one stub server. First the first student fills the publish
 * form, after being refused for a missing grade, and the demand is stored with type 1. Next a
 * teacher finds it in the student list and opens its detail. Last the student deletes it from the
 * list of their own posts with a long press. The pick helper waits for a chooser dialog's row to
 * appear before tapping it.
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.TwoTabPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.StudentPubLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.FindFiterActivity;
import cn.melvorio.ui.HomeFindStudentShortDetail;
import cn.melvorio.ui.MyPubActivity;
import cn.melvorio.ui.StuPubSuccessActivity;
import cn.melvorio.ui.StudentPubActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** A student publishes a special demand; a teacher finds it among the students and opens it. */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {

    private static final String TITLE = "二次函数综合题怎么做";

    @Test
    public void publishedDemandIsSeenByTeacher() throws Exception {
        Steps.signIn("13800000001");
        BaseActivity pub = (BaseActivity) Steps.open(Steps.intent(StudentPubActivity.class));
        StudentPubLayoutBinding binding = (StudentPubLayoutBinding) pub.getViewDataBinding();
        // The form is page 0 of the pager; its views are reached through the fragment's own view,
        // not the binding.
        Fragment form = ((TwoTabPagerAdapter) binding.viewPager.getAdapter()).getFragment(0);
        form.getView().findViewById(R.id.btn_pub).performClick();
        // Publishing with nothing filled in is refused on the grade first.
        assertTrue(Steps.toastIs("年级不能为空"));

        form.getView().findViewById(R.id.info_grade).performClick();
        pick(R.id.choose_recycler, "二年级");
        form.getView().findViewById(R.id.info_sub).performClick();
        pick(R.id.choose_recycler, "数学");
        // the title and the times come back from their own screens
        form.onActivityResult(18, Activity.RESULT_OK, new Intent().putExtra("intent_string_one", TITLE));
        form.onActivityResult(13, Activity.RESULT_OK, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("周六上午"))));
        form.getView().findViewById(R.id.info_date).performClick();
        Dialog dates = Steps.dialogWith(R.id.picker_view);
        RecyclerView months = (RecyclerView) dates.findViewById(R.id.picker_view);
        // Idles so the picker has laid out its children before child 0 is read.
        AppDriver.idleFor(100);
        // Taps "10" and then "20" inside the picker's first child, then confirms with tv_ok.
        Steps.tap(months.getChildAt(0), "10");
        Steps.tap(months.getChildAt(0), "20");
        dates.findViewById(R.id.tv_ok).performClick();
        form.getView().findViewById(R.id.btn_pub).performClick();

        Activity success = AppDriver.awaitNext();
        assertEquals(StuPubSuccessActivity.class, success.getClass());
        // The success screen receives "2" in intent_string_one.
        assertEquals("2", success.getIntent().getStringExtra("intent_string_one"));
        JSONObject demand = StubServer.store().find("courses", "title", TITLE);
        // The stored demand has type 1 and keeps the single time from the result list as
        // expectSchoolTime.
        assertEquals(1, demand.getIntValue("type"));
        assertEquals("周六上午", demand.getString("expectSchoolTime"));

        // a teacher looking for students finds it and reads it
        Steps.signInAgain("13900000001");
        // find_tag 1 is the value this test gives to open the list in which the teacher finds
        // students.
        Activity find = Steps.open(Steps.intent(FindFiterActivity.class).putExtra("find_tag", 1));
        Steps.waitFor(() -> Steps.shows(find, TITLE));
        Steps.tap(find.getWindow().getDecorView(), TITLE);
        Activity detail = AppDriver.awaitNext();
        assertEquals(HomeFindStudentShortDetail.class, detail.getClass());
        Steps.waitFor(() -> Steps.shows(detail, "周六上午"));

        // the student deletes it from 我的发布 (a long press, then 删除): gone from the list and the server
        Steps.signInAgain("13800000001");
        Activity mine = Steps.open(Steps.intent(MyPubActivity.class));
        Steps.waitFor(() -> Steps.shows(mine, TITLE));
        View row = Steps.withText(mine.getWindow().getDecorView(), TITLE);
        // Climbs to rl_top, the row view that the long press is sent to.
        while (row.getId() != R.id.rl_top) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The dialog holding the delete choice is found by its tv_cancel view, and 删除 is tapped by
        // its text.
        Steps.tap(Steps.dialogWith(R.id.tv_cancel).getWindow().getDecorView(), "删除");
        // First waits for the server row to go, then for the list to drop it.
        Steps.waitFor(() -> StubServer.store().find("courses", "title", TITLE) == null);
        Steps.waitFor(() -> !Steps.shows(mine, TITLE));
    }

    /** Taps the row that shows text in the latest dialog's list. */
    private static void pick(int listId, String text) throws Exception {
        Dialog dialog = Steps.dialogWith(listId);
        ViewGroup list = (ViewGroup) dialog.findViewById(listId);
        // Each poll asks for a fresh layout, so rows bound after the data arrives become child
        // views that withText can search.
        Steps.waitFor(() -> {
            list.requestLayout();
            return Steps.withText(list, text) != null;
        });
        Steps.tap(list, text);
    }
}
