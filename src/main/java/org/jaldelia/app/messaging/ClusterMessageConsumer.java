package org.jaldelia.app.messaging;

/**
 * Runs after the cluster lookup succeeds. It ignores the event and shows the service's current
 * pending message.
 */
final class ClusterMessageConsumer implements io.reactivex.functions.Consumer {
    private final MessagingService service;

    @Override
    public final void accept(Object event) {
        service.showNotification(service.pendingMessage);
    }

    ClusterMessageConsumer(MessagingService service) {
        this.service = service;
    }
}
