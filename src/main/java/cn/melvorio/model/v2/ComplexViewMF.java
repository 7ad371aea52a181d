/*
 * Turns a String array into a marquee item view with two text lines, inflating marquee_layout on
 * each call.
 */
package cn.melvorio.model.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melvorio.R;

import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<View, String[]> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View generateMarqueeItemView(String[] data) {
        View convertView = null;
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.marquee_layout, null, false);
            holder = new Holder();
            holder.tv_one = (TextView) convertView.findViewById(R.id.tv_one);
            holder.tv_two = (TextView) convertView.findViewById(R.id.tv_two);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // With one element only tv_one is set and tv_two keeps its inflated text. With two or
        // more, both are set and anything past index 1 is ignored, e.g. {"a","b","c"} shows a and
        // b. An empty array makes data[0] throw ArrayIndexOutOfBoundsException.
        if(data.length>1) {
            holder.tv_one.setText(data[0]);
            holder.tv_two.setText(data[1]);
        } else {
            holder.tv_one.setText(data[0]);
        }
        return convertView;
    }

    private class Holder {
        TextView tv_one, tv_two;
    }
}
