/*
 * Checks LoadingViewModel as an RxJava observer: load sets state 1, an item or a completion
 * without items sets 2, and an error sets 3 with a message. A NetworkException gives its own
 * message, while an IOException gives the error_net_reason string. The second test binds the view
 * model to layout_base_loadable, checks that the error shows its message, and that a click on the
 * error container calls load and shows the loading container.
 */
package com.talsavia.ptmobile2.base;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.databinding.LoadableLayoutBinding;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.navigation.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingViewModelTest {

    @Test
    public void stateFollowsTheObservedCall() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        LoadingViewModel<Integer> viewModel = new LoadingViewModel<>();

        viewModel.load();
        assertEquals(1, viewModel.state.get());
        // Observable.just emits synchronously on subscribe, so the state can be checked right
        // after.
        Observable.just(7).subscribe(viewModel);
        assertEquals(2, viewModel.state.get());

        viewModel.load();
        Observable.<Integer>error(new NetworkException(404, "无结果")).subscribe(viewModel);
        assertEquals(3, viewModel.state.get());
        assertEquals("无结果", viewModel.errorMessage.get());

        viewModel.load();
        Observable.<Integer>error(new IOException("refused")).subscribe(viewModel);
        // An IOException carries no message the view model shows; the app's error_net_reason
        // string appears instead of "refused".
        assertEquals(ContextHolder.appContext.getString(R.string.error_net_reason), viewModel.errorMessage.get());

        // A call that completes without an item still shows the content.
        viewModel.load();
        // empty completes without onNext, and the state still goes to 2.
        Observable.<Integer>empty().subscribe(viewModel);
        assertEquals(2, viewModel.state.get());
    }

    @Test
    public void aFailedLoadShowsItsMessageAndATapOnItLoadsAgain() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous subclass increment the count.
        final int[] loads = {0};
        LoadingViewModel<Integer> viewModel = new LoadingViewModel<Integer>() {
            @Override
            public void load() {
                super.load();
                loads[0]++;
            }
        };
        LoadableLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ContextHolder.appContext),
                R.layout.layout_base_loadable, null, false);
        binding.setBaseModel(viewModel);
        Observable.<Integer>error(new NetworkException(404, "无结果")).subscribe(viewModel);
        // Bindings are applied later, so without executePendingBindings the views would still show
        // their state from before the error.
        binding.executePendingBindings();
        // The message view's parent is the container made visible on error.
        assertEquals(View.VISIBLE, ((View) binding.messageView.getParent()).getVisibility());
        assertEquals("无结果", binding.messageView.getText().toString());

        // The click reaches the overridden load through the binding, counted once.
        binding.errorContainer.performClick();
        assertEquals(1, loads[0]);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.loadingContainer.getVisibility());
    }
}
