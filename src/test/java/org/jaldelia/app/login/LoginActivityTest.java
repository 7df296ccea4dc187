/*
 * Drives the login screen under Robolectric against a stub server held by a JUnit rule, and checks
 * what a successful, a rejected, a wrong-password and an abandoned login leave behind. Each test
 * first registers an account on the stub server, then calls logIn, which builds a fresh
 * LoginActivity, types the credentials and clicks the button. The outcome is read from the intent
 * the activity starts, shared preferences, toasts, files on external storage and the stub server's
 * own records. The controller field keeps the last built activity so a test can drive its
 * lifecycle after the click.
 */
package org.jaldelia.app.login;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.festember17.app.R;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaldelia.app.MainActivity;
import org.jaldelia.app.SplashActivityTest;
import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * StubServerRule.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by logIn; only the abandoned-login test uses it, to pause, stop and destroy the activity
     * after the click.
     */
    private ActivityController<LoginActivity> controller;

    /**
     * setup() runs create, start and resume so the views exist before typing. The method returns
     * right after the click without waiting for the answer, so callers wait themselves with
     * awaitStarted, waitFor or by idling the looper.
     */
    private LoginActivity logIn(String email, String password) {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.loginView.getEmailField().setText(email);
        login.loginView.getPasswordField().setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensHomeWithTheBurnEffect() throws Exception {
        server.register("asha", "asha@example.com", "secret");
        LoginActivity login = logIn("asha@example.com", "secret");
        Intent home = SplashActivityTest.awaitStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default is true, so this fails both when the extra is missing and when it is true.
        assertFalse(home.getBooleanExtra("login", true));
        List<Event> events = home.getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);
        assertTrue(events.size() > 1);

        SharedPreferences prefs = app.getSharedPreferences("FestemberUserDetails", Context.MODE_PRIVATE);
        // The default of 0 applies when nothing was stored; the value must equal the id the server
        // gives on a fresh login for the same account.
        int userId = prefs.getInt("user-id", 0);
        assertEquals(server.login("asha", "asha@example.com", "secret").id, userId);
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals("asha@example.com", prefs.getString("email", null));
        assertEquals("asha", prefs.getString("username", null));
        // The device's FCM token must have reached the server under this user's id.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.server().fcmToken(userId));
        // The QR image is saved under the username with the _f17 suffix.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Festember/asha_f17.png").isFile());

        // the home screen burns the login screenshot away: the ring grows past the screen, then hides
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView dialogText = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textview);
        assertEquals("Try slashing the buttons", dialogText.getText().toString());
        // The burn effect view is hidden only after its animation ends, so the bounds below are
        // read at their final value.
        waitFor(() -> main.findViewById(R.id.burnEffect).getVisibility() == View.GONE);
        int w = BurnEffectState.screenshot.getWidth();
        int h = BurnEffectState.screenshot.getHeight();
        assertTrue(w > 0 && h > 0);
        // The ring ends one screenshot width and height beyond each edge; for a 480 by 800
        // screenshot the expected rect is (-480, -800, 960, 1600).
        assertEquals(new Rect(-w, -h, 2 * w, 2 * h), BurnEffectState.bounds);
    }

    @Test
    public void aNineDigitRollNumberLogsInWithTheInstituteMailAndOtherEntriesAreRejected() throws Exception {
        server.register("roll", "123456789@university.example", "pw");
        // Eight digits are not taken as a roll number, so the error text shows and the button
        // stays enabled for a retry.
        LoginActivity rejected = logIn("12345678", "pw");
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.textViewError).getVisibility());
        assertTrue(rejected.findViewById(R.id.loginButton).isEnabled());

        LoginActivity login = logIn("123456789", "pw");
        Intent home = SplashActivityTest.awaitStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The QR file is named after the entered roll number, not after the registered username
        // "roll".
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Festember/123456789_f17.png").isFile());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        server.register("asha", "asha@example.com", "secret");
        LoginActivity login = logIn("asha@example.com", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the message the server sent back.
        assertEquals("Invalid e-mail or password", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());
        // No activity may be started after a failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The loading dialog must have been created and then dismissed.
        assertNotNull(login.loadingDialog);
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheLogin() throws Exception {
        // Rx errors can arrive on background threads while the test thread reads the list, hence a
        // copy-on-write list.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that have no subscriber to go to are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            server.register("asha", "asha@example.com", "secret");
            logIn("asha@example.com", "secret");
            // The activity is destroyed before the server's answer can arrive.
            controller.pause().stop().destroy();
            // each step of the login answers on the main thread
            for (int i = 0; i < 30; i++) {
                // Thirty rounds of 100 ms give the login about three seconds; each idle runs
                // whatever callbacks were queued on the main looper.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // No error may surface after the activity is gone.
            assertEquals(Collections.emptyList(), errors);
            // Without a stored token the login did not complete after cancellation.
            assertFalse(app.getSharedPreferences("FestemberUserDetails", Context.MODE_PRIVATE).contains("token"));
        } finally {
            // Without the reset the error handler would stay installed for later tests.
            RxJavaPlugins.reset();
        }
    }
}
