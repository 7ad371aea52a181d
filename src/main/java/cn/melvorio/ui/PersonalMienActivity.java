/*
 * Shows the signed-in user's photo gallery as a three-column grid under a cover header, and
 * supports uploading, batch deleting, viewing and cover changes. Pull-to-refresh runs loadMien,
 * which refills the shared mienList and tells the adapter to rebind. A title-bar toggle switches
 * into an edit mode in which taps collect ids into selectedIds, and deleteSelected sends them to
 * the server and then refreshes again. Results from the upload and cover screens come back through
 * onActivityResult, and a broadcast receiver registered in initView removes a single photo by id
 * through onRefresh until onDestroy unregisters it.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.MienHeadLayoutBinding;
import cn.melvorio.binding.MienItemLayoutBinding;
import cn.melvorio.binding.PersonalMienLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PersonalMien;
import cn.melvorio.model.ResultCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalMienActivity extends BaseActivity implements RefreshCast.OnRefreshListener {
    /**
     * onActivityResult tells the two screens apart by these codes: 101 follows the upload screen
     * and reloads the list, 102 follows the cover screen and reloads the header image.
     */
    private static final int REQUEST_CODE_ADD_PIC = 101;
    private static final int REQUEST_CODE_COVER = 102;
    private PersonalMienLayoutBinding binding;
    private MienHeadLayoutBinding headBinding;
    /**
     * The adapter holds this same instance, so loadMien and onRefresh clear and refill it rather
     * than replacing it. The upload limit is counted from its size.
     */
    private List<PersonalMien> mienList;
    private BindingRecyclerAdapter<PersonalMien> adapter;
    private RefreshCast refreshReceiver;
    /**
     * Set to false when a charms request starts and back to true in onFinish, so a second
     * pull-to-refresh while one is in flight does nothing.
     */
    private boolean loadingEnabled = true;
    private boolean editMode = false;
    /**
     * Ids ticked while in edit mode. The list is emptied each time the mode is toggled and after a
     * successful delete.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.personal_mien_layout;
    }

    @Override
    public void initView() {
        this.binding = (PersonalMienLayoutBinding) this.getViewDataBinding();
        // Inflated with no parent because initData later attaches it to the recycler with
        // addHeaderView.
        this.headBinding = (MienHeadLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.mien_head_layout, null, false);
        this.binding.titleBar.tvTitle.setText("个人风采");
        // The cover is half as tall as the screen is wide, e.g. 1080 px wide
        // gives a 540 px tall cover.
        this.headBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        this.headBinding.ivTop.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        this.binding.photoRecycler.setPullRefreshEnabled(true);
        // The whole gallery comes back in one request, so only pull-to-refresh is enabled. The
        // three grid columns match the screenWidth / 3 cell size used in bindItem.
        this.binding.photoRecycler.setLoadingMoreEnabled(false);
        this.binding.photoRecycler.setRefreshProgressStyle(3);
        this.binding.photoRecycler.setArrowImageView(R.drawable.divider_drawable_no);
        this.binding.photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        if (this.mienList == null) {
            this.mienList = new ArrayList();
        }

        this.binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        this.binding.titleBar.tvRight.setText("管理");
        // This activity is the receiver's listener, so matching broadcasts reach onRefresh.
        // Priority 1000 is set on the filter, and onDestroy unregisters the receiver.
        this.refreshReceiver = new RefreshCast(this);
        IntentFilter filter = new IntentFilter("refresh_ui_broadcast_action");
        filter.setPriority(1000);
        this.registerReceiver(this.refreshReceiver, filter);
    }

    @Override
    public void initListener() {

        this.binding.photoRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (PersonalMienActivity.this.loadingEnabled) {
                    PersonalMienActivity.this.loadMien();
                }

            }

            @Override
            public void onLoadMore() {
            }
        });
        this.headBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at most 9 photos in total
                int canUpLCount = 9 - PersonalMienActivity.this.mienList.size();
                // For example, 7 existing photos give canUpLCount 2, and that number is passed to
                // the upload screen as its limit. With 9 or more, a toast is shown and nothing is
                // opened.
                if (canUpLCount > 0) {
                    Intent intent = new Intent(PersonalMienActivity.this, UploadPicActivity.class);
                    intent.putExtra("intent_string_one", canUpLCount);
                    PersonalMienActivity.this.startActivityForResult(intent, REQUEST_CODE_ADD_PIC);
                } else {
                    PersonalMienActivity.this.showToast("最多有9张照片，请删除一些后再上传！");
                }

            }
        });
        this.binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of the delete bar doubles as the mode flag. Entering edit mode
                // leaves the bar disabled until something is ticked and hides the upload button.
                if (PersonalMienActivity.this.binding.llDel.getVisibility() == View.GONE) {
                    PersonalMienActivity.this.editMode = true;
                    PersonalMienActivity.this.binding.llDel.setVisibility(View.VISIBLE);
                    PersonalMienActivity.this.binding.llDel.setEnabled(false);
                    PersonalMienActivity.this.headBinding.tvUpload.setVisibility(View.INVISIBLE);
                    PersonalMienActivity.this.binding.titleBar.tvRight.setText("完成");
                    PersonalMienActivity.this.selectedIds.clear();
                } else {
                    PersonalMienActivity.this.editMode = false;
                    PersonalMienActivity.this.binding.llDel.setVisibility(View.GONE);
                    PersonalMienActivity.this.headBinding.tvUpload.setVisibility(View.VISIBLE);
                    PersonalMienActivity.this.selectedIds.clear();
                    PersonalMienActivity.this.binding.titleBar.tvRight.setText("管理");
                }

                // A full rebind is needed so that every cell shows or hides its checkbox to match
                // the new editMode.
                PersonalMienActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.binding.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the dialog's confirm button, after the dialog has been
                // dismissed.
                PersonalMienActivity.this.showConfirmDialog("确认删除?", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalMienActivity.this.dissConfirmdialog();
                        PersonalMienActivity.this.deleteSelected();
                    }
                });
            }
        });
        this.headBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalMienActivity.this, SetCoverImage.class);
                // The cast holds because mienList is created as an ArrayList.
                intent.putExtra("intent_object", (Serializable) PersonalMienActivity.this.mienList);
                PersonalMienActivity.this.startActivityForResult(intent, REQUEST_CODE_COVER);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.adapter = new BindingRecyclerAdapter<PersonalMien>(this.mienList, R.layout.mien_item_layout) {
            @Override
            public void bindItem(ViewDataBinding binding, final PersonalMien item, final int position) {
                final MienItemLayoutBinding itemBinding = (MienItemLayoutBinding) binding;
                // Cells are square, with each side a third of the screen width, e.g. 360 px on a
                // 1080 px screen.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3));
                // items in the last column of the 3-column grid also get right padding
                if (position != 2 && position != 5 && position != 8) {
                    itemBinding.getRoot().setPadding((int) (5.0F * ScreenUtils.density), 0, 0, (int) (5.0F * ScreenUtils.density));
                } else {
                    itemBinding.getRoot().setPadding((int) (5.0F * ScreenUtils.density), 0, (int) (5.0F * ScreenUtils.density), (int) (5.0F * ScreenUtils.density));
                }

                ImageLoader.loadImage(PersonalMienActivity.this, item.getUrl(), itemBinding.image);
                if (!PersonalMienActivity.this.editMode) {
                    itemBinding.checkbox.setVisibility(View.GONE);
                } else {
                    itemBinding.checkbox.setVisibility(View.VISIBLE);
                }
                // Views are recycled, so the checked state is worked out again from selectedIds on
                // every bind instead of being kept on the view.
                itemBinding.checkbox.setChecked(PersonalMienActivity.this.selectedIds.contains(item.getId()));

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a tap toggles the item's id in selectedIds. Otherwise the
                        // viewer opens with the full list and this cell's position.
                        if (PersonalMienActivity.this.editMode) {
                            if (PersonalMienActivity.this.selectedIds.contains(item.getId())) {
                                itemBinding.checkbox.setChecked(false);
                                PersonalMienActivity.this.selectedIds.remove(item.getId());
                            } else {
                                PersonalMienActivity.this.selectedIds.add(item.getId());
                                itemBinding.checkbox.setChecked(true);
                            }

                            // The delete bar is enabled only while at least one id is selected,
                            // e.g. unticking the last item disables it again.
                            if (PersonalMienActivity.this.selectedIds.size() > 0) {
                                PersonalMienActivity.this.binding.llDel.setEnabled(true);
                            } else {
                                PersonalMienActivity.this.binding.llDel.setEnabled(false);
                            }
                        } else {
                            Intent intent = new Intent(PersonalMienActivity.this, ScanlImageActivity.class);
                            intent.putExtra("intent_object", (Serializable) PersonalMienActivity.this.mienList);
                            intent.putExtra("item_persion", position);
                            PersonalMienActivity.this.startActivity(intent);
                        }

                    }
                });
            }
        };

        // The header must be added before the adapter is set. refresh() then starts the first load
        // through the LoadingListener's onRefresh.
        this.binding.photoRecycler.addHeaderView(this.headBinding.getRoot());
        this.binding.photoRecycler.setAdapter(this.adapter);
        this.binding.photoRecycler.refresh();
        // The cover is loaded only when the global info exists and has a non-empty coverUrl. It is
        // sized screenWidth by screenWidth / 2 to match the header height set in initView.
        if (Constant.baseInfo != null && !TextUtils.isEmpty(Constant.baseInfo.coverUrl)) {
            ImageLoader.loadSizedImage(this, Constant.baseInfo.coverUrl, this.headBinding.ivBg, ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        }
    }

    /**
     * Fetches the gallery for Constant.UUID and replaces mienList with it. The header time shows
     * the createTime of the first photo returned.
     */
    private void loadMien() {
        ApiClient.getTeacherCharms(Constant.UUID, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                PersonalMienActivity.this.loadingEnabled = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PersonalMienActivity.this.loadingEnabled = true;
                // This runs whether or not the request succeeded, so the pull indicator always
                // stops and loadingEnabled is always restored.
                PersonalMienActivity.this.binding.photoRecycler.refreshComplete();
            }

            @Override
            public void onResponse(JsonResult result) {
                // If the result is not a success, the current list and header time stay as they
                // are.
                if (result.isSuccess()) {
                    List<PersonalMien> mienlist = JsonUtils.parseList(String.valueOf(result.getResult()), PersonalMien.class);
                    // A null or empty parse clears the grid and the header time and returns, so
                    // get(0) below always has an element.
                    if (mienlist == null || mienlist.size() <= 0) {
                        PersonalMienActivity.this.mienList.clear();
                        PersonalMienActivity.this.headBinding.tvTime.setText("");
                        PersonalMienActivity.this.adapter.notifyDataSetChanged();
                        return;
                    }

                    PersonalMienActivity.this.mienList.clear();
                    PersonalMienActivity.this.mienList.addAll(mienlist);
                    // The formatted date is wrapped in dashes on both sides.
                    PersonalMienActivity.this.headBinding.tvTime.setText("—" + DateUtils.formatDate(PersonalMienActivity.this.mienList.get(0).getCreateTime()) + "—");
                    PersonalMienActivity.this.adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data is checked, not resultCode. A return with no intent changes
        // nothing.
        if (data != null) {
            if (requestCode == REQUEST_CODE_ADD_PIC) {
                // A full reload, so newly uploaded photos appear and the upload limit is counted
                // correctly again.
                this.binding.photoRecycler.refresh();
            }

            if (requestCode == REQUEST_CODE_COVER) {
                // Constant.baseInfo.coverUrl is read here after the cover screen returns.
                ImageLoader.loadSizedImage(PersonalMienActivity.this, Constant.baseInfo.coverUrl, PersonalMienActivity.this.headBinding.ivBg, ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void deleteSelected() {
        if (this.selectedIds.size() > 0) {
            // Every id is followed by a comma, so ids "a" and "b" become "a,b,". That string is
            // the only argument for the delete request.
            StringBuffer sb = new StringBuffer();
            Iterator iterator = this.selectedIds.iterator();

            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                sb.append(id + ",");
            }

            ApiClient.deleteCharms(sb.toString(), this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    PersonalMienActivity.this.showMyDialog("删除中...", false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    PersonalMienActivity.this.dissMissMydialog();
                }

                @Override
                public void onResponse(JsonResult result) {
                    // On success the selection is emptied and the grid reloads. Edit mode stays
                    // on.
                    if (result.isSuccess()) {
                        PersonalMienActivity.this.selectedIds.clear();
                        PersonalMienActivity.this.binding.photoRecycler.refresh();
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initView.
        if (this.refreshReceiver != null) {
            this.unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        if (intent != null) {
            PersonalMien mien = (PersonalMien) intent.getParcelableExtra("intent_object");
            // Removes at most one photo, the first whose id matches ignoring case. The loop breaks
            // right after remove so the iterator is not used again on the changed list.
            if (mien != null) {
                Iterator iterator = this.mienList.iterator();

                while (iterator.hasNext()) {
                    PersonalMien item = (PersonalMien) iterator.next();
                    if (item.getId().equalsIgnoreCase(mien.getId())) {
                        this.mienList.remove(item);
                        break;
                    }
                }

                // The grid rebinds even when no id matched.
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
