/*
 * Gives each screen fragment one lifecycle path: onCreateView inflates the layout from getLayoutId
 * through data binding and keeps the binding, then onViewCreated runs initViews, initData and
 * loadData in that order. Because of that order, initViews and initData can use getBinding, and
 * loadData can rely on both having run. Subclasses also get helpers for short toasts and for
 * starting activities by class (with an optional bundle or for a result) or by class name.
 */
package cn.melvorio.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.melvorio.model.Constant;

/**
 * 所有页面碎片的基类: 用 DataBindingUtil 加载布局，再依次调用 initViews、initData、loadData。
 */
public abstract class BindingFragment extends Fragment {

    /**
     * Stays null until onCreateView inflates a layout, and stays null for a fragment whose layout
     * id is 0.
     */
    private ViewDataBinding binding;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 布局 id 为 0 的碎片没有界面
        if (getLayoutId() == 0) {
            // With no view, the framework does not call onViewCreated, so the three init hooks
            // never run for such a fragment.
            return null;
        }
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        loadData();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra(Constant.INTENT_BUNDLE, bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra(Constant.INTENT_BUNDLE, bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 按类名打开页面，如菜单项里配置的类名
     */
    public void startActivityByName(String className) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), className);
        startActivity(intent);
    }
}
