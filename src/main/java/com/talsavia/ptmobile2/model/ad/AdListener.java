/*
 * Callbacks an AdProvider fires as its ad is presented, closed, fails or is removed.
 */
package com.talsavia.ptmobile2.model.ad;

public interface AdListener {

    void onPresent();

    void onClosed();

    void onFailed();

    void onRemoved();
}
