/*
 * Shows the owned gifts in a RecyclerView, one data-bound row per gift, and lets the user copy a
 * gift's code. setGifts replaces the backing list and redraws it. onBindViewHolder gives each row
 * its gift and sets up the row's copy button. On click, the button looks up the gift's app in
 * DataRepository by code, then passes the gift code, gift title, app title and package name to
 * FileUtil.copyWithReport.
 */
package com.talsavia.ptmobile2.ui.discovery.gift.mygift;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.MyGiftListItemBinding;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {


    /**
     * The adapter owns this list; setGifts copies entries into it rather than keeping the caller's
     * list, so later changes to that list reach the view only through another setGifts call.
     */
    private List<GiftBean.Gift> gifts = new ArrayList<>();
    /**
     * Cast to Activity when the copy button shows a toast, so callers must pass an Activity here.
     */
    private Context context;

    public GiftListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_gift_list_item, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // Declared final so the click listener can capture it; each bind installs a new listener,
        // so a recycled row always copies its current gift.
        final GiftBean.Gift gift = gifts.get(position);
        holder.binding.setGift(gift);
        holder.binding.copyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the app lookup, so it appears even when no app is
                // found and nothing is copied.
                ToastUtils.showToast((Activity) context, "");
                final FrontBean.App app = DataRepository.getInstance().findAppByName(gift.app.code);
                // No app matches the gift's app code: the click ends without copying.
                if (app == null) {
                    return;
                }
                FileUtil.copyWithReport(context, gift.code, gift.title, app.title, app.packageName);
            }
        });
    }

    public void setGifts(List<GiftBean.Gift> gifts) {
        // A null list leaves the current rows untouched, while an empty list clears them all.
        if (gifts == null) {
            return;
        }
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public MyGiftListItemBinding binding;

        public GiftViewHolder(View itemView) {
            super(itemView);
            // The row's generated binding is created once per holder and reused on every rebind.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
