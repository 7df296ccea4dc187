package org.jaldelia.app.messaging;

/**
 * Runs after the event-id lookup succeeds. It ignores the event and shows the service's current
 * pending message.
 */
final class EventMessageConsumer implements io.reactivex.functions.Consumer {
    private final MessagingService service;

    @Override
    public final void accept(Object knownEvent) {
        service.showNotification(service.pendingMessage);
    }

    EventMessageConsumer(MessagingService service) {
        this.service = service;
    }
}
