/*
 * Shows the registration form and acts as the view side of the presenter. When its layout is
 * built, it injects and attaches the presenter and wires the submit button. Presenter callbacks
 * become field errors, toasts or a call back to the host. The progress dialog shown on submit
 * stays up until showMessage, a success callback or a failure callback dismisses it. The host must
 * set context and listener before the view is created, and the presenter is detached when the view
 * is destroyed.
 */
package org.jaldelia.app.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

public final class RegisterFragment extends android.support.v4.app.Fragment implements RegisterView {

    /**
     * Set by the host; it receives the final outcome of a request that the server answered.
     */
    RegisterFragment.RegistrationCallback listener;

    /**
     * Created in onCreateView; the presenter reads the form through it on every submit.
     */
    RegisterFragment.ViewHolder holder;

    @Inject
    RegisterPresenter presenter;

    /**
     * Set by the host before onCreateView; the ViewHolder uses it to build its suggestion
     * adapters.
     */
    Context context;

    /**
     * Shared with SubmitClickListener, which shows it, while the callbacks below dismiss it.
     */
    ProgressDialog progressDialog;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        ((JaldeliaApplication) getActivity().getApplication()).component.injectRegisterFragment(this);
        // presenter is only set by the injection call above, so attaching has to come after it.
        presenter.attachView(this);
        progressDialog = new ProgressDialog(getActivity());
        final View view = inflater.inflate(R.layout.fragment_register, container, false);
        holder = new ViewHolder(view, context);
        holder.submitButton.setOnClickListener(new SubmitClickListener(this));
        return view;
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public final void onFormValidated(boolean passedValidation) {
        // Only a failure needs handling here. On success the progress dialog stays up until the
        // server's answer arrives through the other callbacks.
        if (!passedValidation) {
            // showMessage also dismisses the progress dialog shown on submit, so a rejected form
            // does not leave it spinning.
            showMessage("Fill all the fields first");
        }
    }

    @Override
    public final void onRegisterSuccess() {
        progressDialog.dismiss();
        listener.onRegistered();
    }

    @Override
    public final void onRegisterFailure() {
        progressDialog.dismiss();
        // Reached when the server replies with a status other than 200; the host treats that as an
        // existing registration.
        listener.onAlreadyRegistered();
    }

    @Override
    public final void showMessage(String message) {
        // Dismissing first makes this one exit path for the dialog, for validation and network
        // errors alike.
        progressDialog.dismiss();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showUsernameError() {
        // Each error setter marks only its own field. The presenter may call several of them for
        // one submit before onFormValidated.
        holder.username.setError("Enter a valid Username");
    }

    @Override
    public final void showFullNameError() {
        holder.fullName.setError("Enter a valid full name");
    }

    @Override
    public final void showPhoneError() {
        holder.phoneNo.setError("Enter a valid phone number");
    }

    @Override
    public final void showEmailError() {
        holder.email.setError("Enter a valid email");
    }

    @Override
    public final void showPasswordError() {
        holder.password.setError("Enter a valid passsword");
    }

    @Override
    public final void showConfirmPasswordError() {
        holder.confirmPassword.setError("Password do not match");
    }

    @Override
    public final void showCollegeError() {
        holder.college.setError("Enter a valid college name");
    }

    @Override
    public final void showDegreeError() {
        holder.degree.setError("Enter a valid degree");
    }

    @Override
    public final void showAddressError() {
        holder.address.setError("Enter a valid address");
    }

    @Override
    public final void showPincodeError() {
        holder.pincode.setError("Enter a valid pincode");
    }

    @Override
    public final void showCountryError() {
        holder.country.setError("Enter a valid country name");
    }

    @Override
    public final void showStateError() {
        holder.state.setError("Enter a valid state name");
    }

    @Override
    public final void showCityError() {
        holder.city.setError("Enter a valid city name");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's reference to this fragment, so it no longer holds the destroyed
        // view.
        presenter.attachView(null);
    }

    /**
     * Implemented by the host activity to learn how a submitted request ended. Both methods are
     * called right after the progress dialog is dismissed.
     */
    public interface RegistrationCallback {
        void onRegistered();
        void onAlreadyRegistered();
    }

    /**
     * Holds the bound form widgets and reads them into a RegisterForm; the binding class fills and
     * clears the annotated fields.
     */
    public static class ViewHolder {
        @BindView(R.id.username)
        EditText username;

        @BindView(R.id.fullName)
        EditText fullName;

        @BindView(R.id.email)
        EditText email;

        @BindView(R.id.password)
        EditText password;

        @BindView(R.id.confirmPassword)
        EditText confirmPassword;

        @BindView(R.id.genderMale)
        RadioButton genderMale;

        @BindView(R.id.genderFemale)
        RadioButton genderFemale;

        @BindView(R.id.college)
        AutoCompleteTextView college;

        @BindView(R.id.degree)
        AutoCompleteTextView degree;

        @BindView(R.id.phoneNo)
        EditText phoneNo;

        @BindView(R.id.address)
        EditText address;

        @BindView(R.id.pincode)
        EditText pincode;

        @BindView(R.id.year)
        Spinner year;

        @BindView(R.id.country)
        AutoCompleteTextView country;

        @BindView(R.id.state)
        AutoCompleteTextView state;

        @BindView(R.id.city)
        AutoCompleteTextView city;

        @BindView(R.id.submitButton)
        Button submitButton;

        public ViewHolder(View view, Context context) {
            // Binding has to happen first, because the adapter setup below uses the bound widgets.
            ButterKnife.bind(this, view);
            // The year spinner uses one layout for the closed item and the platform's dropdown
            // layout for the open list.
            final ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_layout,
                                                                        FormSuggestions.years);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            year.setAdapter(yearAdapter);
            setupDropdown(college, context, FormSuggestions.colleges);
            setupDropdown(degree, context, FormSuggestions.degrees);
            setupDropdown(country, context, FormSuggestions.countries);
            setupDropdown(state, context, FormSuggestions.states);
            setupDropdown(city, context, FormSuggestions.cities);
        }

        /**
         * Gives an autocomplete field a one-line suggestion list from arr; the user can still type
         * any value.
         */
        private static void setupDropdown(AutoCompleteTextView textView, Context context, String[] arr) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout
                    .simple_dropdown_item_1line, arr);
            textView.setAdapter(adapter);
        }

        public final RegisterForm collectForm() {
            RegisterForm form = new RegisterForm();
            form.username = username.getText().toString();
            form.fullName = fullName.getText().toString();
            form.email = email.getText().toString();
            form.password = password.getText().toString();
            // Gender comes from one button only. Anything but a checked male button, including
            // neither button checked, becomes "Female", so this field is never empty.
            form.gender = genderMale.isChecked() ? "Male" : "Female";
            form.college = college.getText().toString();
            form.degree = degree.getText().toString();
            form.phoneNo = phoneNo.getText().toString();
            form.address = address.getText().toString();
            form.year = year.getSelectedItem().toString();
            form.country = country.getText().toString();
            form.state = state.getText().toString();
            form.city = city.getText().toString();
            form.pincode = pincode.getText().toString();
            return form;
        }
    }
}
