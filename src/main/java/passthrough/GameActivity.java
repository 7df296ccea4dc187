package passthrough;

import android.os.Bundle;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Shows the pass through game.
 */
public class GameActivity extends android.support.v7.app.AppCompatActivity {

    @Inject
    GamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The game is never restored: its fragment is the injected presenter, which the
        // framework cannot re-create, so a re-created activity shows it again as a new game.
        super.onCreate(null);
        setContentView(R.layout.activity_game);
        ((JaldeliaApplication) getApplication()).component.injectGameActivity(this);
        presenter.show(getSupportFragmentManager(), R.id.gameLayout);
    }
}
