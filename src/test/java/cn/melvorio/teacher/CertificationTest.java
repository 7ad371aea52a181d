/*
 * Drives the real-name certification screen end to end against the stub server. A grey PNG is
 * written into a temporary folder and the folder is put in the `melvorio.picker.dir` system
 * property before the teacher signs in and opens the certification screen. The test checks the two
 * validation toasts and picks a picture for each side of the card. It then stores a Realm upload
 * token the storage rejects, so the first save fails and the screen stays. That token's expiration
 * is then moved into the past, and the second save finishes the screen. Finally the stub store
 * must show certStatus 2, the certificate row and the front photo in the private bucket.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.GridView;

import cn.melvorio.R;
import cn.melvorio.model.Constant;
import cn.melvorio.model.db.OssToken;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.RealNameAuThenActivity;
import cn.melvorio.ui.TeacherAuthenActivity;
import cn.melvorio.util.ApiClient;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;

import stubserver.Store;
import stubserver.StubServer;

/** Me › 资历认证 › 实名认证: name, ID number and both sides of the ID card, kept privately, in review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest {

    /**
     * JUnit creates this folder afresh for each test and deletes it afterwards, so the picture
     * never outlives the run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uncertifiedTeacherSendsRealNameForReview() throws Exception {
        File pictures = folder.newFolder("pictures");
        // An 80×50 bitmap filled with one colour is enough to make a real PNG file for the picker
        // grid to list; PNG is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "idcard.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property is set before sign-in, so it is already in place when the picker screen
        // opens further down.
        System.setProperty("melvorio.picker.dir", pictures.getAbsolutePath());

        // `Flow.signIn` starts the stub server and resets its store, so the test begins from the
        // seeded data.
        MainActivity main = Flow.signIn("13900000002", "654321");
        TeacherAuthenActivity authen = (TeacherAuthenActivity) Flow.menu(main, "资历认证");
        authen.findViewById(R.id.realname_authen).performClick();
        RealNameAuThenActivity realName = (RealNameAuThenActivity) Flow.next();

        // With nothing filled in, the first check that fails is the name, so that is the toast
        // expected.
        realName.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入真实姓名", Flow.toast());
        ((TextInputLayout) realName.findViewById(R.id.tl_name)).getEditText().setText("李强");
        ((TextInputLayout) realName.findViewById(R.id.tl_identify)).getEditText().setText("110108198001011234");
        // Once the name and number are set, the next missing item is the front photo of the card.
        realName.findViewById(R.id.tv_right).performClick();
        assertEquals("请拍摄证件正面照", Flow.toast());
        // The front view is handled first and then the back view, each through its own trip to the
        // picker.
        for (int side : new int[]{R.id.iv_camera, R.id.iv_camera_b}) {
            realName.findViewById(side).performClick();
            Activity picker = Flow.next();
            // The grid has no child cells until it is measured and laid out. The fixed 480×800
            // size makes the cells exist so that `getChildAt(1)` is not null.
            GridView grid = PhotosTest.find(picker.getWindow().getDecorView(), GridView.class);
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
            // Cell 0 is the camera cell, so position 1 is the only picture in the folder.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            // `Flow.returnTo` asserts that the picker finished and hands its result intent back to
            // the certification screen.
            Flow.returnTo(realName, picker);
        }

        // the storage refuses the pictures (a stored token that it does not know): the screen says so and stays
        OssToken stale = new OssToken();
        // `copyToRealmOrUpdate` replaces a stored row that has the same primary key, so this token
        // takes the place of one the app already holds.
        stale.realmSet$id(Constant.UUID);
        stale.realmSet$fileType(ApiClient.BUCKET_BY_TYPE.get("teachercertificates"));
        // Because the expiration is far in the future, the token looks current and is used as it
        // is.
        stale.realmSet$Expiration("2999-01-01T00:00:00Z");
        stale.realmSet$AccessKeyId("STS.unknown");
        stale.realmSet$AccessKeySecret("unknown");
        stale.realmSet$SecurityToken("CAIS-unknown");
        // Realm writes must happen inside a transaction on the instance of this thread.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(stale);
        realm.commitTransaction();
        realName.findViewById(R.id.tv_right).performClick();
        // `Flow.waitFor` polls through `AppDriver` until the failure toast shows, or fails the
        // test once its time is up.
        Flow.waitFor(() -> "上传失败".equals(Flow.toast()));
        assertFalse(realName.isFinishing());
        // The same object, now expired, is written over the stored row before the next save.
        stale.realmSet$Expiration("2000-01-01T00:00:00Z");
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(stale);
        realm.commitTransaction();
        // This closes the instance opened above, which would otherwise stay open on the test
        // thread.
        realm.close();

        realName.findViewById(R.id.tv_right).performClick();
        Flow.waitFor(realName::isFinishing);
        assertEquals("保存成功", Flow.toast());
        // Delivering the finished screen's result lets the certification screen refresh, after
        // which it shows the submitted name.
        Flow.returnTo(authen, realName);
        Flow.waitFor(() -> Flow.shows(authen.getWindow().getDecorView(), "李强"));

        Store store = StubServer.store();
        // The user row itself must now carry status 2 as well as the new certificate row.
        assertEquals(2, store.userById("20002").getIntValue("certStatus"));
        JSONObject cert = store.find("certificates", "teacherId", "20002");
        assertEquals("110108198001011234", cert.getString("idCard"));
        // the photos went to the private bucket
        String front = cert.getString("idCardFrontPhoto");
        // The key is everything after the first `/files/`, so `.../files/abc/front.png` gives
        // `abc/front.png`, which is then looked up in the private bucket.
        String key = front.substring(front.indexOf("/files/") + "/files/".length());
        assertNotNull(store.object(Store.PRIVATE_BUCKET, key));
    }
}
