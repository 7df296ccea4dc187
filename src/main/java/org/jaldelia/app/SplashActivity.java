/*
 * Shows a splash screen that slides a scaled image up from the bottom, sizes the logo and, on
 * Lollipop and later, animates it. It registers a delayed timer callback and a click listener on
 * the root layout. proceedToNext opens login when the presenter reports no login; otherwise it
 * asks the presenter to load data. The presenter answers through showEvents, which opens
 * MainActivity with the events, or through showError. stopped is set on pause or back and cleared
 * on start.
 */
package org.jaldelia.app;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;

public class SplashActivity extends android.support.v7.app.AppCompatActivity implements EventsView {

  Bitmap splashBitmap;
  @BindView(R.id.layoutRoot)
  LinearLayout layoutRoot;

  @BindView(R.id.image_view_splash)
  ImageView imageViewSplash;

  @BindView(R.id.image_view_festember_logo)
  ImageView imageViewFestemeberLogo;

  @Inject
  SplashPresenter presenter;

  boolean stopped = false;
  boolean hasProceeded = false;
  private int splashX;
  private int splashY;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    ((JaldeliaApplication) getApplication()).component.injectSplashActivity(this);
    presenter.attachView(this);
    ButterKnife.bind(this);
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    // The image starts at the left edge, just below the visible screen.
    splashX=0;
    splashY = size.y;
    splashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
    // Scaled to the full screen width and two thirds of its height without filtering; a 1920 px
    // tall screen gives a 1280 px tall bitmap.
    splashBitmap = Bitmap.createScaledBitmap(splashBitmap, size.x, 2 * size.y / 3, false);
    imageViewSplash.setImageBitmap(splashBitmap);
    imageViewSplash.setX(splashX);
    imageViewSplash.setY(splashY);
    // On a 1920 px screen y goes from 1920 to 640, so the image ends with its bottom at the bottom
    // of the screen.
    ObjectAnimator splashAnim = ObjectAnimator.ofFloat(imageViewSplash, "y", size.y, size.y - (2 * size.y / 3));
    splashAnim.setDuration(1200);
    splashAnim.setStartDelay(300);
    splashAnim.start();

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // The logo height is one fifth of the screen width, for example 216 px on a screen 1080 px
    // wide.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels / 5);
    params.setMargins(0, (int) JaldeliaUtils.getTwentyDpInPixels(this), 0, 0);
    imageViewFestemeberLogo.setLayoutParams(params);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) getDrawable(R.drawable.festember_avd_chitoeng_splashscreen);
      imageViewFestemeberLogo.setImageDrawable(animatedVectorDrawable);
      if(animatedVectorDrawable != null) animatedVectorDrawable.start();
      /*
        Ticks for the logo animation
      */
      io.reactivex.Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .take(2L)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(LogoTickConsumer.instance,
              NoOpObjectConsumer.instance,
              new LogoAnimationAction(this));
    }

    // The timer and the added delay each take 1300 ms, so the subscriber is called once, about 2.6
    // s after onCreate.
    io.reactivex.Observable.timer(1300L, TimeUnit.MILLISECONDS)
        .delay(1300L, TimeUnit.MILLISECONDS)
        .subscribe(new NavigateOnceConsumer(this));
    layoutRoot.setOnClickListener(new SkipClickListener(this));

  }


  public final void proceedToNext() {
    // With a login, the next screen depends on the presenter calling showEvents or showError.
    if(presenter.isLoggedIn()) {
      presenter.loadData();
    } else {
      startActivity(new Intent(this, LoginActivity.class));
      finish();
    }
  }

  @Override
  public void showEvents(List<Event> events) {
    Intent intent = new Intent(this, MainActivity.class);
    // The events are copied into an ArrayList because the Parcelable extra needs that type.
    intent.putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<>(events));
    startActivity(intent);
    finish();
  }

  @Override
  public void showError() {
    // A tap tries again.
    hasProceeded = false;
    Toast.makeText(this, "Internet connection is required for first time login", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onStart() {
    super.onStart();
    stopped = false;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    stopped = true;
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pausing ends the splash, so returning to the app does not come back to this screen.
    stopped = true;
    finish();
  }
}
