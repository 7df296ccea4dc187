package org.jaldelia.app.messaging;

/**
 * The parts of a data message that MessagingService keeps for the notification: title and message
 * are shown, the others say what the message is about and when it arrived ("HH:mm , Day n").
 */
final class MessagePayload {
    String message;
    String title;
    /** Upper-cased, underscores as spaces; "ALL" for a message to everybody. */
    String cluster;
    String type;
    /** "0", or empty, for a message to a whole cluster. */
    String eventId;
    String time;
}
