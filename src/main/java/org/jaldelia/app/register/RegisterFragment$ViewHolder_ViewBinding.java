/*
 * Binds every widget of the registration form by id into a ViewHolder, and clears those references
 * again on unbind. The constructor looks up each view in the inflated layout and checks its type,
 * so the ViewHolder's fields are ready as soon as ButterKnife.bind returns. unbind nulls the same
 * seventeen fields and may be called only once.
 */
package org.jaldelia.app.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

public class RegisterFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what marks the bindings as already cleared.
     */
    private RegisterFragment.ViewHolder target;

    public RegisterFragment$ViewHolder_ViewBinding(RegisterFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is absent from the
        // layout or holds a different widget type. A layout change therefore fails here, not later
        // as a null field.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
        target.genderMale = Utils.findRequiredViewAsType(source, R.id.genderMale, "field 'genderMale'", RadioButton.class);
        target.genderFemale = Utils.findRequiredViewAsType(source, R.id.genderFemale, "field 'genderFemale'", RadioButton.class);
        target.college = Utils.findRequiredViewAsType(source, R.id.college, "field 'college'", AutoCompleteTextView.class);
        target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", AutoCompleteTextView.class);
        target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phoneNo, "field 'phoneNo'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", EditText.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", Spinner.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", AutoCompleteTextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", AutoCompleteTextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", AutoCompleteTextView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterFragment.ViewHolder target = this.target;
        // A second unbind throws instead of silently clearing nothing. The target reference is
        // dropped before the fields, so the binding keeps no view afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the widgets lets the ViewHolder outlive its layout without still pointing at the
        // old views.
        target.username = null;
        target.fullName = null;
        target.email = null;
        target.password = null;
        target.confirmPassword = null;
        target.genderMale = null;
        target.genderFemale = null;
        target.college = null;
        target.degree = null;
        target.phoneNo = null;
        target.address = null;
        target.pincode = null;
        target.year = null;
        target.country = null;
        target.state = null;
        target.city = null;
        target.submitButton = null;
    }
}
