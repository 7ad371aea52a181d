/*
 * Lists two fixed labels, each row with a checkbox. The box is ticked only for the row whose index
 * matches selectedPosition. A click only reports the row's index to the listener. The selection
 * changes only when the caller passes the index back through setSelectedPosition, which also
 * redraws the list.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.melvorio.R;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.util.LogUtils;

public class SexAdapter extends BaseAdapter {

    /**
     * Index 0 and index 1 are the positions reported to the listener, so the order of this array
     * fixes the meaning of each index.
     */
    private String[] sexes = {"女", "男"};
    private SexAdapter.OnSexSelectedListener sexListener;
    /**
     * -1 matches no row, so every checkbox starts unticked.
     */
    private int selectedPosition = -1;

    public SexAdapter(SexAdapter.OnSexSelectedListener sexListener) {
        this.sexListener = sexListener;
    }

    /**
     * This returns the internal array itself, so a caller writing into it changes the labels that
     * are displayed.
     */
    public String[] getSexes() {
        return sexes;
    }

    @Override
    public int getCount() {
        return sexes.length;
    }

    @Override
    public Object getItem(int position) {
        return sexes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SexItemBinding binding;
        if (convertView == null) {
            // The item is inflated without a parent, and its binding is stored as the tag so that
            // reused views skip inflation.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.sex_item, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SexItemBinding) convertView.getTag();
        }
        binding.text.setText(sexes[position]);
        // Both states are set explicitly because a reused view keeps the checked state of whatever
        // row it showed before.
        if (position == selectedPosition) {
            binding.checkBox.setChecked(true);
        } else {
            binding.checkBox.setChecked(false);
        }

        // A new listener is attached on each getView so that it captures this row's position and
        // not the position of a recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.debug("---", "onClick");
                if(sexListener!=null){
                    sexListener.onSexSelected(position);
                }
            }
        });

        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshing here is what moves the tick. Without this call, the new selection would show
        // only on the next redraw.
        this.notifyDataSetChanged();
    }


    public interface OnSexSelectedListener {
        void onSexSelected(int position);
    }
}
