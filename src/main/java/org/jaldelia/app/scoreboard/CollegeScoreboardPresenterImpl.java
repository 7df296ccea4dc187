/*
 * Fetches the scoreboard through the API on an IO thread and delivers its college list on the main
 * thread to the attached activity, dropping it when no view is attached.
 */
package org.jaldelia.app.scoreboard;

import android.content.Context;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * Presenter for the college scoreboard.
 * Loads the colleges with their points and hands them to the attached activity.
 *
 * @see ScoreboardErrorConsumer
 */

public final class CollegeScoreboardPresenterImpl implements CollegeScoreboardPresenter {

  CollegeScoreboardActivity view;

  @Inject JaldeliaApi api;

  /**
   * The context must be the JaldeliaApplication itself or the cast fails; api is set here, before
   * loadScores can use it.
   */
  public CollegeScoreboardPresenterImpl(Context context) {
    ((JaldeliaApplication) context).component.injectCollegeScoreboardPresenterImpl(this);
  }

  @Override
  public final void attachView(CollegeScoreboardActivity view) {
    this.view = view;
  }

  @Override
  public final void loadScores() {
    api.getScoreBoard()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(scoreBoard -> {
              // The view is read when the reply arrives, not at subscribe time, so a detach in
              // between drops the result.
              if (view != null) {
                view.showScores(scoreBoard.colleges);
              }
            }, new ScoreboardErrorConsumer(this));
  }
}
