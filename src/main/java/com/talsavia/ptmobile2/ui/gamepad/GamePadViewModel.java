package com.talsavia.ptmobile2.ui.gamepad;

import android.databinding.ObservableField;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * The gamepad tab: the board walls of the games that support a gamepad, shown by fragment_gamepad.
 */
public class GamePadViewModel extends LoadingViewModel {

    public final ObservableField<List<FrontBean.BoardWall>> boardWalls = new ObservableField<>();
    private DataSource repository = DataSourceFactory.mockDataSource();

    /**
     * getFeaturedWalls reads the gamepad games list of the asset server.
     */
    @Override
    public void load() {
        super.load();
        repository.getFeaturedWalls().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onNext(@NonNull Object walls) {
        super.onNext(walls);
        boardWalls.set((List<FrontBean.BoardWall>) walls);
    }
}
