/*
 * Shows the treasure hunt home screen: animated image buttons open the hunt map, the instructions
 * and the treasure hunt scoreboard, and the titles use a font from the assets. All setup happens
 * in onCreate. It also builds a map dialog whose seek bar starts from GameState.speed, and it
 * checks for a magnetic field sensor and an accelerometer.
 */
package org.jaldelia.app.treasurehunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.festember17.app.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;

import passthrough.AnimationInterpolator;
import passthrough.GameState;

public class TreasureHomeActivity extends Activity {

    ImageView bounceImageView,rotateImageView,scoreboardImageView,mapImageView ;
    ImageView instructionsImageView;
    DiscreteSeekBar seekBar;
    TextView titleView,subtitleView;
    DialogPlus mapDialog;
    private SensorManager sensorManager;
    private boolean hasSensors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and no title are set before setContentView, because requestWindowFeature
        // must come before the content is added or the framework throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_treasure_hunt_home);
        bounceImageView=(ImageView)findViewById(R.id.imageView2);
        rotateImageView=(ImageView)findViewById(R.id.imageView10);
        scoreboardImageView=(ImageView)findViewById(R.id.imageView4);
        titleView=(TextView)findViewById(R.id.title);
        subtitleView=(TextView)findViewById(R.id.title2);
        instructionsImageView =(ImageView)findViewById(R.id.imageView8);

        // Only the bounce animation gets the custom AnimationInterpolator; the rotate animation
        // keeps whatever its resource defines.
        Animation bounceAnimation=AnimationUtils.loadAnimation(this,R.anim.bounce);
        AnimationInterpolator interpolator = new AnimationInterpolator();
        bounceAnimation.setInterpolator(interpolator);
        Animation rotateAnimation=AnimationUtils.loadAnimation(this,R.anim.rotate);

        // The same bounce Animation object is started on three views, so they share one timing;
        // only rotateImageView runs the rotate animation.
        scoreboardImageView.startAnimation(bounceAnimation);
        bounceImageView.startAnimation(bounceAnimation);
        rotateImageView.startAnimation(rotateAnimation);
        instructionsImageView.startAnimation(bounceAnimation);

        // Loads font/cubic.ttf from assets; createFromAsset throws if the file is missing.
        Typeface textFont=Typeface.createFromAsset(getAssets(),"font/cubic.ttf");
        titleView.setTypeface(textFont);
        subtitleView.setTypeface(textFont);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null for a sensor type the device lacks, so hasSensors is true
        // only when both sensors exist.
        hasSensors = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        // Tapping the bouncing image opens TreasureHuntActivity.
        bounceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(TreasureHomeActivity.this, TreasureHuntActivity.class);
                startActivity(data);

            }
        });

        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        builder.setContentHolder(new ViewHolder(R.layout.dialog_treasure_map));

        // The dialog is created but not shown here. Its views are looked up right after create,
        // from the content holder's layout.
        mapDialog = builder.create();
        mapImageView =(ImageView)mapDialog.findViewById(R.id.imageView5);
        seekBar=(DiscreteSeekBar)mapDialog.findViewById(R.id.bar);
        // The progress is 10 minus GameState.speed, cast to int; for example, a speed of 4 gives
        // 6.
        seekBar.setProgress((int)(10-GameState.speed));
        new StringBuilder("Bar1 ").append(seekBar.getProgress());
        instructionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TreasureHomeActivity.this, TreasureInstructionActivity.class);
                startActivity(intent);

            }
        });
        // Tapping the scoreboard image opens TreasureHuntScoreboardActivity.
        scoreboardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TreasureHomeActivity.this, TreasureHuntScoreboardActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
