package org.jaldelia.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.festember17.app.R;
import com.google.gson.JsonObject;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.ServerEvents;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private StubServerRule.User user;
    private FeedbackActivity feedback;
    private EditText answer;

    /** A logged-in user opens the feedback tile (the festival has begun). */
    @Before
    public void openFeedback() throws Exception {
        user = server.registerAndLogin("meera");
        StubServerRule.signIn(user);
        feedback = Robolectric.buildActivity(FeedbackActivity.class, ServerEvents.startedByTile(7)).setup().get();
        answer = feedback.findViewById(R.id.feedbackAnswerEditText);
    }

    @Test
    public void sentFeedbackReachesTheServer() {
        answer.setText("Loved the robotics workshop");
        feedback.findViewById(R.id.feedbackSendButton).performClick();
        StubServerRule.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.server().feedback().size());
        JsonObject sent = server.server().feedback().get(0);
        assertEquals(user.id, sent.get("user_id").getAsInt());
        assertEquals(user.token, sent.get("user_token").getAsString());
        assertEquals("Loved the robotics workshop", sent.get("answer").getAsString());
    }

    @Test
    public void emptyAnswerIsRefusedBeforeSending() throws Exception {
        answer.setText("   ");
        feedback.findViewById(R.id.feedbackSendButton).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer.getError() != null);
        assertTrue(server.server().feedback().isEmpty());
    }
}
