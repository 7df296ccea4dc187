package org.jaldelia.app.scoreboard;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * Presenter for each PassThroughScoreboard.
 * This class interacts with the PassThroughScoreBoardActivity.
 *
 * @see #attachView
 * @see #loadScores
 */

public final class PassThroughScoreboardPresenterImpl implements PassThroughScoreboardPresenter {

  /**
   * Static, so all presenter instances share one user id, and each construction overwrites it.
   */
  private static int userId;

  PassThroughScoreboardView view;

  @Inject JaldeliaApi api;
  @Inject SharedPreferences preferences;

  Context context;

  /**
   * Basic constructor
   * Binds the app to this presenter and sets the user Id
   *
   * @param mContext application context.
   */
  public PassThroughScoreboardPresenterImpl(Context mContext) {
    context = mContext;
    // The cast requires the application context; passing an activity context throws
    // ClassCastException.
    // Injection must run before preferences is read below, which would otherwise still be null.
    ((JaldeliaApplication) mContext).component.injectPassThroughScoreboardPresenterImpl(this);
    //calls injectMembers method for this class
    userId = preferences.getInt("user-id", 107);

  }

  @Override
  public final void attachView(PassThroughScoreboardView passThroughScoreboardView) {
    this.view = passThroughScoreboardView;
  }

  /**
   * Loads the score board using the api. Sets an appropriate subscriber to deal with the data passed.
   *
   * @see PassThroughScoresConsumer
   * @see PassThroughErrorConsumer
   */

  public final void loadScores() {
    api.getPassthroughScoreBoard(userId, 10, "pass_through")
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new PassThroughScoresConsumer(this), new PassThroughErrorConsumer(this));
  }
}
