/*
 * Checks that a student can enter a lesson already in progress. The test signs in as a student and
 * adds a takeClassLogs row for course 30001 that started five minutes ago and ends in 55. It then
 * taps the take button on the timetable and polls the started activities until one targets
 * `LiveClassActivity`. That intent's `liveroom_id` extra must be "class1".
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.netease.interaction.activity.LiveClassActivity;
import cn.melvorio.ui.MainActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** A student's 课程表 › 上课 while a lesson of the student's course is on: the way into the live class. */
@RunWith(RobolectricTestRunner.class)
public class EnterClassTest {

    @Test
    public void studentEntersLessonGoingOn() throws Exception {
        MainActivity main = Flow.signIn("13800000002", "123456");
        Store store = StubServer.store();
        JSONObject lesson = new JSONObject();
        lesson.put("id", "1");
        lesson.put("courseId", "30001");
        lesson.put("teacherId", "20001");
        lesson.put("courseTimeIndex", 1);
        lesson.put("status", 0);
        // The times are 300000 ms before now and 3300000 ms after now, so the current time falls
        // inside the lesson.
        lesson.put("classTime", store.now() - 5 * 60_000);
        lesson.put("endTime", store.now() + 55 * 60_000);
        store.table("takeClassLogs").add(lesson);

        Activity table = Flow.menu(main, "课程表");
        table.findViewById(R.id.btn_take).performClick();
        // A one-element array lets the lambda below keep the intent it finds, since it cannot
        // assign a local variable.
        Intent[] live = new Intent[1];
        Flow.waitFor(() -> {
            // Each poll idles for 500 and then takes one started intent. Intents with no
            // component, or for other screens, are dropped until the live class one appears.
            AppDriver.idleFor(500);
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && LiveClassActivity.class.getName().equals(next.getComponent().getClassName())) {
                live[0] = next;
            }
            return live[0] != null;
        });
        assertEquals("class1", live[0].getStringExtra("liveroom_id"));
    }
}
