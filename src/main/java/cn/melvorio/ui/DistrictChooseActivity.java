/*
 * Lists the child districts of a district passed in by the caller and returns the user's pick.
 * initView reads the parent district and the current city id from the intent, and initData builds
 * the adapter and fetches the children from the Tencent map district service, whose base URL can
 * be overridden by the melvorio.district.base system property. The district whose id matches
 * cityId is moved to the top and marked chosen. Tapping any row finishes with RESULT_OK, the
 * parent under intent_object and the tapped district under intent_object1.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityDistrictLayoutBinding;
import cn.melvorio.binding.DistrictItemContentBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.model.DistrictInfo;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DistrictChooseActivity extends BaseActivity {

    private ActivityDistrictLayoutBinding binding;
    private BindingRecyclerAdapter<DistrictInfo> adapter;
    private List<DistrictInfo> districts;
    /**
     * Parent district from the caller; its id is the query id, and it is returned unchanged with
     * the result.
     */
    private DistrictInfo chosenDistrict;
    /**
     * Id of the district to highlight, compared case-insensitively with each fetched id.
     */
    private String cityId = "";
    @Override

    public int getLayoutId() {
        return R.layout.activity_district_layout;
    }

    @Override
    public void initView() {
        binding = (ActivityDistrictLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("地区");
        binding.districtRecycler.setLayoutManager(new LinearLayoutManager(this));
        chosenDistrict = getIntent().getParcelableExtra("intent_object");
        cityId = getIntent().getStringExtra("city_id");
        districts = new ArrayList<>();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<DistrictInfo>(districts, R.layout.district_item_content) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final DistrictInfo district, int position) {
                DistrictItemContentBinding dBinding = (DistrictItemContentBinding) viewBinding;
                dBinding.tvContent.setText(district.getFullname());
                // Only the chosen row shows its status label and the lines above and below it.
                if (district.ischoosed()) {
                    dBinding.tvStatus.setVisibility(View.VISIBLE);
                    dBinding.topLine.setVisibility(View.VISIBLE);
                    dBinding.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    dBinding.tvStatus.setVisibility(View.GONE);
                    dBinding.topLine.setVisibility(View.GONE);
                    dBinding.bottomLine.setVisibility(View.GONE);
                }
                dBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Both districts go back, so the caller gets the level it opened and the
                        // one picked.
                        intent.putExtra("intent_object", chosenDistrict);
                        intent.putExtra("intent_object1", district);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        binding.districtRecycler.setAdapter(adapter);
        // chosenDistrict must be non-null here, because its id is read for the request.
        com.lzy.okgo.OkGo.<String>get(System.getProperty("melvorio.district.base", "http://apis.map.qq.com/ws/district/v1/") + "getchildren")
                .params("id", chosenDistrict.getId())
                .params("key", "YOUR_TENCENT_MAP_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        // A status of 0 means success; any other status leaves the list empty and
                        // shows no message.
                        int status = jsonObject.getInteger("status");
                        if (status == 0) {
                            // result is an array whose first element holds the children, so that
                            // element is read as a string and parsed again into DistrictInfo
                            // objects.
                            List<DistrictInfo> subs = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseArray(jsonObject.getString("result")).getString(0), DistrictInfo.class);
                            districts.addAll(subs);
                            for (int i = 0; i < districts.size(); i++) {
                                DistrictInfo d = districts.get(i);
                                if (d.getId().equalsIgnoreCase(cityId)) {
                                    // Moving the match to index 0 shifts the earlier items down by
                                    // one, so position i then holds an item already visited and
                                    // the loop carries on with unvisited ones.
                                    districts.remove(i);
                                    d.setIschoosed(true);
                                    districts.add(0, d);
                                } else {
                                    d.setIschoosed(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
