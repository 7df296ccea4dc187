/*
 * Opens the treasure hunt leaderboard on a click, starting TreasureHuntScoreboardActivity from the
 * hunt activity that the listener was built with.
 */
package org.jaldelia.app.treasurehunt;

import android.content.Intent;
import android.view.View;

import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;

/**
 * Opens the treasure hunt leaderboard.
 */
final class LeaderBoardClickListener implements View.OnClickListener {
    private final TreasureHuntActivity activity;

    @Override
    public final void onClick(View v) {
        // The hunt activity is both the Intent's context and the activity that starts it.
        activity.startActivity(new Intent(activity, TreasureHuntScoreboardActivity.class));
    }

    LeaderBoardClickListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }
}
