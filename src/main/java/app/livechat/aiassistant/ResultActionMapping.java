/*
 * Maps each LivechatAiAssistantResultAction ordinal to a case number for switch statements:
 * DISCARD to 1, REPLACE to 2 and TRY_AGAIN to 3. Ordinals not listed stay 0.
 */
package app.livechat.aiassistant;

import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction;

public abstract class ResultActionMapping {
    public static final int[] $SwitchMap$com$evrilin$ui$livechat$conversation$ai$presentation$LivechatAiAssistantResultAction;

    static {
        int[] map = new int[LivechatAiAssistantResultAction.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[LivechatAiAssistantResultAction.DISCARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivechatAiAssistantResultAction.REPLACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivechatAiAssistantResultAction.TRY_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$livechat$conversation$ai$presentation$LivechatAiAssistantResultAction = map;
    }
}
