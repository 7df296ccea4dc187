/*
 * Wires the app's Dagger object graph. The Builder gathers four modules and build supplies
 * defaults for three of them. The private constructor then runs initialize once to assign every
 * provider and injector field. Every provider field is wrapped in DoubleCheck, so each binding is
 * created on its first get and that same object is given to every later consumer in this
 * component. Injectors are created from those providers. Each public inject method only forwards
 * its argument to the matching injector, or to a no-op injector for presenters with nothing to
 * fill.
 */
package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.EventClusterFragment;
import org.jaldelia.app.events.EventClusterPresenter;
import org.jaldelia.app.events.EventClusterPresenterImpl;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventListFragment;
import org.jaldelia.app.events.EventDetailsPresenter;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventFilterPresenter;
import org.jaldelia.app.events.EventFilterPresenterImpl;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.events.EventPrefs;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.login.LoginPresenter;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.login.QrImageSaver;
import org.jaldelia.app.messaging.MessagingService;
import org.jaldelia.app.profile.Profile;
import org.jaldelia.app.profile.ProfileActivity;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.profile.ProfilePresenter;
import org.jaldelia.app.profile.QrDisplayActivity;
import org.jaldelia.app.register.RegisterFragment;
import org.jaldelia.app.register.RegisterPresenter;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.schedule.DayEventsPresenter;
import org.jaldelia.app.schedule.DayEventsPresenterImpl;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.schedule.ScheduleFragment;
import org.jaldelia.app.schedule.SchedulePresenter;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.PassThroughScoreboardActivity;
import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenter;
import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenter;
import org.jaldelia.app.treasurehunt.TreasureHuntActivity;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImpl;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenter;
import org.jaldelia.app.tshirt.TshirtDataSource;
import org.jaldelia.app.tshirt.TshirtPresenter;
import org.jaldelia.app.tshirt.TshirtRegFragment;
import org.jaldelia.app.tshirt.TshirtRegPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsActivity;
import org.jaldelia.app.upcoming.UpcomingEventsPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;

import passthrough.GameActivity;
import passthrough.GameFragment;
import passthrough.GamePresenter;

import retrofit2.Retrofit;

