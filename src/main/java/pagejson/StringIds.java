package pagejson;

import conversation.ConversationLabelsRequest;

public abstract class StringIds {

    /**
     * Delegates to the request's own asStringId. A null request throws NullPointerException.
     */
    public static final String toIdString(ConversationLabelsRequest request) {
        return request.asStringId();
    }
}
