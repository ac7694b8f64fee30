/*
 * Observable like count and like icon for one comment row, bound by the list item and updated in
 * place after a vote.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

public class CommentFavour{

    public ObservableInt favourCount = new ObservableInt();
    public ObservableField<Drawable> favourIcon = new ObservableField<>();

    public CommentFavour(int count) {
        favourCount.set(count);
    }


}
