/*
 * Lists agencies in a pull-to-refresh list, filtered from a right-side drawer, and uses one
 * location fix for distance ordering. At startup the adapter is built, location permission and a
 * Tencent location fix are requested, and the first load starts when the fix arrives or after a
 * five-second fallback, whichever comes first; locationReceived keeps the other path from loading
 * again. The radio groups and number picker only write the type, preview, order and score fields,
 * and the drawer's confirm button refreshes the list so that loadOrganizations turns those fields
 * into request parameters. The loading flag blocks new refresh or load-more calls while a request
 * is in flight, and page is stepped back when a later page fails.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import lib.permission.PermissionCallback;
import lib.permission.PermissionRequest;
import lib.permission.PermissionUtils;
import lib.permission.Permissions;
import lib.permission.RationaleListener;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AgencyItemOneBinding;
import cn.melvorio.binding.FindOrganizationBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.Agency;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.d.c_2;
import com.shawnlin.numberpicker.NumberPicker;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the location listener, so the fixes asked for in requestLocation arrive in
 * onLocationChanged and onStatusUpdate below.
 */
public class FindOrganization extends BaseActivity implements TencentLocationListener {

    private FindOrganizationBinding binding;
    private BindingRecyclerAdapter<Agency> adapter;
    private List<Agency> agencies;
    /**
     * True when no request is in flight: onStart of a search sets it false and onFinish sets it
     * back, and both list listeners do nothing while it is false.
     */
    private boolean loading = true;
    /**
     * 1-based page sent to the server; refresh resets it to 1, load-more increments it first, and
     * failures on later pages step it back so the same page is asked for again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * -1 means no type filter and keeps the parameter out of the request; the type radio group
     * sets 1 or 2.
     */
    private int type = -1;
    /**
     * Picker value as text; null or empty leaves the score parameter out.
     */
    private String score;
    /**
     * -1 means unset; the preview radio group sets 1 or 0.
     */
    private int preview = -1;
    /**
     * Empty or null means no distance ordering: lat and lon are then not sent, and each row hides
     * its distance label.
     */
    private String order;
    /**
     * Stays zero until a fix arrives, and a zero coordinate is left out of the request.
     */
    private double latitude;
    private double longitude;

