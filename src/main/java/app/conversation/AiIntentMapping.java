/*
 * Builds an int table at class load, indexed by ConversationLabelAiIntentDto ordinal. It maps
 * HotLead to 1, Partnership to 2 and Unknown to 3, so a switch can branch on small fixed case
 * numbers. Slots for any other constant stay 0.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelAiIntentDto;

// Ordinal lookup tables for switches over the AI intent enums.
public abstract class AiIntentMapping {
    public static final int[] $SwitchMap$com$evrilin$ui$livechat$common$data$ConversationLabelAiIntentDto;

    static {
        int[] dtoOrdinals = new int[ConversationLabelAiIntentDto.values().length];
        // Each assignment has its own try, so a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            dtoOrdinals[ConversationLabelAiIntentDto.HotLead.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            dtoOrdinals[ConversationLabelAiIntentDto.Partnership.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            dtoOrdinals[ConversationLabelAiIntentDto.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$ui$livechat$common$data$ConversationLabelAiIntentDto = dtoOrdinals;
        int[] intentOrdinals = new int[AiIntent.values().length];
        try {
            intentOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            intentOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
