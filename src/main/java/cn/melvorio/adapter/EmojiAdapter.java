/*
 * Lays out emoji icons as square cells whose side is the container width divided by the column
 * count. An entry whose emoji name equals "em_delete_delete_expression" shows the delete icon; any
 * other entry shows its own icon resource. A null entry is drawn blank with no click handler. Taps
 * on real entries go to the listener set through setListener, if there is one.
 */
package cn.melvorio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.model.EmojiBean;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter {
    private int columnCount;
    private List<EmojiBean> emojis;
    private int containerWidth;
    /**
     * May stay null; it is read only when a tap happens, so it can be set after binding.
     */
    private OnEmojiClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmojiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public EmojiAdapter(List<EmojiBean> emojis, int columnCount, int containerWidth) {
        this.columnCount = columnCount;
        this.emojis = emojis;
        this.containerWidth = containerWidth;
    }

    public EmojiViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent; EmojiViewHolder sets the root's size itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, null, false);
        EmojiViewHolder holder = new EmojiViewHolder(view);
        return holder;
    }

    public void bindItem(EmojiViewHolder viewHolder, int position) {

        final EmojiBean emojiBean = emojis.get(position);
        // A null entry is shown blank and gets no click handler.
        if (emojiBean != null) {
            // The name match ignores case.
            if (emojiBean.emoji.equalsIgnoreCase("em_delete_delete_expression")) {
                viewHolder.icon.setImageResource(R.drawable.icon_del);
            } else {
                viewHolder.icon.setImageResource(emojiBean.icon);
            }
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The field is read at tap time, so setting a listener later also covers rows
                    // that are already bound.
                    if (listener != null) {
                        listener.onEmojiClick(emojiBean);
                    }
                }
            });
        } else {
            viewHolder.icon.setImageDrawable(null);
            // Clearing the handler stops a recycled blank cell from reporting the emoji it showed
            // before.
            viewHolder.root.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return emojis == null ? 0 : emojis.size();
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(EmojiBean emojiBean);
    }

    protected class EmojiViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private LinearLayout root;

        public EmojiViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.emoji_iv);
            root = (LinearLayout) view.findViewById(R.id.root);
            // columnCount must be non-zero. With a 1080 px container and 7 columns each cell is
            // 1080 / 7 = 154 px, and the leftover pixels are dropped.
            root.setLayoutParams(new ViewGroup.LayoutParams(containerWidth / columnCount, containerWidth / columnCount));
        }
    }
}
