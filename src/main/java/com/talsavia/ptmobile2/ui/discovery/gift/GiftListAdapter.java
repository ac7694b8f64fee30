/*
 * Lists the gifts of one game and handles each row's redeem button, passing the request to
 * GameGiftViewModel. setGifts replaces the contents of the backing list and redraws all rows.
 * selectedIndex is set by the view model from the install state and is sent with each redeem as
 * the installed flag. For a logged-in user, a row is disabled when the gift id is among the picked
 * ids or the gift's state is "owned". Otherwise a click redeems at once, or, when logged out,
 * waits for a login callback before redeeming.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.GameGiftListItemBinding;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.model.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {
    /**
     * The same list instance is kept for the adapter's whole lifetime; setGifts copies new items
     * into it.
     */
    public List<GiftBean.Gift> gifts = new ArrayList<>();
    /**
     * Either 0 or 1 as set by refreshButtons; it is read when the button is clicked, not when the
     * row is bound.
     */
    private int selectedIndex = 0;
    private GameGiftViewModel viewModel;

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public GameGiftListItemBinding binding;
        public GiftViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public GiftListAdapter(GameGiftViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public GiftViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_gift_list_item, parent, false);
        return new GiftViewHolder(view);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Bind gift data to view holder.
     */
    public void bindItemViewHolder(final GiftViewHolder holder, final int position) {
        holder.binding.setGift(gifts.get(position));
        final GiftBean.Gift gift = gifts.get(position);
        // Holders are recycled, so the button is reset to enabled before the checks that may
        // disable it.
        holder.binding.giftButton.setEnabled(true);
        holder.binding.giftButton.setText("");

        if (UserManager.getInstance().isLoggedIn()) {
            if (GiftManager.getInstance().pickedGiftIds.contains(gift.id)) {
                holder.binding.giftButton.setEnabled(false);
                holder.binding.giftButton.setText("");
                // Disabled rows return here, before a click listener is set.
                return;
            } else if (gift.state.equals("owned")) {
                holder.binding.giftButton.setEnabled(false);
                holder.binding.giftButton.setText("");
                return;
            }
        }
        // Disables the row's button after a successful pick; the view model calls it from the pick
        // result.
        final GiftManager.OnConfirmListener confirmListener = new GiftManager.OnConfirmListener() {
            @Override
            public void onAction() {
                holder.binding.giftButton.setEnabled(false);
                holder.binding.giftButton.setText("");
            }
        };
        holder.binding.giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLoggedIn()) {
                    // The gift is looked up by position at click time, so the list must still hold
                    // that position.
                    viewModel.redeemGift(gifts.get(position), selectedIndex, confirmListener);
                } else {
                    // A logged-out click registers a listener that redeems once login completes;
                    // each such click adds another listener.
                    UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                        @Override
                        public void onLoggedIn() {
                            viewModel.redeemGift(gifts.get(position), selectedIndex, confirmListener);
                        }
                    });
                }
            }
        });
    }

    public void setGifts(List<GiftBean.Gift> gifts) {
        // A null list leaves the current gifts unchanged.
        if (gifts == null) return;
        GiftListAdapter.this.gifts.clear();
        GiftListAdapter.this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((GiftViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
