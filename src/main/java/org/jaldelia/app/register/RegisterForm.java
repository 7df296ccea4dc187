package org.jaldelia.app.register;

/**
 * The register form's inputs as text, as collected by RegisterFragment.ViewHolder.
 */
public final class RegisterForm {
    String username;
    String fullName;
    String email;
    String password;
    String gender;
    String college;
    String degree;
    String phoneNo;
    String address;
    String year;
    String country;
    String state;
    String city;
    String pincode;
}
