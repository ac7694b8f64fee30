/*
 * Base class for splash ad providers. Subclasses implement show and removeAd and report progress
 * through notifyListener, which maps the STATE_ constants to AdListener callbacks.
 */
package com.talsavia.ptmobile2.model.ad;

import android.view.ViewGroup;

public abstract class AdProvider {

    public static final int STATE_PRESENT = 1;

    public static final int STATE_DISMISSED = 2;

    public static final int STATE_FAILED = 3;

    protected AdListener listener;

    public abstract void show(ViewGroup container);

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set or when the event is not one of the three STATE_
     * values.
     */
    protected void notifyListener(int event) {
        if (listener == null) {
            return;
        }

        switch (event) {
            case STATE_PRESENT:
                listener.onPresent();
                break;
            case STATE_DISMISSED:
                listener.onClosed();
                break;
            case STATE_FAILED:
                listener.onFailed();
                break;
        }
    }

    public abstract void removeAd();

    /**
     * Reports onRemoved, which is a separate callback from the onClosed sent for STATE_DISMISSED.
     */
    public void dismiss() {
        listener.onRemoved();
    }
}
