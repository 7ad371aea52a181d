/*
 * Shows the user's published courses in tabbed pages and updates the visible page when a refresh
 * broadcast arrives. The pager is built only after ApiClient.loadSubjects reports that loading has
 * finished. Until then pagerAdapter is null, and onRefresh ignores broadcasts. A RefreshCast
 * receiver registered in initView forwards each broadcast to onRefresh, and onDestroy unregisters
 * it.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter2;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.MyPubLayoutBinding;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.MyPubCourseFragment;
import cn.melvorio.util.ApiClient;

public class MyPubActivity  extends BaseActivity implements RefreshCast.OnRefreshListener{

	private MyPubLayoutBinding binding;
    private CoursePagerAdapter2 pagerAdapter;

    private RefreshCast refreshCast;
	@Override
	public int getLayoutId() {
		return R.layout.my_pub_layout;
	}

	@Override
	public void initView() {
		binding = (MyPubLayoutBinding) getViewDataBinding();
		binding.titleBar.tvTitle.setText("我的发布");

        //注册局部刷新的广播接收者
        refreshCast = new RefreshCast(this);
        IntentFilter intentFilter = new IntentFilter("refresh_ui_broadcast_action");
        // The priority matters only for ordered broadcasts, where receivers with a higher priority
        // get the intent first.
        intentFilter.setPriority(1000); //设置广播的优先级
        registerReceiver(refreshCast,intentFilter);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {

        ApiClient.loadSubjects(this, new ApiClient.LoadCallback() {
            @Override
            public void onLoaded() {
                String[] titles = getResources().getStringArray(R.array.studentpub_title);
                pagerAdapter = new CoursePagerAdapter2(getSupportFragmentManager(),titles);
                binding.viewPager.setAdapter(pagerAdapter);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }
        });
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver only if initView created and registered it.
        if(refreshCast != null){
            unregisterReceiver(refreshCast);
        }
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        if(intent != null && pagerAdapter != null){
            // An intent carrying a course id under intent_string_one updates that course's status.
            // Otherwise a CourseInfo under intent_object replaces the course's data. Only the page
            // currently shown is told, and it is cast to MyPubCourseFragment.
            if(intent.hasExtra("intent_string_one")){
                String courseId  = intent.getStringExtra("intent_string_one");
                MyPubCourseFragment fragment = (MyPubCourseFragment) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                if(fragment != null){
                    fragment.updateCourseStatus(courseId);
                }
            }else{
                CourseInfo courseInfo = intent.getParcelableExtra("intent_object");
                if(courseInfo != null){
                    MyPubCourseFragment fragment = (MyPubCourseFragment) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                    if(fragment != null){
                        fragment.updateCourse(courseInfo);
                    }
                }
            }
        }
    }
}
