/*
 * Composables for a conversation thread, written against a Composer with restart groups and
 * per-parameter dirty bits: each parameter has a 3-bit slot starting at bit 1, whose low bit means
 * unchanged and middle bit means changed. ConversationScreen is the entry point. It launches an
 * effect keyed by the labels state, then shows ShareBottomSheet, an effect that calls onBack, or
 * the modal message list whose content is RouteScreen. RouteScreen maps a ChatRoute to the data
 * given to StateDispatcher.
 */
package app.conversation.thread;

import android.util.LruCache;

import app.automation.ui.InvokeActionLambda;
import app.banner.ScreenRestartLambda;
import app.callbacks.Composer;
import app.callbacks.ComposeState;
import app.callbacks.LaunchedEffectHelper;
import androidx.compose.runtime.MutableState;
import app.callbacks.RecomposeScope;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.callbacks.ComposeUtils;
import app.coroutines.ActionSuspendLambda;
import app.livechat.conversation.LabelsMenuState;
import app.labels.menu.ConversationLabelsActions;
import app.network.model.StringResources;
import app.ui.components.ScreenLambda;
import app.ui.html.FunctionWrapper;
import app.ui.lambdas.CallbackLambda;
import app.ui.lambdas.FocusState;
import app.ui.lambdas.RestartLambda;
import app.ui.lambdas.TextFieldState;
import app.ui.result.AutomationListResult;
import app.ui.result.Data;
import app.ui.result.DefaultItemHolder;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.util.TrackedArrayList;
import app.util3.AppUtils;
import app.util7.ProtoUtils;
import composer.ComposeBlock;
import errors.ErrorReporter2;
import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;
import layout.Alignment;
import layout.AlignmentSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ChatScreens {
    /**
     * Built once in the static initializer and passed unchanged into every ShareBottomSheet call,
     * so all sheets share this one lambda instance.
     */
    public static final ComposableLambdaImpl composableCache;
    public static final NoOpCallbacks noOpCallbacks;

    static {
        ScreenLambda screenLambda = new ScreenLambda(9);
        composableCache = new ComposableLambdaImpl(screenLambda, 974207710, false);
        noOpCallbacks = new NoOpCallbacks();
    }

    /**
     * ButtonItemComponent.INSTANCE yields DefaultItemHolder.instance, and an
     * FbGuestChatChannelIdCreator yields a Data wrapping its value. Any other route is reported
     * through ErrorReporter2, and nothing is drawn.
     */
    public static final void RouteScreen(ChatRoute route, Function1 onAction, Composer composer, int changed) {
        route.getClass();
        onAction.getClass();
        composer.startRestartGroup(-1411304976);
        // Both slots are always compared, whatever the caller's bits say: route gets 4 when
        // changed and 2 when not (bits 1-3), and onAction gets 32 or 16 (bits 4-6).
        int dirty = (composer.changed(route) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bit of each slot. The test is false only when both
        // parameters are unchanged (2 | 16 = 18) and bit 0 is clear, which leads to
        // skipToGroupEnd.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object cache = composer.rememberedValue();
            // On the first composition the slot is empty, so a state holding a 20-entry LruCache
            // is created and stored. Later recompositions get that same state back.
            if (cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cache = androidx.compose.runtime.d_2.j(new LruCache(20));
                composer.updateRememberedValue(cache);
            }
            MutableState state = (MutableState) cache;
            AutomationListResult data;
            if (route.equals(ButtonItemComponent.INSTANCE)) {
                data = DefaultItemHolder.instance;
            } else {
                // The group is ended before returning so that group nesting stays balanced. This
                // path registers no restart lambda.
                if (!(route instanceof FbGuestChatChannelIdCreator)) {
                    ErrorReporter2.report();
                    composer.endRestartGroup();
                    return;
                }
                data = new Data(((FbGuestChatChannelIdCreator)route).value);
            }
            ComposeComponentsKt.StateDispatcher(data, null, null, null, ComposableLambdaKt.rememberComposableFunction(-1610303185, new ComposeBlock(7, state, onAction), composer), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, RouteScreen is re-run with the same arguments and with changed | 1, so
            // bit 0 is set.
            scope.updateScope = (Function2) (c, i) -> { RouteScreen(route, onAction, Composer.of(c), ComposeUtils.updateChangedFlags(changed | 1)); return Unit.INSTANCE; };
        }
    }

    /**
     * Remembers a CallbackLambda over messages, onAction and isLoading and passes it to
     * FilledTextFieldContent as its Function1 content.
     */
    public static final void ConversationContent(TrackedArrayList messages, ComposeState isLoading, Function1 onAction, Composer composer, int changed) {
        messages.getClass();
        isLoading.getClass();
        onAction.getClass();
        composer.startRestartGroup(1915145975);
        int dirty;
        // A slot is compared only when the caller left its bits at zero; otherwise the caller's
        // value is kept. For example, changed = 4 marks messages as changed without calling
        // composer.changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(messages) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isLoading) ? 32 : 16;
        }
        // The static noOpCallbacks fills the third slot (bits 7-9) even though it is not a
        // parameter.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(noOpCallbacks) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        int zero = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier2 modifier = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.Default, 1.0f);
            AlignmentSpec alignment = Alignment.g(2);
            // flags becomes 1 when any slot holds its changed value, for example dirty & 14 == 4
            // for messages or dirty & 0x1c00 == 2048 for onAction. The callback is then rebuilt so
            // it captures the current arguments.
            int flags = (dirty & 14) == 4 ? 1 : 0;
            flags |= (dirty & 0x1c00) == 2048 ? 1 : 0;
            flags |= (dirty & 0x380) == 256 ? 1 : 0;
            flags |= (dirty & 0x70) == 32 ? 1 : zero;
            Object cache = composer.rememberedValue();
            if (flags != 0 || cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cache = new CallbackLambda(messages, onAction, isLoading, 7);
                composer.updateRememberedValue(cache);
            }
            ProtoUtils.FilledTextFieldContent(modifier, null, null, true, alignment, null, null, false, null, (Function1)cache, composer, 27654, 486);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RestartLambda(messages, isLoading, onAction, changed, 12);
        }
    }

    /**
     * Exactly one of three branches runs. A non-null labelsState shows ShareBottomSheet; otherwise
     * a true isVisible launches an effect that invokes onBack; otherwise the modal message list is
     * shown. messages and labelsState get no null check.
     */
    public static final void ConversationScreen(ChatRoute route, TrackedArrayList messages, AnalyticsSink analyticsSink, ConversationLabelsActions labelsActions, Function0 onBack, LabelsMenuState labelsState, Function1 onSelectLabel, Function0 onRetry, Function0 onDismiss, Composer composer, int changed) {
        route.getClass();
        analyticsSink.getClass();
        labelsActions.getClass();
        onBack.getClass();
        onSelectLabel.getClass();
        onRetry.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(2133648007);
        // Bit flags recording which parameters changed since the last composition.
        int dirty = (changed & 6) == 0 ? (!((changed & 8) == 0 ? composer.changed(route) : composer.changedInstance(route)) ? 2 : 4) | changed : changed;
        // messages and labelsState are always compared, ignoring the caller's bits for their slots
        // (bits 4-6 and 16-18).
        dirty |= (composer.changed(messages) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= (!((changed & 0x200) == 0 ? composer.changed(analyticsSink) : composer.changedInstance(analyticsSink)) ? 128 : 256);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (!((changed & 0x1000) == 0 ? composer.changed(labelsActions) : composer.changedInstance(labelsActions)) ? 1024 : 2048);
        }
        if ((changed & 0x6000) == 0) {
            dirty |= (!composer.changedInstance(onBack) ? 8192 : 16384);
        }
        dirty |= (!composer.changed(labelsState) ? 65536 : 131072);
        if ((changed & 0x180000) == 0) {
            dirty |= (!composer.changedInstance(onSelectLabel) ? 524288 : 1048576);
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= (!composer.changedInstance(onRetry) ? 4194304 : 8388608);
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= (!composer.changedInstance(onDismiss) ? 33554432 : 67108864);
        }
        // The mask takes bit 0 and the low bit of all nine slots. 38347922 (0x2492492) is the
        // value when all nine report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            Object cache = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (cache == empty) {
                cache = androidx.compose.runtime.d_2.j(false);
                composer.updateRememberedValue(cache);
            }
            ComposeState isVisible = (MutableState)cache;
            // The effect block is rebuilt when onSelectLabel (slot 6, 0x100000) or labelsState
            // (slot 5, 0x20000) changed.
            int changedFlag = (dirty & 0x380000) == 0x100000 ? 1 : 0;
            changedFlag |= (dirty & 0x70000) == 0x20000 ? 1 : 0;
            Object cachedFn = composer.rememberedValue();
            if (changedFlag != 0 || cachedFn == empty) {
                cachedFn = new ActionSuspendLambda(labelsState, isVisible, onSelectLabel, null, 15);
                composer.updateRememberedValue(cachedFn);
            }
            Function2 launchBlock = (Function2)cachedFn;
            // Shifting by 15 moves labelsState (bits 16-18) to bits 1-3 and onRetry (bits 22-24)
            // to bits 7-9, matching ShareBottomSheet's first and third parameters. dirty >> 6 &
            // 112 moves labelsActions from bits 10-12 to bits 4-6.
            int shifted = dirty >> 15;
            int shiftedMasked = shifted & 14;
            LaunchedEffectHelper.launchedEffect(composer, labelsState, launchBlock);
            if (labelsState != null) {
                composer.startReplaceableGroup(-2007475978);
                ShareBottomSheet(labelsState, labelsActions, onRetry, composer, dirty >> 6 & 112 | shiftedMasked | shifted & 896);
                composer.endReplaceableGroup(false);
            } else if (((Boolean)isVisible.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-2007246113);
                // The onBack handler is rebuilt only when onBack's slot (mask 57344) reports
                // changed (16384).
                int key = (dirty & 57344) != 16384 ? 0 : 1;
                Object handler = composer.rememberedValue();
                if (key != 0 || handler == empty) {
                    handler = new InvokeActionLambda(onBack, null, 2);
                    composer.updateRememberedValue(handler);
                }
                Function2 clickHandler = (Function2)handler;
                LaunchedEffectHelper.launchedEffect(composer, Unit.INSTANCE, clickHandler);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2007141116);
                // The dismiss handler is rebuilt when onDismiss (slot 8), analyticsSink (slot 2)
                // or onBack (slot 4) changed.
                int key = (dirty & 0xe000000) == 67108864 ? 1 : 0;
                key |= (dirty & 896) == 256 ? 1 : 0;
                // If analyticsSink's slot is not marked changed but its 0x200 bit is set,
                // changedInstance is asked again, and a difference also forces a rebuild.
                if ((dirty & 896) != 256 && (dirty & 512) != 0) {
                    if (composer.changedInstance(analyticsSink)) {
                        key = 1;
                    }
                }
                key |= (dirty & 57344) != 16384 ? 0 : 1;
                Object handler = composer.rememberedValue();
                if (key != 0 || handler == empty) {
                    handler = new CallbackLambda(onDismiss, analyticsSink, onBack, 8);
                    composer.updateRememberedValue(handler);
                }
                // The content lambda renders RouteScreen for the route and forwards each clicked
                // id, cast to Long, to analyticsSink.onMessageClick. The flags move messages (bits
                // 4-6) to slot 0 and onBack (bits 13-15) to bits 7-9, matching ModalContent's
                // first and third parameters.
                StringResources.ModalContent(messages, (Function1)handler, onBack, ComposableLambdaKt.rememberComposableFunction(-2139752494, (Function2) (c, ch) -> { Composer k = Composer.of(c); if (k.shouldExecute((Integer) ch & 1, ((Integer) ch & 3) != 2)) { RouteScreen(route, (Function1) id -> { analyticsSink.onMessageClick((Long) id); return Unit.INSTANCE; }, k, 0); } else { k.skipToGroupEnd(); } return Unit.INSTANCE; }, composer), composer, dirty >> 3 & 14 | 3072 | dirty >> 6 & 896);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScreenRestartLambda(route, messages, analyticsSink, labelsActions, onBack, labelsState, onSelectLabel, onRetry, onDismiss, changed, 3);
        }
    }

    /**
     * Draws the labels sheet through TextFieldState.a with the theme's surface color, the shared
     * composableCache and content built from state and actions. A back handler is wired to
     * onClose.
     */
    public static final void ShareBottomSheet(LabelsMenuState state, ConversationLabelsActions actions, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-909587789);
        int dirty = (changed & 6) == 0 ? (!composer.changed(state) ? 2 : 4) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= (!((changed & 0x40) == 0 ? composer.changed(actions) : composer.changedInstance(actions)) ? 16 : 32);
        }
        if ((changed & 0x180) == 0) {
            dirty |= (!composer.changedInstance(onClose) ? 128 : 256);
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            FocusState focusState = TextFieldState.f(6, 2, composer);
            boolean focused = focusState.d();
            // Set only when onClose's slot (bits 7-9) reports changed, so the back handler always
            // wraps the current onClose.
            int focusedFlag = (dirty & 896) == 0x100 ? 1 : 0;
            Object cache = composer.rememberedValue();
            if (focusedFlag != 0 || cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cache = new FunctionWrapper(28, onClose);
                composer.updateRememberedValue(cache);
            }
            AppUtils.BackHandler(focused, (Function0)cache, composer, 0, 0);
            long surfaceColor = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).surface();
            ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(-1893001327, new ComposeBlock(8, state, actions), composer);
            // dirty >> 6 & 14 moves onClose from bits 7-9 to bits 1-3, because it is the first
            // argument here.
            TextFieldState.a(onClose, null, focusState, 0.0f, false, null, surfaceColor, 0L, 0.0f, 0L, composableCache, null, null, content, composer, dirty >> 6 & 14, 3078, 7098);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RestartLambda(changed, 13, state, actions, onClose);
        }
    }
}
