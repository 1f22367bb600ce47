/*
 * Supplies a value on demand from a conversation list view model. Kind 0 creates a label
 * interactor for the model's page id, and any other kind returns whatever the model's
 * router.navigate() gives back.
 */
package app.chat.compose;

import com.evrilin.domain.entity.Page;

import kotlin.jvm.functions.Function0;

import app.conversation.LabelInteractorFactory;

import labelsdomain.DefaultLabelInteractorFactory;

public final class PageSupplier implements Function0<Object> {
    public final int kind;
    public final ConversationListViewModel source;

    public PageSupplier(ConversationListViewModel conversationListViewModel, int kind) {
        this.kind = kind;
        this.source = conversationListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LabelInteractorFactory labelInteractorFactory = this.source.labelsRepository;
                // The page id is read on every call, not when the supplier is built.
                Page.Id id = this.source.pageId;
                return ((DefaultLabelInteractorFactory) labelInteractorFactory).create(id);
            default:
                return this.source.router.navigate();
        }
    }
}
