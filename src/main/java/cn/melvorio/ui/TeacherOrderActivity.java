/*
 * Shows the teacher's orders as tabbed pages, reusing the student order layout, adapter and
 * fragment type. initView registers a receiver for order-update broadcasts, and onDestroy
 * unregisters it. The receiver reads up to three independent groups of extras from one broadcast
 * and passes each change to the fragment of the current tab: a status change, a confirmation, or a
 * removal.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderPagerAdapter;
import cn.melvorio.binding.StudentOrderLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.ui.fragment.StudentOrderFragment;

public class TeacherOrderActivity extends BaseActivity {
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
        binding = (StudentOrderLayoutBinding) getViewDataBinding();
        titles = getResources().getStringArray(R.array.teacher_order);
        binding.titleBar.tvTitle.setText("我的订单");
        binding.llLine.setVisibility(View.GONE);
        binding.viewPager.setOffscreenPageLimit(3);

        orderReceiver = new OrderUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter("update_order_cast_action");
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(orderReceiver, intentFilter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
        }
    }

    /**
     * Returns the trimmed string as an int, or null when the value is null or cannot be parsed.
     * For example, " 3 " gives 3, while "abc" or a number too large for an int gives null.
     */
    private static Integer parseStatus(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    class OrderUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A status update needs both an order id and a status; it is applied only when the
                // first tab is showing and the status parsed.
                if (intent.hasExtra("intent_string_one") && intent.hasExtra("intent_string_two")) {
                    String orderId = intent.getStringExtra("intent_string_one");
                    Integer status = parseStatus(intent.getStringExtra("intent_string_two"));
                    if (status != null && binding.viewPager.getCurrentItem() == 0) {
                        ((StudentOrderFragment) pagerAdapter.getItem(0)).updateOrderStatus(orderId, status);
                    }
                }
                // On the first tab the order is marked confirmed in place; on the second it is
                // removed from the list; on other tabs nothing happens.
                if (intent.hasExtra("intent_string_three")) {
                    String orderId = intent.getStringExtra("intent_string_three");
                    int currentItem = binding.viewPager.getCurrentItem();
                    if (currentItem == 0) {
                        ((StudentOrderFragment) pagerAdapter.getItem(0)).markOrderConfirmed(orderId);
                    } else if (currentItem == 1) {
                        ((StudentOrderFragment) pagerAdapter.getItem(1)).removeOrder(orderId);
                    }
                }

                // Marks the order confirmed, but only while the first tab is showing.
                if (intent.hasExtra("intent_string_four")) {
                    String orderId = intent.getStringExtra("intent_string_four");
                    if (binding.viewPager.getCurrentItem() == 0) {
                        ((StudentOrderFragment) pagerAdapter.getItem(0)).markOrderConfirmed(orderId);
                    }
                }
            }
        }
    }

}
