/*
 * Supplies an array of emoji strings to a list or grid view, one data-bound text cell per entry.
 * Recycled cells are reused through a holder stored in the view's tag.
 */
package com.talsavia.ptmobile2.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.databinding.EmojiGridItemBinding;

public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private String[] emojis;

    public EmojiAdapter(Context context, String[] emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public Object getItem(int position) {
        return emojis == null ? "" : emojis[position];
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        EmojiViewHolder holder;
        // A new cell is inflated, bound once, and its holder is stored as the tag. A recycled
        // convertView gets its holder back from that tag, so binding is not repeated.
        if (convertView == null) {
            holder = new EmojiViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.layout_emoji_grid_item, parent, false);
            holder.binding = DataBindingUtil.bind(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (EmojiViewHolder) v.getTag();
        }

        holder.binding.tvEmoji.setText(emojis[position]);

        return v;
    }

    /**
     * Holds the data binding of one inflated cell, so getView only has to set the text.
     */
    public class EmojiViewHolder {
        public EmojiGridItemBinding binding;
    }
}
