/*
 * Writes a red PNG and a blue PNG into a temporary folder and points the picker at it. The test
 * signs in as teacher 20001, opens the upload screen under 个人风采 and picks both pictures in the
 * picker grid. It then confirms, uploads and checks that the store holds two userCharms and that
 * 管理 brings up 删除. Finally it opens the teacher page directly and waits until the banner there has
 * two pages. `find` is a depth-first view search that CertificationTest also uses.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.PersonalMienActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.ui.UploadPicActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Me › 个人风采 › 上传: two pictures picked, stored and shown on the teacher's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {

    /**
     * Each test gets a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void teacherUploadsPhotosThatShowOnTeacherPage() throws Exception {
        File pictures = folder.newFolder("pictures");
        for (int i = 0; i < 2; i++) {
            // Each picture is 64×48 and filled with its own colour, so the two files differ.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The property is set before sign-in, so the picker started later in the test reads the
        // folder with both pictures in it.
        System.setProperty("melvorio.picker.dir", pictures.getAbsolutePath());

        MainActivity main = Flow.signIn("13900000001", "123456");
        PersonalMienActivity mien = (PersonalMienActivity) Flow.menu(main, "个人风采");
        Flow.tap(mien.getWindow().getDecorView(), "上传");
        UploadPicActivity upload = (UploadPicActivity) Flow.next();
        upload.findViewById(R.id.iv_mage_click).performClick();
        Activity picker = Flow.next();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The grid only creates its cells once measured and laid out; the fixed 480×800 size makes
        // cells 1 and 2 available to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // cell 0 takes a photo; the pictures follow
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // The tap matches this exact text, so it also asserts that two pictures are selected out
        // of a limit of nine.
        Flow.tap(picker.getWindow().getDecorView(), "完成(2/9)");
        Flow.returnTo(upload, picker);

        // Saving starts the upload; the screen finishes once the server has accepted the pictures.
        upload.findViewById(R.id.tv_right).performClick();
        Flow.waitFor(upload::isFinishing);
        assertEquals("上传成功", Flow.toast());
        JSONArray charms = StubServer.store().userById("20001").getJSONArray("userCharms");
        assertEquals(2, charms.size());
        // 管理 shows the delete bar at the first tap
        Flow.tap(mien.getWindow().getDecorView(), "管理");
        assertTrue(Flow.shows(mien.getWindow().getDecorView(), "删除"));

        // the teacher's page shows them in its banner
        Intent page = new Intent(AppDriver.app(), TeacherDetail.class).putExtra("intent_string_one", "20001");
        TeacherDetail detail = (TeacherDetail) AppDriver.start(page);
        // The row and its banner may appear only after the page's data loads, so each poll checks
        // for null before reading the adapter count.
        Flow.waitFor(() -> {
            View mienRow = detail.findViewById(R.id.ll_mien);
            ViewPager banner = mienRow == null ? null : find(mienRow, ViewPager.class);
            return mienRow != null && mienRow.getVisibility() == View.VISIBLE && banner != null && banner.getAdapter() != null
                    && banner.getAdapter().getCount() == 2;
        });
    }

    /**
     * Searches the view tree depth first in child order and returns the root itself when it
     * matches. Otherwise it returns the first match, or null when no view in the tree has the
     * type.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
