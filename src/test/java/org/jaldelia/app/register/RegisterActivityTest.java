/*
 * Exercises RegisterActivity against the stub server: the link from the login screen, a successful
 * registration, an account the server already has, and local validation that stops sending. fill
 * types valid values into every field, and tests then overwrite single fields. submitAndWait
 * clicks submit and waits until the activity finishes, which happens after both the success answer
 * and the already-registered answer. The stub server's login and register calls check afterwards
 * whether the account reached the server.
 */
package org.jaldelia.app.register;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.festember17.app.R;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Asserts that the link starts RegisterActivity and builds it from that same intent.
     */
    private RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textViewRegister).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * All values are valid; the email is derived from the name and both password fields match.
     */
    private static void fill(RegisterActivity activity, String name) {
        type(activity, R.id.username, name);
        type(activity, R.id.fullName, "Kavya Raman");
        type(activity, R.id.email, name + "@example.com");
        type(activity, R.id.password, "secret");
        type(activity, R.id.confirmPassword, "secret");
        type(activity, R.id.college, "Lakeshore University");
        type(activity, R.id.degree, "B.Sc");
        type(activity, R.id.phoneNo, "9876543210");
        type(activity, R.id.address, "4 Lake Road");
        type(activity, R.id.pincode, "600001");
        type(activity, R.id.country, "India");
        type(activity, R.id.state, "Tamil Nadu");
        type(activity, R.id.city, "Chennai");
    }

    private static void submitAndWait(RegisterActivity activity) {
        activity.findViewById(R.id.submitButton).performClick();
        // Finishing is the sign that the server's answer has been handled.
        waitFor(activity::isFinishing);
    }

    @Test
    public void theLoginScreensLinkOpensTheFormWhichRegisters() throws Exception {
        RegisterActivity register = openFromLogin();
        fill(register, "kavya");
        submitAndWait(register);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        server.login("kavya", "kavya@example.com", "secret"); // throws unless the server has the account
    }

    @Test
    public void anAccountTheServerKnowsIsReportedAsAlreadyRegistered() throws Exception {
        // Same username and email with a different password, so the account already exists when
        // the form is sent.
        server.register("kavya", "kavya@example.com", "other");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, "kavya");
        submitAndWait(register);
        assertEquals("You have already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormMarksEachBadFieldAndSendsNothing() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, "kavya");
        // Three bad fields: an email without "@", a confirmation differing only in case, and an
        // empty city.
        type(register, R.id.email, "kavya-at-example");
        type(register, R.id.confirmPassword, "secreT");
        type(register, R.id.city, "");
        register.findViewById(R.id.submitButton).performClick();
        // Idling the main looper lets the toast and field errors be posted before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fill all the fields first", ShadowToast.getTextOfLatestToast());
        assertNotNull(((EditText) register.findViewById(R.id.email)).getError());
        assertNotNull(((EditText) register.findViewById(R.id.confirmPassword)).getError());
        assertNotNull(((EditText) register.findViewById(R.id.city)).getError());
        // Valid fields must stay free of errors.
        assertNull(((EditText) register.findViewById(R.id.username)).getError());
        assertNull(((EditText) register.findViewById(R.id.phoneNo)).getError());
        // Not finishing shows that the form was not sent.
        assertFalse(register.isFinishing());
        // nothing reached the server: the name is still free
        server.register("kavya", "kavya@example.com", "secret");
    }
}
