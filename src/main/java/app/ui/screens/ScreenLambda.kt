/*
 * Renders one of five screen bodies from a single three-argument function object: caseIndex picks
 * a branch, the seven constructor captures are cast to that branch's types, p2 is cast to the
 * composer and p3 to an Int of change flags. Branch 0 shows a list with an optional header sheet
 * and an optional confirm step. Branch 1 shows the welcome screen: logo, title, description, three
 * buttons and terms links. Branch 2 shows a conversation message list with highlight scrolling and
 * a scroll button, branch 3 a user-input edit form, and every other index an address search panel.
 * In each branch the lambdas and effects handed to children are rebuilt only when a tracked input
 * changes or their slot holds Composer.Empty; otherwise the object already stored is reused.
 */
package app.ui.screens

import app.callbacks.f2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import addresssearch.AddressSearchComposablesKt
import addresssearch.AddressSearchState
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.automation.userinput2.EditFlowUserInputScreenVs
import app.automation.userinput2.EditFlowUserInputViews
import automations.validation.UserInputError
import app.callbacks.ConfirmChannelReplaceAction
import app.compose5.ComposeComponentsKt
import app.contextmenu2.ComposableLambdaBody
import app.design.composables.CardGroupKt
import app.livechat.aiassistant.ResultCallbackLambda
import app.livechat.conversation.ConversationActions
import app.livechat.conversation.ConversationLabels
import app.livechat.conversation.LiveChatComposables
import app.livechat.conversation.MessageHighlightState
import app.livechat.conversation.MessageListBuilder
import app.livechat.conversation.MessageListDataState
import app.livechat.conversation.ShowScrollButtonCalculation
import app.livechat.effects.HighlightScrollEffect
import app.livechat.items.NewMessageItem
import app.emptystate2.ClickCallbacks
import callbacks2.NoOpActionListener
import app.ui.events.IndexedClass
import app.ui.helpers.SizeHelper
import app.ui.loading.TimedState
import app.ui.model.ConfirmAction
import app.ui.result.AutomationListResult
import app.ui.screens.ScreenContentLambda2
import app.ui.text.HtmlLinkText
import app.ui.theme.ThemeLocals
import app.ui.theme3.AppColors
import app.ui.welcome.WelcomeButtons
import app.util.HeaderState
import com.evrilin.R
import com.evrilin.ui.automations.common.domain.EditMode
import g0.p1_2
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.e3_2
import app.ui.z4_2
import app.ui.lambdas.p3_2
import app.ui.lambdas.s1_2

