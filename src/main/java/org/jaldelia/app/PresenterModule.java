/*
 * Binds each presenter interface to a concrete implementation constructed with the application
 * Context. Every method is unscoped, so each injection site receives its own new presenter, and
 * this module shares no presenter state between screens. Implementations are created with new, so
 * their @Inject fields stay empty until the matching AppComponent method is called on them. Each
 * presenter built here has such a method.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import org.jaldelia.app.events.EventClusterPresenter;
import org.jaldelia.app.events.EventClusterPresenterImpl;
import org.jaldelia.app.events.EventDetailsPresenter;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventFilterPresenter;
import org.jaldelia.app.events.EventFilterPresenterImpl;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.feedback.FeedbackPresenter;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.login.LoginPresenter;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.profile.ProfilePresenter;
import org.jaldelia.app.register.RegisterPresenter;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.schedule.DayEventsPresenter;
import org.jaldelia.app.schedule.DayEventsPresenterImpl;
import org.jaldelia.app.schedule.SchedulePresenter;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenter;
import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenter;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImpl;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenter;
import org.jaldelia.app.tshirt.TshirtPresenter;
import org.jaldelia.app.tshirt.TshirtRegPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;

import passthrough.GameFragment;
import passthrough.GamePresenter;

@Module
public final class PresenterModule {

    @Provides
    final SplashPresenter provideSplashPresenter(Context context) {
        return new SplashPresenterImpl(context);
    }

    @Provides
    final LoginPresenter provideLoginPresenter(Context context) {
        return new LoginPresenterImpl(context);
    }

    @Provides
    final EventListPresenter provideEventListPresenter(Context context) {
        return new EventListPresenterImpl(context);
    }

    @Provides
    final EventClusterPresenter provideEventClusterPresenter(Context context) {
        return new EventClusterPresenterImpl(context);
    }

    @Provides
    final EventFilterPresenter provideEventFilterPresenter(Context context) {
        return new EventFilterPresenterImpl(context);
    }

    @Provides
    final EventDetailsPresenter provideEventDetailsPresenter(Context context) {
        return new EventDetailsPresenterImpl(context);
    }

    /**
     * The binding key is the TshirtRegPresenter interface, even though the method is named after
     * the concrete class. Injection points must ask for TshirtRegPresenter.
     */
    @Provides
    final TshirtRegPresenter provideTshirtPresenter(Context context) {
        return new TshirtPresenter(context);
    }

    @Provides
    final RegisterPresenter provideRegisterPresenter(Context context) {
        return new RegisterPresenterImpl(context);
    }

    @Provides
    final ProfilePresenter provideProfilePresenter(Context context) {
        return new ProfilePresenterImpl(context);
    }

    @Provides
    final TreasureHuntPresenter provideTreasureHuntPresenter(Context context) {
        return new TreasureHuntPresenterImpl(context);
    }

    @Provides
    final FeedbackPresenter provideFeedbackPresenter(Context context) {
        return new FeedbackPresenterImpl(context);
    }

    @Provides
    final DayEventsPresenter provideDayEventsPresenter(Context context) {
        return new DayEventsPresenterImpl(context);
    }

    @Provides
    final SchedulePresenter provideSchedulePresenter(Context context) {
        return new SchedulePresenterImpl(context);
    }

    @Provides
    final CollegeScoreboardPresenter provideCollegeScoreboardPresenter(Context context) {
        return new CollegeScoreboardPresenterImpl(context);
    }

    @Provides
    final TreasureHuntScoreboardPresenter provideTreasureHuntScoreboardPresenter(Context context) {
        return new TreasureHuntScoreboardPresenterImpl(context);
    }

    @Provides
    final PassThroughScoreboardPresenter providePassThroughScoreboardPresenter(Context context) {
        return new PassThroughScoreboardPresenterImpl(context);
    }

    /**
     * GamePresenter is satisfied by a GameFragment built here with a Context. This object is a new
     * fragment, separate from any GameFragment the framework creates and injects through
     * AppComponent.injectGameFragment.
     */
    @Provides
    final GamePresenter providePassThroughPresenter(Context context) {
        return new GameFragment(context);
    }

    @Provides
    final UpcomingEventsPresenter provideUpcomingPresenter(Context context) {
        return new UpcomingEventsPresenterImpl(context);
    }
}
