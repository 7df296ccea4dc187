package org.jaldelia.app.register;

import android.os.Bundle;
import android.widget.Toast;

import com.festember17.app.R;

/**
 * Hosts the registration form and finishes itself after either registration outcome.
 */
public class RegisterActivity extends android.support.v7.app.c_2 implements RegisterFragment.RegistrationCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        final RegisterFragment fragment = RegisterFragment.newInstance();
        // Set before the view is built: the view holder needs context, and the result callbacks
        // call listener.
        fragment.context = this;
        fragment.listener = this;
        c().a().a().a(R.id.frameLayout, fragment).d();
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
