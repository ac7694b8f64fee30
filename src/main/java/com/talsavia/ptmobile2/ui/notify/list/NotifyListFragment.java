/*
 * Hosts one notification list (reply, thumb or notify type) inside a lazy fragment.
 * createContentView inflates and binds the layout, and createViewModel builds the
 * NotifyListViewModel. onActivityCreated then pushes the stored type and listener into that view
 * model and picks the row layout. Call setType and setListener before onActivityCreated, since
 * setupList reads them only there. Once loadData has cleared deferLoad, onActivityCreated calls
 * load itself; otherwise it leaves loading alone.
 */
package com.talsavia.ptmobile2.ui.notify.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.MessageFragmentBinding;
import com.talsavia.ptmobile2.ui.notify.NotifyTab;
import com.talsavia.ptmobile2.view.XRecyclerView;

public class NotifyListFragment extends BaseLazyFragment {
    private MessageFragmentBinding binding;
    private NotifyListViewModel viewModel;
    private int type = NotifyListViewModel.TYPE_REPLY;
    private NotifyTab listener;
    /**
     * Starts true, so onActivityCreated skips the immediate load until loadData has been called.
     */
    private boolean deferLoad = true;

    public NotifyListFragment() {
        super(true);
    }

    @Override
    protected View createContentView(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_message, viewGroup, false);
        // Kept for setupList and getRecyclerView; both read it after this method has run.
        binding = DataBindingUtil.bind(itemView);
        return itemView;
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new NotifyListViewModel();
        return viewModel;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void setupList() {
        binding.setViewModel(viewModel);
        viewModel.setType(type);
        viewModel.setListener(listener);
        // A type other than the three constants leaves the recycler view's item layout untouched.
        if (type == NotifyListViewModel.TYPE_REPLY) {
            binding.recyclerView.setItemLayout(R.layout.layout_notify_reply_list_item);
        } else if (type == NotifyListViewModel.TYPE_THUMB) {
            binding.recyclerView.setItemLayout(R.layout.layout_notify_thumb_list_item);
        } else if (type == NotifyListViewModel.TYPE_NOTIFY) {
            binding.recyclerView.setItemLayout(R.layout.layout_notify_notify_list_item);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupList runs before load so the view model already holds its type and listener when it
        // requests data.
        setupList();
        if (!deferLoad) {
            viewModel.load();
        }
    }

    public void setListener(NotifyTab listener) {
        this.listener = listener;
    }

    public XRecyclerView getRecyclerView() {
        // Returns null while no content view has been created yet.
        return binding != null ? binding.recyclerView : null;
    }

    public void loadData(boolean delayLoad) {
        // Called after onActivityCreated, this only changes flags, because the immediate load in
        // onActivityCreated has already been decided.
        deferLoad = false;
        this.setLazy(delayLoad);
    }
}
