package org.jaldelia.app.treasurehunt.presenter;

/**
 * The treasure hunt's presenter as TreasureHuntActivity sees it.
 *
 * @see TreasureHuntPresenterImpl
 */
public interface TreasureHuntPresenter {

    /** A null view detaches the current one; results arriving then are dropped. */
    void attachView(TreasureHuntPresenterImpl.TreasureHuntView view);

    /** Loads the treasures the user has not found yet (POST /treasure/list). */
    void loadTreasures();

    /** Claims a treasure for the user (POST /treasure/get). */
    void claimTreasure(int treasureId);
}
