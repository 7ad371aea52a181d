/*
 * Exercises the discovery screens against the StubServer seed data: keyword search into a teacher
 * page, the agency page's tabs, the teacher and agency finders with their filter drawers, the
 * course finder, and following an agency. Each test starts from Home.server(), so each begins with
 * a reset store and nobody signed in. Screens are reached either by tapping on an earlier screen
 * and catching the result with AppDriver.awaitNext, or by opening an intent directly. The two
 * private helpers climb the view tree from the text view Home.withText finds: one up to the list's
 * direct child, the other up to the first clickable ancestor.
 */
package cn.melvorio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityFindBinding;
import cn.melvorio.binding.AgencyDetailLayoutBinding;
import cn.melvorio.binding.FindOrganizationBinding;
import cn.melvorio.binding.MyFollowListBinding;
import cn.melvorio.binding.SearchBinding;
import cn.melvorio.binding.TeacherDetailLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.FindCourseActivity;
import cn.melvorio.ui.FindFiterActivity;
import cn.melvorio.ui.FindOrganization;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.MyFollowActivity;
import cn.melvorio.ui.SearchActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.web.JsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching and finding teachers, agencies and courses, their pages, and following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DiscoveryTest {

    /**
     * Runs before each test, so every test gets a reset store, no signed-in user and a launched
     * app.
     */
    @Before
    public void setUp() throws Exception {
        Home.server();
    }

    /** The row of a list that shows the text. */
    private static View row(View list, String text) {
        // Climbs parents until reaching the view whose parent is the list itself, which is the
        // row; the text must be shown inside the list, as a null from withText throws at the first
        // getParent.
        View view = Home.withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row of a list that shows the text. */
    private static void tapIn(View list, String text) {
        // Climbs to the nearest clickable ancestor, since the row's click may sit on a parent
        // rather than the text view; unlike Home.tap there is no stop at the root, so some
        // ancestor must be clickable.
        View view = Home.withText(list, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Home.click(view);
    }

    @Test
    public void searchForASeededTeacherOpensTheTeacherPage() throws Exception {
        MainActivity main = Home.main();
        Home.tap(main, "搜索课程、老师、机构");
        final SearchActivity search = (SearchActivity) AppDriver.awaitNext();
        SearchBinding binding = (SearchBinding) search.getViewDataBinding();
        // Typing the keyword and firing the IME search action runs the search; page 2 of the
        // results pager is the one read for teachers.
        binding.etSearch.setText("王");
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        binding.viewPager.setCurrentItem(2);
        Home.waitForText(search, "王芳");
        // 李强 must be absent from the pager, showing the keyword narrowed the seeded teachers.
        assertNull(Home.withText(binding.viewPager, "李强"));
        Home.tap(search, "王芳");
        TeacherDetail teacher = (TeacherDetail) AppDriver.awaitNext();
        Home.waitForText(teacher, "教龄:6年+");
        final TeacherDetailLayoutBinding page = (TeacherDetailLayoutBinding) teacher.getViewDataBinding();
        // Moving to page 1 only works once the pager has an adapter, so the test waits for one
        // first.
        Home.waitFor(() -> page.viewpager.getAdapter() != null);
        page.viewpager.setCurrentItem(1);
        Home.waitForText(teacher, "初二数学提高班");
        // the course's row opens the course
        Home.tap(teacher, "初二数学提高班");
        // The course row's tap must start JsWebActivity.
        assertEquals(JsWebActivity.class.getName(), AppDriver.awaitNextIntent().getComponent().getClassName());
    }

    @Test
    public void agencyPageShowsItsCoursesAndTeachers() throws Exception {
        // Agency 40001 is opened directly; page 1 of its pager must list a course and page 2 a
        // teacher.
        AgencyDetail agency = (AgencyDetail) Home.open(Home.intent(AgencyDetail.class).putExtra("intent_string_one", "40001"));
        final AgencyDetailLayoutBinding binding = (AgencyDetailLayoutBinding) agency.getViewDataBinding();
        Home.waitFor(() -> binding.viewPager.getAdapter() != null);
        binding.viewPager.setCurrentItem(1);
        Home.waitForText(agency, "启航在线英语口语");
        binding.viewPager.setCurrentItem(2);
        Home.waitForText(agency, "李强");
    }

    @Test
    public void aSubjectFilterNarrowsTheTeacherFinder() throws Exception {
        // With find_tag 0 the finder lists teachers, as the seeded 李强 showing confirms.
        final FindFiterActivity find = (FindFiterActivity) Home.open(Home.intent(FindFiterActivity.class).putExtra("find_tag", 0));
        final ActivityFindBinding binding = (ActivityFindBinding) find.getViewDataBinding();
        Home.waitForText(find, "李强");
        // the filter panel, opened without its slide (nothing draws frames here)
        binding.drawerLayout.openDrawer(Gravity.END, false);
        AppDriver.idleFor(100);
        // The subject list fills in after the drawer opens, so the tap waits until 数学 is shown in
        // it.
        Home.waitFor(() -> Home.withText(binding.fiterTeacher.recyclerSubject, "数学") != null);
        tapIn(binding.fiterTeacher.recyclerSubject, "数学");
        Home.click(binding.fiterTeacher.btnOk);
        // Confirming the filter reloads the list; 李强 dropping out while 王芳 stays shows the subject
        // filter took effect.
        Home.waitFor(() -> Home.withText(binding.findRecycler, "李强") == null);
        assertEquals("王芳", Home.withText(binding.findRecycler, "王芳").getText().toString());
    }

    @Test
    public void aTrialFilterNarrowsTheAgencyFinderAndARowOpensTheAgency() throws Exception {
        FindOrganization find = (FindOrganization) Home.open(Home.intent(FindOrganization.class));
        final FindOrganizationBinding binding = (FindOrganizationBinding) find.getViewDataBinding();
        Home.waitForText(find, "博雅培训");
        // the trial badge shows for the agency that gives trial lessons only
        assertEquals(View.VISIBLE, row(binding.findRecycler, "启航教育").findViewById(R.id.iv_can_audition).getVisibility());
        assertEquals(View.INVISIBLE, row(binding.findRecycler, "博雅培训").findViewById(R.id.iv_can_audition).getVisibility());
        // Picking radioShi1 and confirming narrows the list until 博雅培训 leaves it.
        Home.click(binding.fiterOrganization.radioShi1);
        Home.click(binding.fiterOrganization.btnOk);
        Home.waitFor(() -> Home.withText(binding.findRecycler, "博雅培训") == null);
        tapIn(binding.findRecycler, "启航教育");
        // The tapped row's intent must carry agency id 40001 under intent_string_one.
        assertEquals("40001", AppDriver.awaitNextIntent().getStringExtra("intent_string_one"));
    }

    @Test
    public void findCoursesListsTheSeededCourses() throws Exception {
        FindCourseActivity find = (FindCourseActivity) Home.open(Home.intent(FindCourseActivity.class));
        // Passes once both seeded course titles are shown; each wait gives up after Home.waitFor's
        // 10 seconds.
        Home.waitForText(find, "初二数学提高班");
        Home.waitForText(find, "启航线下数学集训营");
    }

    @Test
    public void followingAnAgencyShowsItInMyFollows() throws Exception {
        // Signing in before the main screen opens means the agency page's follow button acts for
        // this user.
        Home.signIn("13800000001");
        MainActivity main = Home.main();
        Home.waitForText(main, "启航教育");
        Home.tap(main, "启航教育");
        final AgencyDetail agency = (AgencyDetail) AppDriver.awaitNext();
        final AgencyDetailLayoutBinding binding = (AgencyDetailLayoutBinding) agency.getViewDataBinding();
        Home.waitFor(() -> binding.viewPager.getAdapter() != null);
        // The button reads 关注 before the tap, and the switch to 取消关注 is awaited rather than
        // asserted at once.
        assertEquals("关注", binding.tvGuanzhu.getText().toString());
        Home.click(binding.tvGuanzhu);
        Home.waitFor(() -> "取消关注".equals(binding.tvGuanzhu.getText().toString()));

        // A fresh MyFollowActivity must list the followed agency on its pager's page 1.
        MyFollowActivity follows = (MyFollowActivity) Home.open(Home.intent(MyFollowActivity.class));
        ((MyFollowListBinding) follows.getViewDataBinding()).viewPager.setCurrentItem(1);
        Home.waitForText(follows, "启航教育");
    }
}
