package passthrough;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * The pass through game. The player, steered by tilting the device, passes through the gaps of
 * the falling walls and picks up power-ups; hitting a wall ends the game and posts the score.
 */
public final class GameFragment extends android.support.v4.app.Fragment implements GamePresenter {

    private static final int FRAME_MS = 16;
    /** How long a power-up waits to be picked up, and how long its effect lasts. */
    private static final int POWER_UP_MS = 5000;

    @Inject JaldeliaApi api;
    @Inject SharedPreferences preferences;

    GameScene scene;
    ObstacleField field;
    Player player;
    PowerUp powerUp;
    OrientationSensor sensor;
    /** 0 normally, 1 while a speed power-up slows the walls down. */
    int gameMode;
    /** While true (touch power-up) the player follows the finger instead of the tilt. */
    boolean touchMode;
    long effectEnd;
    boolean over;

    private View gameView;
    private TextView scoreView;
    private final Paint paint = new Paint();

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            update();
            if (!over) {
                gameView.postDelayed(this, FRAME_MS);
            }
        }
    };

    public GameFragment(Context context) {
        GameState.context = context;
        ((JaldeliaApplication) context).component.injectGameFragment(this);
    }

    @Override
    public void show(FragmentManager fragmentManager, int containerId) {
        fragmentManager.beginTransaction().replace(containerId, this).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_game, container, false);
        scoreView = (TextView) rootView.findViewById(R.id.gameScore);
        gameView = new View(getActivity()) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawGame(canvas);
            }
        };
        gameView.setOnTouchListener((v, event) -> handleTouch(event));
        rootView.addView(gameView, 0);
        newGame();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Time spent paused does not move the walls.
        GameState.gameTime = System.currentTimeMillis();
        sensor.register();
        if (!over) {
            gameView.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    public void onPause() {
        gameView.removeCallbacks(frame);
        sensor.unregister();
        super.onPause();
    }

    private void newGame() {
        GameState.screenWidth = getResources().getDisplayMetrics().widthPixels;
        GameState.screenHeight = getResources().getDisplayMetrics().heightPixels;
        scene = new GameScene();
        field = new ObstacleField();
        player = new Player(new Rect(0, 0, 75, 75));
        player.moveTo(new Point(GameState.screenWidth / 2, 3 * GameState.screenHeight / 4));
        sensor = new OrientationSensor();
        powerUp = null;
        gameMode = 0;
        touchMode = false;
        over = false;
        scoreView.setText(String.valueOf(GameScene.score));
    }

    /**
     * One frame: moves the walls and the player, scores the walls passed, handles the power-up and
     * ends the game when the player hits a wall.
     */
    final void update() {
        long now = System.currentTimeMillis();
        for (GameEntity entity : scene.entities) {
            entity.update();
        }
        field.update(gameMode);
        if (now > effectEnd) {
            gameMode = 0;
            touchMode = false;
        }
        // Tilting right (roll) moves right, tilting the top edge down (pitch) moves up, measured
        // from how the device was held at the start.
        if (!touchMode && sensor.baseOrientation != null) {
            int x = (int) (GameState.screenWidth / 2
                    + (sensor.orientation[2] - sensor.baseOrientation[2]) * GameState.screenWidth);
            int y = (int) (3 * GameState.screenHeight / 4
                    - (sensor.orientation[1] - sensor.baseOrientation[1]) * GameState.screenHeight);
            player.moveTo(new Point(Math.max(0, Math.min(GameState.screenWidth, x)),
                    Math.max(0, Math.min(GameState.screenHeight, y))));
        }
        if (field.hitsPlayer(player)) {
            gameOver();
            return;
        }
        // A wall row scores one point once it is below the player.
        for (Obstacle row : field.rows) {
            if (!row.passed && row.leftPart.top > player.bounds.bottom) {
                row.passed = true;
                GameScene.score++;
            }
        }
        updatePowerUp(now);
        scoreView.setText(String.valueOf(GameScene.score));
        gameView.invalidate();
    }

    /**
     * Now and then a power-up of a random type appears; it goes after POWER_UP_MS or when a wall
     * sweeps over it, and is picked up when the player touches it.
     */
    private void updatePowerUp(long now) {
        if (powerUp == null) {
            if (Math.random() < 0.01) {
                powerUp = new PowerUp((int) (Math.random() * 3),
                        (int) (Math.random() * (GameState.screenWidth - 75)),
                        (int) (Math.random() * GameState.screenHeight / 2));
                powerUp.animations.select(powerUp.type);
            }
            return;
        }
        if (now - powerUp.createdTime > POWER_UP_MS || field.hitsPowerUp(powerUp)) {
            powerUp = null;
            return;
        }
        if (now - powerUp.lastTime > 100) {
            powerUp.animations.update();
            powerUp.lastTime = now;
        }
        if (Rect.intersects(player.bounds, powerUp.bounds)) {
            powerUp.collected = true;
            collect(powerUp, now);
            powerUp = null;
        }
    }

    /**
     * A coin (type 2) adds 5 points; speed (type 1) slows the walls and touch (type 0) lets the
     * finger steer, each for POWER_UP_MS.
     */
    final void collect(PowerUp picked, long now) {
        if (picked.type == 2) {
            GameScene.score += 5;
        } else {
            effectEnd = now + POWER_UP_MS;
            if (picked.type == 1) {
                gameMode = 1;
            } else {
                touchMode = true;
            }
        }
    }

    private boolean handleTouch(MotionEvent event) {
        for (GameEntity entity : scene.entities) {
            entity.handleTouch(event);
        }
        if (touchMode && !over) {
            player.moveTo(new Point((int) event.getX(), (int) event.getY()));
        }
        return true;
    }

    private void drawGame(Canvas canvas) {
        for (GameEntity entity : scene.entities) {
            entity.draw(canvas);
        }
        for (Obstacle row : field.rows) {
            paint.setColor(row.color);
            canvas.drawRect(row.leftPart, paint);
            canvas.drawRect(row.rightPart, paint);
        }
        if (powerUp != null) {
            powerUp.animations.draw(canvas, powerUp.bounds);
        }
        player.animations.draw(canvas, player.bounds);
    }

    private void gameOver() {
        over = true;
        sensor.unregister();
        scoreView.setText(getString(R.string.game_over, GameScene.score));
        gameView.invalidate();
        postScore(GameScene.score, 1 + GameScene.score / 10);
    }

    /**
     * Posts the score of a finished game for the logged in user.
     */
    private void postScore(int score, int level) {
        api.postScore(preferences.getInt("user-id", 0), preferences.getString("token", ""),
                score, level, "pass_through")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> Toast.makeText(GameState.context,
                        response.statusCode != null && response.statusCode == 200
                                ? "Score saved" : "Score not saved", Toast.LENGTH_SHORT).show(),
                        error -> Toast.makeText(GameState.context, error.getMessage(),
                                Toast.LENGTH_SHORT).show());
    }
}
