/*
 * Checks what the app keeps in Realm after a full start. setUp starts the server, resets its data
 * and launches the app before each test. The first test signs in as 13800000001, reads user
 * 10001's saved access token through RealmDao, confirms the server maps that token to the same
 * user, then makes an ApiClient call whose answer must name that user too. The second waits until
 * twelve grades are stored and opens GrageChooseActivity, expecting one row per grade with 一年级
 * first.
 */
package cn.melvorio.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityGradeBinding;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.GrageChooseActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.RealmDao;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** What the app keeps in Realm: the token of a sign-in, and the grades the start-up service loads. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * The reset runs before each test, so both tests start from the seed data alone.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.store().reset();
        // the app's start: the Application starts InitDataService, the splash measures the screen
        AppDriver.launch();
    }

    @Test
    public void tokenSavedAtSignInIsTheOneSentOnTheNextCall() throws Exception {
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        binding.etUsername.getEditText().setText("13800000001");
        binding.etPaw.getEditText().setText("123456");
        binding.btnLogin.performClick();
        // The login screen finishing marks the end of sign-in; only after that is the token read
        // from Realm.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 10000));
        String saved = RealmDao.getAccessToken("10001").getAccess_token();
        assertEquals("10001", StubServer.store().userForAccessToken(saved).getString("id"));

        // the server answers with the user whose token came with the call
        final JsonResult[] answer = new JsonResult[1];
        // The anonymous callback can only capture effectively final locals, so it writes into a
        // one-element array that the test polls until it fills.
        ApiClient.getAppCacheInfo(login, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                answer[0] = result;
            }
        });
        assertTrue(AppDriver.waitUntil(() -> answer[0] != null, 10000));
        assertTrue(answer[0].isSuccess());
        // The result is turned into a string and parsed, so the check holds whether getResult
        // returns a JSON object or JSON text.
        assertEquals("10001", JSON.parseObject(String.valueOf(answer[0].getResult())).getString("id"));
    }

    @Test
    public void gradePickerListsTheGradesInitDataServiceStored() throws Exception {
        assertTrue(AppDriver.waitUntil(() -> RealmDao.getGrades().size() == 12, 10000));
        // as the student profile opens it, with the student's grade
        Bundle bundle = new Bundle();
        // grade_id is passed empty inside intent_bundle, the bundle the picker reads its extras
        // from.
        bundle.putString("grade_id", "");
        GrageChooseActivity picker = (GrageChooseActivity) AppDriver.start(
                new Intent(AppDriver.app(), GrageChooseActivity.class).putExtra("intent_bundle", bundle));
        RecyclerView list = ((ActivityGradeBinding) picker.getViewDataBinding()).gradeRecycler;
        assertEquals(12, list.getAdapter().getItemCount());
        // A short idle lets the RecyclerView lay out its children before the first row is read.
        AppDriver.idleFor(100);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("一年级", first.getText().toString());
    }
}
