/*
 * Opens each picker with its input in an intent, taps a choice and reads the result the screen
 * set, through Robolectric's shadow. The area test seeds Constant.proviences with one province and
 * relies on the screen's located city. The grade test saves grades through RealmDao before
 * opening. The book-version tests check how a typed name and the stored id passed as
 * intent_string_two decide the result. result() asserts RESULT_OK before returning the intent, so
 * every check also proves RESULT_OK was set.
 */
package cn.melvorio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.melvorio.binding.ActivityAreaLayoutBinding;
import cn.melvorio.binding.ChooseBookversionBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DistrictInfo;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.AreaActivity;
import cn.melvorio.ui.ChooseBookVersion;
import cn.melvorio.ui.DistrictChooseActivity;
import cn.melvorio.ui.GrageChooseActivity;
import cn.melvorio.util.RealmDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The area, district, grade and book-version pickers hand back what was picked. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() throws Exception {
        Home.server();
    }

    private static Intent result(Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void areaPickerReturnsTheLocatedCityAndTheDistrictPickerThePickedOne() throws Exception {
        // The province list is cleared first so 广东省, id 440000, is the only province and the one
        // provience_id names.
        DistrictInfo guangdong = new DistrictInfo();
        guangdong.setId("440000");
        guangdong.setFullname("广东省");
        Constant.proviences.clear();
        Constant.proviences.add(guangdong);
        Bundle bundle = new Bundle();
        bundle.putString("provience_id", "440000");
        final AreaActivity area = (AreaActivity) Home.open(Home.intent(AreaActivity.class).putExtra(Constant.INTENT_BUNDLE, bundle));
        // The header shows 广东省 深圳市 once the located place is known.
        Home.waitForText(area, "广东省 深圳市");
        // the located city is looked up among the province's children before a tap can return it
        final ActivityAreaLayoutBinding footer = Home.field(area, "footerBinding");
        // The click is retried inside the wait: a tap only finishes the screen after the city has
        // been found among the province's children, and the first tap that does so ends the loop.
        Home.waitFor(() -> {
            footer.tvLocation.performClick();
            return area.isFinishing();
        });
        assertEquals("深圳市", ((DistrictInfo) result(area).getParcelableExtra("intent_object1")).getFullname());

        // The same screen still lists 广东省; tapping it opens DistrictChooseActivity, whose tapped
        // city must come back under intent_object1.
        Home.tap(area, "广东省");
        DistrictChooseActivity districts = (DistrictChooseActivity) AppDriver.awaitNext();
        Home.waitForText(districts, "广州市");
        Home.tap(districts, "广州市");
        assertEquals("广州市", ((DistrictInfo) result(districts).getParcelableExtra("intent_object1")).getFullname());
    }

    @Test
    public void gradePickerReturnsTheTappedGrade() throws Exception {
        List<GradeInfo> grades = new ArrayList<>();
        // Grades 7 初一 and 8 初二 are saved before the picker opens; grade_id 8 marks 初二 as current,
        // and tapping 初一 must return the tapped grade instead.
        for (String[] g : new String[][]{{"7", "初一"}, {"8", "初二"}}) {
            GradeInfo grade = new GradeInfo();
            grade.setId(g[0]);
            grade.setName(g[1]);
            grades.add(grade);
        }
        RealmDao.saveGrades(grades);
        Bundle bundle = new Bundle();
        bundle.putString("grade_id", "8");
        GrageChooseActivity picker = (GrageChooseActivity) Home.open(Home.intent(GrageChooseActivity.class).putExtra(Constant.INTENT_BUNDLE, bundle));
        Home.waitForText(picker, "已选年级");
        Home.tap(picker, "初一");
        assertEquals("初一", ((GradeInfo) result(picker).getParcelableExtra("intent_object")).getName());
    }

    @Test
    public void typedBookVersionWinsOverTheGridChoice() throws Exception {
        // An empty intent_string_two means no stored version; the typed text overrides the tapped
        // grid choice, and the returned id stays empty.
        ChooseBookVersion picker = (ChooseBookVersion) Home.open(Home.intent(ChooseBookVersion.class).putExtra("intent_string_two", ""));
        ChooseBookversionBinding binding = (ChooseBookversionBinding) picker.getViewDataBinding();
        Home.waitForText(picker, "北师大版");
        Home.tap(picker, "北师大版");
        binding.itemEt.setText("自编教材");
        Home.click(binding.titleBar.tvRight);
        assertEquals("自编教材", result(picker).getStringExtra("intent_string_one"));
        assertEquals("", result(picker).getStringExtra("intent_string_two"));
    }

    @Test
    public void confirmingTheStoredBookVersionReturnsItsName() throws Exception {
        // With stored id 2 and nothing tapped or typed, confirming returns 北师大版 and the same id 2.
        ChooseBookVersion picker = (ChooseBookVersion) Home.open(Home.intent(ChooseBookVersion.class).putExtra("intent_string_two", "2"));
        ChooseBookversionBinding binding = (ChooseBookversionBinding) picker.getViewDataBinding();
        Home.waitForText(picker, "北师大版");
        Home.click(binding.titleBar.tvRight);
        assertEquals("北师大版", result(picker).getStringExtra("intent_string_one"));
        assertEquals("2", result(picker).getStringExtra("intent_string_two"));
    }
}
