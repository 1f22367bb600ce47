/*
 * Callbacks the home item composables invoke; the item-specific ones receive the InboxItem or
 * TemplateCard the user acted on.
 */
package home.items;

import app.templates.TemplateCard;

import trigger.InboxItem;

public interface HomeActions {
    void onAddItem();

    void onBack();

    void onConfirm();

    void onDismiss();

    void onEditItem(InboxItem inboxItem);

    void onRemoveItem(TemplateCard templateCard);

    void onSelectTemplate(TemplateCard templateCard);

    void onTriggerChanged(InboxItem inboxItem);
}
