package org.jaldelia.app.messaging;

/**
 * Runs after the cluster lookup succeeds. It ignores the event and shows the message that was
 * pending when the lookup started.
 */
final class ClusterMessageConsumer implements io.reactivex.functions.Consumer {
    private final MessagingService service;
    private final MessagePayload message;

    @Override
    public final void accept(Object event) {
        service.showNotification(message);
    }

    ClusterMessageConsumer(MessagingService service) {
        this.service = service;
        this.message = service.pendingMessage;
    }
}
