/*
 * Packages the arguments of one of two large composable calls into a two-argument function that is
 * invoked with a Composer. Mode 0 renders the notification settings sheet from a
 * NotificationSettingsState plus four Function0 and five Function1 callbacks. Mode 1 renders
 * ComposerStateContent for a Modifier2, a ComposerState and a ConversationPlayerListener. The two
 * modes share fields, so several are typed loosely as Object or Function and are cast back in
 * invoke according to mode. The stored flags are ORed with 1 and passed through
 * ComposeUtils.updateFlags to form the changed mask for the target call.
 */
package app.flow6;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.livechat.conversation.ConversationPlayerListener;

import composer.ComposerState;
import composer.VoiceMessageKt;

import filter.combinators.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final int flags;
    public final Function0 callback2;
    public final Function0 callback3;
    public final Function0 callback4;
    /**
     * Holds the NotificationSettingsState in mode 0 and the Modifier2 in mode 1.
     */
    public final Object primary;
    public final Function0 callback1;
    /**
     * Holds a Function1 in mode 0 and the ComposerState in mode 1.
     */
    public final Object secondary;
    /**
     * Typed as Function because it is a Function1 in mode 0 and a Function0 in mode 1; callback6
     * and callback7 use the same scheme.
     */
    public final Function callback5;
    public final Function callback6;
    /**
     * Holds a Function1 in mode 0 and the ConversationPlayerListener in mode 1.
     */
    public final Object extra;
    public final Function callback7;
    public final int mode;

    /**
     * Mode 1 constructor: the modifier goes into primary, the state into secondary and the
     * listener into extra, so invoke must cast those slots back to these types.
     */
    public ActionWrapper(Modifier2 modifier, ComposerState state, Function0 callback1, Function0 callback2, Function0 callback3, Function0 callback4, Function0 callback5, Function0 callback6, ConversationPlayerListener listener, Function0 callback7, int flags) {
        this.mode = 1;
        this.primary = modifier;
        this.secondary = state;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.extra = listener;
        this.callback7 = callback7;
        this.flags = flags;
    }

    /**
     * Mode 0 constructor: the five Function1 arguments fill secondary, callback5, callback6, extra
     * and callback7 in that order, which matches the order in which showSettingsSheet receives
     * them.
     */
    public ActionWrapper(NotificationSettingsState state, Function0 callback1, Function0 callback2, Function0 callback3, Function0 callback4, Function1 secondary, Function1 callback5, Function1 callback6, Function1 extra, Function1 callback7, int flags) {
        this.mode = 0;
        this.primary = state;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.secondary = secondary;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.extra = extra;
        this.callback7 = callback7;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                NotificationSettingsState state = (NotificationSettingsState) this.primary;
                Function1 secondary = (Function1) this.secondary;
                Function1 callback5 = (Function1) this.callback5;
                Function1 callback6 = (Function1) this.callback6;
                Function1 extra = (Function1) this.extra;
                Function1 callback7 = (Function1) this.callback7;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is always set in the value given to updateFlags, whatever flags the
                // creator passed.
                int changed = ComposeUtils.updateFlags(this.flags | 1);
                ComposeSnippets.showSettingsSheet(
                        state, this.callback1, this.callback2, this.callback3, this.callback4,
                        secondary, callback5, callback6, extra, callback7,
                        composer, changed);
                break;
            }
            // This branch covers any mode other than 0; only the first constructor reaches it,
            // with mode 1.
            default: {
                Modifier2 modifier = (Modifier2) this.primary;
                ComposerState state = (ComposerState) this.secondary;
                Function0 callback5 = (Function0) this.callback5;
                Function0 callback6 = (Function0) this.callback6;
                ConversationPlayerListener listener = (ConversationPlayerListener) this.extra;
                Function0 callback7 = (Function0) this.callback7;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeUtils.updateFlags(this.flags | 1);
                VoiceMessageKt.ComposerStateContent(
                        modifier, state, this.callback1, this.callback2, this.callback3,
                        this.callback4, callback5, callback6, listener, callback7,
                        composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
