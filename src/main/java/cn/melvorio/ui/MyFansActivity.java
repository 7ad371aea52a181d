/*
 * Shows the current user's followers in a list that supports pull-to-refresh and paging, and opens
 * a follower's profile when tapped. The adapter wraps the fans list built in initView. A refresh
 * resets pageNo to 1 and calls loadFans, and load-more advances pageNo and calls it. The loading
 * flag is set in onStart and cleared in onFinish, so neither gesture starts a second request while
 * one is running. Each successful response rewrites the list, the empty-state view and the
 * load-more switch.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FollowItemBinding;
import cn.melvorio.binding.MyFansLayoutBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfoDto;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansActivity extends BaseActivity {
    private MyFansLayoutBinding binding;
    private List<SimpleUserInfoDto> fans;
    private BindingRecyclerAdapter<SimpleUserInfoDto> fansAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * True from a request's onStart until its onFinish. Both listener callbacks do nothing while
     * it is set.
     */
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.my_fans_layout;
    }

    @Override
    public void initView() {
        binding = (MyFansLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("我的粉丝");
        binding.recyclerFans.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recyclerFans.setLayoutManager(new LinearLayoutManager(this));
        // The list is created once, before the adapter that keeps it. loadFans clears and refills
        // this same instance, so the adapter always sees the current rows.
        if(fans == null){
            fans = new ArrayList<>();
        }
        fansAdapter = new BindingRecyclerAdapter<SimpleUserInfoDto>(fans,R.layout.follow_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final SimpleUserInfoDto user, int position) {
                FollowItemBinding binding = (FollowItemBinding) viewBinding;
                ImageLoader.loadSmallCircleImage(MyFansActivity.this,user.getAvatarUrl(),binding.ivHead);
                binding.tvName.setText(user.getUserName());
                binding.tvSign.setText(user.getSignature());

                binding.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // Types 0, 1 and 2 open the student, teacher and agency detail screens.
                        // Any other type leaves intent null, and the tap is ignored.
                        if(user.getType() == 0){
                            intent = new Intent(MyFansActivity.this, StudentDetail.class);
                        }else if(user.getType() == 1){
                            intent = new Intent(MyFansActivity.this, TeacherDetail.class);
                        }else if(user.getType() == 2){
                            intent = new Intent(MyFansActivity.this, AgencyDetail.class);
                        }
                        if (intent == null) return;
                        // The detail screen receives the follower's user id under
                        // intent_string_one.
                        intent.putExtra("intent_string_one",user.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };

        binding.recyclerFans.setAdapter(fansAdapter);
    }

    @Override
    public void initListener() {
        binding.recyclerFans.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull made during a request is ignored, but the running request's onFinish
                // still calls refreshComplete, which ends the spinner.
                if(!loading){
                    pageNo = 1;
                    loadFans();
                }
            }

            @Override
            public void onLoadMore() {
                if(!loading){
                    pageNo += 1;
                    loadFans();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.recyclerFans.refresh();
    }

    private void loadFans(){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        ApiClient.getMyFans(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if(result.isSuccess()){
                    List<SimpleUserInfoDto> tmpData = JsonUtils.parseList(result.getDatas(),SimpleUserInfoDto.class);
                    // Page 1 replaces the list and later pages append. An empty page 1 clears
                    // the old rows.
                    if(pageNo == 1){
                        fans.clear();
                    }
                    if(tmpData != null && tmpData.size() > 0){
                        fans.addAll(tmpData);
                    }
                    fansAdapter.notifyDataSetChanged();
                    // After a successful response with no fans, the load view is shown with status
                    // 3; otherwise it is hidden.
                    if(fans.size() == 0){
                        binding.loadView.setStaus(3);
                        binding.loadView.setVisibility(View.VISIBLE);
                    }else{
                        binding.loadView.setVisibility(View.GONE);
                    }
                    // Load-more is switched on while fans remain and off once all are loaded.
                    // For example, a total of 25 with 20 loaded enables it.
                    if(result.getTotal() > fans.size()){
                        binding.recyclerFans.setLoadingMoreEnabled(true);
                    }else{
                        binding.recyclerFans.setLoadingMoreEnabled(false);
                    }
                } else {
                    // Shows the server's reason and rolls pageNo back, so the next load-more
                    // retries the same page. Page 1 is never decremented.
                    showToast(result.getReason());
                    if(pageNo > 1){
                        pageNo -= 1;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or parse errors roll pageNo back in the same way, without a toast.
                if(pageNo > 1){
                    pageNo -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both refreshComplete and loadMoreComplete are called whichever gesture started
                // the request, and loading is cleared so the next pull or scroll is accepted.
                binding.recyclerFans.refreshComplete();
                loading = false;
                binding.recyclerFans.loadMoreComplete();
            }
        });
    }
}
