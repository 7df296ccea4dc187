/*
 * Turns incoming Firebase messages into system notifications. A data payload is copied into a
 * MessagePayload. If its cluster is "all", it is shown at once; otherwise the event store is
 * searched for a matching cluster or event id, and a consumer shows the payload only on a match. A
 * notification payload is shown directly, with its body as the text. Both paths share the static
 * notification id counter and the same channel. onCreate must inject eventRepository before any
 * message is handled.
 */
package org.jaldelia.app.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.festember17.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.json.JSONObject;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.EventUtils;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Channel id and name. They are used only on Android O and later, where every notification
     * needs a channel.
     */
    private static String channelName = "General Notifications";
    private static String channelId = "Festember Channel";
    /**
     * Static, so ids keep rising across messages within one process. Each notification gets a new
     * id and so does not replace an earlier one.
     */
    private static int notificationId = 0;
    private Uri soundUri;

    @Inject
    EventStore eventRepository;
    /**
     * Holds the latest data message, which the consumer constructors read.
     */
    MessagePayload pendingMessage;

    @Override
    public void onCreate()
    {
        super.onCreate();
        ((JaldeliaApplication) getApplicationContext())
                .component.injectMessagingService(this);
        // The default notification sound is looked up once and reused by both notification paths.
        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            message.getData();

            Calendar c = Calendar.getInstance();
            int dayNumber = c.get(Calendar.DAY_OF_MONTH) - 2;
            // Example: at 14:05 on day-of-month 12, dayNumber is 10 and updateTime is "14:05 , Day
            // 10".
            final String updateTime = (new SimpleDateFormat("HH:mm").format(new Date()))+ " , Day " + String.valueOf(dayNumber);
            final Map<String, String> map = message.getData();
            // optString returns an empty string for a missing key, so every field below is
            // non-null.
            JSONObject mapObject = new JSONObject(map);
            final String msg = mapObject.optString("message");
            final String title = mapObject.optString("title");
            final String cluster = mapObject.optString("cluster");
            final String type = mapObject.optString("type");
            final String eventId = mapObject.optString("event_id");
            // Example: "cultural_events" becomes "CULTURAL EVENTS", the form compared against each
            // event's upper-cased cluster.
            final String cluster_name = cluster.replaceAll("_"," ").toUpperCase();
            // Each data message gets its own payload object. The consumers take the one that is
            // pending when their lookup starts, so each shows the message that started it.
            pendingMessage = new MessagePayload();
            pendingMessage.message = msg;
            pendingMessage.title = title;
            pendingMessage.cluster = cluster_name;
            pendingMessage.type = type;
            pendingMessage.eventId = eventId;
            pendingMessage.time = updateTime;
            // Because cluster_name is upper-cased, "all" in any letter case skips the lookup. An
            // empty cluster does not match and goes on to the event id checks.
            if (cluster_name.equalsIgnoreCase("all")) {
                showNotification(pendingMessage);
            }
            else
            if(eventId.isEmpty() || Integer.valueOf(eventId) == 0) {
                // A message without an event id is for the whole cluster too. firstOrError signals
                // an error only when no event passes both filters.
                eventRepository.getEvents().observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::fromIterable)
                        .filter(ClusterEventFilter.INSTANCE)
                        .filter(event -> EventUtils.toTitleCase(event.cluster)
                                .toUpperCase().equals(cluster_name))
                        .firstOrError()
                        .map(event -> true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ClusterMessageConsumer(this), ClusterErrorConsumer.INSTANCE);
            }
            else {
                // By this point the check above has parsed eventId and found it non-zero. A
                // non-numeric event_id would already have thrown NumberFormatException there,
                // before the notification payload check.
                final int desired_eid = Integer.valueOf(eventId);
                // Matches on the numeric id. No match, or several, gives an error instead of a
                // notification.
                eventRepository.getEvents().observeOn(AndroidSchedulers.mainThread())
                        .flatMap(Observable::fromIterable)
                        .filter(SingleEventFilter.INSTANCE)
                        .filter(event -> event.eventId == desired_eid)
                        .singleOrError()
                        .map(event -> true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EventMessageConsumer(this), EventErrorConsumer.INSTANCE);
            }
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            // This is checked independently of the data branch, so a message carrying both
            // payloads can produce two notifications.
            String msg = message.getNotification().getBody();
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.festember_logo)
                    .setContentTitle("Festember");
            notificationBuilder.setColor(267683369);
            notificationBuilder = notificationBuilder
                    .setContentText(msg)
                    .setAutoCancel(false)
                    .setSound(soundUri)
                    .setStyle(new NotificationCompat.BigTextStyle());
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists with the same id does not add a second one,
            // so this can repeat for every message.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(MessagingService.channelId, MessagingService.channelName,
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.setChannelId(MessagingService.channelId);

            }
            // Post-increment: the first notification in a process gets id 0, the next gets 1.
            int notifId = MessagingService.notificationId++;
            notificationManager.notify(notifId, notificationBuilder.build());
        }
    }
    /**
     * Shows a data-message payload with its title, and with the full text in the expanded style.
     * It is called directly for cluster "all" and by the two consumers after a successful lookup,
     * which deliver on the main thread.
     */
    final void showNotification(MessagePayload newMessage)
    {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.festember_logo)
                .setContentTitle(newMessage.title)
                .setContentText(newMessage.message)
                .setAutoCancel(false);
        notificationBuilder.setColor(267683369);
        notificationBuilder = notificationBuilder
                .setSound(soundUri)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(newMessage.message));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(MessagingService.channelId, MessagingService.channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(MessagingService.channelId);

        }
        int notifId = MessagingService.notificationId++;
        notificationManager.notify(notifId, notificationBuilder.build());
    }

}
