/*
 * Turns a ConversationListAliasDbo into its string id through asStringId, with no null check.
 */
package pagejson;

import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo;

public abstract class StringIds {

    public static final String toIdString(ConversationListAliasDbo request) {
        return request.asStringId();
    }
}
