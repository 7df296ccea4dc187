/*
 * Initializes Firebase, then builds the dependency component that activities read from the public
 * component field to inject themselves.
 */
package org.jaldelia.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class JaldeliaApplication extends Application {
  public AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    component = AppComponentImpl.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }
}
