/*
 * Shows the user's orders in a tabbed pager and applies order changes that arrive as broadcasts. A
 * receiver for the "update_order_cast_action" action is registered in initView and unregistered in
 * onDestroy. Each broadcast is read for order ids in its extras, which are passed to the
 * StudentOrderFragment on the current tab; changes aimed at a tab that is not showing are not
 * applied by this receiver.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.StudentOrderLayoutBinding;
import cn.melvorio.ui.fragment.StudentOrderFragment;

/**
 * 描述: 我的订单
 */

public class StudentOrderActivity extends BaseActivity {

    private StudentOrderLayoutBinding binding;
    private String[] titles;

    private OrderPagerAdapter pagerAdapter;
    private OrderUpdateReceiver orderReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.student_order_layout;
    }

    @Override
    public void initView() {
        this.binding = (StudentOrderLayoutBinding) this.getViewDataBinding();
        this.titles = this.getResources().getStringArray(R.array.student_order);
        this.binding.titleBar.tvTitle.setText("我的订单");
        this.binding.viewPager.setOffscreenPageLimit(3);
        orderReceiver = new OrderUpdateReceiver();
        IntentFilter updateFilter = new IntentFilter("update_order_cast_action");
        // The priority only affects ordering when the broadcast is sent as an ordered broadcast.
        updateFilter.setPriority(1000);
        registerReceiver(orderReceiver, updateFilter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.pagerAdapter = new OrderPagerAdapter(this.getSupportFragmentManager(), this.titles);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never created the receiver.
        if (orderReceiver != null)
            unregisterReceiver(orderReceiver);
    }

    class OrderUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A status update needs both extras. The status is read as an int despite its key,
                // and it falls back to -1 when missing or not an int.
                if (intent.hasExtra("intent_string_one") && intent.hasExtra("intent_string_two")) {
                    String orderId = intent.getStringExtra("intent_string_one");
                    int status = intent.getIntExtra("intent_string_two", -1);
                    // The update is made only while the first tab is showing. The cast assumes the
                    // adapter puts a StudentOrderFragment at index 0.
                    if (binding.viewPager.getCurrentItem() == 0) {
                        ((StudentOrderFragment) pagerAdapter.getFragment(0)).updateOrderStatus(orderId, status);
                    }
                }
                // These checks are independent ifs, so one broadcast can trigger several branches.
                // For a confirmation, tab 0 marks the order confirmed, tab 1 removes it, and other
                // tabs ignore it.
                if (intent.hasExtra("intent_string_three")) {
                    String orderId = intent.getStringExtra("intent_string_three");
                    int currentItem = binding.viewPager.getCurrentItem();
                    if (currentItem == 0)
                        ((StudentOrderFragment) pagerAdapter.getFragment(0)).markOrderConfirmed(orderId);
                    else if (currentItem == 1)
                        ((StudentOrderFragment) pagerAdapter.getFragment(1)).removeOrder(orderId);
                }
                if (intent.hasExtra("intent_string_four")) {
                    String orderId = intent.getStringExtra("intent_string_four");
                    // Unlike the branch above, this extra has no effect unless the first tab is
                    // showing.
                    if (binding.viewPager.getCurrentItem() == 0) {
                        ((StudentOrderFragment) pagerAdapter.getFragment(0)).markOrderConfirmed(orderId);
                    }
                }
            }
        }
    }
}
