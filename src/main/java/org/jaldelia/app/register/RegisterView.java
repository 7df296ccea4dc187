package org.jaldelia.app.register;

/**
 * What the register presenter reports to its form: each field's error, the validation result, a
 * message and the outcome of the request.
 */
public interface RegisterView {

    void onFormValidated(boolean passedValidation);

    void onRegisterSuccess();

    void onRegisterFailure();

    void showMessage(String message);

    void showUsernameError();

    void showFullNameError();

    void showPhoneError();

    void showEmailError();

    void showPasswordError();

    void showConfirmPasswordError();

    void showCollegeError();

    void showDegreeError();

    void showAddressError();

    void showPincodeError();

    void showCountryError();

    void showStateError();

    void showCityError();
}
