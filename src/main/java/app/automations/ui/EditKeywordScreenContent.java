/*
 * Packs five unrelated composable calls into one Function2 whose kind selects the target. Kind 0
 * wraps an EditKeywordScreenLambda in CommonComposables.StateDispatcher, kind 1 shows
 * ScheduledMessagesScreen, kind 2 builds a stats row and kind 3 a location section. Any other kind
 * builds a padded ContainerCard around a ScreenContentLambda. The six Object fields are storage
 * slots whose types depend on kind, and the three constructors fill them in different parameter
 * orders. Kind 0 and the default branch test the low bits of arg1 before composing, while kinds 1
 * to 3 ignore arg1 and pass a constant through ComposeUtils.changedFlags.
 */
package app.automations.ui;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;

import app.automation.stats.AutomationStatsKt;
import app.callbacks.ComposeState;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.dispatch3.ScheduledMessagesComposables;
import com.evrilin.design.component.emptyview.EmptyVs2;
import app.livechat.conversation.ConversationActions;
import app.location.ui.LocationOptions;
import app.dalledor.DalleDorVs;
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs;
import app.ui.result.AutomationListResult;
import app.ui.sheet.SheetConfig;
import app.util3.MiscUtils;

import components.CommonComposables;

import filter.combinators.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import location.LocationVs;

import message.item.ScreenContentLambda;

import metrics.Statistics;

public final class EditKeywordScreenContent implements Function2 {

    public final int kind;

    /**
     * Holds an AutomationListResult for kinds 0 and 1, a Modifier2 for kind 2 and the default
     * branch, and a ComposeState for kind 3.
     */
    public final Object state;

    public final Object onAction;

    /**
     * A Function0 for kinds 0 to 3, but a SheetConfig in the default branch.
     */
    public final Object onBack;

    /**
     * Changes type most often: a Function0 for kinds 0 and 1, the String key for 2, a LocationVs
     * for 3 and a Context in the default branch.
     */
    public final Object onClose;

    public final Object onEvent;

    public final Object onChange;

