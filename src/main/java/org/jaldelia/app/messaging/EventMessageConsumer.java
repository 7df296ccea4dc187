package org.jaldelia.app.messaging;

/**
 * Runs after the event-id lookup succeeds. It ignores the event and shows the message that was
 * pending when the lookup started.
 */
final class EventMessageConsumer implements io.reactivex.functions.Consumer {
    private final MessagingService service;
    private final MessagePayload message;

    @Override
    public final void accept(Object knownEvent) {
        service.showNotification(message);
    }

    EventMessageConsumer(MessagingService service) {
        this.service = service;
        this.message = service.pendingMessage;
    }
}
