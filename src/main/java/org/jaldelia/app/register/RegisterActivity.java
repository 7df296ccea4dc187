/*
 * Hosts the registration form: it creates the form fragment, gives it this activity as both
 * context and callback, and closes itself with a short toast once the fragment reports either
 * outcome.
 */
package org.jaldelia.app.register;

import android.os.Bundle;
import android.widget.Toast;

import com.festember17.app.R;

public class RegisterActivity extends android.support.v7.app.AppCompatActivity implements RegisterFragment.RegistrationCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        final RegisterFragment fragment = RegisterFragment.newInstance();
        // The fragment reads these two fields in onCreateView, so they are assigned before the
        // transaction adds it.
        fragment.context = this;
        fragment.listener = this;
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack().add(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void onRegistered() {
        Toast.makeText(this, "Registered successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onAlreadyRegistered() {
        Toast.makeText(this, "You have already registered", Toast.LENGTH_SHORT).show();
        finish();
    }
}
