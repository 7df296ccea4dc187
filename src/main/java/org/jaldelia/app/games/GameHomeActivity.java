/*
 * Sets the action bar title and wires three buttons, each starting another activity with a plain
 * intent that carries no extras. This activity is not finished when one starts, so going back from
 * any of those screens returns to this menu.
 */
package org.jaldelia.app.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.festember17.app.R;

import org.jaldelia.app.scoreboard.PassThroughScoreboardActivity;
import org.jaldelia.app.treasurehunt.TreasureHomeActivity;

import passthrough.GameActivity;

/**
 * The games screen: the pass through game, its leaderboard and the treasure hunt.
 */
public class GameHomeActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_home);
        // getSupportActionBar() returns null when the theme has no action bar, so this line relies
        // on the activity's theme providing one.
        getSupportActionBar().setTitle("Games");

        findViewById(R.id.passThrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GameActivity comes from the passthrough package, outside this app's own
                // packages.
                startActivity(new Intent(GameHomeActivity.this, GameActivity.class));
            }
        });
        findViewById(R.id.passThroughLeaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameHomeActivity.this, PassThroughScoreboardActivity.class));
            }
        });
        findViewById(R.id.treasureHunt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameHomeActivity.this, TreasureHomeActivity.class));
            }
        });
    }
}
