/*
 * Creates a ConversationStore for a given page from providers held in the shared dependencies,
 * calling each provider's get() on every create call. The provider in the field named clock is
 * cast to InboxActionLogDao, so it must supply that type.
 */
package app.conversation;

import app.conversationapi.ConversationStoreFactory;
import app.inboxdata.InboxActionLogDao;
import app.inboxlog.InboxActionLogger;
import com.evrilin.domain.entity.Page;

public final class LabelInteractorFactory implements ConversationStoreFactory {
    public final ConversationDependencies dependencies;

    public LabelInteractorFactory(ConversationDependencies conversationDependencies) {
        this.dependencies = conversationDependencies;
    }

    public final ConversationStore create(Page.Id id) {
        ConversationDependencies conversationDependencies = this.dependencies;
        InboxActionLogDao inboxActionLogDao = (InboxActionLogDao) conversationDependencies.clock.get();
        DataSyncRepository dataSyncRepository = (DataSyncRepository) conversationDependencies.dataSyncRepository.get();
        InboxActionLogger inboxActionLogger = (InboxActionLogger) conversationDependencies.logger.get();
        // The page id comes first, then the log DAO, the sync repository and the logger.
        return new ConversationStore(id, inboxActionLogDao, dataSyncRepository, inboxActionLogger);
    }
}
