/*
 * Implements a single two-argument function whose behaviour is picked by an integer opcode fixed
 * at construction, combining the two captured values first and second with the call arguments p1
 * and p2. In most cases p1 is the s_2 instance and, where flags are read, p2 is an Int. Those
 * cases either pass their values straight to one screen or item composable, or run only when
 * p0.N(...) agrees and otherwise call p0.Q(). Several cases build callback objects such as
 * FragmentAction or ClickFunctionReference, but only when p0.i reports the key as changed or K()
 * returns Composer.Empty, and then hand the new object to h0. Cases 3 and 26 do no UI work: one
 * clears a flag and scrolls, the other fills an array of coroutine contexts.
 */
package app.contextmenu2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.callbacks.s_2
import addresssearch.AddressSearchComposablesKt
import addresssearch.AddressSearchState
import app.automations.userinput.AutomationListCallbacks
import app.automations.userinput.AutomationListState
import automations.ClickFunctionReference
import com.evrilin.ui.automations.list2.base.presentation.AutomationListVs.Directory
import automations.DirectoryScreenKt
import app.ui.banner.InfoBannerVs
import bannerui.InfoBannerRenderer
import automation.channelcard.ChannelCardActions
import app.billing.purchase.SubscriptionRejection
import callbacks.FragmentCallback
import app.conversation.thread.AnalyticsSink
import app.conversation.thread.ChatRoute
import app.conversation.thread.ChatScreens
import com.evrilin.R
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet
import com.evrilin.ui.main.MainFragment
import confetti.ConfettiComposables
import confirmation.FragmentAction
import confirmation.FragmentInput
import app.addresssearch.state.SearchState
import confirmationui.AddressSearchConfirmationScreenKt
import app.connect.facebook.ConnectFacebookAction
import app.connect.facebook.ConnectFacebookScreens
import app.connect.facebook.ConnectFacebookView
import app.automations2.ContactsActions
import app.contact.item.ContactItemVs
import contactui.ContactComposables
import emitter.EmitterConfig
import errors.ComposeErrors
import app.filter.ui.ScrollListener
import app.filter.ui.Suggestion
import app.filter.ui.SuggestionComposables
import g0.j_2
import g0.m2_2
import g0.q_2
import g0.w_2
import g0.z_2
import group.header.GroupHeaderItem
import l2.k_2
import mainui.MainScreenKt
import app.livechat.filter2.FilterCategory
import app.livechat.filter2.FilterSheetComposables
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel
import messages.MessageFunctionReference
import automation.metrics.AutomationMetricKind
import filter.combinators.p_2
import particle.ParticleBurst
import particle.RelativePosition
import app.paywall.PaywallComposablesKt
import app.paywall.PaywallScreen
import app.paywall.SubscriptionProductVs
import resources.ResourceComposables
import app.automations.results.ResultsEvents
import app.automations.results.ResultsScreenKt
import resultsui.EventsLambda
import screens.ScreenComposables
import selection.SelectionFunctionReference
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import state.EmptyResult
import state.ErrorBase
import stateui.StateEventsLambda
import app.paywall2.PaywallItem
import app.paywall2.PaywallProductTypeKt
import app.util.TrackedArrayList
import tracking.TrackedListComposables
import app.livechat.conversation.ConfirmUnsubscribeAction
import unsubscribeui.ConfirmUnsubscribeDialogKt
import app.addresssearch.state.ConfirmationClickHandler
import app.ui.lambdas.g6_2
import app.ui.lambdas.l2_2
import app.ui.lambdas.l4_2
import app.ui.lambdas.s1_2
import w2.p0_2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Bodies of several two-argument lambdas, selected by [opcode]. Every branch
 * returns Unit.
 */
