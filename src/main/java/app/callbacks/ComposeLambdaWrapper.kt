/*
 * Packs many small composable bodies into one two-argument function object: the constructors store
 * an integer kind and two captured values, and invoke switches on kind, casts those values to the
 * types that body expects and treats arg1 as the Composer. Most kinds either pass straight through
 * to a screen function with fresh change flags, or first run a skip check on arg2 and then build
 * remembered callbacks before calling a screen. Kind 0 is different: arg1 is a slot index and arg2
 * a slot value that gets recorded or released. Kind 28 draws a checkable row through renderBody,
 * and any kind outside 0 to 28 draws the scheduled messages action button. Callbacks are cached
 * with rememberedValue and updateRememberedValue, so the order and number of those calls inside
 * each body must stay the same from one pass to the next.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.account.AccountViewModel
import app.actions.SelectAction
import app.automation.buttons.EditScreenVs
import app.automations.list.AutomationListScreens
import app.banner.BannerVs
import app.banner.ui.BannerScreens
import app.components.CommonComponents
import app.compose.ComposeLambda2
import app.compose.ComposeScreenContent
import app.connect.ConnectListVs
import app.compose.ConnectListener
import app.connect.ConnectScreenCallbacks
import app.connect.ConnectScreenVs
import app.connect.ConnectScreens
import app.connect.ConnectStatusVs
import app.compose.FunctionReferenceAction
import app.channel.connectionsuccess.ConnectionSuccessVs
import app.connection.success.ui.ConnectionSuccessScreens
import app.context.ContextAction
import app.fragments.FragmentLambda
import app.info.InfoScreens
import app.info.InfoVs
import app.interaction.InteractionHandle
import app.interaction.remember.InteractionFactory
import app.labels.CheckableItem
import app.labels.menu.LabelsMenu
import app.layout.Arrangements
import app.layout.RowPolicies
import app.layout.Spacers
import app.layout.checks.Preconditions
import app.links.LinkStyle
import app.links.ui.LinkText
import app.livechat.aiassistant.AiAssistantComposables
import app.livechat.aiassistant.AssistantFragmentAction
import app.livechat.aiassistant.AssistantScreenState
import app.livechat.aiassistant.InitialState
import app.livechat.aiassistant.LivechatAiAssistantViewModel
import app.livechat.aiassistant.ResultState
import app.livechat.settings.BehaviorSelectedHandler
import app.livechat.settings.LiveChatSettingsAction
import app.livechat.settings.LiveChatSettingsScreenKt
import app.livechat.settings.LiveChatSettingsState
import app.livechat.settings.LiveChatSettingsViewModel
import app.material.BasicTexts
import app.material.ContentAlphaLocal
import app.material.ContentColorLocal
import app.material.IconComposables
import app.material.TypographyLocals
import app.material.TypographySet
import app.material3.CheckboxControls
import app.material3.CheckboxPalette
import app.material3.CheckboxSizes
import app.material3.ColorSchemeLocals
import app.material3.MaterialColorScheme
import app.material3.NodeHashSupport
import app.material3.RippleFactory
import app.material3.ThemedTexts
import app.material3.tokens.CheckboxTokens
import app.material3.tokens.ColorRole
import app.notifications.settings.NotificationSettingsScreen
import app.flow6.NotificationSettingsState
import app.flow6.NotificationSettingsViewModel
import app.notifications.settings.NotificationsFragmentAction
import app.promo.PromoVs
import app.promo.ui.PromoScreens
import app.references.NoArgFunctionReference
import app.resources.PainterResources
import app.resources.colors.ColorResources
import app.network.model.StringResources
import app.runtime.ComposableLambdas
import app.runtime.RememberDispatcher
import app.dispatch3.ScheduledMessagesListVs
import app.selector.SelectorDimens
import app.selector.SelectorItem
import app.selector.state.SelectorStates
import app.signin.flow.SignInCallbacks
import app.signin.flow.SignInVs
import app.signin.result.ResultCallbacks
import app.signin.result.ResultVs
import app.strings.TextResolver
import app.strings.actions.StringAction
import subscription.promo.SubscriptionPromo
import app.subscription.ui.SubscriptionScreens
import app.templates.TemplateComposables
import templates.TemplatesScreen
import app.theme.AppColorLocals
import app.theme.TypographyAdapter
import app.ui.theme3.AppColors
import app.title.TitleVs
import app.title.ui.TitleRenderer
import app.toolbar.AccountToolbar
import app.toolbar.ToolbarStyle
import app.ui.callbacks.ReceiverActionFunction
import app.drawing.Color2
import app.ui.font.FontWeights
import app.livechat.shortcut.EventHandlerFunction
import app.menustate.ToolbarState
import app.ui.modifier.Alignments
import filter.combinators.ModifierCompanion
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.UiModifier
import app.ui.node.UiNodeSetters
import app.ui.shape.Shapes
import app.ui.text.TextAlignment
import app.util.TrackedArrayList
import app.sequences.SizedObjectArray

import com.evrilin.R
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment

import kotlin.reflect.KFunction

/**
 * Compose lambda wrapper. The kind selects the body that runs.
 */
class ComposeLambdaWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind 8, so invoke builds the result screen scaffold from this screen state and its
     * callbacks.
     */
    constructor(first: ResultVs, second: ResultCallbacks) :
        this(8, first, second)

    /**
     * Fixes kind 3, the connect screen scaffold; the callbacks are later passed to
     * ComposeScreenContent ahead of the screen state.
     */
    constructor(first: ConnectScreenVs, second: ConnectScreenCallbacks) :
        this(3, first, second)

    /**
     * Fixes kind 5, the sign-in scaffold; unlike kinds 3 and 8, its content lambda receives the
     * screen state before the callbacks.
     */
    constructor(first: SignInVs, second: SignInCallbacks) :
        this(5, first, second)

    /**
     * Takes the kind as its last argument and forwards it with first and second, so callers can
     * pick any body, including the fallback for kinds above 28.
     */
    constructor(first: Any?, second: Any?, extra: Int, kind: Int) :
        this(kind, first, second)

    /**
     * Fixes kind 28, so invoke hands off to renderBody with this callback and checkable item.
     */
    constructor(first: (Any?) -> Any?, second: CheckableItem) :
        this(28, first, second)

    // Clickable row with a title, a weighted subtitle and a checkbox.
    private fun renderBody(arg1: Any?, arg2: Any?): Any? {
        // Both captured values are cast without a type check, so a kind-28 wrapper built through
        // the general constructor with other types throws ClassCastException here on its first
        // call.
        val onCheckedChange = first as (Any?) -> Any?
        val item = second as CheckableItem
        // arg1 must be the Composer and arg2 the Int change flags; a call that passes anything
        // else fails at these casts.
        val composer = arg1 as Composer
        val changed = arg2 as Int
        // Runs the body unless the flags allow skipping: for changed = 2, changed and 1 is 0 and
        // (2 and 3) != 2 is false, so control goes to skipToGroupEnd; for changed = 0 or 3 the
        // second argument is true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The same 12 sets the corner radius of the shape and is also the second spacing
            // argument to a_2.n below, so the corners and that spacing change together.
            val inset = 12f
            val shape = Shapes.rounded(inset)
            val modifier = ModifierCompanion.instance
            // The result of h5_2.r on the base modifier and the rounded shape is the starting
            // modifier that the click handling and spacing are added to.
            val clipped = com.google.android.gms.internal.measurement.h5_2.r(modifier, shape)
            val remembered = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            // The first remembered value in this body is the interaction handle; while the slot
            // still holds the empty marker, InteractionFactory.rememberNew supplies one, and on
            // later passes the stored handle is used.
            val interaction = (if (remembered == empty) InteractionFactory.rememberNew(composer) else remembered) as InteractionHandle
            // The ripple indication is created again on every pass instead of being remembered.
            val indication = RippleFactory.ripple(0.0f, 6, 0L, true)
            // Uses the non-short-circuit or, so both changed checks run on every pass and the
            // composer sees the same sequence of checks whatever the first one returns.
            val argsChanged = composer.changed(onCheckedChange) or composer.changed(item)
            var onClick = composer.rememberedValue()
            // The click action is rebuilt only when the callback or the item changed or the slot
            // is still empty, so a stable pair keeps the same SelectAction instance across passes
            // and the modifier built from it does not change.
            if (argsChanged || onClick == empty) {
                onClick = SelectAction(27, onCheckedChange, item)
                composer.updateRememberedValue(onClick)
            }
            // The remembered onClick, the interaction handle and the ripple go into d_2.b on top
            // of the clipped modifier, and a_2.n then adds the 16 and 12 values around it.
            val rowModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.d_2.b(clipped, interaction, indication, false, null, onClick as () -> Unit, 28), 16f, inset
            )
            // The row lays out its children from the start edge and centers them vertically.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            // Folds the 64-bit compound key into an Int as high bits XOR low bits; for example
            // 0x1_0000_0002 becomes 1 xor 2 = 3.
            val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
            // The local map and the materialized modifier are read before the node is opened, so
            // they describe the current composition position.
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = UiNodeSetters.factory
            // Opens the row node; when inserting, a new node comes from the factory, otherwise the
            // existing node is reused, and the setters that follow write the measure policy,
            // locals, key hash and modifier into it. The matching close is the end(true) after the
            // checkbox.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy and local map go through applySetter, which hands each value to the
            // given UiNodeSetters setter for the current node.
            ComposerSupport.applySetter(composer, rowPolicy, UiNodeSetters.setMeasurePolicy)
            ComposerSupport.applySetter(composer, localMap, UiNodeSetters.setLocalMap)
            val setHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs
            // from the computed one, so an unchanged row does not rewrite it.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                NodeHashSupport.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
            }
            // The modifier is set last, after policy, locals and key hash.
            ComposerSupport.applySetter(composer, materialized, UiNodeSetters.setModifier)
            // The 24 is shared by the title's horizontal padding and the checkbox modifier, so
            // both edges of the row keep the same inset.
            val horizontalPadding = 24f
            val titleModifier = androidx.compose.foundation.layout.d_2.r(modifier, horizontalPadding, 0.0f, 2)
            val title = item.title
            val typographyLocal = TypographyLocals.localTypography
            // Typography is read from the composition local on every pass, so a theme change
            // restyles the title on the next recomposition.
            val titleStyle = TypographyAdapter.adapt((composer.consume(typographyLocal) as TypographySet).primaryStyle)
            // The title has no explicit color (0L) and uses the adapted primary style from the
            // current typography.
            ThemedTexts.text(title, titleModifier, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 1, 0, titleStyle, composer, 48, 24576, 113660)
            // An 8-wide spacer separates the title from the subtitle.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.p(modifier, 8f))
            // The weight is the constant 1.0, so this check passes and LayoutWeightElement(1.0f,
            // true) lets the subtitle take the width left over after the title and the checkbox.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, true)
            val subtitle = item.subtitle
            // The subtitle reads typography again instead of reusing titleStyle, so each text
            // consumes the local for itself.
            val subtitleStyle = TypographyAdapter.adapt((composer.consume(typographyLocal) as TypographySet).primaryStyle)
            val colorsLocal = AppColorLocals.localColors
            // The subtitle is drawn in the app's primary color, with the weighted element as its
            // modifier.
            ThemedTexts.text(subtitle, element, (composer.consume(colorsLocal) as AppColors).primary(), 0L, null, 0L, null, TextAlignment(5), 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 109560)
            val checkboxModifier = androidx.compose.foundation.layout.d_2.l(modifier, horizontalPadding)
            val checked = item.checked
            val defaultSize = CheckboxSizes.defaultSize
            // Checked color, border color and checkmark color come from the app color local;
            // checkmarkColor is a var because an unspecified value is replaced from the palette
            // below.
            val checkedColor = (composer.consume(colorsLocal) as AppColors).primary()
            val borderColor = (composer.consume(colorsLocal) as AppColors).border()
            var checkmarkColor = (composer.consume(colorsLocal) as AppColors).onPrimary()
            val disabledTint = Color2.disabledTint
            // The color scheme is needed only to build or fetch the default checkbox palette.
            val scheme = composer.consume(ColorSchemeLocals.localColorScheme) as MaterialColorScheme
            var palette = scheme.checkboxPaletteCache
            // The default palette is built once and cached on the color scheme.
            if (palette == null) {
                val transparent: Long
                val checkedRole: ColorRole
                val disabledRole: ColorRole
                // Each also keeps a value for the slots that follow: transparent fills the
                // unchecked checkmark, unchecked box and disabled unchecked box slots;
                // disabledRole feeds four slots at 0.38 alpha; and checkedRole gives the checked
                // border the same color as the checked container.
                palette = CheckboxPalette(
                    ColorSchemeLocals.fromRole(scheme, CheckboxTokens.checkmark),
                    Color2.transparent.also { transparent = it },
                    ColorSchemeLocals.fromRole(scheme, CheckboxTokens.checkedContainer.also { checkedRole = it }),
                    transparent,
                    Color2.withAlpha(0.38f, ColorSchemeLocals.fromRole(scheme, CheckboxTokens.disabled.also { disabledRole = it })),
                    transparent,
                    Color2.withAlpha(0.38f, ColorSchemeLocals.fromRole(scheme, disabledRole)),
                    ColorSchemeLocals.fromRole(scheme, checkedRole),
                    ColorSchemeLocals.fromRole(scheme, CheckboxTokens.uncheckedOutline),
                    Color2.withAlpha(0.38f, ColorSchemeLocals.fromRole(scheme, disabledRole)),
                    Color2.withAlpha(0.38f, ColorSchemeLocals.fromRole(scheme, CheckboxTokens.disabledUncheckedOutline)),
                    Color2.withAlpha(0.38f, ColorSchemeLocals.fromRole(scheme, disabledRole)),
                )
                // Later passes that see the same scheme object skip the block above and reuse this
                // palette.
                scheme.checkboxPaletteCache = palette
            }
            val transparent = Color2.transparent
            // 16L is the unspecified color; unspecified colors fall back to the palette.
            if (checkmarkColor == 16L) {
                // For example, if the app's onPrimary resolved to the unspecified value, the
                // checkmark takes the palette's checked checkmark color.
                checkmarkColor = palette.checkedCheckmarkColor
            }
            // A three-way signed comparison with the unspecified value; only equality matters,
            // since every use below checks whether the result is 0.
            val transparentOrder = if (transparent < 16L) -1 else if (transparent == 16L) 0 else 1
            // Unless transparent equals the unspecified value, it is used for the unchecked
            // checkmark; otherwise the cached palette's color is used.
            val uncheckedCheckmark = if (transparentOrder != 0) transparent else palette.uncheckedCheckmarkColor
            val checkedOrder = if (checkedColor < 16L) -1 else if (checkedColor == 16L) 0 else 1
            // The checked box uses the app primary color, or the palette's checked box color if
            // primary is unspecified.
            val checkedBox = if (checkedOrder != 0) checkedColor else palette.checkedBoxColor
            val uncheckedBox = if (transparentOrder != 0) transparent else palette.uncheckedBoxColor
            val disabledOrder = if (disabledTint < 16L) -1 else if (disabledTint == 16L) 0 else 1
            // The disabled tint covers the disabled checked box, the indeterminate box and all
            // three disabled borders, each falling back to its palette entry if the tint is
            // unspecified.
            val disabledCheckedBox = if (disabledOrder != 0) disabledTint else palette.disabledCheckedBoxColor
            val disabledUncheckedBox = if (transparentOrder != 0) transparent else palette.disabledUncheckedBoxColor
            val disabledIndeterminateBox = if (disabledOrder != 0) disabledTint else palette.disabledIndeterminateBoxColor
            // The same decision as checkedBox with the branches swapped: the app primary color
            // unless it is unspecified.
            val checkedBorder = if (checkedOrder == 0) palette.checkedBorderColor else checkedColor
            // The border color is compared with 16L directly; the palette's unchecked border is
            // used only when the app border color is unspecified.
            val uncheckedBorder = if (borderColor == 16L) palette.uncheckedBorderColor else borderColor
            val disabledBorder = if (disabledOrder != 0) disabledTint else palette.disabledBorderColor
            val disabledUncheckedBorder = if (disabledOrder != 0) disabledTint else palette.disabledUncheckedBorderColor
            val disabledIndeterminateBorder = if (disabledOrder == 0) palette.disabledIndeterminateBorderColor else disabledTint
            // The twelve resolved colors go into a new palette in the same slot order as the
            // cached one. onCheckedChange is passed straight to the checkbox, and the same
            // callback is captured by the row's SelectAction.
            CheckboxControls.checkbox(checked, onCheckedChange, checkboxModifier, false, CheckboxPalette(checkmarkColor, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder), composer, 384)
            // Closes the row node opened by startReusableNode above, with true as the end flag.
            composer.end(true)
        } else {
            // Skipping leaves the previous output of this group as it was.
            composer.skipToGroupEnd()
        }
        // The function type requires a return value, and the body always returns Unit.
        return Unit
    }

    /**
     * Dispatches on kind; each branch casts first, second and the arguments to the types it needs
     * and returns Unit, so a mismatched pairing of kind and captured values ends in
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The base modifier and the empty marker are read once so every branch compares remembered
        // slots against the same marker.
        val baseModifier = ModifierCompanion.instance
        val empty = ComposerMarkers.empty
        val unit = Unit
        val secondValue = second
        val firstValue = first
        when (kind) {
            // Kind 0 takes arg1 as a slot index and arg2 as the value stored there: actions are
            // recorded, observers and recompose scopes are released, and any other value is left
            // alone.
            0 -> {
                val dispatcher = firstValue as RememberDispatcher
                val editor = secondValue as SlotEditor
                val index = arg1 as Int
                if (arg2 is ComposableAction) {
                    (dispatcher.lifecycleCallbacks as SizedObjectArray).add(arg2)
                } else if (arg2 is ObserverHolder) {
                    // A holder that wraps a ReusableObserver is left in its slot; any other holder
                    // is first cleared from the slot and then forgotten by the dispatcher.
                    if (arg2.wrapped !is ReusableObserver) {
                        SlotOperations.releaseSlot(editor, index, arg2)
                        dispatcher.forget(arg2)
                    }
                } else if (arg2 is RecomposeScopeHandle) {
                    // The scope is cleared from the slot before its own release runs, so the slot
                    // never points at a released scope.
                    SlotOperations.releaseSlot(editor, index, arg2)
                    arg2.release()
                }
                return unit
            }
            // Kind 1 and the other forwarding kinds read neither the skip check nor arg2; they
            // call the screen with updateChangedFlags(1) as fresh flags.
            1 -> {
                val status = firstValue as ConnectStatusVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                ConnectScreens.statusScreen(status, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 2 forwards the connect list state and its listener to the list screen.
            2 -> {
                val list = firstValue as ConnectListVs
                val listener = secondValue as ConnectListener
                val composer = arg1 as Composer
                ConnectScreens.listScreen(list, listener, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 3 builds a scaffold whose top bar sees only the screen state and whose content
            // sees both callbacks and state; the two composableLambda keys are distinct constants
            // so each lambda gets its own group.
            3 -> {
                val screen = firstValue as ConnectScreenVs
                val callbacks = secondValue as ConnectScreenCallbacks
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val topBar = ComposableLambdas.composableLambda(-1878820079, DispatchLambda(screen, 6), composer)
                    val content = ComposableLambdas.composableLambda(1361948602, ComposeScreenContent(1, callbacks, screen), composer)
                    // The same scaffold call and flags are used by kinds 3, 5 and 8, so those
                    // screens share one scaffold layout.
                    CommonComponents.scaffold(ModifierCompanion.instance, null, topBar, null, content, composer, 384, 32762)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 4 draws the account toolbar with the given style, wiring the avatar click to
            // the view model.
            4 -> {
                val style = firstValue as ToolbarStyle
                val viewModel = secondValue as AccountViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The avatar click reference is rebuilt only when a different view model
                    // instance arrives, since changedInstance compares identity rather than
                    // equality.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var avatarClick = composer.rememberedValue()
                    if (viewModelChanged || avatarClick == empty) {
                        // The function reference binds this view model and names
                        // onAccountAvatarClick, so the click calls the account view model.
                        val reference = FunctionReferenceAction(0, viewModel, AccountViewModel::class.java, "onAccountAvatarClick", "onAccountAvatarClick()V", 0, 7)
                        composer.updateRememberedValue(reference)
                        avatarClick = reference
                    }
                    val onAvatarClick = avatarClick as () -> Unit
                    // The toolbar's account content is a composable lambda keyed by a constant and
                    // built from the view model.
                    val accountContent = ComposableLambdas.composableLambda(-2121961612, ComposeLambda2(viewModel, 3), composer)
                    val defaultStyle = ToolbarStyle.defaultStyle
                    // The style is passed as the toolbar's second argument; the defaultStyle read
                    // just above is not passed in.
                    AccountToolbar.toolbar(null, style, false, onAvatarClick, accountContent, null, composer, 24576, 37)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 5 mirrors kind 3 for sign-in, but ComposeScreenContent receives screen before
            // callbacks.
            5 -> {
                val screen = firstValue as SignInVs
                val callbacks = secondValue as SignInCallbacks
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val topBar = ComposableLambdas.composableLambda(1115802983, DispatchLambda(screen, 10), composer)
                    val content = ComposableLambdas.composableLambda(-42219170, ComposeScreenContent(5, screen, callbacks), composer)
                    CommonComponents.scaffold(ModifierCompanion.instance, null, topBar, null, content, composer, 384, 32762)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 6 forwards the banner state and its click callback to the banner screen.
            6 -> {
                val banner = firstValue as BannerVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                BannerScreens.banner(banner, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 7 renders live chat settings from a state holder and a fragment, with two
            // remembered callbacks in fixed order: the fragment action first, then the behavior
            // handler.
            7 -> {
                val state = firstValue as ComposeState
                val fragment = secondValue as LiveChatSettingsFragment
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The state value is read on every run, so the screen always gets the current
                    // settings.
                    val value = state.value
                    val settingsState = value as LiveChatSettingsState
                    val fragmentChanged = composer.changedInstance(fragment)
                    var action = composer.rememberedValue()
                    // The fragment action is rebuilt only when the fragment instance changes or
                    // the slot is empty.
                    if (fragmentChanged || action == empty) {
                        action = LiveChatSettingsAction(fragment, 1)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as () -> Unit
                    // The view model comes from the fragment's lazy holder on every pass; the
                    // behavior handler below is rebuilt only if that instance differs from the one
                    // last seen.
                    val viewModel = fragment.viewModel.value as LiveChatSettingsViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var behaviorHandler = composer.rememberedValue()
                    if (viewModelChanged || behaviorHandler == empty) {
                        // The handler is bound to this view model and names
                        // onLiveChatBehaviorChange, so a behavior selection goes to the view
                        // model.
                        behaviorHandler = BehaviorSelectedHandler(1, 0, LiveChatSettingsViewModel::class.java, viewModel, "onLiveChatBehaviorChange",
                            "onLiveChatBehaviorChange(Lcom/evrilin/domain/entity/Page\$LcBehavior;)V")
                        composer.updateRememberedValue(behaviorHandler)
                    }
                    // The screen gets no modifier (null), the current settings, the fragment
                    // action and the behavior handler.
                    LiveChatSettingsScreenKt.screen(null, settingsState, function, behaviorHandler as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 8 is the result screen scaffold: the top bar sees the screen state and the
            // content sees callbacks and state.
            8 -> {
                val screen = firstValue as ResultVs
                val callbacks = secondValue as ResultCallbacks
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val topBar = ComposableLambdas.composableLambda(1729838833, DispatchLambda(screen, 19), composer)
                    val content = ComposableLambdas.composableLambda(-1973588632, ComposeScreenContent(6, callbacks, screen), composer)
                    CommonComponents.scaffold(ModifierCompanion.instance, null, topBar, null, content, composer, 384, 32762)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 9 forwards the promo state and callback unchanged.
            9 -> {
                val promo = firstValue as PromoVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                PromoScreens.promo(promo, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 10 forwards the info state and callback unchanged.
            10 -> {
                val info = firstValue as InfoVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                InfoScreens.info(info, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 11 takes a fragment instead of a callback: a FragmentLambda is remembered per
            // fragment instance and passed as the screen's action, with zero flags.
            11 -> {
                // Kind 12 draws the same connection success content but takes the callback
                // directly and skips no work.
                val success = firstValue as ConnectionSuccessVs
                val fragment = secondValue as ConnectionSuccessFragment
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fragmentChanged = composer.changedInstance(fragment)
                    var action = composer.rememberedValue()
                    if (fragmentChanged || action == empty) {
                        action = FragmentLambda(fragment, 24)
                        composer.updateRememberedValue(action)
                    }
                    ConnectionSuccessScreens.content(success, action as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val success = firstValue as ConnectionSuccessVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                ConnectionSuccessScreens.content(success, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 13 draws a selector row with an optional icon, weighted text and an optional
            // chevron; the icon resource is read before the skip check.
            13 -> {
                val item = firstValue as SelectorItem
                val iconRes = item.iconRes
                val context = secondValue as Context
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The outer row modifier is built from the base modifier with a 32 value and
                    // NaN in the other argument, then the selector content padding is applied.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.a_2.r(baseModifier), Float.NaN, 32f),
                        SelectorDimens.contentPadding
                    )
                    val arrangement = Arrangements.start
                    val verticalAlignment = Alignments.centerVertically
                    // Outer and inner rows both center vertically; the outer one starts its
                    // children at the start edge.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = UiNodeSetters.factory
                    // Opens the outer row node; insertion creates it from the factory, otherwise
                    // the existing node is reused, and the end(true) at the end of this branch
                    // closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    ComposerSupport.applySetter(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    ComposerSupport.applySetter(composer, localMap, setLocalMap)
                    val setHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeHashSupport.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    ComposerSupport.applySetter(composer, materialized, setModifier)
                    // Each branch opens a group with its own key and the shared end(false) below
                    // closes whichever one opened, so the group nesting is the same with or
                    // without an icon.
                    if (iconRes != null) {
                        composer.startReplaceGroup(1587938888)
                        val iconSize = 20f
                        val iconModifier = androidx.compose.foundation.layout.d_2.m(baseModifier, iconSize, iconSize)
                        val painter = PainterResources.painter(iconRes, 0, composer)
                        // Without a tint resource the tint stays null; with one, the resource
                        // color is wrapped in Color2.
                        val tintRes = item.iconTintRes
                        val tint: Color2?
                        if (tintRes == null) {
                            composer.startReplaceGroup(1588176378)
                            composer.end(false)
                            tint = null
                        } else {
                            composer.startReplaceGroup(1588176379)
                            val tintColor = ColorResources.color(tintRes.toInt(), composer)
                            composer.end(false)
                            tint = Color2(tintColor)
                        }
                        // With no tint, the icon uses the local content color scaled by the local
                        // content alpha; with a tint, the tint's value is used unchanged.
                        val iconColor: Long = if (tint == null) {
                            composer.startReplaceGroup(-1057144026)
                            val contentColor = (composer.consume(ContentColorLocal.local) as Color2).value
                            val color = Color2.withAlpha((composer.consume(ContentAlphaLocal.local) as Number).toFloat(), contentColor)
                            composer.end(false)
                            color
                        } else {
                            composer.startReplaceGroup(-1057147529)
                            composer.end(false)
                            tint.value
                        }
                        // The icon is 20 by 20 and has no content description (null).
                        IconComposables.icon(painter, null, iconModifier, iconColor, composer, 432, 0)
                    } else {
                        composer.startReplaceGroup(1584318243)
                    }
                    composer.end(false)
                    // The same spacing value goes on both sides of the text, before and after the
                    // weighted inner row.
                    val spacing = SelectorDimens.spacing
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.p(baseModifier, spacing))
                    // The weight is the constant 1.0, so this check passes and the inner row takes
                    // the space left between icon and chevron.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // The inner row centers its content horizontally, so short text sits in the
                    // middle of the weighted area.
                    val textRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, verticalAlignment, composer, 54)
                    val textHashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val textLocalMap = composer.currentLocalMap()
                    val textModifier = ModifierMaterializer.materialize(composer, element)
                    // The inner row reuses the factory and setters already read for the outer row
                    // and writes its own policy, locals, hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerSupport.applySetter(composer, textRowPolicy, setMeasurePolicy)
                    ComposerSupport.applySetter(composer, textLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != textHashCode) {
                        NodeHashSupport.updateCompositeKeyHash(textHashCode, composer, textHashCode, setHash)
                    }
                    ComposerSupport.applySetter(composer, textModifier, setModifier)
                    // The text is resolved with the Android Context, not the composer, so it is
                    // taken from the item as it is at this pass.
                    val text = TextResolver.asString(item.text, context)
                    val textStyle = (composer.consume(TypographyLocals.localTypography) as TypographySet).secondaryStyle
                    // Text color comes from the item's color resource and the style from the
                    // secondary typography.
                    BasicTexts.text(text, null, ColorResources.color(item.textColorRes, composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55290)
                    // Closes the inner text row before the trailing spacer and chevron are added
                    // to the outer row.
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.p(baseModifier, spacing))
                    val state = item.state
                    // A chevron is shown only for the collapsed and expanded states, with the same
                    // drawable and color in both; any other state gives null and no chevron.
                    val pair: Pair<Int, Int>? = if (state != SelectorStates.collapsed && state != SelectorStates.expanded) {
                        null
                    } else {
                        Pair(R.drawable.ic_chevron_down, R.color.neutral_400)
                    }
                    if (pair != null) {
                        composer.startReplaceGroup(1589252513)
                        val chevronSize = 20f
                        val chevronModifier = androidx.compose.foundation.layout.d_2.i(baseModifier, chevronSize, chevronSize)
                        IconComposables.icon(PainterResources.painter(pair.first, 0, composer), null, chevronModifier,
                            ColorResources.color(pair.second, composer), composer, 432, 0)
                    } else {
                        // The no-chevron branch opens a group with the same key as the no-icon
                        // branch above.
                        composer.startReplaceGroup(1584318243)
                    }
                    composer.end(false)
                    // Closes the outer row opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 14 draws the notify-admins switch row; it is enabled only when settings are
            // both enabled and available, for example enabled true and available false gives a
            // disabled switch still showing the current notifyAdmins value.
            14 -> {
                val settings = firstValue as NotificationSettingsState
                val function = secondValue as (Boolean) -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    NotificationSettingsScreen.switchRow(null, StringResources.string(R.string.notif_settings_notify_admins, composer), settings.enabled && settings.available,
                        settings.notifyAdmins, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 15 renders notification settings, remembering nine callbacks in a fixed order:
            // resume, fragment action, upgrade, banner, then the five switch handlers.
            15 -> {
                val state = firstValue as ComposeState
                val fragment = secondValue as NotificationsSettingsFragment
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as NotificationSettingsState
                    // fragment.viewModel() is called before each reference, and each reference is
                    // rebuilt only if that call returns a different instance than before.
                    val resumeViewModel = fragment.viewModel()
                    val resumeChanged = composer.changedInstance(resumeViewModel)
                    var resumeRef = composer.rememberedValue()
                    if (resumeChanged || resumeRef == empty) {
                        // Each reference binds the view model and names one of its methods; the
                        // no-argument ones become () -> Unit and the Boolean ones (Boolean) ->
                        // Unit.
                        resumeRef = ReceiverActionFunction(0, resumeViewModel, NotificationSettingsViewModel::class.java, "onResume", "onResume()V", 0, 13)
                        composer.updateRememberedValue(resumeRef)
                    }
                    val onResume = resumeRef as () -> Unit
                    val fragmentChanged = composer.changedInstance(fragment)
                    var fragmentAction = composer.rememberedValue()
                    if (fragmentChanged || fragmentAction == empty) {
                        // The fragment action is keyed on the fragment instance, not on a view
                        // model.
                        fragmentAction = NotificationsFragmentAction(fragment, 2)
                        composer.updateRememberedValue(fragmentAction)
                    }
                    val onFragmentAction = fragmentAction as () -> Unit
                    val upgradeViewModel = fragment.viewModel()
                    val upgradeChanged = composer.changedInstance(upgradeViewModel)
                    var upgradeRef = composer.rememberedValue()
                    if (upgradeChanged || upgradeRef == empty) {
                        upgradeRef = ReceiverActionFunction(0, upgradeViewModel, NotificationSettingsViewModel::class.java, "onUpgradeToProClick", "onUpgradeToProClick()V", 0, 14)
                        composer.updateRememberedValue(upgradeRef)
                    }
                    val onUpgradeToProClick = upgradeRef as () -> Unit
                    val bannerViewModel = fragment.viewModel()
                    val bannerChanged = composer.changedInstance(bannerViewModel)
                    var bannerRef = composer.rememberedValue()
                    if (bannerChanged || bannerRef == empty) {
                        bannerRef = ReceiverActionFunction(0, bannerViewModel, NotificationSettingsViewModel::class.java, "onNotificationPermissionBannerClick",
                            "onNotificationPermissionBannerClick()V", 0, 15)
                        composer.updateRememberedValue(bannerRef)
                    }
                    val onBannerClick = bannerRef as () -> Unit
                    val assignedViewModel = fragment.viewModel()
                    val assignedChanged = composer.changedInstance(assignedViewModel)
                    var assignedRef = composer.rememberedValue()
                    if (assignedChanged || assignedRef == empty) {
                        assignedRef = EventHandlerFunction(1, assignedViewModel, NotificationSettingsViewModel::class.java, "onAssignedToMeChange", "onAssignedToMeChange(Z)V", 0, 6)
                        composer.updateRememberedValue(assignedRef)
                    }
                    val onAssignedToMeChange = assignedRef as (Boolean) -> Unit
                    val unassignedViewModel = fragment.viewModel()
                    val unassignedChanged = composer.changedInstance(unassignedViewModel)
                    var unassignedRef = composer.rememberedValue()
                    if (unassignedChanged || unassignedRef == empty) {
                        unassignedRef = EventHandlerFunction(1, unassignedViewModel, NotificationSettingsViewModel::class.java, "onUnassignedChange", "onUnassignedChange(Z)V", 0, 7)
                        composer.updateRememberedValue(unassignedRef)
                    }
                    val onUnassignedChange = unassignedRef as (Boolean) -> Unit
                    val adminsViewModel = fragment.viewModel()
                    val adminsChanged = composer.changedInstance(adminsViewModel)
                    var adminsRef = composer.rememberedValue()
                    if (adminsChanged || adminsRef == empty) {
                        adminsRef = EventHandlerFunction(1, adminsViewModel, NotificationSettingsViewModel::class.java, "onNotifyAdminsChange", "onNotifyAdminsChange(Z)V", 0, 8)
                        composer.updateRememberedValue(adminsRef)
                    }
                    val onNotifyAdminsChange = adminsRef as (Boolean) -> Unit
                    val automationsViewModel = fragment.viewModel()
                    val automationsChanged = composer.changedInstance(automationsViewModel)
                    var automationsRef = composer.rememberedValue()
                    if (automationsChanged || automationsRef == empty) {
                        automationsRef = EventHandlerFunction(1, automationsViewModel, NotificationSettingsViewModel::class.java, "onAutomationsResultsChange",
                            "onAutomationsResultsChange(Z)V", 0, 9)
                        composer.updateRememberedValue(automationsRef)
                    }
                    val onAutomationsResultsChange = automationsRef as (Boolean) -> Unit
                    val recommendationsViewModel = fragment.viewModel()
                    val recommendationsChanged = composer.changedInstance(recommendationsViewModel)
                    var recommendationsRef = composer.rememberedValue()
                    if (recommendationsChanged || recommendationsRef == empty) {
                        recommendationsRef = EventHandlerFunction(1, recommendationsViewModel, NotificationSettingsViewModel::class.java, "onRecommendationsChange",
                            "onRecommendationsChange(Z)V", 0, 10)
                        composer.updateRememberedValue(recommendationsRef)
                    }
                    // The screen receives the current settings state and the nine callbacks in the
                    // same order they were remembered.
                    NotificationSettingsScreen.screen(value, onResume, onFragmentAction, onUpgradeToProClick, onBannerClick, onAssignedToMeChange, onUnassignedChange, onNotifyAdminsChange,
                        onAutomationsResultsChange, recommendationsRef as (Boolean) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 16 draws the edit screen's primary button only when the screen state has one.
            16 -> {
                val editScreen = firstValue as EditScreenVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val button = editScreen.button
                    // Both branches open a group with its own key, closed by the shared
                    // end(false), so a missing button leaves an empty group.
                    if (button == null) {
                        composer.startReplaceGroup(-1002886981)
                    } else {
                        composer.startReplaceGroup(-1002886980)
                        // The button's title is resolved through the composer, and its enabled and
                        // loading flags come from the state; the click goes to the captured
                        // callback.
                        CommonComponents.primaryButton(TextResolver.asComposableString(button.title, composer), button.enabled, button.loading, function, composer, 0, 0)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 17 forwards the callback and a nullable Int to the automation list content.
            17 -> {
                val function = firstValue as () -> Unit
                val integer = secondValue as Int?
                val composer = arg1 as Composer
                AutomationListScreens.content(function, integer, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 18 draws clickable link text with a medium-weight link style and a 32 value
            // applied to the base modifier.
            18 -> {
                val str = firstValue as String
                val context = secondValue as Context
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val linkStyle = LinkStyle(null, FontWeights.medium, 123)
                    val linkModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 32f)
                    // changed compares the string by equality, so the StringAction is rebuilt only
                    // when the text differs or the slot is empty.
                    val strChanged = composer.changed(str)
                    var action = composer.rememberedValue()
                    if (strChanged || action == empty) {
                        action = StringAction(str, 29)
                        composer.updateRememberedValue(action)
                    }
                    // A new ContextAction is built on every pass; only the string action is
                    // remembered.
                    LinkText.clickableText(action as () -> Unit, linkModifier, null, null, ContextAction(context, 1), null, linkStyle, null, null, null,
                        null, composer, 12582960, 0, 16236)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 19 draws the toolbar subtitle in the primary color when a toolbar state exists,
            // and only an empty group when it is null.
            19 -> {
                val toolbar = firstValue as ToolbarState?
                val context = secondValue as Context
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (toolbar == null) {
                        composer.startReplaceGroup(404002966)
                    } else {
                        composer.startReplaceGroup(404002967)
                        // The subtitle is resolved with the Context, so it reflects that context's
                        // resources.
                        BasicTexts.text(toolbar.subtitle.getString(context), null, (composer.consume(AppColorLocals.localColors) as AppColors).primary(), 0L, null, 0L, null, 0L,
                            2, false, 1, 0, null, null, composer, 0, 3120, 120826)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 20 forwards the subscription promo and callback unchanged.
            20 -> {
                val promo = firstValue as SubscriptionPromo
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                SubscriptionScreens.promo(promo, function, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 21 calls render on the captured renderer instance with the title state and
            // fresh flags.
            21 -> {
                val renderer = firstValue as TitleRenderer
                val title = secondValue as TitleVs
                val composer = arg1 as Composer
                renderer.render(title, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 22 passes both tracked lists, in stored order, to the template content.
            22 -> {
                val firstList = firstValue as TrackedArrayList
                val secondList = secondValue as TrackedArrayList
                val composer = arg1 as Composer
                TemplateComposables.content(firstList, secondList, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 23 forwards a modifier and the account view model to the templates screen.
            23 -> {
                val modifier = firstValue as UiModifier
                val viewModel = secondValue as AccountViewModel
                val composer = arg1 as Composer
                TemplatesScreen.screen(modifier, viewModel, composer, ComposerSupport.updateChangedFlags(1))
                return unit
            }
            // Kind 24 renders the AI assistant screen, remembering eight callbacks in a fixed
            // order: back, action, result, text, error, secondary error, create, then the fragment
            // action.
            24 -> {
                val state = firstValue as ComposeState
                val fragment = secondValue as LivechatAiAssistantFragment
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The current assistant state is read from the holder on each run.
                    val value = state.value as AssistantScreenState
                    // Each reference is keyed on the instance returned by fragment.viewModel()
                    // just before it, and is rebuilt only when that instance changes or its slot
                    // is empty.
                    val backViewModel = fragment.viewModel()
                    val backChanged = composer.changedInstance(backViewModel)
                    var backRef = composer.rememberedValue()
                    if (backChanged || backRef == empty) {
                        backRef = NoArgFunctionReference(0, backViewModel, LivechatAiAssistantViewModel::class.java, "onBackPressed", "onBackPressed()V", 0, 25)
                        composer.updateRememberedValue(backRef)
                    }
                    // Every reference is first cast to KFunction and later to the function type
                    // the screen expects; both casts must succeed for the call below.
                    val backFunction = backRef as KFunction<*>
                    val actionViewModel = fragment.viewModel()
                    val actionChanged = composer.changedInstance(actionViewModel)
                    var actionRef = composer.rememberedValue()
                    if (actionChanged || actionRef == empty) {
                        actionRef = EventHandlerFunction(1, actionViewModel, LivechatAiAssistantViewModel::class.java, "onActionClick",
                            "onActionClick(Lcom/evrilin/ui/livechat/conversation/ai/domain/EditTextInstructionBo;)V", 0, 26)
                        composer.updateRememberedValue(actionRef)
                    }
                    val actionFunction = actionRef as KFunction<*>
                    val resultViewModel = fragment.viewModel()
                    val resultChanged = composer.changedInstance(resultViewModel)
                    var resultRef = composer.rememberedValue()
                    if (resultChanged || resultRef == empty) {
                        resultRef = EventHandlerFunction(1, resultViewModel, LivechatAiAssistantViewModel::class.java, "onResultActionClick",
                            "onResultActionClick(Lcom/evrilin/ui/livechat/conversation/ai/presentation/LivechatAiAssistantResultAction;)V", 0, 27)
                        composer.updateRememberedValue(resultRef)
                    }
                    val resultFunction = resultRef as KFunction<*>
                    val textViewModel = fragment.viewModel()
                    val textChanged = composer.changedInstance(textViewModel)
                    var textRef = composer.rememberedValue()
                    if (textChanged || textRef == empty) {
                        textRef = NoArgFunctionReference(0, textViewModel, LivechatAiAssistantViewModel::class.java, "onTextClick", "onTextClick()V", 0, 26)
                        composer.updateRememberedValue(textRef)
                    }
                    val textFunction = textRef as KFunction<*>
                    val errorViewModel = fragment.viewModel()
                    val errorChanged = composer.changedInstance(errorViewModel)
                    var errorRef = composer.rememberedValue()
                    if (errorChanged || errorRef == empty) {
                        errorRef = EventHandlerFunction(1, errorViewModel, LivechatAiAssistantViewModel::class.java, "onErrorActionClick",
                            "onErrorActionClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 28)
                        composer.updateRememberedValue(errorRef)
                    }
                    val errorFunction = errorRef as KFunction<*>
                    val secondaryErrorViewModel = fragment.viewModel()
                    val secondaryErrorChanged = composer.changedInstance(secondaryErrorViewModel)
                    var secondaryErrorRef = composer.rememberedValue()
                    if (secondaryErrorChanged || secondaryErrorRef == empty) {
                        secondaryErrorRef = EventHandlerFunction(1, secondaryErrorViewModel, LivechatAiAssistantViewModel::class.java, "onErrorSecondaryActionClick",
                            "onErrorSecondaryActionClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 29)
                        composer.updateRememberedValue(secondaryErrorRef)
                    }
                    val secondaryErrorFunction = secondaryErrorRef as KFunction<*>
                    val createViewModel = fragment.viewModel()
                    val createChanged = composer.changedInstance(createViewModel)
                    var createRef = composer.rememberedValue()
                    if (createChanged || createRef == empty) {
                        createRef = NoArgFunctionReference(0, createViewModel, LivechatAiAssistantViewModel::class.java, "onCreate", "onCreate()V", 0, 27)
                        composer.updateRememberedValue(createRef)
                    }
                    val createFunction = createRef as KFunction<*>
                    // The screen receives the callbacks in a different order from the one they
                    // were remembered in: back, text, action, result, fragment action, error,
                    // secondary error, create.
                    val onBackPressed = backFunction as () -> Unit
                    val onTextClick = textFunction as () -> Unit
                    val onActionClick = actionFunction as (Any?) -> Unit
                    val onResultActionClick = resultFunction as (Any?) -> Unit
                    // The fragment action is the last remembered slot and is keyed on the fragment
                    // instance.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var fragmentAction = composer.rememberedValue()
                    if (fragmentChanged || fragmentAction == empty) {
                        fragmentAction = AssistantFragmentAction(fragment, 1)
                        composer.updateRememberedValue(fragmentAction)
                    }
                    AiAssistantComposables.screen(value, onBackPressed, onTextClick, onActionClick, onResultActionClick, fragmentAction as (Any?) -> Unit,
                        errorFunction as (Any?) -> Unit, secondaryErrorFunction as (Any?) -> Unit, createFunction as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 25 draws the result footer with the result's items and the captured callback
            // after the usual skip check.
            25 -> {
                val result = firstValue as ResultState
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AiAssistantComposables.resultFooter(null, false, result.items, function, composer, 0, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 26 forwards the initial state and a one-argument callback, passing
            // updateChangedFlags(7) instead of the 1 used by most forwarding kinds.
            26 -> {
                val initial = firstValue as InitialState
                val function = secondValue as (Any?) -> Unit
                val composer = arg1 as Composer
                AiAssistantComposables.initialContent(initial, function, composer, ComposerSupport.updateChangedFlags(7))
                return unit
            }
            // Kind 27 forwards the tracked list and a two-argument callback to the labels menu,
            // also with updateChangedFlags(7).
            27 -> {
                val list = firstValue as TrackedArrayList
                val function = secondValue as (Any?, Any?) -> Unit
                val composer = arg1 as Composer
                LabelsMenu.content(list, function, composer, ComposerSupport.updateChangedFlags(7))
                return unit
            }
            // Kind 28 runs the checkable row body, which keeps its own skip check.
            28 -> return renderBody(arg1, arg2)
            else -> {
                // Any kind not listed above ends here, so a wrong kind value shows up as a
                // ClassCastException on this cast.
                val scheduled = firstValue as ScheduledMessagesListVs
                val function = secondValue as () -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The action button is drawn only when showAction is set; otherwise an empty
                    // group with its own key keeps the structure balanced.
                    if (scheduled.showAction) {
                        composer.startReplaceGroup(1181637601)
                        // The button label comes from a string resource, is always enabled and
                        // never loading, and clicks go to the captured callback.
                        CommonComponents.primaryButton(StringResources.string(R.string.scheduled_messages_list_action, composer), true, false,
                            function, composer, 48, 4)
                    } else {
                        composer.startReplaceGroup(1179320630)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
