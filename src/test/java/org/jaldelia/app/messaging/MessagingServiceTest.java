/*
 * Feeds Firebase messaging intents to MessagingService and checks which notifications it posts.
 * Messages for "all" and notification payloads are posted at once, while cluster messages are
 * posted only after a lookup of stored events, so those tests wait on the notification count or on
 * the gcm_status log. Events and subscriptions are seeded through the service's own
 * eventRepository. The last test checks that a token refresh sends the device's FCM token to the
 * stub server for the signed-in user.
 */
package org.jaldelia.app.messaging;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.Event;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Read through its Robolectric shadow to count and inspect the posted notifications.
     */
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void messageToAllIsPostedAtOnce() {
        // No wait follows, so a message for "all" must be posted synchronously.
        send(service(), data("all", "0", "Welcome", "The festival starts today"));

        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Welcome", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The festival starts today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void eventAndClusterMessagesArePostedForTheSubscribedEvents() throws Exception {
        MessagingService service = service();
        // Events 1 and 2 are subscribed "dance" events; event 3 is an unsubscribed "music" event.
        store(service, event(1, "dance", true), event(2, "dance", true), event(3, "music", false));

        // the second message arrives before the first one's lookup is done
        send(service, data("dance", "1", "Group dance", "Moved to hall B"));
        send(service, data("dance", "0", "Dance", "Results are out"));
        // Both must be posted no matter which lookup finishes first.
        waitFor(() -> shadowOf(notifications).size() == 2);
        // texts() sorts, so the order of posting does not matter.
        assertEquals(Arrays.asList("Moved to hall B", "Results are out"), texts());

        Bundle withoutId = data("dance", "0", "Dance", "Prizes at six");
        // With the event_id key removed the message still posts, since the "dance" cluster has
        // subscribed events.
        withoutId.remove("event_id");
        send(service, withoutId);
        waitFor(() -> shadowOf(notifications).size() == 3);
        assertTrue(texts().contains("Prizes at six"));
    }

    @Test
    public void messagesWithoutASubscribedEventPostNothing() throws Exception {
        MessagingService service = service();
        store(service, event(1, "dance", false), event(3, "music", true));

        // Three cases: event 1 is stored but not subscribed, event 9 is not stored, and event id 0
        // names the "dance" cluster, which has no subscribed event.
        for (Bundle message : Arrays.asList(data("dance", "1", "t", "unsubscribed event"),
                data("dance", "9", "t", "unknown event"), data("dance", "0", "t", "no subscribed event"))) {
            // Clearing the log makes each case count only its own gcm_status line.
            ShadowLog.clear();
            send(service, message);
            // The log line marks the end of processing, after which exactly one line is expected.
            waitFor(() -> !ShadowLog.getLogsForTag("gcm_status").isEmpty());
            assertEquals(1, ShadowLog.getLogsForTag("gcm_status").size());
        }
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void notificationMessageShowsItsBodyUnderTheAppTitle() {
        Bundle message = new Bundle();
        // Only the Firebase notification keys are set and no title is given, so the app's own
        // title "Festember" is expected.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Doors open at six");
        send(service(), message);

        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Festember", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Doors open at six", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tokenRefreshSendsTheNewTokenForTheLoggedInUser() throws Exception {
        StubServerRule.User user = server.registerAndLogin("asha");
        // The account exists and is logged in on the stub server, and the rule's helper signs it
        // in on the device side.
        StubServerRule.signIn(user);

        // Delivers a token-refresh event to InstanceIdService.
        Robolectric.buildService(InstanceIdService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);

        // The token is sent asynchronously, so the test waits until the server has one for this
        // user.
        waitFor(() -> server.server().fcmToken(user.id) != null);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.server().fcmToken(user.id));
    }

    private static MessagingService service() {
        // create() runs the service's setup, so fields such as eventRepository are ready before
        // use.
        return Robolectric.buildService(MessagingService.class).create().get();
    }

    /** Hands the message to the service as the system delivers it. */
    private static void send(MessagingService service, Bundle message) {
        // The intent carries the message as extras, under the action used for Firebase messages.
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message), 0, 1);
    }

    /**
     * Builds a data message; event id "0" is passed as the string "0", not left out.
     */
    private static Bundle data(String cluster, String eventId, String title, String text) {
        Bundle data = new Bundle();
        data.putString("cluster", cluster);
        data.putString("event_id", eventId);
        data.putString("title", title);
        data.putString("message", text);
        return data;
    }

    private static Event event(int id, String cluster, boolean subscribed) {
        Event event = new Event();
        event.eventId = id;
        event.name = cluster + "_event_" + id;
        event.venue = "main_hall";
        event.cluster = cluster;
        event.date = "2017-09-21";
        event.lastUpdateTime = "2017-09-15 18:00:00";
        event.subscribed = subscribed;
        return event;
    }

    /**
     * Both calls block, so events and subscriptions are stored before any message is sent.
     */
    private static void store(MessagingService service, Event... events) {
        List<Event> list = Arrays.asList(events);
        service.eventRepository.insertEvents(list).blockingLast();
        for (Event event : list) {
            if (event.subscribed) service.eventRepository.register(event.eventId).blockingGet();
        }
    }

    /**
     * Collects the text of every posted notification, sorted so tests can compare lists regardless
     * of posting order.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            texts.add(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        Collections.sort(texts);
        return texts;
    }
}
