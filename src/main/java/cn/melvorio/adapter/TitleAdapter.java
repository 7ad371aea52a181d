/*
 * A vlayout DelegateAdapter section that renders exactly one title_layout row, laid out by a
 * LinearLayoutHelper. It writes the given title into the row's text view. A null or empty title
 * leaves that view's text unchanged.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.TitleLayoutBinding;

public class TitleAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {

	private String title;

	public TitleAdapter(String title) {
		this.title = title;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so onBindViewHolder gives the root full-width, wrap-content
		// params.
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.title_layout,
				null, false);
		return new BindingViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		TitleLayoutBinding binding = (TitleLayoutBinding) holder.getBinding();
		binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// TextUtils.isEmpty covers both null and "", and in either case the view keeps whatever
		// text it already had.
		if (!TextUtils.isEmpty(title))
			binding.tvTitle.setText(title);
	}

	@Override
	public int getItemCount() {
		return 1;
	}

}
