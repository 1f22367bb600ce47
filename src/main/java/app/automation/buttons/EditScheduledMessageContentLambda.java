/*
 * Composable body for the scheduled-message edit screen, built as a two-way lambda whose index
 * picks the behavior. With index 0 it lays out the screen through ScreenLayout, passing the state
 * and callbacks into two remembered child lambdas. With index 1 it calls
 * EditScheduledMessageComponents.ScreenContent again with the same state and callbacks. The
 * constructor used fixes the index, and invoke receives the Composer and the changed-flags
 * integer.
 */
package app.automation.buttons;

import app.chat.compose.SwitchLambda;

import app.compose5.ComposeComponentsKt;

import app.compose.lambda.ComposableLambdaKt;

import app.callbacks.ComposeUtils;

import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditScheduledMessageContentLambda implements Function2 {
    /**
     * Any value other than 0 takes the default branch of invoke.
     */
    public final int index;
    public final ComposableAction state;
    public final Function0 onDeleteButtonClick;
    public final Function0 onActionClick;
    public final Function1 onMessageChange;
    public final Function0 onBackPressed;
    public final Function0 onDateClick;
    public final Function0 onTimeClick;
    public final Function0 onBlockedActionClick;

    public EditScheduledMessageContentLambda(ComposableAction composableAction, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06) {
        this.index = 0;
        this.state = composableAction;
        this.onDeleteButtonClick = function0;
        this.onActionClick = function02;
        this.onMessageChange = function1;
        this.onBackPressed = function03;
        this.onDateClick = function04;
        this.onTimeClick = function05;
        this.onBlockedActionClick = function06;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    // Bit 0 and the low two bits of the flags decide whether this pass must run;
                    // otherwise the composer skips the whole group and the previous output stays.
                    if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                        ComposableAction composableAction = this.state;
                        // The first child lambda gets the delete and action callbacks. The second
                        // gets the message, back, date, time and blocked-action callbacks. Each is
                        // wrapped by rememberLambda under its own fixed key.
                        ComposeComponentsKt.ScreenLayout(null, null,
                                ComposableLambdaKt.rememberLambda(557179832, new SwitchLambda(composableAction, this.onDeleteButtonClick, this.onActionClick, 16), composer),
                                null,
                                ComposableLambdaKt.rememberLambda(510790639, new ChannelStatus(composableAction, this.onMessageChange, this.onBackPressed, this.onDateClick, this.onTimeClick, this.onBlockedActionClick, 0), composer),
                                composer, 384, 32763);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    // Recomputes the changed flags from 1, then forwards every stored callback to
                    // a fresh ScreenContent call in that method's parameter order.
                    int flags = ComposeUtils.updateChangedFlags(1);
                    EditScheduledMessageComponents.ScreenContent(this.state, this.onMessageChange, this.onDeleteButtonClick, this.onActionClick, this.onBackPressed, this.onDateClick, this.onTimeClick, this.onBlockedActionClick, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor takes the message-change callback second rather than fourth, and it does
     * not store the trailing int.
     */
    public EditScheduledMessageContentLambda(ComposableAction composableAction, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i) {
        this.index = 1;
        this.state = composableAction;
        this.onMessageChange = function1;
        this.onDeleteButtonClick = function0;
        this.onActionClick = function02;
        this.onBackPressed = function03;
        this.onDateClick = function04;
        this.onTimeClick = function05;
        this.onBlockedActionClick = function06;
    }
}
