/*
 * Groups the notification manager, a conversation filter, the transfer store and a store dispatch
 * holder into one immutable object so they can be passed around together.
 */
package app.notify;

import androidx.core.app.NotificationManagerCompat;

import app.conversation3.StoreDispatchHolder;
import app.send.ConversationFilter;
import app.transfer.TransferStore;

public final class NotifyDependencies {
    public final NotificationManagerCompat notificationManager;
    public final ConversationFilter config;
    public final TransferStore store;
    public final StoreDispatchHolder tracker;

    public NotifyDependencies(NotificationManagerCompat notificationManager, ConversationFilter conversationFilter, TransferStore transferStore, StoreDispatchHolder storeDispatchHolder) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // before any field is assigned.
        notificationManager.getClass();
        conversationFilter.getClass();
        transferStore.getClass();
        storeDispatchHolder.getClass();
        this.notificationManager = notificationManager;
        this.config = conversationFilter;
        this.store = transferStore;
        this.tracker = storeDispatchHolder;
    }
}
