/*
 * Supplies a FeedbackPresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() passes that provider's Context to provideFeedbackPresenter on the module.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.feedback.FeedbackPresenter;

public final class FeedbackProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideFeedbackPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private FeedbackProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<FeedbackPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new FeedbackProviderFactory(module, contextProvider);
  }
}
