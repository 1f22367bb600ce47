/*
 * Keeps the page id, labels API, label sync service and database dispatch holder handed to it,
 * rejecting any null argument with NullPointerException through the getClass calls before storing
 * anything.
 */
package app.conversation;

import com.evrilin.domain.entity.Page;

import app.conversation3.DatabaseDispatchHolder;
import app.labels.LabelsApi;
import stores.ConversationStoreContract;

public final class ConversationStore implements ConversationStoreContract {
    public final LabelsApi api;
    public final Page.Id pageId;
    public final ConversationLabelSyncService scope;
    public final DatabaseDispatchHolder settings;

    public ConversationStore(Page.Id pageId, LabelsApi labelsApi, ConversationLabelSyncService scope, DatabaseDispatchHolder databaseDispatchHolder) {
        pageId.getClass();
        labelsApi.getClass();
        scope.getClass();
        databaseDispatchHolder.getClass();
        this.pageId = pageId;
        this.api = labelsApi;
        this.scope = scope;
        this.settings = databaseDispatchHolder;
    }
}
