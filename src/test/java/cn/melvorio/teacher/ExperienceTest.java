/*
 * Signs in as teacher 20001 and opens the experience records from the profile. The test adds a
 * blank row and checks that saving is refused with a toast naming two records. It then fills that
 * row's start and end through the wheel dialog and its description through the text screen.
 * Finally the stub store must hold two experiences, the new one second, with its start before its
 * end.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.PersonalRecordActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Profile › 教学经历: a second record added; an unfinished one is refused, a finished one saved. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {

    @Test
    public void teacherAddsExperienceRecord() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        Activity profile = Flow.menu(main, "个人资料");
        profile.findViewById(R.id.info_lvli).performClick();
        PersonalRecordActivity records = (PersonalRecordActivity) Flow.next();
        View save = records.findViewById(R.id.tv_right);

        // Adding a row makes two records, so the refusal names 2. The blank row's empty fields are
        // what make the save fail.
        records.findViewById(R.id.ll_add).performClick();
        save.performClick();
        assertEquals("请完善2条履历信息", Flow.toast());

        RecyclerView list = records.findViewById(R.id.record_recycler);
        // The result is ignored: on a RecyclerView, `withText` measures and lays it out, so the
        // new row exists as a child before `getChildAt` below.
        Flow.withText(list, "");
        // The last laid-out child is the row just added.
        View row = list.getChildAt(list.getChildCount() - 1);
        // from December of last year (the wheels scrolled back a year) to this month
        row.findViewById(R.id.info_starTime).performClick();
        View picker = Flow.dialog();
        LoopView year = picker.findViewById(R.id.year);
        // The year wheel moves one step back from its current selection, and month index 11 is the
        // twelfth entry, which gives the December of last year that the comment above describes.
        year.setInitPosition(year.getSelectedItem() - 1);
        ((LoopView) picker.findViewById(R.id.month)).setInitPosition(11);
        picker.findViewById(R.id.tv_ok).performClick();
        row = list.getChildAt(list.getChildCount() - 1);
        row.findViewById(R.id.info_endTime).performClick();
        // The end-date dialog is confirmed without changes, so the end stays at the wheels'
        // default.
        Flow.dialog().findViewById(R.id.tv_ok).performClick();
        row = list.getChildAt(list.getChildCount() - 1);
        row.findViewById(R.id.info_edit).performClick();
        Activity text = Flow.next();
        ((EditText) text.findViewById(R.id.et_content)).setText("区重点中学高二数学备课组长");
        text.findViewById(R.id.tv_right).performClick();
        Flow.returnTo(records, text);

        save.performClick();
        Flow.waitFor(() -> "保存成功".equals(Flow.toast()));
        JSONArray kept = StubServer.store().userById("20001").getJSONArray("teacherExperience");
        assertEquals(2, kept.size());
        assertEquals("区重点中学高二数学备课组长", kept.getJSONObject(1).getString("experienceDescription"));
        // A start in December of last year must come before an end in this month, so start < end
        // holds for any current month.
        assertTrue(kept.getJSONObject(1).getLongValue("experienceStart") < kept.getJSONObject(1).getLongValue("experienceEnd"));
    }
}