/** Signature: invoke(Any?, Any?, Any?) */
class ScreenLambda(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Any?,
    val capture7: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Each branch casts the captures in a fixed order, so the constructor arguments must match the
     * types the chosen caseIndex expects; a mismatch throws ClassCastException at the cast, not
     * when the object is built. p1 is read only in branches 1 and 2, where it is cast to p1_2 and
     * MessageListDataState; the other branches ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val start = n1.c_2.m
        // Sentinel compared by identity with each slot read through composer.K(); an identical
        // result means nothing is stored yet, so the value is built even when no input check
        // reported a change.
        val empty = androidx.compose.runtime.Composer.Empty
        // Base for most modifier chains below; branch 0 and the last branch start their outermost
        // chains from d_2.c instead.
        val modifier = n1.m_2.b
        // caseIndex selects which captured composable content runs
        when (caseIndex) {
            0 -> {
                // Branch 0 captures: headerState and confirmAction are nullable and decide the two
                // optional parts at the end, while the other five are always cast as non-null.
                val items = capture1 as List<*>
                val viewModel = capture2 as MultiTaskCoroutine
                val automationListResult = capture3 as AutomationListResult
                val listProvider = capture4 as ConversationListProvider
                val clickCallbacks = capture5 as ClickCallbacks
                val headerState = capture6 as HeaderState?
                val confirmAction = capture7 as ConfirmAction?
                val composer = p2 as a1.s_2
                val changed = p3 as Int

                // Only bit 0 and the 0x11 mask of changed are used here; p1 is never read in this
                // branch, so no flag for it is filled in. For example changed = 16 gives 16 and
                // 0x11 = 16, so the second argument is false, while changed = 0 makes it true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    // Uses or rather than ||, so every composer check runs on each pass even after
                    // one has reported a change; for listProvider only its ordinal is passed to
                    // composer.e.
                    val listChanged = composer.i(items) or composer.i(viewModel) or
                            composer.g(automationListResult) or composer.e(listProvider.ordinal) or
                            composer.i(clickCallbacks)
                    var listContent = composer.K()
                    // The content is rebuilt when any of the five checks reports a change or the
                    // slot is empty; otherwise the stored content from an earlier pass is passed
                    // on as the same function instance.
                    if (listChanged || listContent === empty) {
                        val content = ConnectStateWithError(items, automationListResult, listProvider, viewModel, clickCallbacks, 0)
                        composer.h0(content)
                        listContent = content
                    }
                    rf0.c_2.d(fillMaxSize, null, null, false, null, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 6, 510)
                    // sheetState is created before the header check, so it exists on every pass
                    // and can feed the effect below even when headerState is null.
                    val sheetState = p3_2.f(0, 3, composer)
                    val hasHeader: Boolean = headerState != null
                    // The effect is given hasHeader as its key argument, so switching headerState
                    // between null and non-null changes that key. The effect object captures the
                    // header and the sheet state and is rebuilt when either check reports a
                    // change.
                    val effectChanged = composer.i(headerState) or composer.g(sheetState)
                    var sheetEffect = composer.K()
                    if (effectChanged || sheetEffect === empty) {
                        sheetEffect = SharedComposeUtils2(headerState, sheetState, null, 0)
                        composer.h0(sheetEffect)
                    }
                    a1.r0_2.e(composer, hasHeader, sheetEffect as Function2<Any?, Any?, Any?>)
                    // The header part runs only for a non-null headerState; the else path still
                    // calls W, with a different key, so both paths are followed by the same single
                    // q(false).
                    if (headerState != null) {
                        composer.W(-665023154)
                        val dismissChanged = composer.i(headerState) or composer.i(viewModel)
                        var dismiss = composer.K()
                        if (dismissChanged || dismiss === empty) {
                            // Built from headerState and viewModel with selector 6. The onBack
                            // lambda below is built from sheetState and this lambda, so replacing
                            // this lambda also replaces onBack through the backChanged check.
                            dismiss = f2_2(6, headerState, viewModel)
                            composer.h0(dismiss)
                        }
                        val onDismiss = dismiss as Function0<Unit>
                        val backChanged = composer.g(sheetState) or composer.g(onDismiss)
                        var onBack = composer.K()
                        if (backChanged || onBack === empty) {
                            onBack = f2_2(7, sheetState, onDismiss)
                            composer.h0(onBack)
                        }
                        jb.i_2.a(false, onBack as Function0<Unit>, composer, 0, 1)
                        // p3_2.a receives onDismiss, sheetState, the theme surface color from
                        // ThemeLocals.appColors, and a body made from ScreenContentLambda2 with
                        // selector 2 over the same headerState and viewModel.
                        p3_2.a(onDismiss, null, sheetState, 0.0f, false, null,
                            (composer.k(ThemeLocals.appColors) as AppColors).surface(), 0L, 0.0f, 0L,
                            null, null, null,
                            i1.c_2.e(-998878676, ScreenContentLambda2(2, headerState, viewModel), composer),
                            composer, 0, 3072, 8122)
                    } else {
                        composer.W(-673778019)
                    }
                    composer.q(false)
                    // There are two nested checks: the outer one needs confirmAction to be
                    // non-null, and the inner one needs it to be exactly NoOpActionListener. Each
                    // W call is matched by its own q(false), inner before outer, so the call
                    // counts stay equal on all three paths.
                    if (confirmAction != null) {
                        composer.W(-663497644)
                        // Equality with NoOpActionListener is the only case that passes viewModel
                        // to com.bumptech.glide.c_2.b; any other non-null action adds nothing
                        // here.
                        if (confirmAction == NoOpActionListener) {
                            composer.W(-159948024)
                            com.bumptech.glide.c_2.b(viewModel, composer, 0)
                        } else {
                            composer.W(-673778019)
                        }
                        composer.q(false)
                    } else {
                        composer.W(-673778019)
                    }
                    composer.q(false)
                } else {
                    // When N returns false, Q is the only call made, so none of the stored lambdas
                    // above are read or rebuilt on that pass.
                    composer.Q()
                }
            }
            1 -> {
                // Branch 1 reads the padding from p1; the three button clicks are later handed to
                // WelcomeButtons in capture order.
                val eventHandler = capture1 as Function1<Any?, Any?>
                val snackbarState = capture2 as e3_2
                val buttonState = capture3 as ConfirmChannelReplaceAction
                val onLinkClick = capture4 as Function1<Any?, Any?>
                val firstButtonClick = capture5 as Function0<Unit>
                val secondButtonClick = capture6 as Function0<Unit>
                val thirdButtonClick = capture7 as Function0<Unit>
                val contentPadding = p1 as p1_2
                val composer = p2 as a1.s_2
                var changed = p3 as Int

                // When bits 1 and 2 of changed are both clear, the flag for contentPadding is
                // filled from composer.g: 4 if it reports a change, 2 otherwise. For example
                // changed = 1 becomes 5 or 3, and neither gives 18 under the 0x13 mask; changed =
                // 18 skips the fill and gives 18, so the second argument to N is false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(contentPadding)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The effect body pairs eventHandler with snackbarState through TimedState and
                    // is passed Unit as its key, so the key never changes between passes; only a
                    // new eventHandler or snackbarState produces a new body object.
                    val effectChanged = composer.g(eventHandler) or composer.g(snackbarState)
                    var eventEffect = composer.K()
                    if (effectChanged || eventEffect === empty) {
                        eventEffect = TimedState(eventHandler, snackbarState, null, 1)
                        composer.h0(eventEffect)
                    }
                    a1.r0_2.e(composer, Unit, eventEffect as Function2<Any?, Any?, Any?>)
                    // Chain order matters: the caller's contentPadding goes in first through
                    // a_2.l, then largePadding and smallPadding through a_2.n, and the result
                    // feeds the outermost set of calls.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, contentPadding)
                    val smallPadding = 16f
                    val largePadding = 24f
                    val screenModifier = androidx.compose.foundation.layout.a_2.n(paddedModifier, largePadding, smallPadding)
                    val top = g0.j_2.c
                    // Each layout block repeats one sequence: the policy from g0.w_2.a, the locals
                    // from composer.m(), the hashed key and the materialized modifier are each
                    // passed to a1.c_2.i with their matching setter from l2.k_2. Between those
                    // steps, composer.R chooses l(constructor) over k0().
                    val screenPolicy = g0.w_2.a(top, start, composer, 48)
                    // Long.hashCode folds the 64-bit S into an Int by XORing its high and low
                    // halves; for S = 5 the key is 5, and for S = 2^32 it is 1.
                    val screenKey = java.lang.Long.hashCode(composer.S)
                    val screenLocals = composer.m()
                    val screenMaterialized = n1.a_2.c(composer, screenModifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.k_2.f
                    a1.c_2.i(composer, screenPolicy, setMeasurePolicy)
                    val setLocals = l2.k_2.e
                    a1.c_2.i(composer, screenLocals, setLocals)
                    val setCompositeKey = l2.k_2.g
                    // The key setter runs only when R is true or the value read through K differs
                    // from the key, so a matching key skips s1_2.l.
                    if (composer.R || composer.K() != screenKey) {
                        s1_2.l(screenKey, composer, screenKey, setCompositeKey)
                    }
                    val setModifier = l2.k_2.d
                    a1.c_2.i(composer, screenMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The header block and the actions block below both get LayoutWeightElement
                    // with weight 1 and fill true, so neither is given more weight than the other.
                    val headerWeight = LayoutWeightElement(1.0f, true)
                    val headerPolicy = g0.w_2.a(top, start, composer, 0)
                    val headerKey = java.lang.Long.hashCode(composer.S)
                    val headerLocals = composer.m()
                    val headerMaterialized = n1.a_2.c(composer, headerWeight)
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, headerPolicy, setMeasurePolicy)
                    a1.c_2.i(composer, headerLocals, setLocals)
                    if (composer.R || composer.K() != headerKey) {
                        s1_2.l(headerKey, composer, headerKey, setCompositeKey)
                    }
                    a1.c_2.i(composer, headerMaterialized, setModifier)
                    // The logo is drawn from R.drawable.ic_logo with size 96. The title and
                    // description below each start from a full-width chain with smallPadding
                    // passed to a_2.q.
                    val logoModifier = androidx.compose.foundation.layout.d_2.l(modifier, 96f)
                    com.bumptech.glide.e_2.f(fu.g_2.w(R.drawable.ic_logo, 0, composer), null, logoModifier,
                        null, null, 0.0f, null, composer, 432, 120)
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, smallPadding, 0.0f, 0.0f, 13)
                    // The title uses typography slot d with the primaryText color; the description
                    // uses slot j with the text color. Both pass h3.k_2(5) in the same argument
                    // position.
                    val title = i8.g_2.D(R.string.title_welcome, composer)
                    val typographyLocal = b5.b
                    val titleStyle = (composer.k(typographyLocal) as Typography).d
                    val colorsLocal = ThemeLocals.appColors
                    z4_2.b(title, titleModifier, (composer.k(colorsLocal) as AppColors).primaryText(), 0L, null, 0L,
                        h3.k_2(5), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, smallPadding, 0.0f, 0.0f, 13)
                    val description = i8.g_2.D(R.string.description_welcome_v2, composer)
                    val descriptionStyle = (composer.k(typographyLocal) as Typography).j
                    z4_2.b(description, descriptionModifier, (composer.k(colorsLocal) as AppColors).text(), 0L, null, 0L,
                        h3.k_2(5), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65016)
                    // Pairs with the second a0() call. The actions block and the outermost block
                    // are matched by the two q(true) calls at the end, so three a0 calls meet
                    // three q(true) calls.
                    composer.q(true)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val actionsWeight = LayoutWeightElement(1.0f, true)
                    val actionsPolicy = g0.w_2.a(top, start, composer, 0)
                    val actionsKey = java.lang.Long.hashCode(composer.S)
                    val actionsLocals = composer.m()
                    val actionsMaterialized = n1.a_2.c(composer, actionsWeight)
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, actionsPolicy, setMeasurePolicy)
                    a1.c_2.i(composer, actionsLocals, setLocals)
                    if (composer.R || composer.K() != actionsKey) {
                        s1_2.l(actionsKey, composer, actionsKey, setCompositeKey)
                    }
                    a1.c_2.i(composer, actionsMaterialized, setModifier)
                    // The button area starts from a full-width chain passed through d_2.s and then
                    // d_2.f with 156. It also receives buttonState and a body from WelcomeButtons
                    // holding the three click lambdas.
                    rf0.k_2.c(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.s(
                                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)), 156f, 0.0f, 2),
                        buttonState, true, 0.0f, 0L,
                        i1.c_2.e(1521791093, WelcomeButtons(firstButtonClick, secondButtonClick, thirdButtonClick, 0), composer),
                        composer, 196998, 24)
                    val termsModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, largePadding, 0.0f, 0.0f, 13)
                    // The terms resource is formatted with two arguments in a fixed order, the
                    // terms-of-service link string first and the privacy link string second.
                    // HtmlLinkText then receives the text color, the link color and onLinkClick.
                    val terms = i8.g_2.E(R.string.welcome_agree_terms_and_privacy,
                        arrayOf<Any?>(i8.g_2.D(R.string.href_evrilin_tos, composer),
                            i8.g_2.D(R.string.href_evrilin_privacy, composer)), composer)
                    val termsStyle = w2.p0_2.a((composer.k(typographyLocal) as Typography).l, 0L, 0L, null, null, 0L, null, 0L,
                        null, null, 16744447)
                    HtmlLinkText.render(termsModifier, terms, (composer.k(colorsLocal) as AppColors).text(),
                        (composer.k(colorsLocal) as AppColors).link(), false, termsStyle, false, 0, 0,
                        onLinkClick, null, composer, 24582, 1472)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                // highlight.value is cast to IndexedValue and its value to MessageHighlightState,
                // so any other stored type throws here. The index and the highlight are then used
                // separately as keys and as builder inputs.
                val highlight = capture1 as IndexedClass
                val listModifier = capture2 as n1.p_2
                val transitionScope = capture3 as z.d_2
                val onMessageClick = capture4 as Function0<Unit>
                val actions = capture5 as ConversationActions
                val capturedState = capture6 as State<Any?>
                val onScrollToBottom = capture7 as Function0<Unit>
                val stateObj = p1 as MessageListDataState
                val composer = p2 as a1.s_2
                var changed = p3 as Int

                // Read once and reused both as the check for the load-more callback and for the
                // NewMessageItem count.
                val messages = stateObj.messages
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(stateObj)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The coroutine scope and, below, the expanded-item state are created only
                    // when their slots are empty. They persist across passes and no input check
                    // ever replaces them.
                    var scopeHolder = composer.K()
                    if (scopeHolder === empty) {
                        scopeHolder = a1.r0_2.h(composer)
                        composer.h0(scopeHolder)
                    }
                    val coroutineScope = scopeHolder as ee0.b0_2
                    val listState = i0.c0_2.a(0, 3, composer)
                    val indexed = highlight.value as IndexedValue<*>
                    val highlighted = indexed.value as MessageHighlightState
                    val highlightIndex = indexed.index
                    var expandedHolder = composer.K()
                    if (expandedHolder === empty) {
                        expandedHolder = androidx.compose.runtime.d_2.j(null)
                        composer.h0(expandedHolder)
                    }
                    val expandedState = expandedHolder as MutableState<Any?>
                    val highlightedChanged = composer.g(highlighted)
                    // A result of 4 means the flag for stateObj says it changed. For example
                    // changed = 0 with composer.g(stateObj) true becomes 4, so both the scroll
                    // effect and the list builder are rebuilt.
                    val stateChangedBits = changed and 0xe
                    val scrollChanged = highlightedChanged or (stateChangedBits == 4) or composer.g(listState)
                    var scrollEffect = composer.K()
                    if (scrollChanged || scrollEffect === empty) {
                        scrollEffect = HighlightScrollEffect(highlighted, stateObj, listState, null, 12)
                        composer.h0(scrollEffect)
                    }
                    // highlightIndex is passed as the key argument while the effect captures
                    // highlighted, stateObj and listState. A new index therefore passes a new key
                    // even when the stored effect object is reused.
                    a1.r0_2.e(composer, highlightIndex, scrollEffect as Function2<Any?, Any?, Any?>)
                    // collectStates with the load-more callback runs only while
                    // canAppendLaterMessages is false. The callback is rebuilt from messages
                    // whenever composer.g reports them changed, and each path ends with the single
                    // q(false).
                    if (!stateObj.canAppendLaterMessages) {
                        composer.W(-623461728)
                        val messagesChanged = composer.g(messages)
                        var loadMore = composer.K()
                        if (messagesChanged || loadMore === empty) {
                            loadMore = ResultCallbackLambda(messages, 2)
                            composer.h0(loadMore)
                        }
                        LiveChatComposables.collectStates(listState, loadMore as Function0<Unit>, composer, 0)
                    } else {
                        composer.W(-640258799)
                    }
                    composer.q(false)
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 8f, 1)
                    val stateChanged = stateChangedBits == 4
                    // The builder is rebuilt if any of eight checks fires: the index, the stateObj
                    // flag, the highlight, the transition scope, the click lambda, the list
                    // modifier, the actions and the captured state. expandedState is not checked
                    // because its holder is created once above.
                    val builderChanged = composer.e(highlightIndex) or stateChanged or composer.g(highlighted) or
                            composer.i(transitionScope) or composer.g(onMessageClick) or composer.g(listModifier) or
                            composer.g(actions) or composer.g(capturedState)
                    var listContent = composer.K()
                    if (builderChanged || listContent === empty) {
                        listContent = MessageListBuilder(stateObj, highlightIndex, expandedState, highlighted,
                            transitionScope, onMessageClick, listModifier, actions, capturedState)
                        composer.h0(listContent)
                    }
                    rf0.c_2.d(listModifier, listState, contentPadding, true, null, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 3456, 496)
                    // Only items of type NewMessageItem are counted; for example two of them among
                    // ten messages passes 2 to renderLabel.
                    val newMessageCount = messages.count { it is NewMessageItem }
                    ConversationLabels.renderLabel(listState, newMessageCount, 0, actions, composer, 0)
                    // Created only on the first pass with an empty slot, from
                    // ShowScrollButtonCalculation over that pass's listState. Its value is cast to
                    // Boolean and passed as the first argument to
                    // androidx.compose.animation.b_2.d.
                    var visibilityHolder = composer.K()
                    if (visibilityHolder === empty) {
                        visibilityHolder = androidx.compose.runtime.d_2.e(ShowScrollButtonCalculation(listState, 0))
                        composer.h0(visibilityHolder)
                    }
                    val showButton = visibilityHolder as State<Any?>
                    val bottomEnd = n1.c_2.i
                    val buttonPadding = 16f
                    // The button chain aligns modifier with n1.c_2.i through b_2.a.b and then
                    // passes buttonPadding twice to a_2.q.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.b_2.a.b(modifier, bottomEnd), 0.0f, 0.0f,
                        buttonPadding, buttonPadding, 3)
                    // The button body is built from ScrollButtonContent with onScrollToBottom,
                    // stateObj, the scope held since the first pass and listState.
                    androidx.compose.animation.b_2.d(showButton.value as Boolean, buttonModifier, y.a0_2.a(null, 3),
                        y.a0_2.b(null, 3), null,
                        i1.c_2.e(-1668898791, ScrollButtonContent(onScrollToBottom, stateObj, coroutineScope, listState, 5), composer),
                        composer, 200064, 16)
                } else {
                    composer.Q()
                }
            }
            3 -> {
                // Branch 3 takes everything from the captures and ignores p1; context is used only
                // to turn answerTypeDescription into a String.
                val screenState = capture1 as EditFlowUserInputScreenVs
                val onTextChange = capture2 as Function1<Any?, Any?>
                val onReplyTypeClick = capture3 as Function0<Unit>
                val context = capture4 as Context
                val onTimeoutClick = capture5 as Function0<Unit>
                val mode = capture6 as EditMode
                val onDeleteClick = capture7 as Function0<Unit>
                val composer = p2 as a1.s_2
                val changed = p3 as Int

                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val scrollModifier = com.bumptech.glide.f_2.A(modifier, com.bumptech.glide.f_2.z(composer), true)
                    val columnPolicy = g0.w_2.a(g0.j_2.c, start, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.S)
                    val columnLocals = composer.m()
                    val columnMaterialized = n1.a_2.c(composer, scrollModifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, columnLocals, l2.k_2.e)
                    val setCompositeKey = l2.k_2.g
                    if (composer.R || composer.K() != columnKey) {
                        s1_2.l(columnKey, composer, columnKey, setCompositeKey)
                    }
                    a1.c_2.i(composer, columnMaterialized, l2.k_2.d)
                    val fieldPadding = 16f
                    val fieldModifier = androidx.compose.foundation.layout.a_2.m(modifier, fieldPadding)
                    val label = i8.g_2.D(R.string.edit_flow_user_input_field_label, composer)
                    val text = screenState.text
                    val errors = screenState.errors
                    // CONTENT_EMPTY is checked first, so when errors holds both CONTENT_EMPTY and
                    // CONTENT_TOO_LONG only the empty-content message is used. A null set, an
                    // empty set or a set with neither gives a null errorText. Every path makes one
                    // W call followed by one q(false).
                    val errorText: String?
                    if (errors != null) {
                        if (errors.contains(UserInputError.CONTENT_EMPTY)) {
                            composer.W(-569505950)
                            errorText = i8.g_2.D(R.string.edit_flow_user_input_caption_empty_error_title, composer)
                            composer.q(false)
                        } else if (!errors.contains(UserInputError.CONTENT_TOO_LONG)) {
                            composer.W(-474502041)
                            composer.q(false)
                            errorText = null
                        } else {
                            composer.W(-569499483)
                            errorText = i8.g_2.D(R.string.edit_flow_user_input_caption_too_long_error_title, composer)
                            composer.q(false)
                        }
                    } else {
                        composer.W(-474943481)
                        composer.q(false)
                        errorText = null
                    }
                    // onTextChange is passed straight to the field without a wrapper, next to the
                    // current text, the possibly null errorText and the label.
                    ComposeComponentsKt.ExpandableTextField(fieldModifier, text, null, null, errorText, label, 640, null,
                        false, 0, 0, null, null, false, null, false, null, null, onTextChange, composer, 6, 0, 1572684)
                    val replyTypeTitle = i8.g_2.D(R.string.edit_flow_user_input_reply_type_title, composer)
                    val horizontalPadding = 32f
                    val bottomPadding = 8f
                    // The reply type and timeout headings pass the same four values to a_2.p (32,
                    // 16, 32, 8), while the answer description passes 32, 8, 32, 8.
                    val replyTypeModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding,
                        fieldPadding, horizontalPadding, bottomPadding)
                    val typographyLocal = b5.b
                    val replyTypeStyle = (composer.k(typographyLocal) as Typography).h
                    val colorsLocal = ThemeLocals.appColors
                    z4_2.b(replyTypeTitle, replyTypeModifier, (composer.k(colorsLocal) as AppColors).text(), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, replyTypeStyle, composer, 48, 0, 65528)
                    CardGroupKt.renderCardGroup(null, null, screenState.replyType, onReplyTypeClick, null, null, composer, 512, 51)
                    val answerTypeDescription = screenState.answerTypeDescription.getString(context)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding,
                        bottomPadding, horizontalPadding, bottomPadding)
                    val descriptionStyle = (composer.k(typographyLocal) as Typography).l
                    z4_2.b(answerTypeDescription, descriptionModifier, (composer.k(colorsLocal) as AppColors).text(), 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65528)
                    val timeoutLabel = i8.g_2.D(R.string.edit_flow_user_input_answer_timeout_label, composer)
                    val timeoutModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding,
                        fieldPadding, horizontalPadding, bottomPadding)
                    val timeoutStyle = (composer.k(typographyLocal) as Typography).h
                    z4_2.b(timeoutLabel, timeoutModifier, (composer.k(colorsLocal) as AppColors).text(), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, timeoutStyle, composer, 48, 0, 65528)
                    CardGroupKt.renderCardGroup(null, null, screenState.answerTimeout, onTimeoutClick, null, null, composer, 512, 51)
                    // The delete card is added only in EditMode.EDIT. Other modes call W with a
                    // different key and add nothing, and the single q(false) after the check
                    // follows both paths.
                    if (mode == EditMode.EDIT) {
                        composer.W(-472519590)
                        CardGroupKt.renderCardGroup(null, null, EditFlowUserInputViews.deleteItem, onDeleteClick, null, null,
                            composer, 512, 51)
                    } else {
                        composer.W(-477890836)
                    }
                    composer.q(false)
                    // Pairs with the one a0() call at the start of this branch.
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Fallback for every caseIndex other than 0 to 3, negative values included, so an
                // unexpected index still renders the address search panel.
                val searchState = capture1 as AddressSearchState
                val onQueryChange = capture2 as Function1<Any?, Any?>
                val onCloseClick = capture3 as Function0<Unit>
                val onSuggestionClick = capture4 as Function1<Any?, Any?>
                val onSuggestionAction = capture5 as Function1<Any?, Any?>
                val onSuggestionDismiss = capture6 as Function1<Any?, Any?>
                val onClearClick = capture7 as Function0<Unit>
                val composer = p2 as a1.s_2
                val changed = p3 as Int

                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = ThemeLocals.appColors
                    val background = androidx.compose.foundation.a_2.b(fillMaxSize,
                        (composer.k(colorsLocal) as AppColors).surface(), u1.f0_2.a)
                    val columnPolicy = g0.w_2.a(g0.j_2.c, start, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.S)
                    val columnLocals = composer.m()
                    val columnMaterialized = n1.a_2.c(composer, background)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, columnLocals, l2.k_2.e)
                    val setCompositeKey = l2.k_2.g
                    if (composer.R || composer.K() != columnKey) {
                        s1_2.l(columnKey, composer, columnKey, setCompositeKey)
                    }
                    a1.c_2.i(composer, columnMaterialized, l2.k_2.d)
                    val dividerColor = (composer.k(colorsLocal) as AppColors).divider()
                    val dividerThickness = 1f
                    // A divider of thickness 1 in the theme divider color is drawn through f_2.b
                    // before the search field and again before the suggestions.
                    com.bumptech.glide.f_2.b(null, dividerColor, dividerThickness, 0.0f, composer, 384, 9)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 16f, 8f)
                    val placeholder = i8.g_2.D(R.string.livechat_send_location_field_hint, composer)
                    val query = searchState.query
                    val keyboardOptions = p0.w0_2(0, 0, 118)
                    val trailingIcon = i1.c_2.e(1444622151, ComposableLambdaBody(22, searchState, onClearClick), composer)
                    val queryChanged = composer.g(onQueryChange)
                    var onValueChange = composer.K()
                    if (queryChanged || onValueChange === empty) {
                        // onQueryChange is wrapped by SizeHelper with selector 19 instead of being
                        // passed directly. The wrapper is rebuilt only when onQueryChange changes
                        // or the slot is empty, so the field keeps the same callback instance
                        // otherwise.
                        onValueChange = SizeHelper(onQueryChange, 19)
                        composer.h0(onValueChange)
                    }
                    ComposeComponentsKt.ExpandableTextField(fieldModifier, query, null, null, null, placeholder, null,
                        trailingIcon, false, 0, 0, keyboardOptions, null, false, null, false, null, null,
                        onValueChange as Function1<Any?, Any?>, composer, 905969670, 384, 1567964)
                    // The close button spans the full width and calls onCloseClick; it sits
                    // between the field and the second divider.
                    AddressSearchComposablesKt.CloseButton(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        onCloseClick, composer, 6)
                    com.bumptech.glide.f_2.b(null, (composer.k(colorsLocal) as AppColors).divider(), dividerThickness,
                        0.0f, composer, 384, 9)
                    // Suggestions receive both the list and its state from searchState, plus three
                    // callbacks in the order click, action, dismiss.
                    AddressSearchComposablesKt.SuggestionsContent(searchState.suggestions, searchState.suggestionsState,
                        onSuggestionClick, onSuggestionAction, onSuggestionDismiss, composer, 0)
                    // Pairs with this branch's single a0() call; no other block is started here.
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
