/*
 * Registers and signs in a user, then opens ProfileActivity as tile 4 starts it. register() picks
 * a size in the spinner, clears the status text, clicks register and waits for new status text.
 * The tests check the request the server recorded. They also check that a second registration is
 * refused with the server's message, while the server keeps only the first request.
 */
package org.jaldelia.app.tshirt;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.festember17.app.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.ServerEvents;
import org.jaldelia.app.profile.ProfileActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TshirtRegistrationTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private StubServerRule.User user;
    private ProfileActivity profile;
    private TextView status;

    @Before
    public void openProfile() throws Exception {
        user = server.registerAndLogin("ravi");
        StubServerRule.signIn(user);
        profile = Robolectric.buildActivity(ProfileActivity.class, ServerEvents.startedByTile(4)).setup().get();
        status = profile.findViewById(R.id.tshirtStatusTextView);
    }

    private String register(String size) {
        Spinner sizes = profile.findViewById(R.id.tshirtSizeSpinner);
        for (int i = 0; i < sizes.getCount(); i++) {
            // If the size is not among the spinner's items, the selection is left as it was.
            if (sizes.getItemAtPosition(i).equals(size)) sizes.setSelection(i);
        }
        // Clearing the status first makes the wait end only on the reply to this click; otherwise
        // earlier text would satisfy it at once.
        status.setText("");
        profile.findViewById(R.id.tshirtRegisterButton).performClick();
        StubServerRule.waitFor(() -> status.getText().length() > 0);
        return status.getText().toString();
    }

    @Test
    public void profileScreenRegistersTheChosenSize() {
        assertEquals("T-shirt registered: size L", register("L"));
        // The recorded request carries the signed-in user's id and token along with the chosen
        // size.
        List<JsonObject> requests = server.server().tshirtRequests();
        assertEquals(1, requests.size());
        assertEquals(user.id, requests.get(0).get("user_id").getAsInt());
        assertEquals(user.token, requests.get(0).get("user_token").getAsString());
        assertEquals("L", requests.get(0).get("tshirt_size").getAsString());
    }

    @Test
    public void refusedRegistrationShowsTheServersReason() {
        register("M");
        assertEquals("T-shirt already registered", register("XL"));
        // After the refusal, the server's record still holds only the first registration, size M.
        assertEquals(1, server.server().tshirtRequests().size());
        assertEquals("M", server.server().tshirtRequests().get(0).get("tshirt_size").getAsString());
    }
}