    private LoadMore footerView;
    /**
     * Set once, by whichever comes first of the first location fix or the five-second fallback, so
     * only that one triggers the initial refresh.
     */
    private boolean locationReceived = false;
    private TencentLocationManager locationManager;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.find_organization;
    }


    @Override
    public void initView() {
        binding = (FindOrganizationBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("找机构");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("筛选");
        c_2.a(this, binding.drawerLayout, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        // The drawer panel takes four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        binding.fiterOrganization.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT));

        footerView = new LoadMore(this);
        binding.findRecycler.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports more items than the list holds; onResponse
        // switches it on or off.
        binding.findRecycler.setLoadingMoreEnabled(false);
        binding.findRecycler.setFootView(footerView);
        binding.findRecycler.setArrowImageView(R.drawable.divider_drawable_no);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_drawable_no_one));
        binding.findRecycler.addItemDecoration(decoration);
        binding.findRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Keeps an existing list, so the adapter created in initData wraps the same instance that
        // onResponse fills.
        if (agencies == null) {
            agencies = new ArrayList<>();
        }

    }

    @Override
    public void initListener() {
        binding.titleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the filter drawer open, the back arrow only closes it; otherwise it leaves
                // the page.
                if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {

                    binding.drawerLayout.closeDrawer(Gravity.RIGHT, true);
                } else {

                    finish();
                }

            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.drawerLayout.openDrawer(Gravity.RIGHT, true);
            }
        });
        binding.findRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Ignored while a request is running, so a pull during a load sends no second
                // request.
                if (loading) {
                    page = 1;
                    loadOrganizations();
                }
            }

            @Override
            public void onLoadMore() {

                // Page is advanced only when the request will be sent, so a skipped load-more
                // never leaves page ahead of the data.
                if (loading) {
                    page++;
                    loadOrganizations();
                }
            }
        });
        binding.fiterOrganization.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT, true);
                }
                // Filter choices take effect only here: refreshing the list reaches onRefresh
                // above, which reloads page 1 with the current fields.
                binding.findRecycler.refresh();

            }
        });
        binding.fiterOrganization.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the groups and fields but does not reload, so the list keeps its
                // old results until confirm is pressed; the number picker keeps its shown value
                // while score is emptied.
                binding.fiterOrganization.groupType.clearCheck();
                binding.fiterOrganization.groupShi.clearCheck();
                binding.fiterOrganization.groupDistance.clearCheck();
                type = -1;
                preview = -1;
                score = "";
                order = "";
                LogUtils.error("order", order + "---");
            }
        });
        binding.fiterOrganization.groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the two listed ids set type; any other id, including the -1 that clearCheck
                // reports, leaves type unchanged, which is why reset sets -1 itself.
                switch (checkedId) {
                    case R.id.radio_type1:
                        type = 1;
                        break;
                    case R.id.radio_type2:
                        type = 2;
                        break;
                }
            }
        });
        binding.fiterOrganization.groupShi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_shi1:
                        preview = 1;
                        break;
                    case R.id.radio_shi2:
                        preview = 0;
                        break;
                }
            }
        });
        binding.fiterOrganization.groupDistance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Cleared first, so any id other than the near option, including -1 from
                // clearCheck, means no distance ordering.
                order = "";
                switch (checkedId) {
                    case R.id.radio_ditance1:
                        order = "near";
                        break;
                    case R.id.radio_ditance2:
                        order = "";
                        break;
                }

            }
        });
        binding.fiterOrganization.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Kept as text so that the empty string set by reset can mean no score filter.
                score = String.valueOf(newVal);
            }
        });
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        // Location is requested at once only when all three permissions are already held;
        // otherwise a permission request is made and its result callback decides.
        if (!PermissionUtils.hasPermissions(this, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequest.create().permissions(Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)
                    .setShowRationale(true).setCallback(new PermissionCallback() {
                @Override
                public void result(boolean isSuccess) {
                    if (isSuccess) {
                        showMyDialog("获取位置信息...", true);
                        requestLocation();
                    } else {
                        // After a denial no location is requested, and the five-second fallback in
                        // initData still loads the list without coordinates.
                        showPermissionDialog(null);
                    }
                }
            }).setRationaleListener(new RationaleListener() {
                @Override
                public void showRequestPermission(RationaleListener.PermissionToken permissionRequest) {
                    // Hands the rationale token to the dialog, while the denial branch above
                    // passes null.
                    showPermissionDialog(permissionRequest);
                }
            }).request(this);
        } else {
            showMyDialog("获取位置信息...", true);
            requestLocation();
        }
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);

        // One manager is kept and reused across retries; onDestroy clears it.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(this);
        }
        // Updates keep coming until onLocationChanged gets a successful fix and removes them.
        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<Agency>(agencies, R.layout.agency_item_one) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding, final Agency agency, int position) {
                AgencyItemOneBinding binding = (AgencyItemOneBinding) viewDataBinding;
                // Row container height is half the screen width, e.g. 540 px on a 1080 px wide
                // screen.
                binding.flContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
                ImageLoader.loadSmallCircleImage(FindOrganization.this, agency.getAvatar(), binding.ivHead);
                // The blurred background uses the cover image when there is one and falls back to
                // the avatar.
                if (!TextUtils.isEmpty(agency.getCoverUrl())) {
                    ImageLoader.loadBlurredImage(FindOrganization.this, agency.getCoverUrl(), binding.ivBlur);
                } else {
                    ImageLoader.loadBlurredImage(FindOrganization.this, agency.getAvatar(), binding.ivBlur);
                }
                // The info line joins the fan count, the course total only when above zero, and
                // the score with " | " separators; a course total of 0 drops that segment.
                String temp = "粉丝" + agency.getCountFans();
                if (agency.getCourseTotalNum() > 0) {
                    temp = temp + " | 课时" + agency.getCourseTotalNum();
                }
                temp = temp + " | 评分" + agency.getScore();
                binding.tvInfo.setText(temp);
                binding.tvName.setText(agency.getAgencyName());
                // previewType "1" means the agency offers no trial lesson.
                if (!agency.getPreviewType().equalsIgnoreCase("1")) {
                    binding.ivCanAudition.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCanAudition.setVisibility(View.INVISIBLE);
                }
                // The crown shows for scores of 8.0 and up, so 7.9 hides it.
                if (agency.getScore() >= 8.0F) {
                    binding.ivCrown.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCrown.setVisibility(View.INVISIBLE);
                }

                if (agency.getIsPayDeposit() == 1) { // 是否支付定金
                    binding.ivAgencyDeAuth.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAgencyDeAuth.setVisibility(View.GONE);
                }
                if (agency.getCertStatus() == 4) {
                    binding.ivAgencyAuth.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAgencyAuth.setVisibility(View.GONE);
                }
                // Distance is shown only when the list was requested with an order, and hidden
                // whenever order is empty.
                if (TextUtils.isEmpty(order)) {
                    binding.tvDistance.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvDistance.setVisibility(View.VISIBLE);
                    binding.tvDistance.setText(StringUtils.formatDistance(agency.getDistance()));
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindOrganization.this, AgencyDetail.class);
                        intent.putExtra("intent_string_one", agency.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        binding.findRecycler.setAdapter(adapter);
        // Permission and location go first, and the delayed task below covers the case where no
        // fix arrives in time.
        checkLocationPermission();
        // 如果5秒内没有获取到定位，则直接加载数据
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a fix already came, onLocationChanged has refreshed and set the flag, so this
                // does nothing; otherwise the list loads without coordinates, and a later fix only
                // updates latitude and longitude.
                if (!locationReceived) {
                    dissMissMydialog();
                    binding.findRecycler.refresh();
                    locationReceived = true;
                }
            }
        }, 5000L);

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer and leaves the page only when the drawer is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            binding.drawerLayout.closeDrawer(Gravity.RIGHT, true);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * 加载机构数据
     */
    private void loadOrganizations() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(score)) {
            params.put("score", score);
        }
        if (preview != -1) {
            params.put("preview", String.valueOf(preview));
        }
        if (type != -1) {
            params.put("type", String.valueOf(type));
        }
        // Coordinates are sent only with distance ordering, and a latitude or longitude of exactly
        // 0, which is its value before any fix, is skipped.
        if (!TextUtils.isEmpty(order)) {
            params.put("order", order);
            if (latitude != 0) {
                params.put("lat", String.valueOf(latitude));
            }
            if (longitude != 0) {
                params.put("lon", String.valueOf(longitude));
            }
        }
        ApiClient.searchAgencies(params, this, new ResultCallback() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // Blocks the pull and load-more listeners until onFinish.
                loading = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so both the pull and the load-more indicators stop
                // whichever one started the request.
                loading = true;
                binding.findRecycler.refreshComplete();
                binding.findRecycler.loadMoreComplete();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<Agency> temp = JsonUtils.parseList(result.getDatas(), Agency.class);
                    if (temp != null) {
                        // Page 1 replaces the list contents and later pages append to them.
                        if (page == 1) {
                            agencies.clear();
                        }
                        agencies.addAll(temp);
                        adapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                    // The empty view is decided only on page 1, and an empty later page leaves it
                    // as it is.
                    if (page == 1) {
                        if (agencies.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    }
                    // More is available while total exceeds the count held: total 25 with 20 rows
                    // after page 2 enables load-more, and 25 rows after page 3 turns it off.
                    if (result.getTotal() > agencies.size()) {
                        binding.findRecycler.setLoadingMoreEnabled(true);
                        footerView.setStatus(4);
                    } else {
                        binding.findRecycler.setLoadingMoreEnabled(false);
                        footerView.setStatus(2);
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    showToast(result.getReason());
                }
            }
        });

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == 0) {
            // 定位成功
            dissMissMydialog();
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            if (!locationReceived) {
                binding.findRecycler.refresh();
                locationReceived = true;
            }
            // Only one successful fix is used, and later loads reuse these stored coordinates.
            locationManager.removeUpdates(this);
        } else {
            // Any non-zero error asks again with a fresh request on the same manager.
            requestLocation();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (status == 5) {
            showSnackBbar("位置开关关闭，无法进行wifi扫描");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks into the destroyed activity; nulling the field makes requestLocation
        // fetch the instance again if it is called later.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

}
