package org.jaldelia.app;

import android.app.Application;

public class JaldeliaApplication extends Application {
  public AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    // Built once per process before any activity's onCreate, which reads this field to inject
    // itself.
    component = DaggerAppComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }
}
