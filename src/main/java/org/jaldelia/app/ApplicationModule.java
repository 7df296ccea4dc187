package org.jaldelia.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
   private Application application;
   private AppComponent component;


   /**
    * No null check. A null Application fails later, in ContextFactory.get().
    */
   public ApplicationModule(Application application){
        this.application = application;
   }

   @Provides
   public Context provideContext(){
      // The Application is handed out as the Context, so holders of it cannot keep an Activity
      // alive.
      return application;
   }

   @Provides
   public SharedPreferences provideSharedPreferences(){
      // Android returns one SharedPreferences object per file name in a process. Renaming the file
      // leaves values saved under the old name unread.
      return application.getSharedPreferences("FestemberUserDetails",Context.MODE_PRIVATE);
   }

   @Provides
    public AppComponent provideComponent(){
        // The component is built with this module, so it is read from the application when asked.
        return ((JaldeliaApplication) application).component;
   }
}
