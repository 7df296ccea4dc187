/*
 * Hosts the profile screen. It sets up the toolbar, injects the shared preferences and adds a
 * ProfileFragment into profileDetailsLayout with fade animations. The options menu opens two web
 * pages named by string resources and handles logout, which is the only place prefs is used.
 */
package org.jaldelia.app.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.login.LoginActivity;

public class ProfileActivity extends android.support.v7.app.AppCompatActivity {

    @Inject
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above,
        // so this order is required.
        getDelegate().getSupportActionBar().setTitle("Profile Details");

        ((JaldeliaApplication)getApplication())
                .component
                .injectProfileActivity(this);

        ProfileFragment profileFragment = ProfileFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.animator.card_fade_in, R.animator.card_fade_out, R.animator.card_fade_in, R.animator.card_fade_out)
                .add(R.id.profileDetailsLayout, profileFragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        switch (id){
            case R.id.sponsors:
                // ACTION_VIEW hands the URL to an app that can open it. If no such app is
                // installed, startActivity throws ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sponsers_url)));
                startActivity(intent);
                break;
            case R.id.contact:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contacts_url)));
                startActivity(intent);
                break;
            case R.id.logout:
                // Clearing every preference removes the stored login token, user id and username.
                // Afterwards the token refresh service sends nothing, and profile loading falls
                // back to its default name.
                prefs.edit().clear().apply();
                intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from
                // the login screen cannot return to this profile.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        // Also reached for handled items; the super call's result is returned either way.
        return super.onOptionsItemSelected(item);
    }
}
