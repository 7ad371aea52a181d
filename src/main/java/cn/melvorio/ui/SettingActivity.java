/*
 * Shows the settings list and dispatches each row tap by its position. Row titles come from one of
 * two string arrays chosen by `Constant.UUROLE`. Rows 0, 1 and 2 are matched from the top, while
 * logout, about, clear cache, update check, agreement and rank page are matched counting back from
 * the end. Because of this, the meaning of a middle row depends on the list length. The update
 * check strips the dots from the server and local version names and compares the results as
 * integers, offering a download through `UpdateService` when the server's is higher. A password
 * change started here logs the user out when it returns.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ActivitySettingBinding;
import cn.melvorio.binding.SettingItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SettingItem;
import cn.melvorio.model.Version;
import cn.melvorio.service.UpdateService;
import cn.melvorio.ui.fragment.CommonDialog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.CacheManager;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.MapUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;
    private BindingRecyclerAdapter<SettingItem> adapter;
    /**
     * Created in `initView` and filled in `initData`. The adapter holds this same list, so setting
     * a row's info and notifying the adapter redraws that row.
     */
    private List<SettingItem> items;

    // 提示信息框
    private AlertDialog dialog;
    // 是否正在请求中
    private boolean isRequesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        binding = (ActivitySettingBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("设置");
        binding.recyclerSet.setLayoutManager(new LinearLayoutManager(this));
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles;
        // Role 1 uses `setting_items` and any other role uses `student_setting_items`.
        if (Constant.UUROLE == 1) {
            titles = getResources().getStringArray(R.array.setting_items);
        } else {
            titles = getResources().getStringArray(R.array.student_setting_items);
        }
        for (int i = 0; i < titles.length; i++) {
            SettingItem item = new SettingItem();
            item.setTitle(titles[i]);
            // The fourth row from the end shows the version and the third from the end shows the
            // cache size. For example, with 9 titles, i=5 gets the version and i=6 gets the cache
            // size, which matches the `getItemCount() - 4` update row and `getItemCount() - 3`
            // clear-cache row used by the click dispatch.
            if (i == titles.length - 4) {
                item.setInfo("当前版本:" + MapUtils.getVersionName(this));
            } else if (i == titles.length - 3) {
                item.setInfo(CacheManager.getInstance().getCacheSize(this));
            }
            items.add(item);
        }
        adapter = new BindingRecyclerAdapter<SettingItem>(items, R.layout.setting_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding,
                                 final SettingItem item, final int position) {
                SettingItemBinding binding = (SettingItemBinding) viewDataBinding;
                binding.tvDesc.setText(item.getTitle());
                // The divider is on for rows 0 and 4 and off elsewhere. The last row turns it back
                // on below.
                if (position == 0 || position == 4) {
                    binding.viewDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.viewDivider.setVisibility(View.GONE);
                }
                // A row with info hides its arrow. Rows without info clear the text, because
                // recycled views may still hold text from an earlier row.
                if (!TextUtils.isEmpty(item.getInfo())) {
                    binding.ivArrow.setVisibility(View.GONE);
                    binding.tvInfo.setText(item.getInfo());
                } else {
                    binding.tvInfo.setText("");
                }
                // The last row is restyled as a centred, primary-coloured action with no arrow.
                if (position == adapter.getItemCount() - 1) {
                    binding.tvDesc.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.tvDesc.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.tvDesc.setGravity(Gravity.CENTER);
                    binding.viewDivider.setVisibility(View.VISIBLE);
                    binding.viewBottom.setVisibility(View.VISIBLE);
                    binding.ivArrow.setVisibility(View.GONE);
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // End-relative checks come before some fixed positions, so row meaning
                        // depends on the list size. With 9 rows, position 3 is `count - 6` (rank
                        // page), 4 is `count - 5` (agreement) and 2 reaches `UnBindActivity`. With
                        // 10 rows, position 3 falls to the final else branch.
                        if (position == adapter.getItemCount() - 1) {
                            showMyDialog("确定要退出当前账号吗？退出后你将不能收到相关信息！是否退出？", new CommonDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    dismissMyDialog();
                                    // After confirming, the session is cleared, RESULT_OK is
                                    // returned to the caller and the screen closes.
                                    logout();
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else if (position == adapter.getItemCount() - 2) {
                            goActivity(AboutActivity.class);
                        } else if (position == adapter.getItemCount() - 3) {
                            showMyDialog("确定要清空缓存的信息吗?", new CommonDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    CacheManager.getInstance().clearAllCache(SettingActivity.this);
                                    // After clearing, the row's info is set to "0.0" and only that
                                    // row is redrawn.
                                    item.setInfo("0.0");
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        } else if (position == adapter.getItemCount() - 4) {
                            if (!isRequesting) {
                                checkUpdate();
                            }
                        } else if (position == 0) {
                            Intent intent = new Intent(SettingActivity.this, UpdatePassword.class);
                            // Request code 21 is matched in `onActivityResult`, which logs out
                            // when the password screen returns.
                            startActivityForResult(intent, 21);
                        } else if (position == 1) {
                            // Nothing happens while base info is not loaded. Without a trade
                            // password, `SetTradePassword` opens with a bottom-sheet entry. With
                            // one, `FogetPayPaw` opens in "find_paw" mode.
                            if (Constant.baseInfo != null) {
                                if (!Constant.baseInfo.existTradePass) {
                                    goActivity(SetTradePassword.class);
                                    overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                                } else {
                                    Intent intent = new Intent(SettingActivity.this, FogetPayPaw.class);
                                    intent.putExtra("intent_string_one", "find_paw");
                                    startActivity(intent);
                                }
                            }
                        } else if (position == adapter.getItemCount() - 6) {
                            Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient.getRankUrl(String.valueOf(Constant.UUROLE)));
                            startActivity(intent);
                        } else if (position == adapter.getItemCount() - 5) {
                            Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient.getPublishAgreementUrl());
                            startActivity(intent);
                        } else if (position == 2) {
                            goActivity(UnBindActivity.class);
                        } else {
                            // Rows not matched above open the teacher percentage page only for
                            // role 1. For other roles the tap does nothing.
                            if (Constant.UUROLE == 1) {
                                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                                intent.putExtra("intent_string_url", ApiClient.getTeacherPercentageUrl());
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        binding.recyclerSet.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result from request 21 logs out and closes with RESULT_OK. The result code
        // is not checked.
        if (data != null && requestCode == 21) {
            logout();
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkUpdate() {
        ApiClient.checkAndroidUpgrade(SettingActivity.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isRequesting = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isRequesting = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The server payload is parsed into a `Version`. It is captured as final so
                    // the download button can pass it to the service.
                    final Version info = JsonUtils.parseValue(result.getResult(), Version.class);
                    String curVersion = MapUtils.getVersionName(SettingActivity.this);
                    int serviceVersion = 0;
                    int localVersion = 0;
                    try {
                        // Dots are removed and the remaining digits are parsed. For example,
                        // "2.1.0" becomes 210. If parsing throws, including for a null `Version`,
                        // any value not yet parsed stays 0. A failure on the server version
                        // therefore leaves both at 0 and reports the app as up to date.
                        String info1 = info.getVersion().replace(".", "");
                        serviceVersion = Integer.parseInt(info1);
                        String info2 = curVersion.replace(".", "");
                        localVersion = Integer.parseInt(info2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Equal or lower server numbers count as up to date.
                    if (serviceVersion <= localVersion) {
                        showToast("已是最新版本");
                    } else {
                        // The field is reassigned so both dialog buttons dismiss the dialog
                        // currently on screen.
                        dialog = null;
                        dialog = DialogHelper.showVersionDialog(SettingActivity.this, info.getDescription(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The parsed `Version` is handed to `UpdateService` under
                                // "intent_object" to start the download.
                                Intent updateInfo = new Intent(SettingActivity.this, UpdateService.class);
                                updateInfo.putExtra("intent_object", info);
                                startService(updateInfo);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
