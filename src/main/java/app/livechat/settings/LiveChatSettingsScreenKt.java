/*
 * Renders the live-chat settings screen through ComposeComponentsKt.ScreenScaffold, giving it one
 * lambda built from the back-navigation callback and one built from the state and the
 * behavior-selection callback. A flags value, derived from changed and the composer's checks on
 * the three arguments, decides whether the scaffold is built or Q is called. The composer's s()
 * result, when non-null, receives a ContentLambda2 holding the arguments and the original changed.
 */
package app.livechat.settings;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import app.compose.ComposeContentLambda;

import app.compose5.ComposeComponentsKt;

import app.ui.screens.ContentLambda2;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LiveChatSettingsScreenKt {
    public static final void LiveChatSettingsScreen(Modifier2 modifier2, LiveChatSettingsState liveChatSettingsState, Function0 onNavigateBackClicked, Function1 onLiveChatBehaviorSelected, s_2 composer, int changed) {
        composer.Y(1002020671);
        // Example: with changed 0 and g and both i calls returning false, flags is 6|16|128|1024
        // and flags & 1171 equals 1170; if all return true it equals 2.
        int flags = changed | 6 | (composer.g(liveChatSettingsState) ? 32 : 16) | (composer.i(onNavigateBackClicked) ? 256 : 128) | (composer.i(onLiveChatBehaviorSelected) ? 2048 : 1024);
        if (composer.N(flags & 1, (flags & 1171) != 1170)) {
            ComposeComponentsKt.ScreenScaffold(ModifierCompanion.INSTANCE, null, i1.c_2.e(-2105457478, new ComposeContentLambda(11, onNavigateBackClicked), composer), null, i1.c_2.e(1092507555, new LiveChatBehaviorContent(liveChatSettingsState, onLiveChatBehaviorSelected, 0), composer), composer, 390, 32762);
            // The caller's modifier2 is never passed to the scaffold, and here it is replaced with
            // ModifierCompanion.INSTANCE before being stored below.
            modifier2 = ModifierCompanion.INSTANCE;
        } else {
            composer.Q();
        }
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ContentLambda2(modifier2, liveChatSettingsState, onNavigateBackClicked, onLiveChatBehaviorSelected, changed, 3);
        }
    }
}