/**
 * All fields are private and assigned only in initialize, which the constructor calls, so every
 * one is set before any inject method can be reached and nothing reassigns them afterwards.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Root binding from applicationModule: most factories in initialize take it, and the
     * DoubleCheck wrapper hands the same Context object to each of them.
     */
    private javax.inject.Provider<Context> contextProvider;
    /**
     * Fields down to the treasure hunt scoreboard come mostly in pairs, a provider followed by the
     * injector initialize builds from it. Each injector takes the provider declared just above it;
     * the profile fragment and schedule activity injectors also take one more provider.
     */
    private javax.inject.Provider<SplashPresenter> splashPresenterProvider;
    private dagger.MembersInjector<SplashActivity> splashActivityInjector;
    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;
    private dagger.MembersInjector<org.jaldelia.app.login.LoginActivity> loginActivityInjector;
    private javax.inject.Provider<EventListPresenter> eventListPresenterProvider;
    private dagger.MembersInjector<MainActivity> mainActivityInjector;
    private javax.inject.Provider<org.jaldelia.app.feedback.FeedbackPresenter> feedbackPresenterProvider;
    private dagger.MembersInjector<org.jaldelia.app.feedback.FeedbackActivity> feedbackActivityInjector;
    private javax.inject.Provider<TshirtRegPresenter> tshirtRegPresenterProvider;
    private dagger.MembersInjector<org.jaldelia.app.tshirt.TshirtRegFragment> tshirtFragmentInjector;
    private javax.inject.Provider<EventClusterPresenter> eventClusterPresenterProvider;
    private dagger.MembersInjector<EventClusterFragment> eventClusterFragmentInjector;
    /**
     * This provider feeds eventListFragmentInjector on the next line; the component has no
     * separate injector for an event filter view.
     */
    private javax.inject.Provider<EventFilterPresenter> eventFilterPresenterProvider;
    private dagger.MembersInjector<EventListFragment> eventListFragmentInjector;
    private javax.inject.Provider<EventDetailsPresenter> eventDetailsPresenterProvider;
    private dagger.MembersInjector<EventDetailsFragment> eventDetailsFragmentInjector;
    private javax.inject.Provider<ProfilePresenter> profilePresenterProvider;
    private dagger.MembersInjector<ProfileFragment> profileFragmentInjector;
    /**
     * The one SharedPreferences of this component. Besides ProfileActivity, the splash, login,
     * event list, treasure hunt, pass-through scoreboard, feedback and game injectors all receive
     * it, and so do the Profile and store injectors.
     */
    private javax.inject.Provider<SharedPreferences> sharedPrefsProvider;
    private dagger.MembersInjector<ProfileActivity> profileActivityInjector;
    private javax.inject.Provider<Profile> profileProvider;
    private dagger.MembersInjector<QrDisplayActivity> qrDisplayActivityInjector;
    private javax.inject.Provider<TreasureHuntPresenter> treasureHuntPresenterProvider;
    private dagger.MembersInjector<TreasureHuntActivity> treasureHuntActivityInjector;
    private javax.inject.Provider<DayEventsPresenter> dayEventsPresenterProvider;
    private dagger.MembersInjector<ScheduleFragment> scheduleFragmentInjector;
    private javax.inject.Provider<SchedulePresenter> schedulePresenterProvider;
    private dagger.MembersInjector<ScheduleActivity> scheduleActivityInjector;
    private javax.inject.Provider<GamePresenter> gamePresenterProvider;
    private dagger.MembersInjector<GameActivity> gameActivityInjector;
    private javax.inject.Provider<UpcomingEventsPresenter> upcomingPresenterProvider;
    private dagger.MembersInjector<UpcomingEventsActivity> upcomingActivityInjector;
    /**
     * Each of the three scoreboard activities has its own cached presenter provider, so no two of
     * them share a presenter object.
     */
    private javax.inject.Provider<CollegeScoreboardPresenter> collegeScoreboardPresenterProvider;
    private dagger.MembersInjector<CollegeScoreboardActivity> collegeScoreboardActivityInjector;
    private javax.inject.Provider<PassThroughScoreboardPresenter> passThroughScoreboardPresenterProvider;
    private dagger.MembersInjector<PassThroughScoreboardActivity> passThroughScoreboardActivityInjector;
    private javax.inject.Provider<TreasureHuntScoreboardPresenter> treasureHuntScoreboardPresenterProvider;
    private dagger.MembersInjector<TreasureHuntScoreboardActivity> treasureHuntScoreboardActivityInjector;
    /**
     * eventStoreProvider, sharedPrefsProvider and jaldeliaApiProvider feed most of the presenter
     * and store injectors. A change to one of these bindings reaches every consumer that
     * initialize passes it to.
     */
    private javax.inject.Provider<EventStore> eventStoreProvider;
    /**
     * The five providers from here to jaldeliaApiProvider all come from appModule and form one
     * chain. Each is built from the ones above it, except the interceptor and Gson, which need
     * only the module.
     */
    private javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private javax.inject.Provider<Retrofit> retrofitProvider;
    private javax.inject.Provider<JaldeliaApi> jaldeliaApiProvider;
    /**
     * From here the fields are mostly injectors for presenters, stores and services, built from
     * the store and network providers rather than from presenter providers.
     */
    private dagger.MembersInjector<SplashPresenterImpl> splashPresenterInjector;
    private javax.inject.Provider<QrImageSaver> qrImageSaverProvider;
    private dagger.MembersInjector<LoginPresenterImpl> loginPresenterInjector;
    private javax.inject.Provider<TshirtDataSource> tshirtDataSourceProvider;
    private dagger.MembersInjector<TshirtPresenter> tshirtPresenterInjector;
    private dagger.MembersInjector<EventListPresenterImpl> eventListPresenterInjector;
    private javax.inject.Provider<EventPrefs> eventPrefsProvider;
    private dagger.MembersInjector<EventDetailsPresenterImpl> eventDetailsPresenterInjector;
    private dagger.MembersInjector<ProfilePresenterImpl> profilePresenterInjector;
    private dagger.MembersInjector<TreasureHuntPresenterImpl> treasureHuntPresenterInjector;
    private dagger.MembersInjector<CollegeScoreboardPresenterImpl> collegeScoreboardPresenterInjector;
    private dagger.MembersInjector<TreasureHuntScoreboardPresenterImpl> treasureHuntScoreboardPresenterInjector;
    private dagger.MembersInjector<PassThroughScoreboardPresenterImpl> passThroughScoreboardPresenterInjector;
    private dagger.MembersInjector<FeedbackPresenterImpl> feedbackPresenterInjector;
    private dagger.MembersInjector<GameFragment> gameFragmentInjector;
    private dagger.MembersInjector<UpcomingEventsPresenterImpl> upcomingEventsPresenterInjector;
    /**
     * EventDatabase is reached two ways: ProvidersModule constructs one with a Context for
     * eventStoreProvider, while this injector, built from contextProvider, serves EventDatabase
     * objects passed to injectEventDatabase.
     */
    private dagger.MembersInjector<EventDatabase> eventDatabaseInjector;
    private dagger.MembersInjector<QrImageSaver> qrImageSaverInjector;
    private dagger.MembersInjector<TshirtDataSource> tshirtDataSourceInjector;
    private dagger.MembersInjector<EventPrefs> eventPrefsInjector;
    private dagger.MembersInjector<RegisterPresenterImpl> registerPresenterInjector;
    private javax.inject.Provider<RegisterPresenter> registerPresenterProvider;
    private dagger.MembersInjector<RegisterFragment> registerFragmentInjector;
    /**
     * Profile is likewise reached two ways: the cached one from profileProvider, and objects
     * passed to injectProfile, which this injector, built from the SharedPreferences and
     * EventStore providers, handles.
     */
    private dagger.MembersInjector<Profile> profileInjector;
    private dagger.MembersInjector<MessagingService> messagingServiceInjector;

    /**
     * Private so the only caller is Builder.build, which passes itself. The assert checks nothing
     * unless assertions are enabled, and a null builder would then fail at the first builder field
     * read in initialize.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: set applicationModule, then call build; the other modules are optional and
     * build creates them when missing.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor, and its order is load-bearing. Each create call stores the
     * provider reference it is given at that moment, as the injectors in this package do. A
     * provider field that is still null when an injector is created leaves that injector holding
     * null. The failure would then show only at the first injectMembers, as a NullPointerException
     * from the provider, because the asserts in the injector constructors run only with assertions
     * enabled.
     */
    private void initialize(final Builder builder) {
        // Assigned first because it is the one input shared by most factories below;
        // applicationModule is also the only module build refuses to default.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
        // Presenter bindings come from presenterModule, and each one takes the shared
        // contextProvider.
        this.splashPresenterProvider = dagger.internal.DoubleCheck.provider(SplashPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // This injector's only input is splashPresenterProvider, so whatever presenter it obtains
        // is the one DoubleCheck instance made on the first get in this component.
        this.splashActivityInjector = SplashActivityMembersInjector.create(splashPresenterProvider);
        this.loginPresenterProvider = dagger.internal.DoubleCheck.provider(LoginProviderFactory.create(builder.presenterModule, contextProvider));
        // Login views draw from their own cached presenter; the LoginPresenterImpl members are
        // filled separately, through loginPresenterInjector further down.
        this.loginActivityInjector = org.jaldelia.app.login.LoginActivity_MembersInjector.create(loginPresenterProvider);
        // eventListPresenterProvider is reused by scheduleActivityInjector further down, so
        // MainActivity and ScheduleActivity draw from the same provider.
        this.eventListPresenterProvider = dagger.internal.DoubleCheck.provider(EventListPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // MainActivityMembersInjector sets MainActivity.presenter from this provider. For example,
        // the first injectMainActivity call runs EventListPresenterProviderFactory, and a second
        // call, even for a recreated activity, gets the stored presenter without running the
        // factory again.
        this.mainActivityInjector = MainActivityMembersInjector.create(eventListPresenterProvider);
        this.feedbackPresenterProvider = dagger.internal.DoubleCheck.provider(FeedbackProviderFactory.create(builder.presenterModule, contextProvider));
        this.feedbackActivityInjector = org.jaldelia.app.feedback.FeedbackActivityMembersInjector.create(feedbackPresenterProvider);
        this.tshirtRegPresenterProvider = dagger.internal.DoubleCheck.provider(TshirtProviderFactory.create(builder.presenterModule, contextProvider));
        this.tshirtFragmentInjector = org.jaldelia.app.tshirt.TshirtRegFragmentMembersInjector.create(tshirtRegPresenterProvider);
        this.eventClusterPresenterProvider = dagger.internal.DoubleCheck.provider(EventClusterPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        this.eventClusterFragmentInjector = org.jaldelia.app.events.EventClusterFragmentMembersInjector.create(eventClusterPresenterProvider);
        this.eventFilterPresenterProvider = dagger.internal.DoubleCheck.provider(EventFilterPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // EventListFragment is built from the event filter presenter provider, while
        // eventListPresenterProvider goes to MainActivity and ScheduleActivity.
        this.eventListFragmentInjector = org.jaldelia.app.events.EventListFragmentMembersInjector.create(eventFilterPresenterProvider);
        this.eventDetailsPresenterProvider = dagger.internal.DoubleCheck.provider(EventDetailsProviderFactory.create(builder.presenterModule, contextProvider));
        this.eventDetailsFragmentInjector = org.jaldelia.app.events.EventDetailsFragmentMembersInjector.create(eventDetailsPresenterProvider);
        this.profilePresenterProvider = dagger.internal.DoubleCheck.provider(ProfilePresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // ProfileFragment's injector is the only activity or fragment injector here that also
        // receives contextProvider next to its presenter.
        this.profileFragmentInjector = org.jaldelia.app.profile.ProfileFragmentMembersInjector.create(profilePresenterProvider, contextProvider);
        // sharedPrefsProvider is built from applicationModule rather than from contextProvider. It
        // must stay above the profile activity injector and every store injector that uses it.
        this.sharedPrefsProvider = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(builder.applicationModule));
        // ProfileActivity receives no presenter from this component: its injector's only input is
        // SharedPreferences.
        this.profileActivityInjector = org.jaldelia.app.profile.ProfileActivityMembersInjector.create(sharedPrefsProvider);
        // profileProvider has two users: QrDisplayActivity here and profilePresenterInjector
        // later on.
        this.profileProvider = dagger.internal.DoubleCheck.provider(ProfileProviderFactory.create(builder.providersModule, contextProvider));
        // QrDisplayActivity likewise takes no presenter, only the cached Profile.
        this.qrDisplayActivityInjector = org.jaldelia.app.profile.QrDisplayActivityMembersInjector.create(profileProvider);
        this.treasureHuntPresenterProvider = dagger.internal.DoubleCheck.provider(TreasureHuntProviderFactory.create(builder.presenterModule, contextProvider));
        this.treasureHuntActivityInjector = org.jaldelia.app.treasurehunt.TreasureHuntActivityMembersInjector.create(treasureHuntPresenterProvider);
        this.dayEventsPresenterProvider = dagger.internal.DoubleCheck.provider(DayEventsPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // The schedule screen is split: ScheduleFragment is built from the day events presenter
        // provider, and ScheduleActivity, below, from the schedule and event list providers.
        this.scheduleFragmentInjector = org.jaldelia.app.schedule.ScheduleFragmentMembersInjector.create(dayEventsPresenterProvider);
        this.schedulePresenterProvider = dagger.internal.DoubleCheck.provider(SchedulePresenterProviderFactory.create(builder.presenterModule, contextProvider));
        // Since eventListPresenterProvider is a DoubleCheck wrapper, the EventListPresenter this
        // injector can obtain is the very object MainActivity receives.
        this.scheduleActivityInjector = org.jaldelia.app.schedule.ScheduleActivityMembersInjector.create(eventListPresenterProvider, schedulePresenterProvider);
        this.gamePresenterProvider = dagger.internal.DoubleCheck.provider(PassthroughProviderFactory.create(builder.presenterModule, contextProvider));
        // GameActivity lives in the passthrough package, yet its presenter still comes from
        // presenterModule through PassthroughProviderFactory.
        this.gameActivityInjector = passthrough.GameActivityMembersInjector.create(gamePresenterProvider);
        this.upcomingPresenterProvider = dagger.internal.DoubleCheck.provider(UpcomingProviderFactory.create(builder.presenterModule, contextProvider));
        this.upcomingActivityInjector = org.jaldelia.app.upcoming.UpcomingEventsActivityMembersInjector.create(upcomingPresenterProvider);
        this.collegeScoreboardPresenterProvider = dagger.internal.DoubleCheck.provider(CollegeScoreboardPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        this.collegeScoreboardActivityInjector = org.jaldelia.app.scoreboard.CollegeScoreboardActivityMembersInjector.create(collegeScoreboardPresenterProvider);
        this.passThroughScoreboardPresenterProvider = dagger.internal.DoubleCheck.provider(PassThroughScoreboardPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        this.passThroughScoreboardActivityInjector = org.jaldelia.app.scoreboard.PassThroughScoreboardActivityMembersInjector.create(passThroughScoreboardPresenterProvider);
        this.treasureHuntScoreboardPresenterProvider = dagger.internal.DoubleCheck.provider(TreasureHuntScoreboardPresenterProviderFactory.create(builder.presenterModule, contextProvider));
        this.treasureHuntScoreboardActivityInjector = org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivityMembersInjector.create(treasureHuntScoreboardPresenterProvider);
        // eventStoreProvider is assigned here, before the first injector that reads it. The
        // EventStore it supplies comes from ProvidersModule as an EventDatabase.
        this.eventStoreProvider = dagger.internal.DoubleCheck.provider(EventStoreProviderFactory.create(builder.providersModule, contextProvider));
        // The network chain must keep this order: the interceptor, then the OkHttp client that
        // uses it, then Gson, then Retrofit built on both, and finally JaldeliaApi built from
        // Retrofit.
        this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(builder.appModule));
        // The client provider is handed the interceptor provider rather than an interceptor.
        // Because DoubleCheck calls its factory only on the first get, nothing in this chain is
        // built until a value downstream is first asked for.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, loggingInterceptorProvider));
        // Gson depends on nothing but appModule, so the only order it needs is to exist before
        // retrofitProvider.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonProviderFactory.create(builder.appModule));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.appModule, okHttpClientProvider, gsonProvider));
        // Being cached, this one JaldeliaApi, and so one Retrofit and one OkHttpClient, serves
        // every injector in this component that takes jaldeliaApiProvider.
        this.jaldeliaApiProvider = dagger.internal.DoubleCheck.provider(JaldeliaApiFactory.create(builder.appModule, retrofitProvider));
        // The splash presenter is filled with EventStore, JaldeliaApi and SharedPreferences, so all
        // three providers must already be assigned.
        this.splashPresenterInjector = SplashPresenterImplMembersInjector.create(eventStoreProvider, jaldeliaApiProvider, sharedPrefsProvider);
        // QrImageSaver, TshirtDataSource and EventPrefs each come from ProvidersModule with the
        // shared Context. Each is created just before the presenter injector that first needs it.
        this.qrImageSaverProvider = dagger.internal.DoubleCheck.provider(QrImageSaverProviderFactory.create(builder.providersModule, contextProvider));
        // The login presenter injector takes the most inputs here, four providers, so it has to
        // stay below qrImageSaverProvider, eventStoreProvider, the network chain and
        // sharedPrefsProvider.
        this.loginPresenterInjector = org.jaldelia.app.login.LoginPresenterImplMembersInjector.create(eventStoreProvider, qrImageSaverProvider, jaldeliaApiProvider, sharedPrefsProvider);
        this.tshirtDataSourceProvider = dagger.internal.DoubleCheck.provider(TshirtDataSourceProviderFactory.create(builder.providersModule, contextProvider));
        this.tshirtPresenterInjector = org.jaldelia.app.tshirt.TshirtPresenterMembersInjector.create(jaldeliaApiProvider, tshirtDataSourceProvider);
        // Fills an EventListPresenterImpl handed to injectEventListPresenterImpl; it is separate
        // from eventListPresenterProvider above, which obtains presenters through presenterModule.
        this.eventListPresenterInjector = org.jaldelia.app.events.EventListPresenterImplMembersInjector.create(jaldeliaApiProvider, eventStoreProvider, sharedPrefsProvider);
        this.eventPrefsProvider = dagger.internal.DoubleCheck.provider(EventPrefsProviderFactory.create(builder.providersModule, contextProvider));
        // Event details presenters get the cached EventPrefs, so eventPrefsProvider must be
        // assigned on the line above.
        this.eventDetailsPresenterInjector = org.jaldelia.app.events.EventDetailsPresenterImplMembersInjector.create(eventStoreProvider, eventPrefsProvider, jaldeliaApiProvider);
        // Through DoubleCheck, this presenter and QrDisplayActivity share one Profile object.
        this.profilePresenterInjector = org.jaldelia.app.profile.ProfilePresenterImplMembersInjector.create(profileProvider, jaldeliaApiProvider);
        this.treasureHuntPresenterInjector = org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImplMembersInjector.create(jaldeliaApiProvider, sharedPrefsProvider);
        // The college and treasure hunt scoreboard presenters need only the API.
        this.collegeScoreboardPresenterInjector = org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImplMembersInjector.create(jaldeliaApiProvider);
        this.treasureHuntScoreboardPresenterInjector = org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenterImplMembersInjector.create(jaldeliaApiProvider);
        // The treasure hunt, pass-through scoreboard, feedback and game injectors share the same
        // pair of inputs, the cached API and SharedPreferences.
        this.passThroughScoreboardPresenterInjector = org.jaldelia.app.scoreboard.PassThroughScoreboardPresenterImplMembersInjector.create(jaldeliaApiProvider, sharedPrefsProvider);
        this.feedbackPresenterInjector = org.jaldelia.app.feedback.FeedbackPresenterImplMembersInjector.create(jaldeliaApiProvider, sharedPrefsProvider);
        this.gameFragmentInjector = passthrough.GameFragmentMembersInjector.create(jaldeliaApiProvider, sharedPrefsProvider);
        // Upcoming events presenters read the same cached EventStore as the splash, login and
        // event list presenters.
        this.upcomingEventsPresenterInjector = org.jaldelia.app.upcoming.UpcomingEventsPresenterImplMembersInjector.create(eventStoreProvider);
        // The store injectors from here to eventPrefsInjector take one provider each: Context for
        // EventDatabase, and SharedPreferences for the other three.
        this.eventDatabaseInjector = org.jaldelia.app.database.EventDatabaseMembersInjector.create(contextProvider);
        this.qrImageSaverInjector = org.jaldelia.app.login.QrImageSaver_MembersInjector.create(sharedPrefsProvider);
        this.tshirtDataSourceInjector = org.jaldelia.app.tshirt.TshirtDataSourceMembersInjector.create(sharedPrefsProvider);
        this.eventPrefsInjector = org.jaldelia.app.events.EventPrefsMembersInjector.create(sharedPrefsProvider);
        // The register presenter injector needs only the API, so being placed after the network
        // chain is all its order requires.
        this.registerPresenterInjector = org.jaldelia.app.register.RegisterPresenterImplMembersInjector.create(jaldeliaApiProvider);
        // registerPresenterProvider is created only here, just before the register fragment
        // injector that is its single user.
        this.registerPresenterProvider = dagger.internal.DoubleCheck.provider(RegisterProviderFactory.create(builder.presenterModule, contextProvider));
        this.registerFragmentInjector = org.jaldelia.app.register.RegisterFragmentMembersInjector.create(registerPresenterProvider);
        // Profile objects passed to injectProfile are handled with SharedPreferences and the
        // shared EventStore.
        this.profileInjector = org.jaldelia.app.profile.ProfileMembersInjector.create(sharedPrefsProvider, eventStoreProvider);
        // MessagingService takes only the cached EventStore, the same one the presenters use.
        this.messagingServiceInjector = org.jaldelia.app.messaging.MessagingServiceInjector.create(eventStoreProvider);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        splashActivityInjector.injectMembers(splashActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        loginActivityInjector.injectMembers(loginActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // Sets MainActivity.presenter to the cached EventListPresenter.
        mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
        feedbackActivityInjector.injectMembers(feedbackActivity);
    }

    @Override
    public void injectTshirtRegFragment(TshirtRegFragment tshirtRegFragment) {
        tshirtFragmentInjector.injectMembers(tshirtRegFragment);
    }

    @Override
    public void injectEventClusterFragment(EventClusterFragment eventClusterFragment) {
        eventClusterFragmentInjector.injectMembers(eventClusterFragment);
    }

    @Override
    public void injectEventListFragment(EventListFragment eventListFragment) {
        eventListFragmentInjector.injectMembers(eventListFragment);
    }

    @Override
    public void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment) {
        eventDetailsFragmentInjector.injectMembers(eventDetailsFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragmentInjector.injectMembers(profileFragment);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
        profileActivityInjector.injectMembers(profileActivity);
    }

    @Override
    public void injectQrDisplayActivity(QrDisplayActivity qrDisplayActivity) {
        qrDisplayActivityInjector.injectMembers(qrDisplayActivity);
    }

    @Override
    public void injectTreasureHuntActivity(TreasureHuntActivity treasureHuntActivity) {
        treasureHuntActivityInjector.injectMembers(treasureHuntActivity);
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
        scheduleFragmentInjector.injectMembers(scheduleFragment);
    }

    @Override
    public void injectScheduleActivity(ScheduleActivity scheduleActivity) {
        scheduleActivityInjector.injectMembers(scheduleActivity);
    }

    @Override
    public void injectGameActivity(GameActivity gameActivity) {
        gameActivityInjector.injectMembers(gameActivity);
    }

    @Override
    public void injectUpcomingEventsActivity(UpcomingEventsActivity upcomingEventsActivity) {
        upcomingActivityInjector.injectMembers(upcomingEventsActivity);
    }

    @Override
    public void injectCollegeScoreboardActivity(CollegeScoreboardActivity collegeScoreboardActivity) {
        collegeScoreboardActivityInjector.injectMembers(collegeScoreboardActivity);
    }

    @Override
    public void injectPassThroughScoreboardActivity(PassThroughScoreboardActivity passThroughScoreboardActivity) {
        passThroughScoreboardActivityInjector.injectMembers(passThroughScoreboardActivity);
    }

    @Override
    public void injectTreasureHuntScoreboardActivity(TreasureHuntScoreboardActivity treasureHuntScoreboardActivity) {
        treasureHuntScoreboardActivityInjector.injectMembers(treasureHuntScoreboardActivity);
    }

    /**
     * Fills eventStore, api and preferences on the splash presenter. The consumers and mappers in
     * this package later read eventStore and view from that same instance.
     */
    @Override
    public void injectSplashPresenterImpl(SplashPresenterImpl splashPresenterImpl) {
        splashPresenterInjector.injectMembers(splashPresenterImpl);
    }

    @Override
    public void injectLoginPresenterImpl(LoginPresenterImpl loginPresenter) {
        // Handles a LoginPresenterImpl using the providers for EventStore, QrImageSaver, the API
        // and SharedPreferences.
        loginPresenterInjector.injectMembers(loginPresenter);
    }

    @Override
    public void injectTshirtPresenter(TshirtPresenter tshirtPresenter) {
        tshirtPresenterInjector.injectMembers(tshirtPresenter);
    }

    @Override
    public void injectEventListPresenterImpl(EventListPresenterImpl eventListPresenterImpl) {
        eventListPresenterInjector.injectMembers(eventListPresenterImpl);
    }

    @Override
    public void injectEventClusterPresenterImpl(EventClusterPresenterImpl eventClusterPresenterImpl) {
        // These four presenters go through MembersInjectors.noOp() rather than through an
        // injector field built in initialize.
        dagger.internal.MembersInjectors.noOp().injectMembers(eventClusterPresenterImpl);
    }

    @Override
    public void injectEventFilterPresenterImpl(EventFilterPresenterImpl eventFilterPresenterImpl) {
        // This component sets no field on the filter presenter; the same holds for the day events
        // and schedule presenters below.
        dagger.internal.MembersInjectors.noOp().injectMembers(eventFilterPresenterImpl);
    }

    @Override
    public void injectEventDetailsPresenterImpl(EventDetailsPresenterImpl eventDetailsPresenterImpl) {
        eventDetailsPresenterInjector.injectMembers(eventDetailsPresenterImpl);
    }

    @Override
    public void injectProfilePresenterImpl(ProfilePresenterImpl profilePresenterImpl) {
        profilePresenterInjector.injectMembers(profilePresenterImpl);
    }

    @Override
    public void injectTreasureHuntPresenterImpl(TreasureHuntPresenterImpl treasureHuntPresenterImpl) {
        treasureHuntPresenterInjector.injectMembers(treasureHuntPresenterImpl);
    }

    @Override
    public void injectCollegeScoreboardPresenterImpl(CollegeScoreboardPresenterImpl collegeScoreboardPresenterImpl) {
        collegeScoreboardPresenterInjector.injectMembers(collegeScoreboardPresenterImpl);
    }

    @Override
    public void injectTreasureHuntScoreboardPresenterImpl(TreasureHuntScoreboardPresenterImpl treasureHuntScoreboardPresenterImpl) {
        treasureHuntScoreboardPresenterInjector.injectMembers(treasureHuntScoreboardPresenterImpl);
    }

    /**
     * PassThroughScoreboardPresenterImpl receives JaldeliaApi and SharedPreferences.
     */
    @Override
    public void injectPassThroughScoreboardPresenterImpl(PassThroughScoreboardPresenterImpl passThroughScoreboardPresenterImpl) {
        passThroughScoreboardPresenterInjector.injectMembers(passThroughScoreboardPresenterImpl);
    }

    @Override
    public void injectFeedbackPresenterImpl(FeedbackPresenterImpl feedbackPresenter) {
        feedbackPresenterInjector.injectMembers(feedbackPresenter);
    }

    @Override
    public void injectDayEventsPresenterImpl(DayEventsPresenterImpl dayEventsPresenterImpl) {
        dagger.internal.MembersInjectors.noOp().injectMembers(dayEventsPresenterImpl);
    }

    @Override
    public void injectSchedulePresenterImpl(SchedulePresenterImpl schedulePresenterImpl) {
        dagger.internal.MembersInjectors.noOp().injectMembers(schedulePresenterImpl);
    }

    @Override
    public void injectGameFragment(GameFragment gameFragment) {
        gameFragmentInjector.injectMembers(gameFragment);
    }

    @Override
    public void injectUpcomingEventsPresenterImpl(UpcomingEventsPresenterImpl upcomingEventsPresenterImpl) {
        upcomingEventsPresenterInjector.injectMembers(upcomingEventsPresenterImpl);
    }

    @Override
    public void injectEventDatabase(EventDatabase eventDatabase) {
        // Handles an EventDatabase passed in by its caller; the one behind eventStoreProvider is
        // built by ProvidersModule.
        eventDatabaseInjector.injectMembers(eventDatabase);
    }

    @Override
    public void injectQrImageSaver(QrImageSaver qrImageSaver) {
        qrImageSaverInjector.injectMembers(qrImageSaver);
    }

    @Override
    public void injectTshirtDataSource(TshirtDataSource tshirtDataSource) {
        tshirtDataSourceInjector.injectMembers(tshirtDataSource);
    }

    @Override
    public void injectEventPrefs(EventPrefs eventPrefs) {
        eventPrefsInjector.injectMembers(eventPrefs);
    }

    @Override
    public void injectRegisterPresenterImpl(RegisterPresenterImpl registerPresenter) {
        registerPresenterInjector.injectMembers(registerPresenter);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
        // registerFragmentInjector was built from registerPresenterProvider, the last provider
        // initialize creates.
        registerFragmentInjector.injectMembers(registerFragment);
    }

    @Override
    public void injectProfile(Profile profile) {
        profileInjector.injectMembers(profile);
    }

    @Override
    public void injectMessagingService(MessagingService messagingService) {
        messagingServiceInjector.injectMembers(messagingService);
    }

    /**
     * Holds the four modules initialize reads. applicationModule supplies Context and
     * SharedPreferences, presenterModule the presenters, providersModule the stores, and
     * appModule the HTTP and API chain.
     */
    public static final class Builder {
        /**
         * Package-private, so code in this package can set presenterModule, providersModule and
         * appModule directly; only applicationModule has a setter.
         */
        ApplicationModule applicationModule;
        PresenterModule presenterModule;
        ProvidersModule providersModule;
        AppModule appModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException at this call for a null module, so the check in
         * build only trips when the setter was never called.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * As Dagger does, the modules with no-argument constructors are made here when not given.
         */
        public AppComponent build() {
            // No default is made here. A missing applicationModule ends the build with an
            // IllegalStateException naming the module class, since contextProvider and
            // sharedPrefsProvider cannot be built without it.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // A module already set, by the setter or by code in this package, is kept; only a null
            // field is replaced with a new instance.
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            if (providersModule == null) {
                this.providersModule = new ProvidersModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Each call runs initialize again with new DoubleCheck wrappers, so two components
            // built from one Builder keep separate caches, though they share the Builder's module
            // objects.
            return new AppComponentImpl(this);
        }
    }
}
