/*
 * Lists two fixed roles, each a label with an icon at the same index, and reports a tap through
 * OnRoleSelectListener with the row's position: 0 for the first row and 1 for the second.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.melvorio.R;
import cn.melvorio.binding.RoleItemBinding;

public class RoleAdapter extends BaseAdapter {
    /**
     * roleNames and roleIcons are matched by index, so both arrays must keep the same length and
     * order.
     */
    private String[] roleNames = new String[]{"我是学生", "我是老师"};

    private int[] roleIcons = new int[]{R.drawable.student, R.drawable.teacher};

    private OnRoleSelectListener listener;

    public RoleAdapter(OnRoleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return roleNames.length;
    }

    @Override
    public Object getItem(int position) {
        return roleNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RoleItemBinding binding;
        // A new row stores its binding as the view tag, so a recycled convertView reuses that
        // binding without being inflated again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.role_item, null, false);
            convertView = binding.getRoot();

            convertView.setTag(binding);
        } else {
            binding = (RoleItemBinding) convertView.getTag();
        }

        binding.tvText.setText(roleNames[position]);
        binding.ivRole.setImageResource(roleIcons[position]);

        // The listener is set again on every call, so a recycled row reports its current position
        // rather than the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRoleSelected(position);
                }
            }
        });

        return convertView;
    }

    public interface OnRoleSelectListener {
        void onRoleSelected(int position);
    }

}
