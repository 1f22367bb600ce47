/*
 * Nine-slot composable callback that renders one of several editor screens, chosen by its variant
 * number, when invoked with a composer. Each constructor stores captured arguments in the untyped
 * first to ninth slots. invoke casts those slots back to the types that variant expects, so the
 * slot order used to build an instance must match the casts in its case. Variants 0, 1, 2, 4, 7
 * and the default branch build UI inline only when the composer allows it and otherwise skip the
 * group. Variants 3, 5 and 6 forward straight to a screen function with fixed flags and then fall
 * through to the final Unit return.
 */
package app.ui.screens;

import app.account.ui.AccountAppBarVs;

import actions.ActionLambda;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.livechat.aiassistant.AiAssistantComposables;
import app.livechat.aiassistant.AssistantScreenState;

import app.automation.buttons.ButtonSettingsContent;

import button.ButtonShape;
import button.ButtonSize;

import evrilin.automation.buttonsettings.ButtonSettingsVs;

import app.emptystate2.ClickCallbacks;

import colors.ButtonState;
import ui.color.ColorResolver;

import com.evrilin.ui.automations.common.domain.EditMode;

import composables.ComposableContent;
import composables.ComposableLambdas;

import confirm.ConfirmAction;

import app.filter.ui.ContentLambda;

import editmode.EditModeHeaderLambda;

import errors.Failures;

import foundation.BorderStrokeSpec;

import graphics.ColorValue;

import header.HeaderState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.PaddingSpec;

import material.ButtonColorSpec;
import material.ScrollBehaviorSpec;

import model.ScreenModel;

import ui.UiModifier;

import app.ui.result.AutomationListResult;

import app.callbacks.ClickHandlerLambda;
import app.callbacks.ComposeLambdaWrapper;
import runtime.ComposeScope;
import app.callbacks.ComposeUtils;
import runtime.ComposerDefaults;
import runtime.StateHolder;

import app.flow6.SettingsScreenContent;
import settings.SettingsVs;

import shapes.CornerShape;
import shapes.Shapes;

import app.dispatch4.EditSnippetScreenVs;
import app.dispatch4.SnippetEditScreens;

import app.ui.actions.EditStoryReplyScreenVs;

import strokes.Strokes;

import theme.ThemedSurfaceKt;

import app.automation.userinput2.EditFlowUserInputScreenVs;

/**
 * Implements Function2 over a composer and an Integer changed mask. invoke returns Unit.INSTANCE,
 * except that case 1 returns null when it meets an unknown button shape.
 */
