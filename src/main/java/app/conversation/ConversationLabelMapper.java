/*
 * Converts a stored conversation label into a domain label. Without an AI intent it becomes a
 * BasicLabel, and with one it becomes a StateLabel whose category is taken from that intent.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo;
import errors.ErrorReporter2;
import labels.BasicLabel;
import labels.LabelCategory;
import labels.LabelItem;
import labels.StateLabel;

public abstract class ConversationLabelMapper {
    public static final LabelItem toDomainLabel(ConversationLabelDbo conversationLabelDbo) {
        LabelCategory category;
        conversationLabelDbo.getClass();
        AiIntent aiIntent = conversationLabelDbo.aiIntent;
        if (aiIntent != null) {
            // The category depends on the enum ordinal: 0 gives HotLeads and 1 gives Partnerships,
            // so reordering AiIntent constants changes the mapping. Any other ordinal reports the
            // unmatched branch and returns null.
            int ordinal = aiIntent.ordinal();
            if (ordinal == 0) {
                category = LabelCategory.HotLeads;
            } else if (ordinal != 1) {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            } else {
                category = LabelCategory.Partnerships;
            }
        } else {
            category = null;
        }
        long id = conversationLabelDbo.id;
        String name = conversationLabelDbo.name;
        if (category == null) {
            // BasicLabel takes the name before the id and keeps neither isEnabled nor a category.
            return new BasicLabel(name, id, conversationLabelDbo.isAvailable, conversationLabelDbo.emoji);
        }
        return new StateLabel(id, name, conversationLabelDbo.emoji, conversationLabelDbo.isAvailable, conversationLabelDbo.isEnabled, category);
    }
}
