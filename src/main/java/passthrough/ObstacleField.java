/*
 * Keeps a column of obstacle rows that scroll downward at a speed rising with elapsed time, and
 * tests player and power-up rectangles against them. The constructor zeroes GameState.speed and
 * fills rows above the screen. Each update() moves every row by the time since the last call, then
 * recycles the bottom row to the top once it leaves the screen.
 */
package passthrough;

import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;

public final class ObstacleField {

    private int blockWidth = 250;
    private int rowSpacing = 450;
    private int blockHeight = 75;
    private int blockColor = Color.BLACK;

    ArrayList<Obstacle> rows = new ArrayList<>();
    private long lastTime;
    private long startTime;

    public ObstacleField() {
        GameState.speed = 0;
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        populate();
    }

    private void populate() {
        // Rows start above the screen and are added top to bottom. With screenHeight 1600, y runs
        // -2000, -1475, -950, -425, giving four rows.
        for(int y = -5*GameState.screenHeight/(4); y < 0; y += blockHeight + rowSpacing){
            int x = (int)(Math.random() * (GameState.screenWidth - blockWidth));
            rows.add( new Obstacle(blockHeight, blockColor, x, y, blockWidth) );
        }
    }

    public final void update(int gameMode) {

        // Pulling lastTime up to GameState.gameTime excludes earlier time from dt.
        if(lastTime < GameState.gameTime) {
            lastTime = GameState.gameTime;
        }
        int dt = (int)(System.currentTimeMillis() - lastTime);
        lastTime = System.currentTimeMillis();

        GameState.speed += (float)dt/750;
        // scroll speed grows with elapsed time; any mode other than 0 grows three times slower
        float speed;
        if(gameMode==0) {
            // Example: 8000 ms elapsed gives 8000^0.66 ≈ 376, so the factor is 1.376 and, at
            // height 1600, about 0.22 pixels per ms.
            speed = (float)( Math.pow(lastTime - startTime, 0.66)/(1000) + 1 ) * GameState.screenHeight / 10000F;
        } else {
            speed = (float)( Math.pow(lastTime - startTime, 0.66)/1000/3 + 1 ) * GameState.screenHeight / 10000F;
        }
        for(Obstacle row: rows) {
            float distance = dt * speed;
            row.moveBy(distance);
        }

        // The last row is the lowest. Adding one above row 0 and removing the last keeps the row
        // count fixed.
        if( rows.get(rows.size()-1).leftPart.top >= GameState.screenHeight) {
            int x = (int)(Math.random() * (GameState.screenWidth - blockWidth));
            rows.add(0, new Obstacle(blockHeight, blockColor, x, rows.get(0).leftPart.top - blockHeight - rowSpacing, blockWidth) );
            rows.remove(rows.size()-1);
        }
    }

    /**
     * Stops at the first overlap. Rect.intersects ignores rectangles that only share an edge.
     */
    public final boolean hitsPlayer(Player player) {
        for(Obstacle row: rows) {
            if(Rect.intersects(player.bounds, row.leftPart) || Rect.intersects(player.bounds, row.rightPart))
                return true;
        }
        return false;
    }

    public final boolean hitsPowerUp(PowerUp powerUp) {
        for(Obstacle row: rows) {
            if(Rect.intersects(powerUp.bounds, row.leftPart) || Rect.intersects(powerUp.bounds, row.rightPart))
                return true;
        }
        return false;
    }
}
