/*
 * Collects a trade password twice through an on-screen number grid and submits it to the server.
 * The two password boxes are `paw` and `pawConfirm`, and `selectedIndex` records which one was
 * tapped last, so grid key presses go to that box. The key panel `llNumInput` slides in when a box
 * is tapped and slides out on cancel, confirm or back. On confirm, both entries must be non-empty,
 * equal and at least 6 characters before `ApiClient.setTradePassword` is called. On success, the
 * shared `Constant.baseInfo` is marked as having a trade password and the screen closes with a
 * slide-out transition.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.NumberInputItemBinding;
import cn.melvorio.binding.SetTradepasswordBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.RealmDao;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

import java.util.Arrays;

/**
 * 设置交易密码
 */

public class SetTradePassword extends BaseActivity {
    private SetTradepasswordBinding binding;
    /**
     * Target box for grid keys: 0 is `paw` and 1 is `pawConfirm`. It starts at 0 to match
     * `initView`, which gives `paw` the `setChage(true)` state.
     */
    private int selectedIndex = 0;
    private StringBuffer paw1Buffer;
    private StringBuffer paw2Buffer;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.set_tradepassword;
    }

    @Override
    public void initView() {
        binding = (SetTradepasswordBinding) getViewDataBinding();
        paw1Buffer = new StringBuffer();
        paw2Buffer = new StringBuffer();
        //背景颜色填充
        c_2.a(this, getResources().getColor(R.color.text_white), 10);
        // Stretches the window to the full screen width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //密码编辑框初始化
        binding.paw.setChage(true);
    }

    @Override
    public void initListener() {
        //取消
        binding.tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果密码输入框弹出
                if (binding.llNumInput.getVisibility() == View.VISIBLE) {
                    // The slide-out animation is started before the panel is hidden, so closing
                    // the screen with the panel open still animates it away.
                    binding.llNumInput.startAnimation(AnimationUtils.loadAnimation(SetTradePassword.this, R.anim.bottom_sheet_out));
                    binding.llNumInput.setVisibility(View.GONE);
                }
                finish();
            }
        });
        //交易密码编辑点击
        binding.paw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the first box makes it the target for grid keys and flips the `setChage`
                // flag on both boxes so only this one has it set.
                selectedIndex = 0;
                binding.paw.setChage(true);
                binding.pawConfirm.setChage(false);
                //密码输入键盘动画
                if (binding.llNumInput.getVisibility() == View.GONE) {
                    // The slide-in only runs while the panel is GONE, so tapping again while it is
                    // showing does not replay the animation.
                    binding.llNumInput.startAnimation(AnimationUtils.loadAnimation(SetTradePassword.this, R.anim.bottom_sheet_in));
                    binding.llNumInput.setVisibility(View.VISIBLE);
                }
            }
        });
        //确认密码编辑点击
        binding.pawConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first box, but it routes grid keys to the confirmation box.
                selectedIndex = 1;
                binding.paw.setChage(false);
                binding.pawConfirm.setChage(true);
                //密码输入键盘动画
                if (binding.llNumInput.getVisibility() == View.GONE) {
                    binding.llNumInput.startAnimation(AnimationUtils.loadAnimation(SetTradePassword.this, R.anim.bottom_sheet_in));
                    binding.llNumInput.setVisibility(View.VISIBLE);
                }
            }
        });
        //确认点击
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果密码输入框弹出
                if (binding.llNumInput.getVisibility() == View.VISIBLE) {
                    binding.llNumInput.startAnimation(AnimationUtils.loadAnimation(SetTradePassword.this, R.anim.bottom_sheet_out));
                    binding.llNumInput.setVisibility(View.GONE);
                }
                // Both entries are read only after the panel is hidden, so the toasts below appear
                // with the keyboard panel out of the way.
                String pw1 = binding.paw.getPaw();
                String pw2 = binding.pawConfirm.getPaw();
                // Checks run in a fixed order: empty first box, empty second box, mismatch, then
                // length. For example, "123456" and "123457" stop at the mismatch message, and
                // "1234" typed twice passes equality but stops at the length message.
                if (TextUtils.isEmpty(pw1)) {
                    showToast("密码不能为空");
                } else if (TextUtils.isEmpty(pw2)) {
                    showToast("密码不能为空");
                } else if (!pw1.equals(pw2)) {
                    showToast("两次密码输入不一致");
                } else if (pw1.length() < 6) {
                    showToast("密码为6位数字密码");
                } else if (pw2.length() < 6) {
                    showToast("密码为6位数字密码");
                } else {
                    // This call is reached only with two equal entries of at least 6 characters.
                    submitPassword(pw1,pw2);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key grid has three columns, built from the `number_array` resource. The "del" and
        // "." entries are handled specially in `bindItem`.
        binding.numberRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.numberRecycler.addItemDecoration(new ItemDividerDecoration(this));
        binding.numberRecycler.setAdapter(new BindingRecyclerAdapter<String>(Arrays.asList
                (getResources().getStringArray(R.array.number_array)), R.layout.number_input_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding, final String item, int position) {
                // This local `binding` shadows the activity field, which is why the click handler
                // below reaches the password boxes through `SetTradePassword.this.binding`.
                NumberInputItemBinding binding = (NumberInputItemBinding) viewDataBinding;
                // Recycled item roots get explicit layout params so each key fills its grid cell's
                // width.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The "." entry is drawn as a blank cell with the divider colour and no pressed
                // selector, and its click does nothing.
                if (item.equalsIgnoreCase(".")) {
                    binding.tvNumber.setText("");
                    binding.getRoot().setBackgroundColor(getResources().getColor(R.color.divider_color));
                } else {
                    binding.tvNumber.setText(item);
                    binding.getRoot().setBackgroundResource(R.drawable.item_sel);
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "del" goes to deleteLast of the selected box; every other key text is
                        // passed to its setPaw.
                        if (item.equalsIgnoreCase("del")) {
                            // `selectedIndex` is only ever set to 0 or 1, so one of these branches
                            // always applies.
                            if (selectedIndex == 0) {
                                SetTradePassword.this.binding.paw.deleteLast();
                            } else if (selectedIndex == 1) {
                                SetTradePassword.this.binding.pawConfirm.deleteLast();
                            }
                        } else if (item.equalsIgnoreCase(".")) {

                        } else {
                            if (selectedIndex == 0) {
                                SetTradePassword.this.binding.paw.setPaw(item);
                            } else if(selectedIndex == 1){
                                SetTradePassword.this.binding.pawConfirm.setPaw(item);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        // The transition is set after `super.finish()` so it applies to this close: the screen
        // underneath stays put while this one slides out.
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.bottom_sheet_out);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isChange = false;
        //如果密码输入框弹出
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.llNumInput.getVisibility() == View.VISIBLE) {
            binding.llNumInput.startAnimation(AnimationUtils.loadAnimation(SetTradePassword.this, R.anim.bottom_sheet_out));
            binding.llNumInput.setVisibility(View.GONE);
            isChange = true;
        } else {
            isChange = super.onKeyUp(keyCode, event);
        }
        return isChange;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 提交密码
     */
    private void submitPassword(String pw1, String pw2) {
        // The callback shows a saving dialog when the request starts and dismisses it in
        // `onFinish`, after either outcome.
        ApiClient.setTradePassword(pw1,pw2, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("保存中...", true);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast("设置成功");
                    // When base info is loaded, `existTradePass` becomes true and
                    // `RealmDao.cacheBaseInfo` is called. `SettingActivity` reads this flag to
                    // send later taps to `FogetPayPaw` instead of this screen.
                    if(Constant.baseInfo != null) {
                        Constant.baseInfo.existTradePass = true;
                        RealmDao.cacheBaseInfo();
                    }
                    finish();
                } else {
                    // On failure the server's reason is shown and the screen stays open, so the
                    // user can retry.
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }
        }, this);
    }
}
