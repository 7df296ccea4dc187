package org.jaldelia.app.treasurehunt.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.treasurehunt.model.ApiResponse;
import org.jaldelia.app.treasurehunt.model.Treasure;

/**
 * Presenter of the treasure hunt. Loads the user's treasures and claims them through the api,
 * with the user id and token the log-in stored, and hands the results to the attached view.
 *
 * @see #loadTreasures
 * @see #claimTreasure
 */
public final class TreasureHuntPresenterImpl implements TreasureHuntPresenter {

    /** The last loaded treasures, shared with the views that read them between loads. */
    private static List<Treasure> treasures = new ArrayList<>();

    @Inject JaldeliaApi api;
    @Inject SharedPreferences preferences;

    private TreasureHuntView view;
    Context context;

    /**
     * @param context application context.
     */
    public TreasureHuntPresenterImpl(Context context) {
        this.context = context;
        // The cast requires the application context.
        ((JaldeliaApplication) context).component.injectTreasureHuntPresenterImpl(this);
    }

    public static List<Treasure> getTreasures() {
        return treasures;
    }

    @Override
    public final void attachView(TreasureHuntView view) {
        this.view = view;
    }

    /**
     * Each loaded treasure gets its location from its position. The list replaces the shared one
     * and goes to the view.
     */
    @Override
    public final void loadTreasures() {
        api.getTreasures(preferences.getString("token", ""), preferences.getInt("user-id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.treasures == null) return;
                    for (Treasure treasure : response.treasures) {
                        treasure.location = new Location("gps");
                        treasure.location.setLatitude(treasure.latitude);
                        treasure.location.setLongitude(treasure.longitude);
                    }
                    treasures = response.treasures;
                    if (view != null) view.onTreasuresLoaded(treasures);
                }, Throwable::printStackTrace);
    }

    /**
     * Status 200 is a recorded claim: the view is told and the list reloaded, so the claimed
     * treasure leaves it. Any other status or a network error is a failed claim.
     */
    @Override
    public final void claimTreasure(int treasureId) {
        api.sendTreasureFound(preferences.getString("token", ""), preferences.getInt("user-id", 0), treasureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.status == 200) {
                        view.onTreasureClaimed(response);
                        loadTreasures();
                    } else {
                        view.onClaimFailed(response.message);
                    }
                }, error -> {
                    if (view != null) view.onClaimFailed("Network error");
                });
    }

    /** Implemented by the hunt screen. */
    public interface TreasureHuntView {
        void onTreasuresLoaded(List<Treasure> treasures);

        void onTreasureClaimed(ApiResponse response);

        void onClaimFailed(String reason);
    }
}
