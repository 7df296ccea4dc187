/*
 * Validates the registration form and, when it passes, posts it to the server. register reads the
 * form from the holder, flags every invalid field on the attached view, and reports the overall
 * result through onFormValidated. Only a passing form builds the request map and subscribes. The
 * success and error handlers read view from this presenter when the response arrives, so a view
 * must be attached before register is called.
 */
package org.jaldelia.app.register;

import io.reactivex.Observable;

import android.content.Context;
import android.util.Patterns;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

public final class RegisterPresenterImpl implements RegisterPresenter {

    @Inject
    JaldeliaApi api;

    RegisterView view;
    /**
     * The last form sent; it is refreshed only when validation passes.
     */
    RegisterForm pendingForm;

    /**
     * The context has to be the application object, because the cast reaches its injection
     * component to fill api.
     */
    public RegisterPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectRegisterPresenterImpl(this);
    }

    @Override
    public final void attachView(RegisterView view) {
        // Passing null detaches the view, as the fragment does when its view is destroyed.
        this.view = view;
    }

    @Override
    public final void register(RegisterFragment.ViewHolder holder) {
        final RegisterForm form = holder.collectForm();
        // Each check below runs whatever the others found, so one submit can mark several fields.
        // For example, an empty email with a mismatched confirmation gets both the email and the
        // confirm-password errors.
        if (!Patterns.PHONE.matcher(form.phoneNo).matches()) {
            view.showPhoneError();
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(form.email).matches()) {
            view.showEmailError();
        }
        if (form.username.isEmpty()) {
            view.showUsernameError();
        }
        if (form.fullName.isEmpty()) {
            view.showFullNameError();
        }
        if (form.password.isEmpty()) {
            view.showPasswordError();
        }
        // The confirmation is read straight from the holder's widget rather than from form.
        if (!form.password.contentEquals(holder.confirmPassword.getText().toString())) {
            view.showConfirmPasswordError();
        }
        if (form.college.isEmpty()) {
            view.showCollegeError();
        }
        if (form.degree.isEmpty()) {
            view.showDegreeError();
        }
        if (form.address.isEmpty()) {
            view.showAddressError();
        }
        if (form.pincode.isEmpty()) {
            view.showPincodeError();
        }
        if (form.country.isEmpty()) {
            view.showCountryError();
        }
        if (form.state.isEmpty()) {
            view.showStateError();
        }
        if (form.city.isEmpty()) {
            view.showCityError();
        }
        // All fields filled, email and phone well-formed and both passwords equal
        final boolean isFormValidated = !(form.username == null || form.username.isEmpty() || form.fullName == null
                                          || form.fullName.isEmpty() || form.email == null || form.email.isEmpty()
                                          || form.password == null || form.password.isEmpty() || form.gender == null
                                          || form.gender.isEmpty() || form.college == null || form.college.isEmpty()
                                          || form.degree == null || form.degree.isEmpty() || form.pincode == null
                                          || form.pincode.isEmpty() || form.phoneNo == null || form.phoneNo.isEmpty()
                                          || form.address == null || form.address.isEmpty() || form.year == null
                                          || form.year.isEmpty() || form.country == null || form.country.isEmpty()
                                          || form.state == null || form.state.isEmpty() || form.city == null
                                          || form.city.isEmpty())
                                         && Patterns.EMAIL_ADDRESS.matcher(form.email).matches()
                                         && Patterns.PHONE.matcher(form.phoneNo).matches()
                                         && form.password.contentEquals(holder.confirmPassword.getText().toString());
        // Any failing rule ends here without a request, and the view then shows one general
        // message on top of the field errors.
        if (!isFormValidated) {
            view.onFormValidated(false);
            return;
        }
        // The fields are read again into the form kept for this request.
        pendingForm = holder.collectForm();
        view.onFormValidated(true);
        // Keys are the parameter names passed to api.register, and every value comes from the form
        // just read.
        final Map<String, String> params = new HashMap<>();
        params.put("user_name", pendingForm.username);
        params.put("user_password", pendingForm.password);
        params.put("user_email", pendingForm.email);
        params.put("user_fullname", pendingForm.fullName);
        params.put("user_gender", pendingForm.gender);
        params.put("user_course", pendingForm.degree);
        params.put("user_year", pendingForm.year);
        params.put("user_college", pendingForm.college);
        params.put("user_country", pendingForm.country);
        params.put("user_city", pendingForm.city);
        params.put("user_state", pendingForm.state);
        params.put("user_phone", pendingForm.phoneNo);
        params.put("user_address", pendingForm.address);
        params.put("user_pin_code", pendingForm.pincode);
        final Observable<RegisterResponse> observable = api.register(params);
        // The request runs on an io thread, while both handlers are called on the main thread,
        // where they can update views. The observable itself is also handed to the error handler.
        observable
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RegisterSuccessHandler(this),
                           new RegisterErrorHandler(this, observable));
    }
}