public final class EditorSectionLambda implements Function2 {
    // Selects which composable body invoke runs; the captured values below are typed per variant.
    public final int variant;
    /**
     * The meaning of each slot depends on variant. For example, in variant 6 first is the
     * UiModifier and fifth the AutomationListResult, while in variant 1 first is the UiModifier
     * and fifth the ColorResolver.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Builds variant 6, the settings screen. Arguments are not stored in parameter order: result
     * goes to fifth, and state, model and firstHandler go to second, third and fourth. Case 6
     * reads the slots back in exactly that mapping, so changing this constructor requires changing
     * that case too.
     */
    public EditorSectionLambda(UiModifier modifier, AutomationListResult result, StateHolder state, ScreenModel model,
            Function1 firstHandler, Function1 secondHandler, SettingsVs settingsVs, Function0 firstAction,
            Function0 secondAction, int changedFlags) {
        variant = 6;
        this.first = modifier;
        this.fifth = result;
        this.second = state;
        this.third = model;
        fourth = firstHandler;
        this.sixth = secondHandler;
        this.seventh = settingsVs;
        this.eighth = firstAction;
        this.ninth = secondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case unpacks the nine slots in its own order. A slot holding the wrong type for the
        // chosen variant fails at its cast with ClassCastException.
        switch (variant) {
            case 0:
                {
                    UiModifier modifier = (UiModifier) this.first;
                    AccountAppBarVs appBarVs = (AccountAppBarVs) this.second;
                    HomeEvents events = (HomeEvents) this.third;
                    List items = (List) fourth;
                    AutomationListResult result = (AutomationListResult) this.fifth;
                    EditorLayout layout = (EditorLayout) this.sixth;
                    ClickCallbacks clickCallbacks = (ClickCallbacks) this.seventh;
                    HeaderState headerState = (HeaderState) this.eighth;
                    ConfirmAction confirmAction = (ConfirmAction) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    // Only the low two bits of changed are passed to shouldRun: bit 0 as it is,
                    // and whether the pair differs from 2. For example, changed = 2 gives (0,
                    // false) and changed = 3 gives (1, true). When shouldRun returns false,
                    // skipGroup is called instead of rebuilding the surface.
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // The top slot receives a wrapper over appBarVs and events. The body is a
                        // ScreenLambda with variant 0 that carries the list, result, layout,
                        // callbacks, header state and confirm action.
                        ThemedSurfaceKt.ThemedSurface(modifier, null,
                                ComposableLambdas.rememberLambda(1548086748, new ComposeLambdaWrapper(4, appBarVs, events), composer), null,
                                ComposableLambdas.rememberLambda(455698821, new ScreenLambda(items, events, result, layout, clickCallbacks, headerState, confirmAction, 0), composer),
                                composer, 384, 32762);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UiModifier modifier = (UiModifier) this.first;
                    ButtonSize size = (ButtonSize) this.second;
                    ButtonState state = (ButtonState) this.third;
                    ButtonShape shape = (ButtonShape) fourth;
                    ColorResolver colorResolver = (ColorResolver) this.fifth;
                    Function0 onClick = (Function0) this.sixth;
                    ButtonColorSpec colors = (ButtonColorSpec) this.seventh;
                    PaddingSpec padding = (PaddingSpec) this.eighth;
                    ComposableContent content = (ComposableContent) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    // Starts false and becomes true for every ButtonState except Disabled.
                    boolean enabled = false;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // The padded modifier is derived from modifier and the size's
                        // horizontalPadding; the original modifier is not used after this.
                        UiModifier paddedModifier = androidx.compose.foundation.layout.d_2.f(modifier, size.horizontalPadding, 0.0F, 2);
                        if (state != ButtonState.Disabled) {
                            enabled = true;
                        }
                        // Shape ordinal 0 gives a rounded shape with radius 8 for LARGE and 6 for
                        // any other size, and ordinal 1 gives a pill. Any other ordinal is
                        // reported through Failures.noMatchingBranch, and invoke then returns null
                        // instead of Unit.
                        int ordinal = shape.ordinal();
                        CornerShape cornerShape;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Failures.noMatchingBranch();
                                return null;
                            }
                            cornerShape = Shapes.pill();
                        } else {
                            cornerShape = Shapes.rounded(size == ButtonSize.LARGE ? 8 : 6);
                        }
                        // The border is 1 wide, and its colour comes from resolving the current
                        // state through colorResolver and unwrapping the resulting ColorValue.
                        BorderStrokeSpec border = Strokes.of(1, ((ColorValue) colorResolver.resolve(state, composer).getValue()).value);
                        // The non-short-circuit | makes both composer.changed calls run on every
                        // pass, even when the first one already reports a change.
                        boolean invalid = composer.changed(state.ordinal()) | composer.changedInstance(onClick);
                        // The click handler is remembered across recompositions until state or onClick change.
                        Object clickHandler = composer.rememberedValue();
                        // EMPTY means nothing has been stored yet, so the first composition also
                        // creates and stores a handler.
                        if (invalid || clickHandler == ComposerDefaults.EMPTY) {
                            clickHandler = new ClickHandlerLambda(28, state, onClick);
                            composer.updateRememberedValue(clickHandler);
                        }
                        // The call receives the remembered handler, padded modifier, enabled flag,
                        // shape, border, colours and padding. It also gets a content lambda built
                        // from the same state, size, colorResolver and content, so the inner
                        // content follows the same state as the border.
                        com.bumptech.glide.d_2.b((Function0) clickHandler, paddedModifier, enabled, null, cornerShape, border, colors, padding,
                                ComposableLambdas.rememberLambda(-525191418, new ButtonContentLambda(state, size, colorResolver, content, 1), composer),
                                composer, 805330944, 8);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ScrollBehaviorSpec scrollBehavior = (ScrollBehaviorSpec) this.first;
                    Function0 onBack = (Function0) this.second;
                    Function1 firstHandler = (Function1) this.third;
                    EditSnippetScreenVs screenVs = (EditSnippetScreenVs) fourth;
                    Function1 secondHandler = (Function1) this.fifth;
                    Function0 action = (Function0) this.sixth;
                    Function1 thirdHandler = (Function1) this.seventh;
                    Function1 fourthHandler = (Function1) this.eighth;
                    Function1 fifthHandler = (Function1) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // Unlike case 0, scrollBehavior is passed as the surface's second argument
                        // and is also captured by the body. The top bar receives only onBack.
                        ThemedSurfaceKt.ThemedSurface(null, scrollBehavior,
                                ComposableLambdas.rememberLambda(1400064340, new ActionLambda(27, onBack), composer), null,
                                ComposableLambdas.rememberLambda(-38000643, new ContentLambda(firstHandler, scrollBehavior, screenVs, secondHandler, action, thirdHandler, fourthHandler, fifthHandler), composer),
                                composer, 384, 32761);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    EditSnippetScreenVs screenVs = (EditSnippetScreenVs) this.first;
                    Function0 firstAction = (Function0) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Function1 firstHandler = (Function1) fourth;
                    Function1 secondHandler = (Function1) this.fifth;
                    Function1 thirdHandler = (Function1) this.sixth;
                    Function1 fourthHandler = (Function1) this.seventh;
                    Function1 fifthHandler = (Function1) this.eighth;
                    Function0 thirdAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    // There is no shouldRun check here: the screen is called directly with flags
                    // from updateChangedFlags(1). The break then leads to the shared Unit return
                    // at the end of invoke.
                    SnippetEditScreens.EditSnippetScreen(screenVs, firstAction, secondAction, firstHandler, secondHandler, thirdHandler,
                            fourthHandler, fifthHandler, thirdAction, composer, ComposeUtils.updateChangedFlags(1));
                    break;
                }
            case 4:
                {
                    EditStoryReplyScreenVs screenVs = (EditStoryReplyScreenVs) this.first;
                    Function0 firstAction = (Function0) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) this.fifth;
                    Function1 firstHandler = (Function1) this.sixth;
                    Function1 secondHandler = (Function1) this.seventh;
                    Function1 thirdHandler = (Function1) this.eighth;
                    Function0 fifthAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // The Context is read once from the composition and shared by both the top
                        // bar lambda and the body lambda.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                        ThemedSurfaceKt.ThemedSurface(null, null,
                                ComposableLambdas.rememberLambda(1477503841, new TopBarContentLambda(screenVs, firstAction, context, secondAction), composer), null,
                                ComposableLambdas.rememberLambda(319481688, new ContentLambda(screenVs, thirdAction, fourthAction, firstHandler, context, secondHandler, thirdHandler, fifthAction), composer),
                                composer, 384, 32763);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AssistantScreenState screenState = (AssistantScreenState) this.first;
                    Function1 firstHandler = (Function1) this.second;
                    Function1 secondHandler = (Function1) this.third;
                    Function1 thirdHandler = (Function1) fourth;
                    Function1 fourthHandler = (Function1) this.fifth;
                    Function0 firstAction = (Function0) this.sixth;
                    Function0 secondAction = (Function0) this.seventh;
                    Function0 thirdAction = (Function0) this.eighth;
                    Function0 fourthAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    // Same direct-call pattern as case 3. All eight callbacks are passed to
                    // AssistantScreen in slot order, followed by fixed flags from
                    // updateChangedFlags(1).
                    AiAssistantComposables.AssistantScreen(screenState, firstHandler, secondHandler, thirdHandler, fourthHandler, firstAction,
                            secondAction, thirdAction, fourthAction, composer, ComposeUtils.updateChangedFlags(1));
                    break;
                }
            case 6:
                {
                    UiModifier modifier = (UiModifier) this.first;
                    AutomationListResult result = (AutomationListResult) this.fifth;
                    StateHolder state = (StateHolder) this.second;
                    ScreenModel model = (ScreenModel) this.third;
                    Function1 firstHandler = (Function1) fourth;
                    Function1 secondHandler = (Function1) this.sixth;
                    SettingsVs settingsVs = (SettingsVs) this.seventh;
                    Function0 firstAction = (Function0) this.eighth;
                    Function0 secondAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    // Forwards the slots in the order the variant-6 constructor stored them, with
                    // fixed flags produced by updateChangedFlags(3079).
                    SettingsScreenContent.SettingsScreen(modifier, result, state, model, firstHandler, secondHandler, settingsVs,
                            firstAction, secondAction, composer, ComposeUtils.updateChangedFlags(3079));
                    break;
                }
            case 7:
                {
                    ButtonSettingsVs settingsVs = (ButtonSettingsVs) this.first;
                    Context context = (Context) this.second;
                    Function0 firstAction = (Function0) this.third;
                    Function0 secondAction = (Function0) fourth;
                    Function1 firstHandler = (Function1) this.fifth;
                    Function1 secondHandler = (Function1) this.sixth;
                    Function0 thirdAction = (Function0) this.seventh;
                    Function0 fourthAction = (Function0) this.eighth;
                    Function0 fifthAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // settingsVs and context go to the top bar together with firstAction and
                        // secondAction. settingsVs, both handlers and the remaining three actions
                        // go to ButtonSettingsContent.
                        ThemedSurfaceKt.ThemedSurface(null, null,
                                ComposableLambdas.rememberLambda(462240625, new TopBarContentLambda(settingsVs, context, firstAction, secondAction, 28), composer), null,
                                ComposableLambdas.rememberLambda(1496307880, new ButtonSettingsContent(settingsVs, firstHandler, secondHandler, thirdAction, fourthAction, fifthAction), composer),
                                composer, 384, 32763);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant not matched above, including values greater than 7, lands here and is
            // read as the edit-flow user input screen.
            default:
                {
                    EditMode editMode = (EditMode) this.first;
                    Context context = (Context) this.second;
                    Function0 firstAction = (Function0) this.third;
                    Function0 secondAction = (Function0) fourth;
                    EditFlowUserInputScreenVs screenVs = (EditFlowUserInputScreenVs) this.fifth;
                    Function1 handler = (Function1) this.sixth;
                    Function0 thirdAction = (Function0) this.seventh;
                    Function0 fourthAction = (Function0) this.eighth;
                    Function0 fifthAction = (Function0) this.ninth;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // editMode and context are given to both the header lambda and the
                        // ScreenLambda body, which uses variant 3.
                        ThemedSurfaceKt.ThemedSurface(null, null,
                                ComposableLambdas.rememberLambda(235412739, new EditModeHeaderLambda(editMode, context, firstAction, secondAction), composer), null,
                                ComposableLambdas.rememberLambda(-204163028, new ScreenLambda(screenVs, handler, thirdAction, context, fourthAction, editMode, fifthAction, 3), composer),
                                composer, 384, 32763);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached only through the break in cases 3, 5 and 6; every other case returns earlier.
        return Unit.INSTANCE;
    }

    /**
     * Takes the variant explicitly and stores the arguments in parameter order. The declared
     * parameter types are looser than what each case casts to, so callers must pass the types
     * their variant expects. The first slot is typed Object, so any value can go there.
     */
    public EditorSectionLambda(Object state, Function firstFunction, Function secondFunction, Function1 firstHandler,
            Function1 secondHandler, Function thirdFunction, Function fourthFunction, Function fifthFunction,
            Function0 lastAction, int changedFlags, int variant) {
        this.variant = variant;
        first = state;
        second = firstFunction;
        third = secondFunction;
        fourth = firstHandler;
        fifth = secondHandler;
        sixth = thirdFunction;
        seventh = fourthFunction;
        this.eighth = fifthFunction;
        ninth = lastAction;
    }

    /**
     * Fully untyped form: the arguments are stored in parameter order, so the nth argument is what
     * invoke reads as slot n for the given variant. A case can be reached with any mix of values,
     * and it only fails when one of its casts does not match.
     */
    public EditorSectionLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, Object ninth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
