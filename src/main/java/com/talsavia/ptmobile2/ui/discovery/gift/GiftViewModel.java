/*
 * Gives GiftActivity a LoadingViewModel that adds no state or behavior of its own.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import com.talsavia.ptmobile2.base.LoadingViewModel;

public class GiftViewModel extends LoadingViewModel {
    public GiftViewModel() {
    }
}
