/*
 * Builds one marquee item view per Ticket for the marquee library. Each call inflates the
 * agency_detail_marquee layout, then fills in the title and the validity period, and hands the
 * cover image to ImageLoader for the background.
 */
package cn.melvorio.model.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;

import com.gongwen.marqueen.MarqueeFactory;

public class ComplexAgencyViewMF extends MarqueeFactory<View, Ticket> {

    private LayoutInflater inflater;
    /**
     * Kept because ImageLoader needs a Context to load the cover image.
     */
    private Context context;

    public ComplexAgencyViewMF(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View generateMarqueeItemView(Ticket data) {
        View convertView = null;
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.agency_detail_marquee, null, false);
            holder = new Holder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_title.setText(data.getTitle());
        // The validity period is shown as the start and end dates, each formatted with the
        // month-day pattern MM月dd日 and joined by a double dash.
        holder.tv_time.setText(DateUtils.formatWithPattern(data.getEffectStartDate(), "MM月dd日") + "--"
        + DateUtils.formatWithPattern(data.getEffectEndDate(), "MM月dd日"));
        ImageLoader.loadImage(context, data.getCoverImage(), holder.iv_bg);
        return convertView;
    }

    /**
     * Caches the three child views and is stored on the item view as its tag.
     */
    private class Holder {
        TextView tv_title,tv_time;
        ImageView iv_bg;
    }
}
