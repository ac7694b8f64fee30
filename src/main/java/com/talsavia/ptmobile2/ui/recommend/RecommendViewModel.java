/*
 * Loads the recommendation screen's banner topics and board walls, and opens a board when a banner
 * item is clicked. load starts two independent streams, each fetched on the io scheduler and
 * delivered on the main thread. Topics are stored directly by a consumer; board walls go to this
 * object as subscriber, through onNext to setBoards. openBoard maps a banner position to a topic
 * id and looks up its board in the data source.
 */
package com.talsavia.ptmobile2.ui.recommend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.databinding.ObservableField;

import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RecommendViewModel extends LoadingViewModel {

	private static final String TAG = "RecommendsFragmentViewM";
	public final ObservableField<ArrayList<LegacyBean.Index.Topics>> topics = new ObservableField<>();
	public final ObservableField<List<FrontBean.BoardWall>> boards = new ObservableField<>();
	/**
	 * A mock data source from the factory serves topics, board walls and board lookups.
	 */
	private DataSource repository = DataSourceFactory.mockDataSource();

	public RecommendViewModel(Context context) {
	}

	@Override
	public void load() {
		super.load();
		repository.getTopics().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<LegacyBean.Index.Topics>>() {
					@Override public void accept(@NonNull List<LegacyBean.Index.Topics> topicses) throws Exception {
						// The cast needs the emitted list to be an ArrayList; another List type
						// throws here.
						topics.set((ArrayList<LegacyBean.Index.Topics>) topicses);
					}
				});

		repository.getBoardWalls().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this);
	}

	public void openBoard(int position) {
		// Sets the analytics source page before the click is handled.
		UmengEventTracker.getInstance().setFromPage("轮播");
		// Needs topics already loaded, and the banner position must match the topic's index; for
		// example, position 2 opens the board of the third topic.
		int boardID = topics.get().get(position).id;
		FrontBean.Board board = repository.getBoard(boardID);
		if (board != null) {
			board.onClick();
		} else {
			// An unknown id only logs a warning; nothing opens.
			DebugLog.logWarn(TAG, "can not to find board id " + boardID);
		}

	}

	public void setBoards(@NonNull List<FrontBean.BoardWall> boards) {
		// The loading state is updated before the field changes, so observers see data only after
		// it.
		super.onNext(boards);
		this.boards.set(boards);
	}

	@Override
	public void onNext(@NonNull Object o) {
		// The stream must emit a List of FrontBean.BoardWall; the element type is not checked by
		// this cast.
		setBoards((List<FrontBean.BoardWall>) o);
	}

}
