/*
 * Loads the treasure hunt leaderboard through the injected api and hands either the score list or
 * an error text to the attached view. The activity attaches itself, calls loadScores, and detaches
 * with null when it is destroyed. Both callbacks check view for null, so an answer that arrives
 * after detaching is dropped. The request runs on the io scheduler and its callbacks run on the
 * Android main thread.
 */
package org.jaldelia.app.scoreboard;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * Presenter for the TreasureHuntScoreboard.
 * Loads the treasure hunt leaderboard the way PassThroughScoreboardPresenterImpl loads its board.
 *
 * @see #attachView
 * @see #loadScores
 */

public final class TreasureHuntScoreboardPresenterImpl implements TreasureHuntScoreboardPresenter {

  TreasureHuntScoreboardView view;

  @Inject JaldeliaApi api;

  /**
   * The api is injected here in the constructor, so the context must be the JaldeliaApplication or
   * the cast throws.
   */
  public TreasureHuntScoreboardPresenterImpl(Context context) {
    ((JaldeliaApplication) context).component.injectTreasureHuntScoreboardPresenterImpl(this);
  }

  @Override
  public final void attachView(TreasureHuntScoreboardView treasureHuntScoreboardView) {
    this.view = treasureHuntScoreboardView;
  }

  @Override
  public final void loadScores() {
    api.getTreasureScoreBoard()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(response -> {
              if (view != null) {
                view.showScores(response.messages);
              }
            }, t -> {
              if (view != null) {
                // An unknown host and a socket timeout get fixed texts, and any other error shows
                // its own message, which may be null.
                if (t instanceof UnknownHostException)
                  view.showError("Check your Internet connection");
                else if (t instanceof SocketTimeoutException)
                  view.showError("Internet too slow/ No Internet");
                else
                  view.showError(t.getMessage());
              }
            });
  }
}
