/*
 * Fills a TshirtPresenter's api and dataSource fields from two providers, for the injection graph
 * to call on a presenter that already exists. create builds the injector, and each injectMembers
 * call reads each provider once.
 */
package org.jaldelia.app.tshirt;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Sets the API and the data source on a TshirtPresenter. Passing null throws NullPointerException.
 */
public final class TshirtPresenterMembersInjector implements MembersInjector<TshirtPresenter> {
    @Override
    public void injectMembers(TshirtPresenter instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The api is set before the dataSource, so if the second provider throws, the
            // presenter is left with only the api set.
            instance.api = this.apiProvider.get();
            instance.dataSource = this.dataSourceProvider.get();
        }
    }

    private TshirtPresenterMembersInjector(Provider<JaldeliaApi> apiProvider, Provider<TshirtDataSource> dataSourceProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // injectMembers.
        assert apiProvider != null;

        this.apiProvider = apiProvider;
        assert dataSourceProvider != null;

        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<TshirtPresenter> create(Provider<JaldeliaApi> apiProvider, Provider<TshirtDataSource> dataSourceProvider) {
        return new TshirtPresenterMembersInjector(apiProvider, dataSourceProvider);
    }

    private final Provider<JaldeliaApi> apiProvider;
    private final Provider<TshirtDataSource> dataSourceProvider;
}
