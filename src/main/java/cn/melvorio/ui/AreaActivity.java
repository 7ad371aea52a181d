/*
 * Lets the user choose a province and city, either from a list or from the device's location.
 * Provinces come from Constant.proviences; the one whose id was passed in is moved to the top and
 * flagged, and tapping any province opens DistrictChooseActivity, whose result is passed straight
 * back to the caller. A header row runs a single Tencent location fix after permissions are
 * granted. It matches the fix's province by full name and then looks up the city through the
 * district web service. Once both are found, tapping the header returns them; the locating and
 * located flags decide what a header tap does.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.permission.RationaleListener;
import lib.permission.Permissions;
import lib.permission.PermissionRequest;
import lib.permission.PermissionUtils;
import lib.permission.PermissionCallback;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ActivityAreaLayoutBinding;
import cn.melvorio.binding.AreaAllLayoutBinding;
import cn.melvorio.binding.DistrictItemContentBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DistrictInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity implements TencentLocationListener {

    private AreaAllLayoutBinding binding;
    private ActivityAreaLayoutBinding footerBinding;
    private BindingRecyclerAdapter<DistrictInfo> adapter;

    private List<DistrictInfo> districts;

    private TencentLocationManager locationManager;
    /**
     * True from startLocating until the first location callback; while it is set, header taps are
     * ignored.
     */
    private boolean locating = false;
    /**
     * Set after a successful fix. The next header tap then returns the result instead of locating
     * again, and it is cleared when a fix fails.
     */
    private boolean located = false;
    /**
     * Chosen from Constant.proviences by name in onLocationChanged.
     */
    private DistrictInfo selectedProvince;
    /**
     * Filled in asynchronously by loadChildDistricts. Both this and selectedProvince must be
     * non-null before a header tap returns a result.
     */
    private DistrictInfo selectedCity;
    /**
     * Taken from the launching bundle in initView. provinceId picks the highlighted row, and
     * cityId is only passed on to DistrictChooseActivity.
     */
    private String provinceId = "", cityId = "";

    @Override
    public int getLayoutId() {
        return R.layout.area_all_layout;
    }

    @Override
    public void initView() {
        binding = (AreaAllLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("地区");
        // Inflated with no parent; initData gives it layout params before adding it to the list.
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_area_layout, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        if (districts == null) {
            districts = new ArrayList<>();
        }

        // If permissions are already granted, locating starts right away, before the ids below are
        // read. startLocating uses only the header binding inflated above.
        requestLocationPermission();
        Bundle bundle = getBundle();
        // The key is spelled "provience_id", and the caller must use the same spelling.
        provinceId = bundle.getString("provience_id");
        cityId = bundle.getString("city_id");
    }

    @Override
    public void initListener() {
        // The activity itself handles the click; onClick picks the action by view id.
        footerBinding.tvLocation.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        districts.addAll(Constant.proviences);
        // move the currently chosen province to the top of the list
        for (int i = 0; i < districts.size(); i++) {
            DistrictInfo districtInfo = districts.get(i);
            // A null provinceId makes equalsIgnoreCase false for every row, so no row is flagged.
            // A match is moved from i to 0, which shifts the rows before it down by one, so the
            // loop still goes on to the next unseen row: [A,B,C] with B matching becomes [B,A,C],
            // and i=2 checks C.
            if (districtInfo.getId().equalsIgnoreCase(provinceId)) {
                districts.remove(i);
                // addAll copies references, so these are the shared objects from
                // Constant.proviences. The else branch clears flags left over from an earlier
                // visit.
                districtInfo.setIschoosed(true);
                districts.add(0, districtInfo);
            } else
                districtInfo.setIschoosed(false);
        }
        adapter = new BindingRecyclerAdapter<DistrictInfo>(districts, R.layout.district_item_content) {
            @Override
            public void bindItem(ViewDataBinding itemViewBinding, final DistrictInfo district, int position) {
                DistrictItemContentBinding itemBinding = (DistrictItemContentBinding) itemViewBinding;
                itemBinding.tvContent.setText(district.getFullname());

                // The chosen flag alone decides whether the top line and status label show.
                if (district.ischoosed()) {
                    itemBinding.topLine.setVisibility(View.VISIBLE);
                    itemBinding.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.topLine.setVisibility(View.GONE);
                    itemBinding.tvStatus.setVisibility(View.GONE);
                }

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AreaActivity.this, DistrictChooseActivity.class);
                        intent.putExtra("city_id", cityId);
                        intent.putExtra("intent_object", district);
                        // The reply arrives in onActivityResult under REQ_CITY.
                        startActivityForResult(intent, Constant.REQ_CITY);
                    }
                });
            }
        };

        footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The location row is added as a header, so it scrolls above the provinces.
        binding.recyclerView.addHeaderView(footerBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_location:
                // Header taps do nothing while a fix is running. Before a successful fix a tap
                // starts locating, which also lets the user retry after a failure or a permission
                // denial. After a fix, a tap returns the province and city only if both were
                // resolved; otherwise it does nothing.
                if (!locating) {
                    if (!located)
                        startLocating();
                    else {
                        if (selectedCity != null && selectedProvince != null) {
                            Intent intent = new Intent();
                            intent.putExtra("intent_object", selectedProvince);
                            intent.putExtra("intent_object1", selectedCity);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Code 0 is the SDK's success code. startLocating also calls this with -1 and a null
        // location, which the else branch handles without touching the location.
        if (i == 0) {
            located = true;
            footerBinding.tvLocation.setText(tencentLocation.getProvince() + " " + tencentLocation.getCity());
            // The province must match a full name exactly, ignoring case. With no match, no city
            // lookup runs and header taps after the fix do nothing.
            for (DistrictInfo district : Constant.proviences) {
                if (tencentLocation.getProvince().equalsIgnoreCase(district.getFullname())) {
                    selectedProvince = district;
                    break;
                }
            }
            if (selectedProvince != null)
                loadChildDistricts(tencentLocation, selectedProvince);
        } else {
            located = false;
            footerBinding.tvLocation.setText("位置信息获取失败");
        }
        // Updates are removed after the first callback, so each lookup gives exactly one fix.
        locationManager.removeUpdates(this);
        locating = false;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        if (i == 5) {
            showSnackBbar("位置开关关闭，无法进行wifi扫描");
        }
    }

    private void requestLocationPermission() {
        // If all three permissions are held, locating starts at once. Otherwise the library asks
        // for them and shows a rationale dialog when needed, and it starts locating only if they
        // are granted.
        if (PermissionUtils.hasPermissions(this, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)) {
            startLocating();
            return;
        }
        PermissionRequest.create().setShowRationale(true).permissions(Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE).setShowRationale(true).setCallback(new PermissionCallback() {
            @Override
            public void result(boolean isSuccess) {
                if (isSuccess) {
                    startLocating();
                }
            }
        }).setRationaleListener(new RationaleListener() {
            @Override
            public void showRequestPermission(RationaleListener.PermissionToken permissionRequest) {
                showPermissionDialog(permissionRequest);
            }
        })
                .request(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to the permission library so that its callback above fires.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void startLocating() {
        locating = true;
        footerBinding.tvLocation.setText("正在定位...");
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        locationManager = TencentLocationManager.getInstance(this);
        // A nonzero code means no callback will come, so the failure is shown at once.
        if (locationManager.requestLocationUpdates(request, this) != 0) {
            onLocationChanged(null, -1, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates if the screen closes while a fix is still pending.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply to REQ_CITY that carries data is passed on to the caller unchanged and closes
        // this screen, whatever the result code.
        if (data != null && requestCode == Constant.REQ_CITY) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // looks up the located city among the children of the given province
    private void loadChildDistricts(final TencentLocation tencentLocation, DistrictInfo province) {
        // The base URL can be changed through the system property "melvorio.district.base". The
        // request asks for the children of the located province.
        OkGo.<String>get(System.getProperty("melvorio.district.base", "http://apis.map.qq.com/ws/district/v1/") + "getchildren")
                .params("id", province.getId())
                .params("key", "YOUR_QQ_MAP_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        // A status of 0 counts as success. The "result" field is an outer array
                        // whose first element holds the child list, so that element is parsed into
                        // DistrictInfo objects.
                        if (object.getInteger("status") == 0) {
                            List<DistrictInfo> result = JSON.parseArray(JSON.parseArray(object.getString("result")).getString(0), DistrictInfo.class);
                            for (DistrictInfo districtInfo : result) {
                                // The city is matched by full name ignoring case. On no match, or
                                // on a nonzero status, selectedCity stays null and header taps
                                // return nothing. A tap made before this reply arrives also
                                // returns nothing.
                                if (tencentLocation.getCity().equalsIgnoreCase(districtInfo.getFullname())) {
                                    selectedCity = districtInfo;
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
