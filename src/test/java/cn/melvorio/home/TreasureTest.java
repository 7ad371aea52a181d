/*
 * Walks the houbao tab's pages and the screens they lead to, against the StubServer seed data
 * reset before each test. Tests move either by tab and menu taps on the main screen, catching the
 * next screen with AppDriver.awaitNext, or by opening a screen directly. The filter and
 * pull-to-refresh cases check that an old entry is gone as well as that a new one is shown. The
 * last test adds an enrolment row for user 10001 before the main screen opens, so the 我的 list has
 * content.
 */
package cn.melvorio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;

import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.binding.PreviewBinding;
import cn.melvorio.binding.PubCourseBinding;
import cn.melvorio.binding.SchoolDataListBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.PublicCourseActivity;
import cn.melvorio.ui.PublicCourseMine;
import cn.melvorio.ui.SchoolDataActivity;
import cn.melvorio.v2.activity.ListActivity;
import cn.melvorio.v2.activity.PreviewActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The houbao tab's 精选 and 校园百科 pages, the article list, school materials, papers and public courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class TreasureTest {

    @Before
    public void setUp() throws Exception {
        Home.server();
    }

    @Test
    public void featuredPageLeadsToTheHeadlineList() throws Exception {
        MainActivity main = Home.main();
        Home.click(((ActivityMainV2Binding) main.getViewDataBinding()).houbaoItem);
        Home.waitForText(main, "如何培养孩子的阅读习惯");
        // 更多 opens ListActivity, which must show another headline and not the featured one.
        Home.tap(main, "更多");
        ListActivity list = (ListActivity) AppDriver.awaitNext();
        Home.waitForText(list, "中考改革新动向");
        assertNull(Home.withText(list.getWindow().getDecorView(), "如何培养孩子的阅读习惯"));
    }

    @Test
    public void wikiMenuOpensTheSchoolPageAndAPaperPreview() throws Exception {
        MainActivity main = Home.main();
        Home.waitForText(main, "学堂百科");
        Home.tap(main, "学堂百科");
        Home.waitForText(main, "深圳市初中招生政策解读");
        // The paper opens PreviewActivity; the file name showing and the progress bar at GONE mark
        // the preview as loaded.
        Home.tap(main, "2024年深圳中考数学真题");
        final PreviewActivity preview = (PreviewActivity) AppDriver.awaitNext();
        Home.waitForText(preview, "math-2024.pdf");
        assertEquals(View.GONE, ((PreviewBinding) preview.getViewDataBinding()).progressBar.getVisibility());
    }

    @Test
    public void aSubjectFilterNarrowsTheSchoolMaterials() throws Exception {
        SchoolDataActivity data = (SchoolDataActivity) Home.open(Home.intent(SchoolDataActivity.class));
        final SchoolDataListBinding binding = (SchoolDataListBinding) data.getViewDataBinding();
        Home.waitForText(data, "2024年深圳中考英语真题");
        // the filter panel, opened without its slide (nothing draws frames here)
        binding.drawerLayout.openDrawer(Gravity.END, false);
        AppDriver.idleFor(100);
        // The parent of the 数学 text view is clicked as the subject item; the text must be found in
        // the list, as a null here throws.
        View math = Home.withText(binding.fiterSchoolLayout.recyclerSubject, "数学");
        Home.click((View) math.getParent());
        Home.click(binding.fiterSchoolLayout.btnOk);
        // The English paper leaving the list while the maths one shows proves the subject filter
        // took effect.
        Home.waitFor(() -> Home.withText(binding.recycler, "2024年深圳中考英语真题") == null);
        Home.waitForText(data, "2024年深圳中考数学真题");
    }

    @Test
    public void publicCoursesAreListed() throws Exception {
        PublicCourseActivity courses = (PublicCourseActivity) Home.open(Home.intent(PublicCourseActivity.class));
        Home.waitForText(courses, "小学语文阅读方法");
        // a pull to refresh shows the course renamed on the server
        StubServer.store().find("pubCourses", "id", "3").put("title", "小学语文写作方法");
        Home.pull(((PubCourseBinding) courses.getViewDataBinding()).refreshLayout);
        Home.waitForText(courses, "小学语文写作方法");
        assertNull(Home.withText(courses.getWindow().getDecorView(), "小学语文阅读方法"));
    }

    @Test
    public void studentOpensTheirPublicCoursesFromTheHomeMenu() throws Exception {
        Home.signIn("13800000001");
        // The enrolment ties course 2 to user 10001, the signed-in user, so 我的 must list 高考英语作文技巧
        // and not 小学语文阅读方法.
        JSONObject enroll = new JSONObject();
        enroll.put("courseId", "2");
        enroll.put("userId", "10001");
        StubServer.store().table("pubCourseEnrolls").add(enroll);
        MainActivity main = Home.main();
        Home.waitForText(main, "公开课");
        Home.tap(main, "公开课");
        PublicCourseActivity courses = (PublicCourseActivity) AppDriver.awaitNext();
        Home.tap(courses, "我的");
        PublicCourseMine mine = (PublicCourseMine) AppDriver.awaitNext();
        Home.waitForText(mine, "高考英语作文技巧");
        assertNull(Home.withText(mine.getWindow().getDecorView(), "小学语文阅读方法"));
    }
}
