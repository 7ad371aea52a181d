/*
 * Runs the main screen: four bottom items switch between four tab fragments, one of which is shown
 * at a time while the rest are hidden. The login state is read into the shared static fields
 * Constant.UUID and Constant.UUROLE, which are set before tabs are built. When that state changes
 * through a logout intent or an activity result, reloadTabs removes every tab and showTab builds
 * them again. showTab must run before anything reads tabs, because tabs start out null.
 */
package cn.melvorio.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.customview.BottomItem;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.ui.fragment.MessageFragment;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.v2.common.HoubaoFragment;
import cn.melvorio.v2.home.HomeFragment;

public class MainActivity extends BaseActivity {

    private ActivityMainV2Binding binding;
    /**
     * 底部四个页签: 首页、猴宝、消息、我的，页面启动时一起创建
     */
    private BottomItem[] items;
    /**
     * Slots are in the same order as items. A slot stays null until showTab finds or creates its
     * fragment.
     */
    private Fragment[] tabs = new Fragment[4];
    /**
     * Stays -1 until the first showTab. reloadTabs(currentTab) after a login result reuses
     * whichever tab was last shown.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    public void initView() {
        // Both shared static fields are filled before the view binding is taken.
        Constant.UUID = PrefUtils.getUserId(this);
        Constant.UUROLE = PrefUtils.getUserRole(this);
        // With no stored user id, the stored user role is replaced by the role kept for users who
        // are not logged in.
        if (TextUtils.isEmpty(Constant.UUID)) {
            Constant.UUROLE = PrefUtils.getNotLoginUserRole(this);
        }
        binding = (ActivityMainV2Binding) getViewDataBinding();
        // The array order defines the tab indices that onClick and showTab use: 0 home, 1 houbao,
        // 2 message, 3 me.
        items = new BottomItem[]{binding.homeItem, binding.houbaoItem, binding.messageItem, binding.meItem};

        // Storage and phone-state permissions are checked every time the view is set up.
        chekPermission(lib.permission.Permissions.WRITE_EXTERNAL_STORAGE, lib.permission.Permissions.READ_EXTERNAL_STORAGE, lib.permission.Permissions.READ_PHONE_STATE);
    }

    @Override
    public void initListener() {
        for (BottomItem item : items) {
            item.setOnClickListener(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tab 0 is built before handleIntent, which may replace it by calling reloadTabs(3).
        showTab(0);
        handleIntent(getIntent());
        // 推送或外部链接带来的地址
        Bundle bundle = getBundle();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(Constant.INTENT_STRING_URL))) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(Constant.INTENT_STRING_URL, bundle.getString(Constant.INTENT_STRING_URL));
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the clicked item's index is shown.
        for (int i = 0; i < items.length; i++) {
            if (v == items[i]) {
                showTab(i);
            }
        }
    }

    /**
     * 显示第 index 个页签，其余页签隐藏；还没有的页签一起创建
     */
    public void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                // Reuses a fragment the FragmentManager already holds under tag "tab"+i, for
                // example "tab2". Adding a new one would give that container a second fragment.
                tabs[i] = fm.findFragmentByTag("tab" + i);
            }
            if (tabs[i] == null) {
                // On the first call all four fragments are created and added in one transaction,
                // not just the requested one.
                tabs[i] = i == 0 ? new HomeFragment() : i == 1 ? new HoubaoFragment()
                        : i == 2 ? new MessageFragment() : new MeFragment();
                transaction.add(R.id.fl_container, tabs[i], "tab" + i);
            }
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            // Exactly one bottom item is marked selected, the one whose index equals index.
            items[i].setSelected(i == index);
        }
        // The commit runs synchronously, so callers such as handleMessage can use tabs[index] as
        // soon as this returns. Allowing state loss lets it run even after the activity state was
        // saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /**
     * 登录状态变化后重建所有页签，再显示 index 页签
     */
    private void reloadTabs(int index) {
        Constant.UUID = PrefUtils.getUserId(this);
        // Applies the same rule as initView: with no user id, the not-logged-in role is used.
        Constant.UUROLE = TextUtils.isEmpty(Constant.UUID) ? PrefUtils.getNotLoginUserRole(this) : PrefUtils.getUserRole(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                // The removals are committed at once, so showTab's tag lookup finds nothing and
                // creates fresh fragments for the new login state.
                transaction.remove(tabs[i]);
                tabs[i] = null;
            }
        }
        transaction.commitNowAllowingStateLoss();
        // Clears the unread badge left over from the previous account.
        binding.messageItem.setUread(0);
        showTab(index);
    }

    /**
     * 消息页统计的未读数
     */
    public void updateUnread(int unread) {
        binding.messageItem.setUread(unread);
    }

    private void handleIntent(Intent intent) {
        // Calling equals on the constant also handles an intent with no action.
        if (Constant.LOGINOUT_ACTION.equals(intent.getAction())) {
            // 登录失效: 仍在登录时先退出(退出后会再回到这里)，否则刷新为未登录的页面
            if (!TextUtils.isEmpty(PrefUtils.getUserId(this))) {
                logout();
            } else {
                reloadTabs(3);
            }
        } else if (intent.getBooleanExtra(Constant.ACCOUNT_CONFLICT, false)) {
            // Clearing the flag keeps a later check of this same Intent object from showing the
            // dialog again.
            intent.removeExtra(Constant.ACCOUNT_CONFLICT);
            // A one-slot array lets both listeners reach the dialog, which is only assigned after
            // showEaseLoginDialog returns.
            final Dialog[] dialog = new Dialog[1];
            dialog[0] = DialogHelper.showEaseLoginDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog[0].dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog[0].dismiss();
                    // LOGIN_REQ_CODE_ME is the lower bound of the range checked in
                    // onActivityResult, so a successful login reloads the tabs.
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                }
            });
            if (!TextUtils.isEmpty(PrefUtils.getUserId(this))) {
                logout();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == Constant.GO_TO_BAIKE) {
            // showTab has committed synchronously, so tabs[1] already holds a HoubaoFragment when
            // it is cast.
            showTab(1);
            ((HoubaoFragment) tabs[1]).showPage(1);
            return true;
        } else if (msg.what == Constant.GO_TO_VIDEOSHARE) {
            Intent intent = new Intent(this, ListGridActivity.class);
            intent.putExtra("intent_string_one", "视频分享");
            intent.putExtra("intent_string_two", 4);
            startActivity(intent);
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 我的页、消息页的登录和注册，设置页退出登录
        if (resultCode == RESULT_OK && requestCode >= Constant.LOGIN_REQ_CODE_ME && requestCode <= Constant.REGISTER_REQ_CODE_MESG) {
            reloadTabs(currentTab);
        } else if (resultCode == RESULT_OK && requestCode == Constant.LOGIN_OUT) {
            // After logging out from settings, the me tab is shown rebuilt for the logged-out
            // state.
            reloadTabs(3);
        }
    }
}
