package com.talsavia.ptmobile2.base;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.navigation.ContextHolder;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A view model that observes one data call and keeps its state for layout_base_loadable:
 * 1 loading, 2 content, 3 error (with errorMessage). Subclasses subscribe it to their data
 * calls in load() after calling super.load().
 */
public class LoadingViewModel<T> implements Loadable, Observer<T> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Starts as loading, so the layout shows progress before load is called.
     */
    public final ObservableInt state = new ObservableInt(STATE_LOADING);
    public final ObservableField<String> errorMessage = new ObservableField<>();

    private Disposable disposable;

    @Override
    public void load() {
        // Only the state changes here. A running call keeps going, unlike in reset.
        state.set(STATE_LOADING);
    }

    /**
     * Drops the running call, if any, and goes back to loading.
     */
    @Override
    public void reset() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        state.set(STATE_LOADING);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the latest subscription is kept, and reset can drop only that one.
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        // The first item already shows the content. onComplete sets it too, which covers calls
        // that emit nothing.
        state.set(STATE_CONTENT);
    }

    /**
     * Shows the server's message for a NetworkException, else a timeout or a generic network text
     * (as ToastUtils.showError does).
     */
    @Override
    public void onError(Throwable e) {
        String message;
        if (e instanceof NetworkException) {
            // The server's text is shown as it comes; a null message leaves errorMessage null.
            message = ((NetworkException) e).message;
        } else if (e instanceof SocketTimeoutException) {
            // Needs ContextHolder.appContext, which App.onCreate sets before anything else.
            message = ContextHolder.appContext.getString(R.string.error_connect_timeout);
        } else {
            message = ContextHolder.appContext.getString(R.string.error_net_reason);
        }
        errorMessage.set(message);
        state.set(STATE_ERROR);
    }

    @Override
    public void onComplete() {
        state.set(STATE_CONTENT);
    }
}