class ComposableLambdaBody(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Unit> {

    // The third argument is ignored.
    constructor(first: Any?, second: Any?, flags: Int, opcode: Int) : this(opcode, first, second)

    /**
     * invoke casts first, second and p1 at the top of each case, so a value of the wrong type
     * throws right there. Generic targets such as State, MutableState, List, Function0 and
     * Function1 are checked only by their raw type, not by their type arguments. Case 3 reads p1
     * and p2 as two Ints, case 26 reads only p2, and the forwarding cases never read p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Captured once so that every callback-building case can compare the value returned by K()
        // with Compose's empty marker by identity (===), not by equals.
        val empty = Composer.Empty
        // Cases 0 through 28 are explicit. Any other opcode, including a negative one, falls to
        // the else branch and renders a metric item, so a bad opcode shows up only as a cast error
        // or the wrong composable.
        when (opcode) {
            // Case 0: first is the p_2 value that starts the modifier chain, and second is a
            // content builder that runs inside the emitted node.
            0 -> {
                val state = (first as p_2)
                val builder = (second as i1.b_2)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                // Every flag-reading case uses this gate. N gets changed and 1, plus whether the
                // low two bits of changed differ from 2. For changed = 6 the bits are 2, so the
                // second argument is false; for changed = 7 they are 3, so it is true. When N
                // returns false, only Q() runs.
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    val scrollModifier = com.bumptech.glide.f_2.A(
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.a_2.o(state, 0.0f, Dimens.verticalPadding, 1)
                        ),
                        com.bumptech.glide.f_2.z(p0),
                        true
                    )
                    val measurePolicy = w_2.a(j_2.c, n1.c_2.m, p0, 0)
                    // Read from p0.S before the node is emitted, so the check below compares this
                    // value with K().
                    val hashCode = p0.S.hashCode()
                    val localMap = p0.m()
                    val materialized = n1.a_2.c(p0, scrollModifier)
                    // Emits the layout node inline.
                    val factory = k_2.b
                    // In this case a0 is paired with the q(true) after the content. Between them,
                    // R decides whether l(factory) or k0() is called.
                    p0.a0()
                    if (p0.R) {
                        p0.l(factory)
                    } else {
                        p0.k0()
                    }
                    // Writes measurePolicy, localMap, the hash and materialized in that order
                    // through a1.c_2.i and the k_2 setters. Case 19 repeats the same sequence with
                    // its own measure policy and modifier.
                    a1.c_2.i(p0, measurePolicy, k_2.f)
                    a1.c_2.i(p0, localMap, k_2.e)
                    val setHash = k_2.g
                    // Skipped only when R is false and K() already equals hashCode. For example,
                    // if 42 is returned and p0.S still hashes to 42, no write happens. Otherwise
                    // hashCode is passed twice to s1_2.l with the setter.
                    if (p0.R || p0.K() != hashCode) {
                        s1_2.l(hashCode, p0, hashCode, setHash)
                    }
                    a1.c_2.i(p0, materialized, k_2.d)
                    // The builder gets z_2.a, p0 and the flag value 6. It runs after all four
                    // writes and before q(true).
                    builder.invoke(z_2.a, p0, 6)
                    p0.q(true)
                } else {
                    p0.Q()
                }
            }
            // Case 1: both lambdas are made through i1.c_2.e with fixed integer keys. actions goes
            // to both EventsLambda and StateEventsLambda, while item goes only to the second.
            1 -> {
                val actions = (first as ResultsEvents)
                val item = (second as AcceptInviteEvent)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    ScreenComposables.ScreenScaffold(
                        null,
                        null,
                        i1.c_2.e(633278180, EventsLambda(actions, 14), p0),
                        null,
                        i1.c_2.e(-1982107813, StateEventsLambda(27, item, actions), p0),
                        p0,
                        384,
                        32763
                    )
                } else {
                    p0.Q()
                }
            }
            // Case 2 and every other forwarding case ignore p2 and pass their own value from
            // a1.c_2.l instead. That value is 7 here and in cases 17, 21 and 28, 49 in case 12,
            // and 1 in the rest.
            2 -> {
                val throwable = (first as Throwable)
                val actions = (second as ResultsEvents)
                val f = (p1 as s_2)
                ResultsScreenKt.ErrorScreen(throwable, actions, f, a1.c_2.l(7))
            }
            // Case 3 calls no composable. p1 and p2 are two Ints passed to scrollTo in the same
            // order.
            3 -> {
                val listener = (first as ScrollListener)
                val listening = (second as MutableState<Any?>)
                val i = (p1 as Int)
                val i2 = (p2 as Int)
                // The flag is cleared before scrollTo runs, so anything that reads listening
                // during the scroll already sees false. Swapping these two lines would let the old
                // value show through during the scroll.
                listening.value = false
                listener.scrollTo(i, i2)
            }
            4 -> {
                val suggestion = (first as Suggestion)
                val suggestionClick = (second as Function0<Unit>)
                val f = (p1 as s_2)
                SuggestionComposables.SuggestionItem(suggestion, suggestionClick, f, a1.c_2.l(1))
            }
            // Case 5: result must hold a SearchState, and ctx supplies all five callbacks given to
            // the confirmation screen.
            5 -> {
                val result = (first as State<Any?>)
                val ctx = (second as AddressSearchConfirmationFragment)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    // Read and cast on every pass through this branch. Any value that is not a
                    // SearchState, including null, throws here.
                    val state = result.value as SearchState
                    // Each of the five callbacks follows the same pattern keyed on ctx. If i(ctx)
                    // is true or K() returns Composer.Empty, a new object is built and given to
                    // h0; otherwise the value from K() is reused as is. For example, when K()
                    // returns Composer.Empty, FragmentAction(ctx, 2) is created here.
                    val changedFirst = p0.i(ctx)
                    var firstAction = p0.K()
                    if (changedFirst || firstAction === empty) {
                        firstAction = FragmentAction(ctx, 2)
                        p0.h0(firstAction)
                    }
                    val firstCallback = firstAction as Function0<Unit>
                    // i(ctx) is called again for each callback rather than once, so each block
                    // decides on its own whether to rebuild.
                    val changedSecond = p0.i(ctx)
                    var secondAction = p0.K()
                    if (changedSecond || secondAction === empty) {
                        secondAction = FragmentAction(ctx, 3)
                        p0.h0(secondAction)
                    }
                    val secondCallback = secondAction as Function0<Unit>
                    val changedThird = p0.i(ctx)
                    var firstInput = p0.K()
                    if (changedThird || firstInput === empty) {
                        firstInput = FragmentInput(ctx, 1)
                        p0.h0(firstInput)
                    }
                    // The two FragmentInput objects (codes 1 and 2) are used as Function1, and the
                    // three FragmentAction objects (codes 2, 3 and 4) as Function0.
                    val firstInputCallback = firstInput as Function1<Any?, Unit>
                    val changedFourth = p0.i(ctx)
                    var secondInput = p0.K()
                    if (changedFourth || secondInput === empty) {
                        secondInput = FragmentInput(ctx, 2)
                        p0.h0(secondInput)
                    }
                    val secondInputCallback = secondInput as Function1<Any?, Unit>
                    val changedFifth = p0.i(ctx)
                    var thirdAction = p0.K()
                    if (changedFifth || thirdAction === empty) {
                        thirdAction = FragmentAction(ctx, 4)
                        p0.h0(thirdAction)
                    }
                    // The screen receives the callbacks in the order they were made: actions 2 and
                    // 3, inputs 1 and 2, then action 4, followed by p0 and 0.
                    AddressSearchConfirmationScreenKt.AddressSearchConfirmationScreen(
                        state,
                        firstCallback,
                        secondCallback,
                        firstInputCallback,
                        secondInputCallback,
                        thirdAction as Function0<Unit>,
                        p0,
                        0
                    )
                } else {
                    p0.Q()
                }
            }
            // Case 6: state must hold a List, whose elements are passed on untyped.
            6 -> {
                val state = (first as State<Any?>)
                val ctx = (second as MainFragment)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    val items = state.value as List<Any?>
                    val changedCtx = p0.i(ctx)
                    var onClick = p0.K()
                    if (changedCtx || onClick === empty) {
                        // FragmentCallback(ctx, 16) is rebuilt only when i(ctx) is true or K()
                        // returns Composer.Empty. It is passed to MainContent as a Function1, with
                        // null in the first slot.
                        onClick = FragmentCallback(ctx, 16)
                        p0.h0(onClick)
                    }
                    MainScreenKt.MainContent(null, items, onClick as Function1<Any?, Unit>, p0, 0)
                } else {
                    p0.Q()
                }
            }
            // Case 7 passes both strings straight to TitleWithMessage, and case 8 lets the
            // renderer draw the banner data it is given.
            7 -> {
                val title = (first as String)
                val msg = (second as String)
                val f = (p1 as s_2)
                AddressSearchConfirmationScreenKt.TitleWithMessage(title, msg, f, a1.c_2.l(1))
            }
            8 -> {
                val item = (first as InfoBannerRenderer)
                val data = (second as InfoBannerVs)
                val f = (p1 as s_2)
                item.Render(data, f, a1.c_2.l(1))
            }
            // Case 9: the directory is read from state, and the back action is a function
            // reference to onBackClick on callbacks.
            9 -> {
                val state = (first as AutomationListState)
                val callbacks = (second as AutomationListCallbacks)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    val directory = state.directory
                    val changedCallbacks = p0.i(callbacks)
                    var onBackClick = p0.K()
                    if (changedCallbacks || onBackClick === empty) {
                        // Names onBackClick with its JVM signature. It is built only when
                        // i(callbacks) is true or K() returns Composer.Empty, so a different
                        // callbacks instance gets a new reference.
                        val reference = ClickFunctionReference(
                            0, callbacks, AutomationListCallbacks::class.java, "onBackClick", "onBackClick()V", 0, 0
                        )
                        p0.h0(reference)
                        onBackClick = reference
                    }
                    DirectoryScreenKt.DirectoryScreen(directory, onBackClick as Function0<Unit>, p0, 0)
                } else {
                    p0.Q()
                }
            }
            // Case 10 renders the same DirectoryScreen as case 9 but takes a ready-made click
            // handler instead of building a reference.
            10 -> {
                val directory = (first as Directory)
                val onClick = (second as Function0<Unit>)
                val f = (p1 as s_2)
                DirectoryScreenKt.DirectoryScreen(directory, onClick, f, a1.c_2.l(1))
            }
            11 -> {
                val handler = (first as l2_2)
                val event = (second as com.google.firebase.messaging.v_2)
                val f = (p1 as s_2)
                handler.a(event, f, a1.c_2.l(1))
            }
            12 -> {
                val measurePolicy = (first as p0_2)
                val modifier = (second as i1.b_2)
                val f = (p1 as s_2)
                g6_2.a(measurePolicy, modifier, f, a1.c_2.l(49))
            }
            // Case 13 passes the rejection and the settings action to the paywall rejection
            // notice.
            13 -> {
                val stringId = (first as SubscriptionRejection)
                val goToSettings = (second as Function0<Unit>)
                val f = (p1 as s_2)
                PaywallScreen.RejectionNotice(stringId, goToSettings, f, a1.c_2.l(1))
            }
            // Case 14: the cast checks only that onClick is a Function1, not that it accepts a
            // SubscriptionProductVs.
            14 -> {
                val productVs = (first as SubscriptionProductVs)
                val onClick = (second as Function1<SubscriptionProductVs, Unit>)
                val f = (p1 as s_2)
                PaywallComposablesKt.ProductItem(productVs, onClick, f, a1.c_2.l(1))
            }
            // Case 15 passes the unsubscribe action and its click handler to the dialog.
            15 -> {
                val data = (first as ConfirmUnsubscribeAction)
                val callbacks = (second as ConfirmationClickHandler)
                val f = (p1 as s_2)
                ConfirmUnsubscribeDialogKt.ConfirmUnsubscribeDialog(data, callbacks, f, a1.c_2.l(1))
            }
            // Case 16: sharedViewModel is read from the sheet at the top of the case, before the N
            // gate, so it is read even on passes that end in Q().
            16 -> {
                val selectedCategory = (first as State<Any?>)
                val sharedViewModel = (second as ManagerConversationFilterBottomSheet).sharedViewModel
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    // A null category still calls W and q(false) as a pair, so both branches keep
                    // the same W/q shape, only with different keys.
                    val value = selectedCategory.value as FilterCategory?
                    if (value == null) {
                        p0.W(-1961611624)
                        p0.q(false)
                    } else {
                        p0.W(-1961611623)
                        // sharedViewModel.value is read and cast separately for each of the two
                        // references. Each reference is keyed on its own read, through i(vm) or
                        // i(retryVm).
                        val vm = sharedViewModel.value as ManagerConversationFilterViewModel
                        val changedVm = p0.i(vm)
                        var onSelectionClick = p0.K()
                        if (changedVm || onSelectionClick === empty) {
                            // onSelectionClick takes one Selection argument according to its
                            // signature string, which is why this reference is cast to Function1.
                            val reference = SelectionFunctionReference(
                                1,
                                vm,
                                ManagerConversationFilterViewModel::class.java,
                                "onSelectionClick",
                                "onSelectionClick(Lcom/evrilin/ui/livechat/conversationlist/filter/manager/presentation/ManagerConversationFilterMenuVs\$Selection;)V",
                                0,
                                25
                            )
                            p0.h0(reference)
                            onSelectionClick = reference
                        }
                        val selectionClick = onSelectionClick as Function1<Any?, Unit>
                        val retryVm = sharedViewModel.value as ManagerConversationFilterViewModel
                        val changedRetryVm = p0.i(retryVm)
                        var onTryAgainClick = p0.K()
                        if (changedRetryVm || onTryAgainClick === empty) {
                            // onTryAgainClick takes no argument, so this reference is used as a
                            // Function0.
                            val reference = ClickFunctionReference(
                                0,
                                retryVm,
                                ManagerConversationFilterViewModel::class.java,
                                "onTryAgainClick",
                                "onTryAgainClick()V",
                                0,
                                16
                            )
                            p0.h0(reference)
                            onTryAgainClick = reference
                        }
                        // value is known to be non-null here, because the null category took the
                        // other branch.
                        FilterSheetComposables.FilterMenu(
                            null,
                            value,
                            selectionClick,
                            onTryAgainClick as Function0<Unit>,
                            p0,
                            0,
                            1
                        )
                        p0.q(false)
                    }
                } else {
                    p0.Q()
                }
            }
            // Case 17 passes the action and view on; case 18 does the same with the invite state
            // and the settings action.
            17 -> {
                val action = (first as ConnectFacebookAction)
                val view = (second as ConnectFacebookView)
                val f = (p1 as s_2)
                ConnectFacebookScreens.ConnectFacebookContent(action, view, f, a1.c_2.l(7))
            }
            18 -> {
                val item = (first as AcceptInviteEvent)
                val goToSettings = (second as Function0<Unit>)
                val f = (p1 as s_2)
                ConnectFacebookScreens.StateContent(item, goToSettings, f, a1.c_2.l(1))
            }
            // Case 19: text is formatted into the success title, and type supplies both the action
            // and the close handlers. Inside one node the code emits the status screen, then the
            // l4_2.e call, then the particles.
            19 -> {
                val text = (first as String)
                val type = (second as PaywallItem)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    // Follows the same node-emission sequence as case 0, but with this measure
                    // policy and the plain base modifier n1.m_2.b.
                    val measurePolicy = q_2.d(n1.c_2.a, false)
                    val hashCode = p0.S.hashCode()
                    val localMap = p0.m()
                    val modifier = n1.m_2.b
                    val materialized = n1.a_2.c(p0, modifier)
                    // Emits the box node inline.
                    val factory = k_2.b
                    p0.a0()
                    if (p0.R) {
                        p0.l(factory)
                    } else {
                        p0.k0()
                    }
                    a1.c_2.i(p0, measurePolicy, k_2.f)
                    a1.c_2.i(p0, localMap, k_2.e)
                    val setHash = k_2.g
                    if (p0.R || p0.K() != hashCode) {
                        s1_2.l(hashCode, p0, hashCode, setHash)
                    }
                    a1.c_2.i(p0, materialized, k_2.d)
                    // 24f is used twice: it pads the status screen through a_2.o and is the second
                    // value passed to a_2.q for the close modifier. Changing it moves both.
                    val horizontalPadding = 24f
                    val padded = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2)
                    val center = n1.c_2.e
                    val aligned = androidx.compose.foundation.layout.b_2.a.b(padded, center)
                    // text is the only format argument of subscription_success_title. The subtitle
                    // and the button label are plain string resources.
                    val image: Int? = R.drawable.img_confirmation
                    val title = ResourceComposables.formattedStringResource(
                        R.string.subscription_success_title, arrayOf<Any?>(text), p0
                    )
                    val subtitle = ResourceComposables.stringResource(R.string.subscription_success_subtitle, p0)
                    val actionText = ResourceComposables.stringResource(R.string.subscription_success_action_button, p0)
                    // Both references target type and are keyed on it through i(type), so a
                    // different PaywallItem instance rebuilds both of them.
                    val changedAction = p0.i(type)
                    var onActionClick = p0.K()
                    if (changedAction || onActionClick === empty) {
                        val reference = ClickFunctionReference(
                            0, type, PaywallItem::class.java, "onActionClick", "onActionClick()V", 0, 21
                        )
                        p0.h0(reference)
                        onActionClick = reference
                    }
                    ScreenComposables.StatusScreen(
                        aligned,
                        image,
                        title,
                        subtitle,
                        actionText,
                        null,
                        onActionClick as Function0<Unit>,
                        null,
                        0.0f,
                        p0,
                        0,
                        0,
                        3524
                    )
                    // Built from the base modifier, not from aligned, so the status screen's
                    // padding and centering do not apply to it.
                    val closeModifier = androidx.compose.foundation.layout.a_2.q(
                        n1.a_2.a(modifier, m2_2(3, 2)), 16f, horizontalPadding, 0.0f, 0.0f, 12
                    )
                    val changedClose = p0.i(type)
                    var onCloseClick = p0.K()
                    if (changedClose || onCloseClick === empty) {
                        val reference = ClickFunctionReference(
                            0, type, PaywallItem::class.java, "onCloseClick", "onCloseClick()V", 0, 22
                        )
                        p0.h0(reference)
                        onCloseClick = reference
                    }
                    l4_2.e(
                        onCloseClick as Function0<Unit>,
                        closeModifier,
                        false,
                        null,
                        null,
                        PaywallProductTypeKt.closeIconContent,
                        p0,
                        1572864,
                        60
                    )
                    val fill = androidx.compose.foundation.layout.d_2.c
                    // The emitter uses a duration of 150 ms and a rate of 1/2000 = 0.0005. A
                    // single ParticleBurst at RelativePosition(0.4) is drawn with the d_2.c
                    // modifier.
                    val emitter = EmitterConfig()
                    emitter.durationMillis = 150L
                    emitter.rate = 1.0f / 2000
                    val position = RelativePosition(0.4)
                    ConfettiComposables.ParticleView(
                        fill, ConfettiComposables.listOf(ParticleBurst(position, emitter)), p0, 6
                    )
                    // q(true) comes after the particles, so they are emitted inside the same node,
                    // after the other two children.
                    p0.q(true)
                } else {
                    p0.Q()
                }
            }
            // Case 20 passes the card actions and the paywall item on, and case 21 passes block
            // and header on with a1.c_2.l(7).
            20 -> {
                val action = (first as ChannelCardActions)
                val item = (second as PaywallItem)
                val f = (p1 as s_2)
                PaywallProductTypeKt.PaywallProductContent(action, item, f, a1.c_2.l(1))
            }
            21 -> {
                val block = (first as p_2)
                val header = (second as GroupHeaderItem)
                val f = (p1 as s_2)
                ResourceComposables.GroupHeader(block, header, f, a1.c_2.l(7))
            }
            // Case 22: nothing is emitted for a zero-length query. Otherwise the kind of
            // state.suggests picks what to show.
            22 -> {
                val state = (first as AddressSearchState)
                val back = (second as Function0<Unit>)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    if (state.query.length > 0) {
                        p0.W(1166287988)
                        val suggests = state.suggests
                        // ContentBase and ErrorBase both lead to SuggestionsState with back, and
                        // EmptyResult leads to NoSuggestions. Any other value throws from
                        // noWhenBranchMatched with its own key.
                        if (suggests !is ContentBase && suggests !is ErrorBase) {
                            if (suggests != EmptyResult) {
                                throw ComposeErrors.noWhenBranchMatched(p0, 1007453518, false)
                            }
                            p0.W(1007460308)
                            AddressSearchComposablesKt.NoSuggestions(0, p0)
                            p0.q(false)
                        } else {
                            p0.W(1007457389)
                            AddressSearchComposablesKt.SuggestionsState(back, p0, 0)
                            p0.q(false)
                        }
                    } else {
                        p0.W(1161328763)
                    }
                    // Pairs with whichever outer W ran, 1166287988 or 1161328763, so every path
                    // makes exactly one outer W and one outer q(false).
                    p0.q(false)
                } else {
                    p0.Q()
                }
            }
            23 -> {
                val text = (first as p_2)
                val items = (second as TrackedArrayList)
                val f = (p1 as s_2)
                TrackedListComposables.TrackedList(text, items, f, a1.c_2.l(1))
            }
            // Case 24 takes onEvent ready-made, while case 25 builds it from events.
            24 -> {
                val screenState = (first as ChatRoute)
                val onEvent = (second as Function1<Long, Unit>)
                val f = (p1 as s_2)
                ChatScreens.ChatScreen(screenState, onEvent, f, a1.c_2.l(1))
            }
            25 -> {
                val screenState = (first as ChatRoute)
                val events = (second as AnalyticsSink)
                val p0 = (p1 as s_2)
                val changed = (p2 as Int)
                if (p0.N(changed and 1, changed and 3 != 2)) {
                    val changedEvents = p0.i(events)
                    var onMessageClick = p0.K()
                    if (changedEvents || onMessageClick === empty) {
                        // Wraps onMessageClick(J)V, which takes one Long, hence the cast to
                        // Function1<Long, Unit>. It is rebuilt only when i(events) is true or K()
                        // returns Composer.Empty.
                        val reference = MessageFunctionReference(
                            1, events, AnalyticsSink::class.java, "onMessageClick", "onMessageClick(J)V", 0, 22
                        )
                        p0.h0(reference)
                        onMessageClick = reference
                    }
                    ChatScreens.ChatScreen(screenState, onMessageClick as Function1<Long, Unit>, p0, 0)
                } else {
                    p0.Q()
                }
            }
            // Case 26 copies one coroutine context element into contexts per call. p1 is ignored
            // and p2 is the element.
            26 -> {
                val contexts = (first as Array<CoroutineContext>)
                val index = (second as Ref.IntRef)
                val element = (p2 as CoroutineContext.Element)
                // Stores at the current index and then advances it: with index 0, the element
                // lands in contexts[0] and index becomes 1. Because the index lives in the shared
                // Ref, repeated calls fill consecutive slots. A call beyond the array's length
                // throws ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
            }
            // Case 27 passes a contact and its click handler on, and case 28 passes the throwable
            // and the contact actions with a1.c_2.l(7).
            27 -> {
                val contactVs = (first as ContactItemVs)
                val onClick = (second as Function1<ContactItemVs, Unit>)
                val f = (p1 as s_2)
                ContactComposables.ContactItem(contactVs, onClick, f, a1.c_2.l(1))
            }
            28 -> {
                val throwable = (first as Throwable)
                val actions = (second as ContactsActions)
                val f = (p1 as s_2)
                ContactComposables.ContactsError(throwable, actions, f, a1.c_2.l(7))
            }
            else -> {
                // Reached for every opcode outside 0 to 28. It passes the metric kind and its
                // click handler on.
                val reviveMetricType = (first as AutomationMetricKind)
                val onClick = (second as Function0<Unit>)
                val f = (p1 as s_2)
                ContactComposables.MetricItem(reviveMetricType, onClick, f, a1.c_2.l(1))
            }
        }
    }
}
