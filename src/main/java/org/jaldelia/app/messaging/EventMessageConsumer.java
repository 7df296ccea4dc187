package org.jaldelia.app.messaging;

/**
 * Runs after the event-id lookup succeeds. It ignores the event and shows the service's current
 * pending message.
 */
final class EventMessageConsumer implements a.b.d.f {
    private final MessagingService service;

    @Override
    public final void a(Object knownEvent) {
        service.showNotification(service.pendingMessage);
    }

    EventMessageConsumer(MessagingService service) {
        this.service = service;
    }
}
