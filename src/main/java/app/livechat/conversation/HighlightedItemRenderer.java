/*
 * Draws one row of the message list as a lazy item callback. It looks up the message at the given
 * position in MessageListDataState. When the highlight targets that message and highlightedIndex
 * is null or differs from the stored index, it registers a remembered ValueSyncAction with
 * a1.r0_2.e, keyed by index, and rewrites the row's modifier using the current value of
 * alphaAnimation. Every row that passes the N check then goes to LiveChatComposables.renderMessage
 * with that modifier, the shared listener, selectedState and canCreateSnippet.
 */
package app.livechat.conversation;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.State;
import app.tasks2.ValueSyncAction;
import app.ui.loading.InteractiveState;
import app.ui.loading.ProgressSource;
import app.ui.loading.TimedState;
import app.ui.model.HasId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HighlightedItemRenderer implements Function4 {
    public final ConversationActions listener;
    public final MessageListDataState state;
    public final State selectedState;
    public final MessageHighlightState highlight;
    public final a1.l1_2 highlightedIndex;
    public final z.d_2 alphaAnimation;
    public final Function0 callback;
    public final n1.p_2 modifier;
    public final int index;
    // Constructor

    public HighlightedItemRenderer(
            final MessageListDataState state,
            final int index,
            final a1.l1_2 highlightedIndex,
            final MessageHighlightState highlight,
            final z.d_2 alphaAnimation,
            final Function0 callback,
            final n1.p_2 modifier,
            final ConversationActions listener,
            final State selectedState

    ) {
        this.state = state;
        this.index = index;
        this.highlightedIndex = highlightedIndex;
        this.highlight = highlight;
        this.alphaAnimation = alphaAnimation;
        this.callback = callback;
        this.modifier = modifier;
        this.listener = listener;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope Map = (LazyItemScope) obj;
        int intValue = (Integer) obj2;
        a1.s_2 composer = (a1.s_2) obj3;
        int intValue2 = (Integer) obj4;
        Map.getClass();
        // If bits 48 of the incoming int are clear, the position is tested with composer.e and 32
        // or 16 is ORed in; otherwise the int is used as is. Example: 0 with e true gives 32, and
        // 32 & 145 is 32, not 144, so N gets true; an incoming 144 stays 144 and N gets false.
        int i = (intValue2 & 48) == 0 ? (composer.e(intValue) ? 32 : 16) | intValue2 : intValue2;
        if (composer.N(i & 1, (i & 145) != 144)) {
            // get throws for a position outside the list, a null element fails the getClass check,
            // and the element must implement HasId.
            Object obj6 = this.state.messages.get(intValue);
            obj6.getClass();
            HasId message = (HasId) obj6;
            Integer num = (Integer) this.highlightedIndex.getValue();
            int intValue3 = this.index;
            n1.p_2 data = this.modifier;
            // highlightedIndex is compared with the stored index field, not with the position
            // argument intValue.
            if (num == null || intValue3 != num.intValue()) {
                MessageHighlightState messageHighlightState = this.highlight;
                // The highlight applies only when the message is a TimedState whose duration()
                // equals the highlight's messageId; a null highlight or a message that is not a
                // TimedState takes the plain path.
                if (messageHighlightState != null && (message instanceof TimedState) && ((TimedState) message).duration() == messageHighlightState.messageId) {
                    composer.W(572077229);
                    Integer key1 = this.index;
                    z.d_2 layoutState = this.alphaAnimation;
                    boolean zChanged = composer.i(layoutState);
                    boolean zChanged2 = composer.e(this.index);
                    Function0 function0 = this.callback;
                    // The checks are joined with the non-short-circuit |, so i, e and g are each
                    // called every time, on layoutState, index and callback.
                    boolean zChanged3 = zChanged2 | composer.g(function0) | zChanged;
                    Object rememberedValue = composer.K();
                    // A new ValueSyncAction is built and stored only when one of the three checks
                    // reports true, or when K returns androidx.compose.runtime.Composer.Companion.getEmpty().
                    if (zChanged3 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The action captures alphaAnimation, highlightedIndex, the stored index
                        // and callback, with null as its last argument.
                        rememberedValue = new ValueSyncAction(layoutState, this.highlightedIndex, intValue3, function0, null);
                        composer.h0(rememberedValue);
                    }
                    a1.r0_2.e(composer, key1, (Function2) rememberedValue);
                    TimedState timedState = (TimedState) message;
                    // alphaAnimation.d() is read twice for the first two float arguments. After
                    // three zeros comes ComposeScreens.StartCenterOffset for a ProgressSource
                    // message, EndCenterOffset for an InteractiveState message, or u1.m0_2.b
                    // otherwise; ProgressSource is checked first.
                    data = androidx.compose.ui.graphics.a_2.b(data, ((Number) layoutState.d()).floatValue(), ((Number) layoutState.d()).floatValue(), 0.0F, 0.0F, 0.0F, timedState instanceof ProgressSource ? ComposeScreens.StartCenterOffset : timedState instanceof InteractiveState ? ComposeScreens.EndCenterOffset : u1.m0_2.b, null, false, 130044);
                    composer.q(false);
                } else {
                    // Both non-highlight paths call W with the same number 573624439 and then
                    // q(false) at once.
                    composer.W(573624439);
                    composer.q(false);
                }
            } else {
                composer.W(573624439);
                composer.q(false);
            }
            // Runs for every row that passes N, highlighted or not; only data differs between the
            // paths.
            LiveChatComposables.renderMessage(data, message, this.listener, this.selectedState, this.state.canCreateSnippet, composer, 0);
        } else {
            // When N returns false, only Q runs and the row is not drawn.
            composer.Q();
        }
        return Unit.INSTANCE;
    }

}
