/*
 * Holds composable lambda bodies for the scheduled messages sheet and for a themed screen, with
 * one class reused and kind picking the body. Kind 0 lays out the sheet's themed surface, kind 1
 * is the restart block that calls ScheduledMessagesSheet again, and kind 2 lays out a surface
 * styled by a SurfaceStyle. Each constructor fixes its own kind and decides which argument lands
 * in which field, so the field names do not match the arguments' roles at every call site.
 */
package app.dispatch3;

import app.automations.ui.EditKeywordScreenLambda;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.chat.compose.ScheduledMessagesScreenFun;
import app.compose.content2.Item;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.ui.SurfaceStyle;
import app.ui.screens.ScreenLambda;
import signin.SignInContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduledMessagesScreenContent implements Function2<Object, Object, Object> {
    /**
     * Holds the ScheduledMessagesListVs for kinds 0 and 1 and an Item for kind 2; content likewise
     * holds a Function0 or a SurfaceStyle.
     */
    public final Object owner;
    public final Function0 onEdit;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Object content;
    public final Function1 onSelect;
    public final Function1 onClose;
    public final int kind;

    /**
     * ScheduledMessagesSheet calls this as (function04, viewState, function02, function0,
     * function03, ...). So here onEdit receives the sheet's fourth callback, onDismiss its first
     * and content its third.
     */
    public ScheduledMessagesScreenContent(Function0 function0, ScheduledMessagesListVs scheduledMessagesListVs, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12) {
        kind = 0;
        onEdit = function0;
        owner = scheduledMessagesListVs;
        onRefresh = function02;
        onDismiss = function03;
        content = function04;
        onSelect = function1;
        onClose = function12;
    }

    /**
     * Fields are stored in the sheet's own parameter order, so case 1 can pass them straight back;
     * the flags argument is not stored.
     */
    public ScheduledMessagesScreenContent(ScheduledMessagesListVs scheduledMessagesListVs, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, int flags) {
        kind = 1;
        owner = scheduledMessagesListVs;
        onEdit = function0;
        onRefresh = function02;
        onDismiss = function03;
        content = function04;
        onSelect = function1;
        onClose = function12;
    }

    public ScheduledMessagesScreenContent(SurfaceStyle surfaceStyle, Function1 function1, Item item, Function1 function12, Function0 function0, Function0 function02, Function0 function03) {
        kind = 2;
        content = surfaceStyle;
        onSelect = function1;
        owner = item;
        onClose = function12;
        onEdit = function0;
        onRefresh = function02;
        onDismiss = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ScheduledMessagesListVs scheduledMessagesListVs = (ScheduledMessagesListVs) owner;
                Function0 function0 = (Function0) content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when the low two bits are exactly 2 (binary
                // 10).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The top lambda gets onEdit, the view state and onRefresh. The content lambda
                    // gets the view state, onDismiss, content, onSelect and onClose.
                    ComposeComponentsKt.ThemedSurface(null, null, ComposableLambdaKt.rememberComposableFunction(869373866, new ScheduledMessagesScreenFun(onEdit, scheduledMessagesListVs, onRefresh, 24), composer), null, ComposableLambdaKt.rememberComposableFunction(-1483269535, new EditKeywordScreenLambda(scheduledMessagesListVs, onDismiss, function0, onSelect, onClose), composer), composer, 384, 32763);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScheduledMessagesListVs scheduledMessagesListVs2 = (ScheduledMessagesListVs) owner;
                Function0 function02 = (Function0) content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Fresh flags from updateChangedFlags(9) are used, because the constructor drops
                // its flags argument.
                int irrelevant = ComposeUtils.updateChangedFlags(9);
                ScheduledMessagesComposables.ScheduledMessagesSheet(scheduledMessagesListVs2, onEdit, onRefresh, onDismiss, function02, onSelect, onClose, composer2, irrelevant);
                return Unit.INSTANCE;
            }
            default: {
                SurfaceStyle surfaceStyle = (SurfaceStyle) content;
                Item item = (Item) owner;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposableLambdaImpl screen = ComposableLambdaKt.rememberComposableFunction(246084769, new ScreenLambda(onSelect, surfaceStyle, item, onClose, onEdit, onRefresh, onDismiss, 1), composer3);
                    // The shared SignInContent.screenLambda fills the third slot, and surfaceStyle
                    // is passed both here and into the screen lambda.
                    ComposeComponentsKt.ThemedSurface(null, surfaceStyle, SignInContent.screenLambda, null, screen, composer3, 384, 32761);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
