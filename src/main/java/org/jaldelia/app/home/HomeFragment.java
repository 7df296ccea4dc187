package org.jaldelia.app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.festember17.app.R;

import org.jaldelia.app.MainActivity;

/**
 * This is the home page fragment showing the user clickable icons and text below them.
 */
public class HomeFragment extends Fragment {

    /**
     * Builds the fragment with an empty Bundle; no arguments are stored in it.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * The screen is split into 5 rows and 7 columns for tile placement; the tile x offset is width
     * / columnCount (1080 px wide gives 154).
     */
    private static int rowCount = 5; //Number of rows in grid for tile placement

    private static int columnCount = 7; //Number of columns in grid for tile placement

    public interface TileSelectionListener{
        /**
         * Called when a tile is tapped by the user
         * @param index The tile index
         */
        int onTileSelected(int index);
    }

    TileSelectionListener listener;

    TrailView homeView; // The view containing the tiles

    Tile headerTile;

    Tile[] tiles = new Tile[8];

    @Override
    public final void onAttach(Context context){
        // The host must be a MainActivity, or this cast throws ClassCastException.
        listener = (MainActivity) context;
        super.onAttach(context);
    }

    /**
     * Releases the home view's subscription and drops the references to the views
     */
    @Override
    public final void onPause() {
        super.onPause();
        // The subscription is disposed of and cleared once, so a second call skips it. After this,
        // homeView, tiles and headerTile stay null until the view is built again.
        if (homeView.disposable != null) {
            homeView.disposable.dispose();
            homeView.disposable = null;
        }
        homeView = null;
        tiles = null;
        headerTile = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        homeView.startTicking();
    }


    @Override
    public final void onResume() {
        super.onResume();
        homeView.startTicking(); // start animation
        System.gc();
        // A fresh array is needed because onPause() nulls the field and the end of this method nulls
        // every slot.
        tiles = new Tile[8];
        // Shared static drawer points and recycled buttons are reset before the eight new tiles
        // are handed to TrailView.addBubble below.
        TrailState.drawer.resetPoints();
        Tile.Recycler.recycleAll();

        ((android.support.v7.app.AppCompatActivity) getActivity()).getDelegate().getSupportActionBar().hide();

        int width = getActivity().getResources().getDisplayMetrics().widthPixels; // Getting the screen width here
        int height = getActivity().getResources().getDisplayMetrics().heightPixels; // Getting the screen height here

        // Tile side length. width * 2 / columnCount is integer division: for width 1080 it gives
        // 2160 / 7 = 308, so the side is 540 - 308 = 232.
        Float tileSide = width / 2.0f - width * 2 / columnCount;

        Bitmap bgBitmap;
        headerTile = new Tile(getActivity());
        Bitmap bitmaps[] = new Bitmap[8];
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.upcoming);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.events);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scoreboard);
        bitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.schedule);
        bitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.profile);
        bitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.map);
        bitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.games);
        bitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.feedback);
        // Creating eight buttons
        for(int i = 0; i < 8; i++) {
            tiles[i] = new Tile(getActivity());
        }
        tiles[0].setLabel("Upcoming");
        tiles[1].setLabel("Events");
        tiles[2].setLabel("Scoreboard");
        tiles[3].setLabel("Schedule");
        tiles[4].setLabel("Profile");
        tiles[5].setLabel("Map");
        tiles[6].setLabel("Games");
        tiles[7].setLabel("Feedback");
        // Scales the 952x192 banner to the full screen width with its aspect ratio kept. For width
        // 1080 the scale is about 1.134, giving a height of about 217.
        float logoScale = width / 952.0f;
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.festember_banner);
        homeView.setLogo(Bitmap.createScaledBitmap(logoBitmap, (int) (952.0f * logoScale), (int) (logoScale * 192.0f), true));

        // Setting up the position of each button: two columns of four tiles each
        for (int i=0;i<4;i++) {
            // Rows start at row index 2. For 1080x1920: (i+2)*1920/5 - (232 + 192) gives y = 344
            // for i = 0 and y = 1496 for i = 3. The right column starts at x = 540 + 154 = 694.
            tiles[i].setPosition(width / columnCount, (i+2)*height/ rowCount - (tileSide + (height/10)));
        }
        for (int i=0;i<4;i++) {
            tiles[i + 4].setPosition(width / 2 + width / columnCount, (i+2)*height/ rowCount - (tileSide + (height/10)));
        }
        // The header is width/12 wide (90 for 1080), so x = 540 - 45 = 495 centres it. y = 1920 -
        // (45 + 20) = 1855.
        headerTile.setPosition((width/2f - width/24), (height - (width/24 + 20)));

        // Scaling the background
        if (bgBitmap != null) {
            // The background is 25 px taller than the screen.
            homeView.setBackGround(Bitmap.createScaledBitmap(bgBitmap, width, height + 25, true));

        }
        for (int i=0;i<8;i++){
            tiles[i].setSource(bitmaps[i]);
        }
        // The header tile reuses the Events image.
        headerTile.setSource(bitmaps[1]);
        for (int i=0;i<8;i++){
            tiles[i].resize(tileSide, tileSide);
        }
        headerTile.resize(width/12,width/12);
        for (int i=0;i<8;i++){
            TrailView.addBubble(tiles[i]);
        }

        // Giving callback to all tiles on tap
        for(int i = 0; i < 8; i++) {
            // Without a listener the tiles get no callback and stay unselectable.
            if(listener != null) {
                tiles[i].callback = new TileTapHandler(this, i);
                tiles[i].setEnabled(true);
            }
        }
        // The tiles now live only in TrailView. From here on, every slot of the tiles field is
        // null.
        for(int i = 0; i < 8; i++) {
            tiles[i] = null;
        }
        for(int i = 0; i < 8; i++) {
            bitmaps[i] = null;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   final ViewGroup container,
                                   Bundle savedInstanceState){


        // Getting the screen density here
        float density = getActivity().getResources().getDisplayMetrics().density;
        // Runs once per process. Without this guard, drift and damping would be multiplied by
        // speed again on every view creation.
        if (!PhysicsConfig.isStarted()) {
            // Scale factor based upon screen density
            PhysicsConfig.setSpeed(density/3f);
            // Scaling drift and damping based on speed
            PhysicsConfig.setDrift(PhysicsConfig.getDrift()*PhysicsConfig.getSpeed());
            // Speed must be set before drift and damping are scaled by it. Density 3.0 gives speed
            // 1.0; density 2.0 gives about 0.667.
            PhysicsConfig.setDamping(PhysicsConfig.getDamping()*PhysicsConfig.getSpeed());
            PhysicsConfig.start();
        }

        // Initializing the home view
        homeView = new TrailView(getActivity());
        homeView.startTicking();
        return homeView;
    }

    /**
     * @param context Context used to load the drawable
     * @return Bitmap drawn from the arts drawable
     */
    public static Bitmap createArtBitmap(Context context) {
        // The bitmap size comes from the drawable's intrinsic size. A drawable without one reports
        // -1, and createBitmap then throws. Below API 21, mutate() gives the drawable its own
        // state before it is drawn.
        Drawable artVector = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.arts);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            artVector = android.support.v4.graphics.drawable.DrawableCompat.wrap(artVector).mutate();

        Bitmap b = Bitmap.createBitmap(artVector.getIntrinsicWidth(), artVector.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);
        artVector.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        artVector.draw(canvas);

        return b;
    }
}
