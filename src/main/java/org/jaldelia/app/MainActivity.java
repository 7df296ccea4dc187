/*
 * Hosts the home tile screen and opens the screen chosen for each tile, passing along the cached
 * event list. The list first comes from the launching intent and is later replaced through the
 * presenter, which calls back showLoadedEvents or showError. While the activity is paused, the
 * home fragment is swapped for a blank one, and onResume swaps it back. When launched with the
 * login extra set to false, it runs an Rx interval chain tied to the static BurnEffectState bounds
 * and shows a hint dialog; otherwise the burning view is hidden.
 */
package org.jaldelia.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jaldelia.app.events.ClusterListActivity;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventView;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.games.GameHomeActivity;
import org.jaldelia.app.home.HomeFragment;
import org.jaldelia.app.login.BurningView;
import org.jaldelia.app.login.BurnEffectState;
import org.jaldelia.app.maps.MapsActivity;
import org.jaldelia.app.profile.ProfileActivity;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.upcoming.UpcomingEventsActivity;
import org.jaldelia.app.util.JaldeliaUtils;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements HomeFragment.TileSelectionListener,
        EventView {
    private List<Event> events;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.burnEffect)
    BurningView myBurningView;

    @Inject
    EventListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getSupportActionBar can return null when the theme has no action bar, hence the check.
        if(getDelegate().getSupportActionBar() != null)
            getDelegate().getSupportActionBar().hide();

        // Binding here fills frameLayout and myBurningView, which are used further down in
        // onCreate.
        ButterKnife.bind(this);

        ((JaldeliaApplication) getApplication()).component.injectMainActivity(this);
        // The first list comes from the intent. showLoadedEvents replaces it after each
        // presenter.loadEvents in onResume.
        events = getIntent().getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);
        // presenter is null until the inject call above, so injection has to come before this
        // line.
        presenter.setView(this);
        /*
     Attaching the `HomeFragment` to the `frameLayout` of this activity.
   */
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, HomeFragment.newInstance(), HomeFragment.class.getName()).commit();
        // The extra defaults to true, so the burn effect and dialog run only when the caller
        // explicitly passes false.
        if (!getIntent().getBooleanExtra("login", true))
        {
            // A tick comes every 450 microseconds. Each passes the takeWhile predicate and the
            // doOnNext consumer on a computation thread, then reaches the invalidator on the main
            // thread. When the predicate fails, the stream completes and HideBurningViewAction
            // receives the completion.
            io.reactivex.Observable.interval(450L, TimeUnit.MICROSECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .takeWhile(ShouldRefreshPredicate.instance)
                    .doOnNext(UpdateBoundsConsumer.instance)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BurningViewInvalidator(this),
                            NoOpConsumer.instance,
                            new HideBurningViewAction(this));

            // Show a login dialog asking the user to slash the buttons.
            Dialog mydialog = new Dialog(this);
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mydialog.setContentView(R.layout.dialog_layout_login);
            TextView mytextview = mydialog.findViewById(R.id.dialog_textview);
            mytextview.setText("Try slashing the buttons");
            // Cancelable, so back or an outside tap dismisses the hint.
            mydialog.setCancelable(true);
            mydialog.show();
        }
        else myBurningView.setVisibility(View.GONE);
    }

    /**
     * Returns true until all four BurnEffectState edges sit exactly at their targets: top at -height,
     * bottom at 2*height, left at -width and right at 2*width.
     */
    static final boolean hasNotArrived() throws Exception{
        boolean t=BurnEffectState.top==-BurnEffectState.height;
        boolean b=BurnEffectState.bottom==2*BurnEffectState.height;
        boolean l=BurnEffectState.left==-BurnEffectState.width;
        boolean r=BurnEffectState.right==2*BurnEffectState.width;
        return !(t && b && l && r);
    }

    /**
     * Moves each edge one unit further out per call, stopping when it reaches its target, then
     * replaces bounds with a new Rect. With height 100 and top at 0, top reaches -100 after 100
     * calls. These are static fields, so every caller sees the same values.
     */
    static final void updateBounds() throws Exception{

        if(BurnEffectState.top>-BurnEffectState.height)
            BurnEffectState.top--;
        if(BurnEffectState.bottom<2*BurnEffectState.height)
            BurnEffectState.bottom++;
        if(BurnEffectState.left>-BurnEffectState.width)
            BurnEffectState.left--;
        if(BurnEffectState.right<2*BurnEffectState.width)
            BurnEffectState.right++;
        BurnEffectState.bounds=new Rect(BurnEffectState.left,BurnEffectState.top,BurnEffectState.right,BurnEffectState.bottom);
    }


    @Override
    public void showLoadedEvents(List<Event> events) {
        // Keeps the list it is given as is; the tile handlers copy it when they build intents.
        this.events = events;
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public int onTileSelected(int position) {
        Intent intent;
        System.gc();
        switch (position) {
            case 0:
                intent = new Intent(this, UpcomingEventsActivity.class);
                // events must be non-null here, because building an ArrayList from a null list
                // throws NullPointerException.
                intent.putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey,
                        new ArrayList<>(events));
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(this, ClusterListActivity.class);
                intent.putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey,
                        new ArrayList<>(events));
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(this, CollegeScoreboardActivity.class));
                break;
            case 3: // Schedule activity
                intent = new Intent(this, ScheduleActivity.class);
                intent.putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey,
                        new ArrayList<>(events));
                startActivity(intent);
                break;
            case 4: // Profile activity
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case 5: // Maps activity
                startActivity(new Intent(this, MapsActivity.class));
                break;
            case 6: // Games activity
                startActivity(new Intent(this, GameHomeActivity.class));
                break;
            case 7: // Feedback activity
                // In yyyy-MM-dd form, string order equals date order, so compareTo against a fixed
                // date string tells whether the current date in the GMT+5:30 zone is earlier.
                Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                dateFormat.setTimeZone(calendar.getTimeZone());
                String currentDate = dateFormat.format(calendar.getTime());
                if(currentDate.compareTo("2017-09-21") < 0) {
                    Toast.makeText(this, "Lumina is yet to start", Toast.LENGTH_SHORT).show();
                    // Removing the tagged fragment and adding a new one in the same transaction
                    // leaves a freshly created home fragment in the frame.
                    HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
                    getSupportFragmentManager().beginTransaction()
                            .remove(fragment)
                            .replace(R.id.frameLayout, HomeFragment.newInstance(), HomeFragment.class.getName())
                            .commit();
                } else {
                    startActivity(new Intent(this, FeedbackActivity.class));
                }
                break;
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A BlankFragment exists only after onPause has added one, so nothing is swapped on the
        // first resume.
        BlankFragment fragment = (BlankFragment) getSupportFragmentManager().findFragmentByTag(BlankFragment.class.getName());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .add(R.id.frameLayout, HomeFragment.newInstance(), HomeFragment.class.getName())
                    .commit();
        }

        presenter.setView(this);
        // Refreshes the list on each resume; the result arrives through showLoadedEvents or
        // showError.
        presenter.loadEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the home fragment is removed and a blank one put in its place; onResume
        // reverses this.
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, BlankFragment.newInstance(), BlankFragment.class.getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // finishAffinity also finishes the activities below this one in the same task; older
            // API levels only finish this one.
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter, the counterpart of the setView calls in
        // onCreate and onResume.
        presenter.setView(null);
    }

}
