/*
 * Drives the trade-password screens under Robolectric against a stub server store, with each test
 * signed in as the first seeded phone by setUp. The keys helper turns digits into taps on the
 * keypad's adapter positions. The first test sets a password through SetTradePassword, is refused
 * once for a mismatched confirmation, then fixes the confirmation. The second test seeds an old
 * password, gets an SMS code through FogetPayPaw and types the new password in the keypad dialog.
 * Both tests check the last toast and the password held for the phone in the store.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.melvorio.R;
import cn.melvorio.binding.ForgetTradePasswordBinding;
import cn.melvorio.binding.SetTradepasswordBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.FogetPayPaw;
import cn.melvorio.ui.SetTradePassword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The trade password: set once with the keypad, then reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {

    /**
     * Kept from setUp so each test can seed the user's record before acting and read it back
     * afterwards.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Accounts.server();
        Accounts.signIn("13800000001");
    }

    /** Taps keys of the keypad (number_array: 1-9, blank, 0, del). */
    private static void keys(RecyclerView keypad, String digits) {
        // Idles first so the keypad has bound its view holders; findViewHolderForAdapterPosition
        // gives null for an unbound position, and reading itemView from it would throw.
        AppDriver.idleFor(100);
        for (char c : digits.toCharArray()) {
            // '1' to '9' map to positions 0 to 8 through c - '1', and '0' maps to 10; for example
            // '6' gives 5. Positions 9 (blank) and 11 (del) are never reached here.
            click(keypad.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView);
        }
    }

    @Test
    public void tradePasswordIsSetWithTheKeypad() throws Exception {
        SetTradePassword screen = (SetTradePassword) AppDriver.start(new Intent(AppDriver.app(), SetTradePassword.class));
        SetTradepasswordBinding binding = (SetTradepasswordBinding) screen.getViewDataBinding();
        click(binding.paw);
        keys(binding.numberRecycler, "123456");
        click(binding.pawConfirm);
        // The confirmation differs from the first entry only in its last digit, which is what
        // makes OK show the mismatch toast.
        keys(binding.numberRecycler, "123455");
        click(binding.btnOk);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        click(binding.pawConfirm);
        // Position 11 is del: it removes the trailing '5', so typing '6' leaves the confirmation
        // at 123456.
        click(binding.numberRecycler.findViewHolderForAdapterPosition(11).itemView);
        keys(binding.numberRecycler, "6");
        click(binding.btnOk);
        // Waits for the screen to finish before the toast and the stored value are read.
        assertTrue(await(screen::isFinishing));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The record holds exactly the digits that were typed.
        assertEquals("123456", store.userByPhone("13800000001").getString("tradePassword"));
    }

    @Test
    public void tradePasswordIsResetWithAnSmsCode() throws Exception {
        // Seeds a known old value, so the check at the end shows that it was replaced.
        store.userByPhone("13800000001").put("tradePassword", "111111");
        // The "find_paw" extra is what leads to the title checked on the next lines.
        Intent intent = new Intent(AppDriver.app(), FogetPayPaw.class).putExtra("intent_string_one", "find_paw");
        FogetPayPaw screen = (FogetPayPaw) AppDriver.start(intent);
        ForgetTradePasswordBinding binding = (ForgetTradePasswordBinding) screen.getViewDataBinding();
        assertEquals("修改交易密码", binding.tvTitle.getText().toString());
        binding.etPhone.setText("13800000001");
        click(binding.tvGetValidate);
        // The code exists only once the app's request has reached the stub server under this
        // ticket key; waiting keeps null out of the field.
        assertTrue(await(() -> store.ticketCode("13800000001", "ticket:foundPassword") != null));
        binding.etValidate.setText(store.ticketCode("13800000001", "ticket:foundPassword"));

        click(binding.paw);
        // On this screen the keypad lives in a dialog, so it is looked up there and not in the
        // binding.
        keys((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.number_recycler), "654321");
        click(binding.btnOk);
        // OK with only the first entry filled is refused with a prompt to type the password again.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        click(binding.pawConfirm);
        keys((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.number_recycler), "654321");
        click(binding.btnOk);
        assertTrue(await(screen::isFinishing));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", store.userByPhone("13800000001").getString("tradePassword"));
    }
}
