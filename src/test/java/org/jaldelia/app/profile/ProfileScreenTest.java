/*
 * Tests the profile screen of a logged-in user: name, QR image, subscribed events, the full-screen
 * QR, the menu links and logout. Before each test, logIn registers and logs in on the stub server,
 * fetches the QR text from the server's QR path with the user's id and token, saves it through
 * QrImageSaver, and stores two events of which only event 2 is subscribed. openProfile starts
 * ProfileActivity as tile 4 would and waits until the events list has an adapter, since it is
 * filled asynchronously. The saved QR file is the reference every shown bitmap is compared with.
 */
package org.jaldelia.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.festember17.app.R;
import com.google.gson.JsonParser;

import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.ServerEvents;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.login.QrImageSaver;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by logIn before each test.
     */
    private StubServerRule.User user;

    private static Event event(int id, String name) {
        Event event = new Event();
        event.eventId = id;
        event.name = name;
        event.venue = "Main Hall";
        event.cluster = "Workshops";
        event.lastUpdateTime = "1";
        return event;
    }

    /** A logged-in user, with the QR the server issued saved as login saves it, and two stored events. */
    @Before
    public void logIn() throws Exception {
        user = server.registerAndLogin("asha");
        StubServerRule.signIn(user);
        // The request is a form POST carrying user_id and user_token.
        Request request = new Request.Builder().url(server.server().baseUrl() + JaldeliaUtils.prQrPath)
                .post(new FormBody.Builder().add("user_id", "" + user.id).add("user_token", user.token).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The QR text is the "message" field of the JSON answer; try-with-resources closes the
            // response afterwards.
            String qr = JsonParser.parseString(response.body().string()).getAsJsonObject().get("message").getAsString();
            // It writes the file, then returns false: MediaStore refuses its _data column on sdk 35.
            new QrImageSaver(app).saveQrImage(user.name, qr);
        }
        EventDatabase store = new EventDatabase(app);
        // Stores Robotics and Quiz, then subscribes only Quiz.
        store.insertEvents(Arrays.asList(event(1, "Robotics"), event(2, "Quiz"))).blockingSubscribe();
        store.register(2).blockingGet();
    }

    private ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, ServerEvents.startedByTile(4)).setup().get();
        // A non-null adapter shows that loading of the subscribed events has finished.
        StubServerRule.waitFor(() -> ((ListView) profile.findViewById(R.id.registeredEventsListView)).getAdapter() != null);
        return profile;
    }

    /**
     * Decodes the file at the same path the login flow saves it to, named after the user.
     */
    private Bitmap savedQr() {
        return BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Festember/" + user.name + "_f17.png");
    }

    /**
     * Throws ClassCastException if the view holds anything other than a BitmapDrawable.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void profileShowsNameQrAndSubscribedEvents() {
        ProfileActivity profile = openProfile();
        assertEquals("Profile Details", profile.getSupportActionBar().getTitle());
        assertEquals("asha", ((TextView) profile.findViewById(R.id.userNameTextView)).getText().toString());
        // sameAs compares size, config and pixels with the saved file.
        assertTrue(shown((ImageView) profile.findViewById(R.id.qrImageView)).sameAs(savedQr()));
        ListView list = profile.findViewById(R.id.registeredEventsListView);
        assertEquals(1, list.getAdapter().getCount());
        // The list items are the event names, and only the subscribed Quiz appears.
        assertEquals("Quiz", list.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.registeredTextView).getVisibility());
    }

    @Test
    public void registeredLabelStaysHiddenWithoutSubscriptions() {
        // Leaves no subscribed event before the screen opens.
        new EventDatabase(app).unregister(2).blockingGet();
        ProfileActivity profile = openProfile();
        assertEquals(0, ((ListView) profile.findViewById(R.id.registeredEventsListView)).getAdapter().getCount());
        assertEquals(View.GONE, profile.findViewById(R.id.registeredTextView).getVisibility());
    }

    @Test
    public void tappingTheQrShowsItFullScreen() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.qrImageView).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(QrDisplayActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent the click started, so its extras are what QrDisplayActivity
        // receives.
        QrDisplayActivity qr = Robolectric.buildActivity(QrDisplayActivity.class, intent).setup().get();
        assertTrue(shown((ImageView) qr.findViewById(R.id.qrDisplayImageView)).sameAs(savedQr()));
    }

    @Test
    public void menuOpensSponsorsAndContactPages() {
        ProfileActivity profile = openProfile();
        // Each menu item opens a view intent on a URL taken from string resources.
        shadowOf(profile).clickMenuItem(R.id.sponsors);
        Intent sponsors = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sponsors.getAction());
        assertEquals(profile.getString(R.string.sponsers_url), sponsors.getDataString());
        shadowOf(profile).clickMenuItem(R.id.contact);
        assertEquals(profile.getString(R.string.contacts_url), shadowOf(profile).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutClearsLoginAndReturnsToLoginAlone() {
        ProfileActivity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.logout);
        // Logout removes every entry of the login preferences.
        assertTrue(app.getSharedPreferences("FestemberUserDetails", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking checks that both flags are set while allowing others.
        assertEquals(flags, login.getFlags() & flags);
        assertTrue(profile.isFinishing());
    }
}
