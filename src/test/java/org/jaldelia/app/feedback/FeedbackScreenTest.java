/*
 * Tests FeedbackActivity as the home screen's tile 7 starts it, with a user registered and signed
 * in on the rule's server. It checks that a sent answer arrives with the user's id and token, that
 * a blank answer is refused before any request, and that closing the screen mid-request reports
 * nothing to RxJava's global error handler. server.server().feedback() lists what the server
 * recorded, and each test checks what was sent through it.
 */
package org.jaldelia.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.festember17.app.R;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.ServerEvents;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private StubServerRule.User user;
    private ActivityController<FeedbackActivity> controller;
    private FeedbackActivity feedback;
    private EditText answer;

    /** A logged-in user opens the feedback tile (the festival has begun). */
    @Before
    public void openFeedback() throws Exception {
        user = server.registerAndLogin("meera");
        StubServerRule.signIn(user);
        // startedByTile takes the intent that MainActivity starts for the tile, so the activity is
        // opened with the extras the home screen gives it.
        controller = Robolectric.buildActivity(FeedbackActivity.class, ServerEvents.startedByTile(7)).setup();
        feedback = controller.get();
        answer = feedback.findViewById(R.id.feedbackAnswerEditText);
    }

    @Test
    public void sentFeedbackReachesTheServer() {
        answer.setText("Loved the robotics workshop");
        feedback.findViewById(R.id.feedbackSendButton).performClick();
        // The toast appears only after the server replies on another thread, so waitFor idles the
        // looper until it shows.
        StubServerRule.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.server().feedback().size());
        JsonObject sent = server.server().feedback().get(0);
        assertEquals(user.id, sent.get("user_id").getAsInt());
        assertEquals(user.token, sent.get("user_token").getAsString());
        assertEquals("Loved the robotics workshop", sent.get("answer").getAsString());
    }

    @Test
    public void emptyAnswerIsRefusedBeforeSending() throws Exception {
        // A whitespace-only answer is expected to count as empty.
        answer.setText("   ");
        feedback.findViewById(R.id.feedbackSendButton).performClick();
        // The pause gives any request that had been made time to reach the server before the empty
        // list is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer.getError() != null);
        assertTrue(server.server().feedback().isEmpty());
    }

    @Test
    public void leavingBeforeTheAnswerLetsNoErrorReachRxJava() throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that RxJava cannot deliver go to this handler; reset in the finally block
        // restores the default for later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            answer.setText("Great light show");
            feedback.findViewById(R.id.feedbackSendButton).performClick();
            // The screen is destroyed while the request is in flight, so the reply arrives after
            // the screen is gone.
            controller.pause().stop().destroy();
            StubServerRule.waitFor(() -> server.server().feedback().size() == 1);
            // The answer follows the recorded feedback; give it time to arrive on the main thread.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
