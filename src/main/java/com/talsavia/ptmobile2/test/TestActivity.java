/*
 * Lists each task the download manager holds in a RecyclerView, one layout_test_download_item row
 * per task, and binds each row to its task and to one shared TaskActions. Start and pause go
 * straight to the manager, and the row follows the change through its observable task. Remove also
 * calls showTasks, which rebuilds the whole list from the manager's remaining tasks.
 */
package com.talsavia.ptmobile2.test;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityTestBinding;
import com.talsavia.ptmobile2.databinding.LayoutTestDownloadItemBinding;
import com.talsavia.ptmobile2.model.download.DownloadManager;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.model.download.ObservableDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug screen: the download manager's tasks, each with start, pause and remove buttons.
 */
public class TestActivity extends BaseActivity {

    /**
     * What the buttons of layout_test_download_item do with their task.
     */
    public interface TaskActions {
        void start(ObservableDownloadTask task);

        void pause(ObservableDownloadTask task);

        void remove(ObservableDownloadTask task);
    }

    private ObservableAdapter<ObservableDownloadTask> adapter;

    /**
     * One instance serves every row; each row passes in its own task.
     */
    private final TaskActions actions = new TaskActions() {
        @Override
        public void start(ObservableDownloadTask task) {
            DownloadManager.getInstance().startTask(task);
        }

        @Override
        public void pause(ObservableDownloadTask task) {
            DownloadManager.getInstance().stopTask(task);
        }

        @Override
        public void remove(ObservableDownloadTask task) {
            DownloadManager.getInstance().removeTask(task);
            // Rebuilt after a removal so the removed task's row disappears; start and pause leave
            // the row list as it is.
            showTasks();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        // Each row's binding is cast to the item binding, which holds only because
        // setContentLayout below names layout_test_download_item.
        adapter = new ObservableAdapter<ObservableDownloadTask>() {
            @Override
            public void onBindContent(ViewDataBinding binding, ObservableDownloadTask task) {
                LayoutTestDownloadItemBinding itemBinding = (LayoutTestDownloadItemBinding) binding;
                itemBinding.setDownloadItem(task);
                itemBinding.setCallback(actions);
            }
        };
        // Must match the cast in onBindContent above; a different layout would make that cast
        // fail.
        adapter.setContentLayout(R.layout.layout_test_download_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Fills the list once the adapter and layout manager are attached.
        showTasks();
    }

    /**
     * Tasks read back from the database are plain tasks; they are shown through an observable copy
     * (the manager matches a task by its url and path), so their progress shows while they run.
     */
    private void showTasks() {
        // A fresh list on each call, handed whole to setContent.
        List<ObservableDownloadTask> tasks = new ArrayList<>();
        for (DownloadTask task : DownloadManager.getInstance().getTasks()) {
            // A task that is already observable is shown as it is; only a plain one is wrapped.
            tasks.add(task instanceof ObservableDownloadTask ? (ObservableDownloadTask) task : ObservableDownloadTask.fromTask(task));
        }
        adapter.setContent(tasks);
    }
}