    /**
     * Whatever the last argument, this constructor sets kind to 1, so its EmptyVs2 and callbacks
     * reach ScheduledMessagesScreen.
     */
    public EditKeywordScreenContent(AutomationListResult state,
                                EmptyVs2 onAction,
                                Function0 onBack,
                                Function0 onClose,
                                Function1 onEvent,
                                Function1 onChange,
                                int kind) {
        this.kind = 1;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onEvent = onEvent;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch(this.kind) {
            case 0: {
                AutomationListResult state = (AutomationListResult) this.state;
                Function0 onBack = (Function0) this.onBack;
                Function0 onClose = (Function0) this.onClose;
                Function0 onAction = (Function0) this.onAction;
                Function1 onEvent = (Function1) this.onEvent;
                Function1 onChange = (Function1) this.onChange;
                Composer composer = (Composer) arg0;
                int arg = (Integer) arg1;

                // arg = 3 passes (1, true) and arg = 2 passes (0, false) to shouldExecute; a false
                // result leads to skipToGroupEnd.
                if (composer.shouldExecute(arg & 1, (arg & 3) != 2)) {
                    // The three null arguments of StateDispatcher are left unset. The content is
                    // an EditKeywordScreenLambda holding onBack, onClose, onAction, onEvent and
                    // onChange, with 0 as its trailing argument.
                    CommonComposables.StateDispatcher(state,
                            null,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(-2057460123,
                                    new EditKeywordScreenLambda(onBack, onClose, onAction, onEvent, onChange, 0),
                                    composer),
                            composer,
                            24576,
                            14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AutomationListResult state2 = (AutomationListResult) this.state;
                EmptyVs2 onAction2 = (EmptyVs2) this.onAction;
                Function0 onBack2 = (Function0) this.onBack;
                Function0 onClose2 = (Function0) this.onClose;
                Function1 onEvent2 = (Function1) this.onEvent;
                Function1 onChange2 = (Function1) this.onChange;
                Composer composer = (Composer) arg0;

                // Flags come from the constant 65 rather than arg1, and the six stored values are
                // forwarded in constructor order.
                ScheduledMessagesComposables.ScheduledMessagesScreen(state2, onAction2, onBack2, onClose2, onEvent2,
                        onChange2, composer, ComposeUtils.changedFlags(65));
                break;
            }
            case 2: {
                // Kind 2 reads onClose as the row's String key and onAction as Statistics. onEvent
                // and onChange hold the two Function3 content lambdas, and onBack holds a
                // Function0 that statsRow takes last.
                Modifier2 modifier = (Modifier2) this.state;
                String key = (String) this.onClose;
                Statistics stats = (Statistics) this.onAction;
                Function3 content1 = (Function3) this.onEvent;
                Function3 content2 = (Function3) this.onChange;
                Function0 onBack = (Function0) this.onBack;
                Composer composer = (Composer) arg0;

                AutomationStatsKt.statsRow(modifier, key, stats, content1, content2, onBack, composer,
                        ComposeUtils.changedFlags(7));
                break;
            }
            case 3: {
                // Passes the ComposeState, LocationVs, MessageMetaVs, LocationOptions, a Function2
                // selection callback and onBack to locationSection, with flags from the constant
                // 196609.
                ComposeState state3 = (ComposeState) this.state;
                LocationVs locationVs = (LocationVs) this.onClose;
                MessageMetaVs meta = (MessageMetaVs) this.onAction;
                LocationOptions options = (LocationOptions) this.onEvent;
                Function2 onSelect = (Function2) this.onChange;
                Function0 onBack = (Function0) this.onBack;
                Composer composer = (Composer) arg0;

                MiscUtils.locationSection(state3, locationVs, meta, options, onSelect, onBack, composer,
                        ComposeUtils.changedFlags(196609));
                break;
            }
            default: {
                // The modifier gets padding before ContainerCard receives it, and the card's tint
                // comes from config.tint. ScreenContentLambda receives the config, context,
                // DalleDorVs, MutableState and ConversationActions.
                Modifier2 modifier = (Modifier2) this.state;
                SheetConfig config = (SheetConfig) this.onBack;
                Context context = (Context) this.onClose;
                DalleDorVs dalleDorVs = (DalleDorVs) this.onAction;
                MutableState mutableState = (MutableState) this.onEvent;
                ConversationActions conversationActions = (ConversationActions) this.onChange;
                Composer composer = (Composer) arg0;
                int arg = (Integer) arg1;

                if (composer.shouldExecute(arg & 1, (arg & 3) != 2)) {
                    ComposeComponentsKt.ContainerCard(PaddingKt.padding(modifier, 0.0F, 8, 1),
                            config.tint,
                            44,
                            0L,
                            ComposableLambdaKt.rememberComposableLambda(1203042831,
                                    new ScreenContentLambda(config, context, dalleDorVs, mutableState,
                                            conversationActions),
                                    composer),
                            composer,
                            24960,
                            8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Takes onClose right after state and onBack last, as a typed Function0, which matches kinds 2
     * and 3 that cast onBack to Function0.
     */
    public EditKeywordScreenContent(Object state,
                                Object onClose,
                                Object onAction,
                                Object onEvent,
                                Function onChange,
                                Function0 onBack,
                                int flags,
                                int kind) {
        this.kind = kind;
        this.state = state;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.onBack = onBack;
    }

    /**
     * Slot order here is state, onBack, onClose, onAction, onEvent, onChange, with a caller-chosen
     * kind. This is the only constructor that takes onBack as a plain Object, as the default
     * branch's SheetConfig needs.
     */
    public EditKeywordScreenContent(Object state,
                                Object onBack,
                                Object onClose,
                                Object onAction,
                                Object onEvent,
                                Object onChange,
                                int kind) {
        this.kind = kind;
        this.state = state;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onChange = onChange;
    }
}
