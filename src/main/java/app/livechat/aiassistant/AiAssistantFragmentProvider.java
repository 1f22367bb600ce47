/*
 * Supplier bound to the AI assistant fragment and chosen by type. Type 0 asks the view model to
 * close and returns false, and any other type returns the fragment's view model store.
 */
package app.livechat.aiassistant;

import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class AiAssistantFragmentProvider implements Function0 {
    public final int type;
    public final LivechatAiAssistantFragment fragment;

    public AiAssistantFragmentProvider(LivechatAiAssistantFragment $receiver, int i) {
        type = i;
        fragment = $receiver;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                KProperty[] kPropertyArr = LivechatAiAssistantFragment.$$delegatedProperties;
                fragment.getViewModel().onClose();
                // False is returned whatever onClose did, because closing is handled by the events
                // that onClose posts.
                return Boolean.FALSE;
            }
            default:
                return fragment.getViewModelStore();
        }
    }
}
