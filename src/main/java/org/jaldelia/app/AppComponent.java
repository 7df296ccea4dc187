/*
 * Declares the Dagger component that joins ApplicationModule, AppModule, PresenterModule and
 * ProvidersModule into one graph, with a members-injection method for each activity, fragment,
 * service, presenter and helper that has @Inject fields. Objects that the framework creates, or
 * that are built with new, get those fields filled only when the matching method is called on
 * them. This includes every presenter that PresenterModule returns. The component itself can be
 * injected too, because ApplicationModule returns the instance stored on the application.
 */
package org.jaldelia.app;

import dagger.Component;

import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.events.EventClusterFragment;
import org.jaldelia.app.events.EventClusterPresenterImpl;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventListFragment;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventFilterPresenterImpl;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.events.EventPrefs;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.login.QrImageSaver;
import org.jaldelia.app.messaging.MessagingService;
import org.jaldelia.app.profile.Profile;
import org.jaldelia.app.profile.ProfileActivity;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.profile.QrDisplayActivity;
import org.jaldelia.app.register.RegisterFragment;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.schedule.DayEventsPresenterImpl;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.schedule.ScheduleFragment;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.PassThroughScoreboardActivity;
import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;
import org.jaldelia.app.treasurehunt.TreasureHuntActivity;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImpl;
import org.jaldelia.app.tshirt.TshirtDataSource;
import org.jaldelia.app.tshirt.TshirtPresenter;
import org.jaldelia.app.tshirt.TshirtRegFragment;
import org.jaldelia.app.upcoming.UpcomingEventsActivity;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;

import passthrough.GameActivity;
import passthrough.GameFragment;

/**
 * The component has no scope annotation, so Dagger caches nothing at component level. Each
 * unscoped binding, such as every method in AppModule and PresenterModule, yields a new object for
 * each injection.
 */
@Component(modules = {ApplicationModule.class, AppModule.class, PresenterModule.class, ProvidersModule.class})
public interface AppComponent {
    // Each void method fills, in place, the @Inject fields of exactly the declared parameter type
    // and its superclasses. Passing a subclass leaves that subclass's own @Inject fields empty.
    void injectMainActivity(MainActivity mainActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    // Field injection runs after construction, so EventDatabase's injected fields stay null until
    // this is called on it and cannot be used from its constructor.
    void injectEventDatabase(EventDatabase eventDatabase);

    // PresenterModule.provideSplashPresenter builds SplashPresenterImpl with new, so its injected
    // fields exist only after this call. The same holds for each other presenter implementation
    // listed here.
    void injectSplashPresenterImpl(SplashPresenterImpl splashPresenterImpl);

    void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment);

    void injectEventClusterFragment(EventClusterFragment eventClusterFragment);

    void injectEventFilterPresenterImpl(EventFilterPresenterImpl eventFilterPresenterImpl);

    void injectEventPrefs(EventPrefs eventPrefs);

    void injectEventListPresenterImpl(EventListPresenterImpl eventListPresenterImpl);

    void injectEventClusterPresenterImpl(EventClusterPresenterImpl eventClusterPresenterImpl);

    void injectEventDetailsPresenterImpl(EventDetailsPresenterImpl eventDetailsPresenterImpl);

    void injectEventListFragment(EventListFragment eventListFragment);

    void injectFeedbackActivity(FeedbackActivity feedbackActivity);

    void injectFeedbackPresenterImpl(FeedbackPresenterImpl feedbackPresenterImpl);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectQrImageSaver(QrImageSaver qrImageSaver);

    void injectLoginPresenterImpl(LoginPresenterImpl loginPresenterImpl);

    void injectMessagingService(MessagingService messagingService);

    void injectProfileActivity(ProfileActivity profileActivity);

    void injectProfileFragment(ProfileFragment profileFragment);

    void injectQrDisplayActivity(QrDisplayActivity qrDisplayActivity);

    // Profile is also produced by ProvidersModule through ProfileProviderFactory. Those instances
    // get their fields only through this method.
    void injectProfile(Profile profile);

    void injectProfilePresenterImpl(ProfilePresenterImpl profilePresenterImpl);

    void injectRegisterFragment(RegisterFragment registerFragment);

    void injectRegisterPresenterImpl(RegisterPresenterImpl registerPresenterImpl);

    void injectScheduleActivity(ScheduleActivity scheduleActivity);

    void injectScheduleFragment(ScheduleFragment scheduleFragment);

    void injectDayEventsPresenterImpl(DayEventsPresenterImpl dayEventsPresenterImpl);

    void injectSchedulePresenterImpl(SchedulePresenterImpl schedulePresenterImpl);

    void injectCollegeScoreboardActivity(CollegeScoreboardActivity collegeScoreboardActivity);

    void injectPassThroughScoreboardActivity(PassThroughScoreboardActivity passThroughScoreboardActivity);

    void injectTreasureHuntScoreboardActivity(TreasureHuntScoreboardActivity treasureHuntScoreboardActivity);

    // The scoreboard presenters are handed out as interfaces by PresenterModule, but these methods
    // take the concrete Impl types, so the caller must hold the implementation type to call them.
    void injectTreasureHuntScoreboardPresenterImpl(TreasureHuntScoreboardPresenterImpl treasureHuntScoreboardPresenterImpl);

    void injectCollegeScoreboardPresenterImpl(CollegeScoreboardPresenterImpl collegeScoreboardPresenterImpl);

    void injectPassThroughScoreboardPresenterImpl(PassThroughScoreboardPresenterImpl passThroughScoreboardPresenterImpl);

    void injectTreasureHuntActivity(TreasureHuntActivity treasureHuntActivity);

    void injectTreasureHuntPresenterImpl(TreasureHuntPresenterImpl treasureHuntPresenterImpl);

    void injectTshirtRegFragment(TshirtRegFragment tshirtRegFragment);

    // TshirtDataSource is also provided through TshirtDataSourceProviderFactory. It gets field
    // injection only when this method is called on it.
    void injectTshirtDataSource(TshirtDataSource tshirtDataSource);

    // TshirtPresenter is the concrete class that PresenterModule returns for the
    // TshirtRegPresenter binding. A reference typed as TshirtRegPresenter must be cast to
    // TshirtPresenter to use this method.
    void injectTshirtPresenter(TshirtPresenter tshirtPresenter);

    void injectUpcomingEventsActivity(UpcomingEventsActivity upcomingEventsActivity);

    void injectUpcomingEventsPresenterImpl(UpcomingEventsPresenterImpl upcomingEventsPresenterImpl);

    void injectGameActivity(GameActivity gameActivity);

    // GameFragment is both a framework fragment and, through PresenterModule, the GamePresenter
    // implementation. Instances created either way get their @Inject fields only through this
    // call.
    void injectGameFragment(GameFragment gameFragment);
}
