package cn.melvorio.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.util.MapUtils;
import cn.melvorio.util.PrefUtils;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** What the wallet tests share: a fresh server, a signed-in user, the password keypad, messages. */
final class Wallet {

    private Wallet() {
    }

    /** Signs the user in as the login screen leaves it: user id and role in the prefs, the token in Realm. */
    static JSONObject signIn(String phone) {
        StubServer.start();
        StubServer.store().reset();
        Constant.baseInfo = null;
        AppDriver.signInAs(phone);
        // a user who has been here before: the splash leads to the main screen
        PrefUtils.setNotFirstInApp(AppDriver.app());
        PrefUtils.setLastAppVersion(AppDriver.app(), MapUtils.getVersionName(AppDriver.app()));
        return StubServer.store().userByPhone(phone);
    }

    /** Starts the app from its launcher and opens the Me tab of the main screen. */
    static Activity meTab() throws Exception {
        AppDriver.launch();
        AppDriver.idleFor(5000);
        Activity main = AppDriver.followNext();
        main.findViewById(R.id.me_item).performClick();
        return main;
    }

    static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppDriver.start(new Intent(AppDriver.app(), screen));
    }

    /** Types the trade password on the keypad of the latest dialog. */
    static void typePassword(String password) throws Exception {
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.number_recycler) != null, 10000));
        RecyclerView keys = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.number_recycler);
        AppDriver.idleFor(100);
        for (char digit : password.toCharArray()) {
            View key = find(keys, String.valueOf(digit));
            assertTrue("key " + digit, key != null);
            key.performClick();
        }
    }

    /** The item view (a direct child of group) that holds a text view showing text. */
    static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (holds(child, text)) {
                return child;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The message of the latest status dialog, or null. */
    static String statusMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView show = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_show);
        return show == null || !dialog.isShowing() ? null : show.getText().toString();
    }

    static JSONObject wallet(String userId) {
        return StubServer.store().find("wallets", "userId", userId);
    }
}
