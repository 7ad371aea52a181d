/*
 * Signs in the second student, grants storage permissions, and opens the list from 猴管家 by tapping
 * its 课件 entry. It then climbs from the ware's title to the row with the tv_edit button and taps
 * it. The tap must end in an ACTION_VIEW intent for a PDF, and a file whose text holds the ware's
 * title must then exist in external storage.
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.CourseWareListActivity;
import cn.melvorio.ui.MonkeyButlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A student in a course downloads its course ware from 猴管家 and opens the file. */
@RunWith(RobolectricTestRunner.class)
public class CourseWareTest {

    private static final String TITLE = "第一章 有理数复习";

    @Test
    public void courseWareIsDownloadedAndOpened() throws Exception {
        Steps.signIn("13800000002");
        // Both storage permissions are granted before any screen opens, since the test expects the
        // downloaded file in external storage.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity butler = Steps.open(Steps.intent(MonkeyButlerActivity.class));
        Steps.tap(butler.getWindow().getDecorView(), "课件");
        Activity wares = AppDriver.awaitNext();
        assertEquals(CourseWareListActivity.class, wares.getClass());
        Steps.waitFor(() -> Steps.shows(wares, TITLE));
        View row = Steps.withText(wares.getWindow().getDecorView(), TITLE);
        // Climbs from the title's text view to the row that holds the download button.
        while (row.findViewById(R.id.tv_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_edit).performClick();

        // Only the intent is caught, not an opened viewer; the file is then checked on disk
        // separately.
        Intent open = AppDriver.awaitNextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "download/rational-numbers.pdf");
        assertTrue(file.isFile());
        // Decodes the whole file as UTF-8 and looks for the title text, so the served bytes must
        // contain it.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("有理数复习"));
    }
}
