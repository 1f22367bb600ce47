/*
 * Holds many composable lambda bodies behind one Function3. The constructor captures kind and two
 * values, and invoke switches on kind: kinds 0 to 11 and every unlisted kind run inline, and kinds
 * 12 to 28 go to the private methods. Each body casts firstArg and secondArg to what it captured,
 * p2 to the composer and p3 to the Int of changed flags. It reads p1 only when it takes a scope,
 * modifier, padding, item, list or content lambda. The class keeps no state beyond those three
 * values; click handlers and menu state are stored through the composer. actionsMenuContent builds
 * a kind 22 instance, so one body composes another.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import account.AccountContent
import account.AccountListener
import account.AccountPlaceholder
import account.AccountState
import actions.ActionInvoker
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import automations.AutomationsViewModel
import automations.RecentAutomationsState
import banner.PromoBannerButton
import banner.PromoBannerFooter
import banner.PromoBannerSubtitle
import banner.PromoBannerTitle
import buttons.ButtonState
import chips.ChipSelection
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import common.ChannelAvatar
import common.ContactLimitCard
import components.AppChip
import components.AppProgressIndicator
import components.AppTextField
import components.FormContent
import details.DetailsCallback
import details.DetailsError
import details.DetailsFailure
import details.DetailsLoading
import details.DetailsViewModel
import feed.FeedItem
import form.FormCallbacks
import g0.p1_2
import g0.w1_2
import g0.z1_2
import home.HomeViewModel
import home.StoryPreviews
import inbox.TitleRow
import indicators.StatusIndicator
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction
import limits.ContactLimitItem
import listitems.ListItem
import listitems.ListItemListener
import listitems.ListItemRow
import loading.Lce
import loading.LceContent
import loading.LceError
import loading.LceLoading
import menus.AppDropdownMenu
import menustate.MenuToggle
import onboarding.ChannelIllustrationHeader
import onboarding.ChannelPageHeader
import onboarding.ErrorRetryContent
import overlay.OverlayState
import overlay.OverlayVisible
import overlayui.ConversationOverlay
import overview.OverviewContent
import overview.OverviewListener
import app.ui.theme3.AppColors
import permissions.InfoIconContent
import permissions.UpdatePermissionsState
import permissions.UpdatePermissionsViewModel
import promo.PromoBannerState
import screenstate.ScreenIdle
import screenstate.ScreenLoaded
import screenstate.ScreenLoading
import fensalia.accounts.ScreenState
import sections.SectionStyle
import sections.TitledSection
import selectaccount.AccountsError
import selectaccount.AccountsList
import selectaccount.AccountsLoading
import selectaccount.SelectAccountError
import selectaccount.SelectAccountLoaded
import selectaccount.SelectAccountLoading
import selectaccount.SelectAccountState
import selectaccount.SelectAccountViewModel
import selectaccount.TryConnectingAgainButton
import settings.SettingsListener
import settings.SettingsState
import settingsui.SettingsItems
import settingsui.SettingsSwitch
import stable.StableList
import app.billing.plan.ActiveSubscription
import app.billing.plan.CancelledSubscription
import subscription.ChangePlanButton
import subscription.HelpCenterButton
import subscription.ManageSubscriptionButton
import subscription.NoSubscription
import subscription.RenewCancelledPlanSection
import subscription.RenewTrialSection
import subscription.SubscribeButton
import subscription.SubscriptionDetails
import subscription.SubscriptionHeader
import subscription.SubscriptionNoticeView
import subscription.SubscriptionScreenContent
import subscription.SubscriptionScreenListener
import app.billing.plan.SubscriptionState
import subscription.SubscriptionStore
import subscription.SubscriptionSummary
import subscription.SubscriptionTitle
import subscription.SubscriptionViewModel
import app.billing.plan.TrialSubscription
import tags.TagList
import tags.TagStyle
import textformat.UiTextFormatter
import theme.LocalAppColors
import tiktok.TikTokConnectClick
import tiktok.TikTokConnectListener
import tiktok.TikTokConnectStep
import tiktok.TikTokLoginStep
import toolbar.ToolbarActions
import androidx.compose.material.Typography
import app.ui.b2_2
import app.ui.b5
import app.ui.z4_2
import uitext.UiText
import uitext.UiTextString
import valuestate.ValueLoaded
import valuestate.ValueState
import app.ui.lambdas.l4_2
import app.ui.lambdas.m4_2
import app.ui.lambdas.s1_2
import app.ui.lambdas.u2_2
import widgets.WidgetItem

/** Composable lambda bodies; [kind] selects the one that [invoke] runs. */
class ComposeScreenContent(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Emits one AppChip per String in firstArg. Each chip gets the ic_clear_mobile icon, the
     * textPrimary and surface colours, the border value that ag0.a_2.a builds from 1f and the
     * outline colour, and a ChipSelection over onClick and that label as its () -> Unit argument.
     * The body runs only when composer.N returns true. N's second argument is (changed and 0x11)
     * != 16, so changed = 16 gives false while 0 or 17 give true. An empty list composes no chips.
     */
    private fun chipsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The assignment to ArrayList<*> compiles only because StableList is an ArrayList subtype.
        // The elements are then read as String through an unchecked cast, so a non-String element
        // fails only where label is first used as a String.
        val items: ArrayList<*> = firstArg as StableList
        val onClick = secondArg as (String) -> Unit
        val composer = p2 as a1.s_2
        val changed = p3 as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            for (label in items as ArrayList<String>) {
                // The icon, the three colour lookups and the border are all inside the loop, so a
                // list of n chips makes n rounds of these calls.
                val clearIcon = fu.g_2.w(com.evrilin.R.drawable.ic_clear_mobile, 0, composer)
                val colorsLocal = LocalAppColors
                val textColor = (composer.k(colorsLocal) as AppColors).textPrimary()
                val containerColor = (composer.k(colorsLocal) as AppColors).surface()
                val border = ag0.a_2.a(1f, (composer.k(colorsLocal) as AppColors).outline())
                // both checks run, as the remembered click handler depends on both
                val invalid = composer.g(onClick) or composer.g(label)
                var onChipClick = composer.K()
                // The handler is replaced only when invalid is true or the stored value is
                // identical to androidx.compose.runtime.Composer.Empty. Otherwise the same ChipSelection instance goes to AppChip
                // again.
                if (invalid || onChipClick === androidx.compose.runtime.Composer.Empty) {
                    onChipClick = ChipSelection(onClick, label, 1)
                    composer.h0(onChipClick)
                }
                AppChip(
                    null, 0.0f, null, 0L, clearIcon, true, 0L, onChipClick as () -> Unit, containerColor, label,
                    textColor, null, border, 0L, false, 0, 0.0f, null, composer, 12582912, 0, 1024319
                )
            }
        } else {
            // When N returns false, only composer.Q() runs and this pass emits no chip. Every body
            // here that has an N check ends its skipped path the same way.
            composer.Q()
        }
        return Unit
    }

    /**
     * Draws the promo banner inside the scope from p1. First comes the
     * img_subcription_promo_banner_background image through com.bumptech.glide.e_2.f with
     * scope.a(modifier). Then comes a row padded by 16f and spaced with g0.j_2.g(20f), which holds
     * a weighted column and PromoBannerFooter. The column, spaced with g0.j_2.g(8f), holds
     * PromoBannerTitle, PromoBannerSubtitle and PromoBannerButton. The button is wired to the
     * banner state and the onClick from secondArg.
     */
    private fun promoBannerContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val banner = firstArg as PromoBannerState
        val onClick = secondArg as () -> Unit
        val scope = p1 as g0.u_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        // When neither bit of 6 is set, the scope's flag is filled in: 4 if composer.g(scope) is
        // true, 2 otherwise. The test below masks with 0x13. Changed = 16 becomes 18 or 20; 18 and
        // 0x13 is 18, giving false, while 20 and 0x13 is 16, giving true. An incoming changed = 6
        // keeps its bits and skips the composer.g call.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(scope)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val background = fu.g_2.w(com.evrilin.R.drawable.img_subcription_promo_banner_background, 0, composer)
            val modifier = n1.m_2.b
            com.bumptech.glide.e_2.f(background, null, scope.a(modifier), null, j2.k_2.f, 0.0f, null, composer, 24624, 104)
            val padded = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
            val rowPolicy = w1_2.a(g0.j_2.g(20f), n1.c_2.k, composer, 54)
            // emit the row layout node
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val rowModifier = n1.a_2.c(composer, padded)
            val constructor = l2.k_2.b
            // Every layout node in this class is opened the same way. First a0(), then
            // l(constructor) when composer.R is true or k0() otherwise. Then the measure policy,
            // local map, key hash and modifier go to the setters l2.k_2.f, e, g and d, in that
            // order. Each such a0() is matched by one later q(true); here the column's q(true)
            // comes first and the row's comes last.
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = l2.k_2.f
            a1.c_2.i(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = l2.k_2.e
            a1.c_2.i(composer, localMap, setLocalMap)
            val setCompositeKeyHash = l2.k_2.g
            // The key hash setter runs only when composer.R is true or the stored value differs
            // from compositeKeyHash. A pass with an equal hash skips the s1_2.l call.
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = l2.k_2.d
            a1.c_2.i(composer, rowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) is the weight modifier with fill on. Weight 1 gives
            // the column whatever row width PromoBannerFooter, the row's other child, leaves.
            val weight = LayoutWeightElement(1.0f, true)
            val columnPolicy = g0.w_2.a(g0.j_2.g(8f), n1.c_2.m, composer, 6)
            // emit the weighted column layout node
            val columnKeyHash = composer.S.hashCode()
            val columnLocalMap = composer.m()
            val columnModifier = n1.a_2.c(composer, weight)
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
            a1.c_2.i(composer, columnLocalMap, setLocalMap)
            if (composer.R || composer.K() != columnKeyHash) {
                s1_2.l(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, columnModifier, setModifier)
            PromoBannerTitle(0, composer)
            PromoBannerSubtitle(0, composer)
            PromoBannerButton(banner, onClick, composer, 0)
            // This q(true) closes the weighted column, so PromoBannerFooter is emitted into the
            // row beside it rather than after the button in the column. The following q(true)
            // closes the row. Moving the footer above this line would put it in the column.
            composer.q(true)
            PromoBannerFooter(0, composer)
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Lays out one column holding, in order: a ChannelIllustrationHeader with img_connect_ig and
     * update_ig_permissions_title, the subtitle text, an info row with ic_info and the description
     * string, and the action button. firstArg is the UpdatePermissionsViewModel whose
     * onUpdatePermissionsClick becomes the button's handler. secondArg is the
     * UpdatePermissionsState that picks the button state.
     */
    private fun updatePermissionsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = firstArg as UpdatePermissionsViewModel
        val state = secondArg as UpdatePermissionsState
        val composer = p2 as a1.s_2
        val changed = p3 as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val columnPolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 48)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val modifier = n1.m_2.b
            val columnModifier = n1.a_2.c(composer, modifier)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, columnPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, columnModifier, l2.k_2.d)
            ChannelIllustrationHeader(
                com.evrilin.R.drawable.img_connect_ig,
                i8.g_2.D(com.evrilin.R.string.update_ig_permissions_title, composer), composer, 6
            )
            // The subtitle and the button get the same padding through the same a_2.n call, each
            // then passed through d_2.c(..., 1.0f). The info row instead passes only
            // horizontalPadding to a_2.o, with 0.0f and 2 after it.
            val verticalPadding = 16f
            val horizontalPadding = 24f
            val subtitleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, verticalPadding), 1.0f
            )
            val subtitle = i8.g_2.D(com.evrilin.R.string.update_ig_permissions_subtitle, composer)
            val subtitleStyle = (composer.k(b5.b) as Typography).j
            z4_2.b(
                subtitle, subtitleModifier, (composer.k(LocalAppColors) as AppColors).textPrimary(), 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65528
            )
            val infoIcon = InfoIconContent(0, composer)
            com.bumptech.glide.d_2.e(
                androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2), infoIcon,
                com.evrilin.R.drawable.ic_info, null,
                i8.g_2.D(com.evrilin.R.string.update_ig_permissions_description, composer), null, false, null, null,
                null, null, null, composer, 6, 0, 4072
            )
            val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, verticalPadding), 1.0f
            )
            // A new reference to viewModel.onUpdatePermissionsClick is stored only when
            // composer.g(viewModel) is true or the stored value is androidx.compose.runtime.Composer.Empty. Otherwise the stored
            // reference is reused.
            val invalid = composer.g(viewModel)
            var onUpdateClick = composer.K()
            if (invalid || onUpdateClick === androidx.compose.runtime.Composer.Empty) {
                val reference = viewModel::onUpdatePermissionsClick
                composer.h0(reference)
                onUpdateClick = reference
            }
            // The double cast works only because the stored value is a bound reference to a method
            // with no parameters. If onUpdatePermissionsClick took an argument, the cast to () ->
            // Unit would throw ClassCastException.
            val function = onUpdateClick as KFunction<*>
            val actionText = i8.g_2.D(com.evrilin.R.string.update_ig_permissions_action, composer)
            // Only UpdatePermissionsState.Loading gives ButtonState.Loading; every other state
            // gives ButtonState.Enabled.
            val buttonState = when (state) {
                UpdatePermissionsState.Loading -> ButtonState.Loading
                else -> ButtonState.Enabled
            }
            h5_2.k(buttonModifier, actionText, buttonState, null, null, null, null, 0, function as () -> Unit, composer, 0, 248)
            // This q(true) closes the column opened above, with the button as its last child.
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Composes content only when firstArg is a ValueLoaded. It calls the i1.b_2 from secondArg
     * with androidx.compose.foundation.layout.b_2.a, the loaded value, the composer and 0. Any
     * other ValueState leaves an empty group. There is no N check and no composer.Q() call, so
     * this body does its work on every invoke.
     */
    private fun valueContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val value = firstArg as ValueState
        val content = secondArg as i1.b_2
        val composer = p2 as a1.s_2
        if (value is ValueLoaded) {
            composer.W(-32671992)
            val data = value.value
            content.invoke(androidx.compose.foundation.layout.b_2.a, data, composer, 0)
        } else {
            composer.W(-34843852)
        }
        // Both branches open a W group with their own key and share this one q(false). The close
        // must stay after the if, where either branch reaches it.
        composer.q(false)
        return Unit
    }

    /**
     * Shows the refresh indicator in the scope from p1. y0.i_2.a's method a receives the y0.s_2
     * from firstArg, the Boolean in secondArg, the modifier scope.b(n1.m_2.b, n1.c_2.b), and the
     * surface and secondary colours. The scope's flag is folded into changed as in
     * promoBannerContent before the N test.
     */
    private fun refreshIndicatorContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val refreshState = firstArg as y0.s_2
        val refreshing = secondArg as MutableState<Any?>
        val scope = p1 as g0.u_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(scope)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val defaults = y0.i_2.a
            val alignedModifier = scope.b(n1.m_2.b, n1.c_2.b)
            // Reading refreshing.value during composition makes this body observe that state, so a
            // change to it leads to a new pass. The value is cast to Boolean, so a null or
            // non-Boolean in the MutableState fails the cast.
            val isRefreshing = refreshing.value as Boolean
            val colorsLocal = LocalAppColors
            defaults.a(
                refreshState, isRefreshing, alignedModifier, (composer.k(colorsLocal) as AppColors).surface(),
                (composer.k(colorsLocal) as AppColors).secondary(), 0.0f, composer, 0, 32
            )
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Builds a row from the modifier in p1. It holds the label from secondArg in the secondary
     * colour, then an ic_chevron_right icon whose modifier comes from 8f and 16f. The label
     * appears only when manager is non-null, its name is non-null and ce0.k_2.x0(name) is false.
     * The chevron is drawn in every case. Example: a null manager takes the empty branch, so the
     * row holds just the chevron.
     */
    private fun assignedManagerContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val manager = firstArg as AssignedManagerBo?
        val label = secondArg as String
        val rowModifier = p1 as n1.p_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // p1 here is a modifier, not a scope, but its flag is folded in the same way:
            // composer.g(rowModifier) picks 4 or 2 when the bits of 6 are clear.
            changed = changed or (if (composer.g(rowModifier)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val rowPolicy = w1_2.a(g0.j_2.a, n1.c_2.j, composer, 0)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, rowModifier)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, rowPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            val name = manager?.name
            if (name != null && !ce0.k_2.x0(name)) {
                composer.W(1802231140)
                val labelStyle = (composer.k(b5.b) as Typography).j
                z4_2.b(
                    label, null, (composer.k(LocalAppColors) as AppColors).secondary(), 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65530
                )
            } else {
                composer.W(1792668012)
            }
            // This q(false) closes whichever W group the name check opened, so it sits after the
            // if, where both branches reach it.
            composer.q(false)
            val iconModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.a_2.q(n1.m_2.b, 8f, 0.0f, 0.0f, 0.0f, 14), 16f
            )
            b2_2.a(
                fu.g_2.w(com.evrilin.R.drawable.ic_chevron_right, 0, composer), null, iconModifier,
                (composer.k(LocalAppColors) as AppColors).secondary(), composer, 432, 0
            )
            // Closes the row opened by a0() above, with the chevron as its last child.
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Fills a column built on the padding in p1; its modifier also passes through
     * com.bumptech.glide.f_2.A with f_2.z(composer) and true. The column holds an optional
     * SettingsSwitch on top, then SettingsItems with the state's header, items and footer and the
     * same listener. The switch is composed only when state.switchVisible is true, and it reads
     * switchChecked and switchEnabled from state on each pass.
     */
    private fun settingsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = firstArg as SettingsState
        val listener = secondArg as SettingsListener
        val padding = p1 as p1_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val scrollModifier = com.bumptech.glide.f_2.A(
                androidx.compose.foundation.layout.a_2.l(n1.m_2.b, padding),
                com.bumptech.glide.f_2.z(composer), true
            )
            val columnPolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, scrollModifier)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, columnPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            // When switchVisible is false, only an empty W group is opened, and SettingsItems
            // still follows.
            if (state.switchVisible) {
                composer.W(1683701500)
                val checked = state.switchChecked
                val enabled = state.switchEnabled
                // The listener is checked here with composer.i rather than the composer.g that
                // several other handlers in this class use. Either result feeds the same invalid
                // flag.
                val invalid = composer.i(listener)
                var onSwitch = composer.K()
                // The listener::onSwitchClick reference is replaced only when composer.i(listener)
                // is true or the stored value is androidx.compose.runtime.Composer.Empty.
                if (invalid || onSwitch === androidx.compose.runtime.Composer.Empty) {
                    val reference = listener::onSwitchClick
                    composer.h0(reference)
                    onSwitch = reference
                }
                // The stored reference is cast to (Boolean) -> Unit, which succeeds only if
                // onSwitchClick takes one parameter. SettingsSwitch receives it before the null,
                // checked and enabled arguments.
                SettingsSwitch(0, composer, (onSwitch as KFunction<*>) as (Boolean) -> Unit, null, checked, enabled)
            } else {
                composer.W(1681434284)
            }
            composer.q(false)
            // SettingsItems is composed after the switch group is closed. The q(true) that follows
            // closes the column around both.
            SettingsItems(state.header, state.items, state.footer, listener, composer, 6)
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Builds a row from the modifier in p1, adjusted by a_2.r. The title is a text weighted 1
     * using typography i and textPrimary. When the TitleRow has a subtitle, a second text follows
     * in textTertiary. Its string comes from a list of UiTextString(" - ") and the subtitle,
     * passed through ub0.e_2.Z0, StableList and ub0.e_2.z0 with a UiTextFormatter over the Context
     * in secondArg. That string is stored, so later passes reuse it.
     */
    private fun titleRowContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val row = firstArg as TitleRow
        val context = secondArg as Context
        val rowModifier = p1 as n1.p_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(rowModifier)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val adjusted = androidx.compose.foundation.layout.a_2.r(rowModifier)
            val rowPolicy = w1_2.a(g0.j_2.a, n1.c_2.j, composer, 54)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, adjusted)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, rowPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val title = row.title
            val typographyLocal = b5.b
            val titleStyle = (composer.k(typographyLocal) as Typography).i
            val colorsLocal = LocalAppColors
            z4_2.b(
                title, weight, (composer.k(colorsLocal) as AppColors).textPrimary(), 0L, null, 0L, null, 0L, 2, false,
                1, 0, null, titleStyle, composer, 0, 3120, 55288
            )
            val subtitle = row.subtitle
            if (subtitle != null) {
                composer.W(-430983673)
                // The string is rebuilt only when composer.g is true for the subtitle or for the
                // context, or when nothing is stored yet. Because or on Boolean is not
                // short-circuit, both calls run on every pass.
                val invalid = composer.g(subtitle) or composer.g(context)
                var suffix = composer.K()
                if (invalid || suffix === androidx.compose.runtime.Composer.Empty) {
                    val parts = ub0.e_2.Z0(kotlin.collections.c_2.Q(arrayOf<UiText>(UiTextString(" - "), subtitle)))
                    val list = StableList(parts)
                    // toString() turns the z0 result into a String before it is stored, which is
                    // why the value read back is cast to String on the next line.
                    suffix = ub0.e_2.z0(list, "", null, null, UiTextFormatter(context, 2), 30).toString()
                    composer.h0(suffix)
                }
                val suffixText = suffix as String
                val suffixStyle = (composer.k(typographyLocal) as Typography).i
                z4_2.b(
                    suffixText, null, (composer.k(colorsLocal) as AppColors).textTertiary(), 0L, null, 0L, null, 0L, 2,
                    false, 1, 0, null, suffixStyle, composer, 6, 3120, 55290
                )
            } else {
                composer.W(-438960841)
            }
            composer.q(false)
            // The q(false) above closes the subtitle group and this q(true) closes the row. With a
            // null subtitle, the row holds only the title.
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Emits a row padded by 16f. It holds a weighted column, spaced by g0.j_2.g(4f), with
     * StatusIndicator then ChannelAvatar. After the column comes an ic_chevron_right icon in the
     * secondary colour. ChannelAvatar gets imageUrl from firstArg and the value fu.g_2.s makes
     * from the ChannelId in secondArg.
     */
    private fun channelRowContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val imageUrl = firstArg as String
        val channelId = secondArg as ChannelId
        val composer = p2 as a1.s_2
        val changed = p3 as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val modifier = n1.m_2.b
            val padded = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
            val rowPolicy = w1_2.a(g0.j_2.a, n1.c_2.k, composer, 48)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val rowModifier = n1.a_2.c(composer, padded)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = l2.k_2.f
            a1.c_2.i(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = l2.k_2.e
            a1.c_2.i(composer, localMap, setLocalMap)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = l2.k_2.d
            a1.c_2.i(composer, rowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val columnPolicy = g0.w_2.a(g0.j_2.g(4f), n1.c_2.m, composer, 54)
            val columnKeyHash = composer.S.hashCode()
            val columnLocalMap = composer.m()
            val columnModifier = n1.a_2.c(composer, weight)
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
            a1.c_2.i(composer, columnLocalMap, setLocalMap)
            if (composer.R || composer.K() != columnKeyHash) {
                s1_2.l(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, columnModifier, setModifier)
            StatusIndicator(null, null, composer, 0, 1)
            ChannelAvatar(imageUrl, fu.g_2.s(channelId), null, composer, 6)
            // This q(true) closes the column, so the chevron is emitted into the row beside it;
            // the last q(true) closes the row.
            composer.q(true)
            val iconModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.l(modifier, 24f), 3f
            )
            u2_2.a(
                fu.g_2.w(com.evrilin.R.drawable.ic_chevron_right, 0, composer), null, iconModifier,
                (composer.k(LocalAppColors) as AppColors).secondary(), composer, 432, 0
            )
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Composes the row content from firstArg, and, only when secondArg holds menu items, a
     * clickable ic_more_vert icon and an AppDropdownMenu. The expanded flag is the MutableState
     * from androidx.compose.runtime.d_2.j(false), stored through the composer. Three MenuToggle
     * values over it, with codes 16, 17 and 18, serve as the item handler, the icon's click
     * handler and the menu's () -> Unit argument. A null secondArg opens only an empty W group
     * after the row content.
     */
    private fun actionsMenuContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowContent = firstArg as i1.b_2
        val menuItems = secondArg as ((Any?, Any?, Any?, Any?) -> Any?)?
        val scope = p1 as z1_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(scope)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            // rowContent receives only the bits of 0xe, so the scope flag found above travels on.
            // Changed = 20 passes 4, and changed = 18 passes 2.
            rowContent.invoke(scope, composer, changed and 0xe)
            if (menuItems != null) {
                composer.W(1508778563)
                // The expanded state and the three MenuToggle values are built only when the
                // stored value is Composer.Empty, with no composer.g check. Each is therefore
                // created once and then reused on every later pass.
                var expandedState = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (expandedState === empty) {
                    expandedState = androidx.compose.runtime.d_2.j(false)
                    composer.h0(expandedState)
                }
                val expanded = expandedState as MutableState<Any?>
                var onItemClick = composer.K()
                if (onItemClick === empty) {
                    onItemClick = MenuToggle(expanded, 16)
                    composer.h0(onItemClick)
                }
                // MenuToggle(expanded, 16) is not used by this body directly; it reaches the menu
                // items through the kind 22 body built below.
                val dismissMenu = onItemClick as () -> Unit
                val iconModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.l(n1.m_2.b, 40f), 8f
                )
                val rememberedSource = composer.K()
                val interactionSource = (if (rememberedSource === empty) g6.a_2.h(composer) else rememberedSource) as e0.i_2
                val ripple = m4_2.a(0.0f, 6, 0L, false)
                var onIconClick = composer.K()
                if (onIconClick === empty) {
                    onIconClick = MenuToggle(expanded, 17)
                    composer.h0(onIconClick)
                }
                // The icon's modifier is iconModifier passed through
                // androidx.compose.foundation.d_2.b with the interaction source, the ripple from
                // m4_2.a and MenuToggle(expanded, 17) as its handler.
                val clickableModifier = androidx.compose.foundation.d_2.b(
                    iconModifier, interactionSource, ripple, false, null, onIconClick as () -> Unit, 28
                )
                b2_2.a(
                    fu.g_2.w(com.evrilin.R.drawable.ic_more_vert, 0, composer), null, clickableModifier,
                    (composer.k(LocalAppColors) as AppColors).secondary(), composer, 48, 0
                )
                // Reading expanded.value here makes this body observe the state, so a change to it
                // leads to a new pass with the new isExpanded. The value must be a Boolean or the
                // cast throws.
                val isExpanded = expanded.value as Boolean
                var onDismiss = composer.K()
                if (onDismiss === empty) {
                    onDismiss = MenuToggle(expanded, 18)
                    composer.h0(onDismiss)
                }
                // AppDropdownMenu gets isExpanded, MenuToggle(expanded, 18) as its () -> Unit
                // argument, and a body that i1.c_2.e builds around a new kind 22 instance holding
                // menuItems and dismissMenu.
                AppDropdownMenu(
                    isExpanded, onDismiss as () -> Unit, null, 0L, null,
                    i1.c_2.e(398200108, ComposeScreenContent(22, menuItems, dismissMenu), composer), composer, 196656, 28
                )
            } else {
                composer.W(1503928799)
            }
            composer.q(false)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Forwards to the four-argument menuItems lambda from firstArg. It passes the scope from p1,
     * the dismiss handler from secondArg, the composer, and bits 1 to 3 of changed plus 0x30.
     * Example: changed = 4 passes 52, and changed = 2 passes 50.
     */
    private fun menuItemsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val menuItems = firstArg as (Any?, Any?, Any?, Any?) -> Any?
        val dismissMenu = secondArg as () -> Unit
        val scope = p1 as g0.z_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(scope)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            menuItems.invoke(scope, dismissMenu, composer, (changed and 0xe) or 0x30)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * ActionInvoker(9, onClick) is rebuilt only when composer.g(onClick) is true or the stored
     * value is androidx.compose.runtime.Composer.Empty. The flags passed on are bits 1 to 3 plus 0xc00; for example, changed = 6
     * gives 3078.
     */
    private fun toolbarActionContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val icon = firstArg as y1.c_2
        val onClick = secondArg as () -> Unit
        val actionModifier = p1 as n1.p_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(actionModifier)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val actions = ToolbarActions
            val invalid = composer.g(onClick)
            var onActionClick = composer.K()
            if (invalid || onActionClick === androidx.compose.runtime.Composer.Empty) {
                onActionClick = ActionInvoker(9, onClick)
                composer.h0(onActionClick)
            }
            // actionModifier's flag sits in bits 1 to 3 of changed because it was folded in above
            // from composer.g(actionModifier). ToolbarActions.ActionButton gets the modifier, the
            // y1.c_2 icon from firstArg and the stored ActionInvoker.
            actions.ActionButton(actionModifier, icon, onActionClick as () -> Unit, composer, (changed and 0xe) or 0xc00)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Hands the title and SectionStyle from the captured values, and the content lambda from p1,
     * to TitledSection. The content flag comes from composer.i(content). The flags are shifted
     * left six bits and masked with 0x380: changed = 4 passes 256, 2 passes 128 and 6 passes 384.
     * A bit such as 16 moves to 1024 and is dropped by the mask.
     */
    private fun sectionContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val title = firstArg as String
        val style = secondArg as SectionStyle
        val content = p1 as (Any?, Any?) -> Any?
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.i(content)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            TitledSection(title, style, content, composer, (changed shl 6) and 0x380)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Emits a box whose modifier comes from androidx.compose.animation.c_2.a over n1.m_2.b. Inside
     * it, ConversationOverlay is composed with the visible state and the fragment's viewModel only
     * while the State in secondArg holds an OverlayVisible. Any other OverlayState leaves the box
     * empty.
     */
    private fun conversationOverlayContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val fragment = firstArg as ConversationFragment
        val overlayState = secondArg as State<Any?>
        val composer = p2 as a1.s_2
        val changed = p3 as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val animated = androidx.compose.animation.c_2.a(n1.m_2.b, null, 3)
            val boxPolicy = g0.q_2.d(n1.c_2.a, false)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, animated)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, boxPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            // Reading overlayState.value inside the box makes this body observe it, so a change of
            // overlay state leads to a new pass. A null or non-OverlayState value fails the cast.
            val value = overlayState.value as OverlayState
            if (value is OverlayVisible) {
                composer.W(-1002462429)
                ConversationOverlay(null, value, fragment.viewModel, composer, 0, 1)
                composer.q(false)
            } else {
                composer.W(798956755)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Hands the ListItem in p1, the padding in firstArg and the ListItemListener in secondArg to
     * ListItemRow. The item's flag is set from composer.g(item) when the bits of 6 are clear, and
     * only bits 1 to 3 go on, so changed = 20 passes 4.
     */
    private fun listItemContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = firstArg as p1_2
        val listener = secondArg as ListItemListener
        val item = p1 as ListItem
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(item)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            ListItemRow(item, padding, listener, composer, changed and 0xe)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Emits a box and fills it by the ScreenState in firstArg. ScreenLoading shows an
     * AppProgressIndicator in the secondary colour. ScreenLoaded shows OverviewContent with its
     * data and the OverviewListener. ScreenIdle shows nothing. The padding in p1 is folded into
     * changed with composer.g before the N test, as in the other padded bodies.
     */
    private fun overviewContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val screenState = firstArg as ScreenState
        val listener = secondArg as OverviewListener
        val padding = p1 as p1_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            // The box is built on d_2.c padded by p1. The loading indicator gets its own placement
            // from b_2.a.b with n1.c_2.e, not from the box policy.
            val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c, padding)
            val boxPolicy = g0.q_2.d(n1.c_2.a, false)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, boxModifier)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, boxPolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            if (screenState is ScreenLoading) {
                composer.W(1927533629)
                val center = n1.c_2.e
                val centered = androidx.compose.foundation.layout.b_2.a.b(n1.m_2.b, center)
                AppProgressIndicator(0, 0, (composer.k(LocalAppColors) as AppColors).secondary(), composer, centered)
                composer.q(false)
            } else if (screenState is ScreenLoaded) {
                composer.W(1927540909)
                OverviewContent(screenState.data, listener, composer, 6)
                composer.q(false)
            } else {
                if (screenState !is ScreenIdle) {
                    // A ScreenState that is none of ScreenLoading, ScreenLoaded and ScreenIdle
                    // throws the value j6.a_2.s builds from the composer, so any further
                    // ScreenState needs its own branch here.
                    throw j6.a_2.s(composer, 1927531773, false)
                }
                composer.W(1927543628)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Hands the StableList of tags from p1, the padding from firstArg and the delete callback from
     * secondArg to TagList. The tags' flag comes from composer.g(tags) and only bits 1 to 3 are
     * passed, so changed = 6 passes 6.
     */
    private fun tagListContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = firstArg as p1_2
        val onTagDelete = secondArg as (Any?) -> Unit
        val tags = p1 as StableList
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(tags)) 4 else 2)
        }
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            TagList(tags, padding, onTagDelete, composer, changed and 0xe)
        } else {
            composer.Q()
        }
        return Unit
    }

    /**
     * Picks the body by kind. horizontalAlignment, modifier and empty are read once up front and
     * shared by the inline branches; the delegated kinds read their own. Every branch and every
     * private method returns Unit, so the result is Unit unless a failing cast or a thrown state
     * error ends the call first.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val horizontalAlignment = n1.c_2.m
        val modifier = n1.m_2.b
        val empty = androidx.compose.runtime.Composer.Empty
        // Kinds are matched exactly and none is rejected. Any number not listed, negative ones
        // included, falls to the else branch and is treated as the tag text body.
        return when (kind) {
            // Kind 0 is a column with a ChannelIllustrationHeader using img_connect_ig and
            // connect_ig_meta_title. Then comes a g0.b_2.b call with d_2.d(modifier, 16f), and
            // then MetaConnectBody with the state and listener. The column closes with the q(true)
            // after MetaConnectBody.
            0 -> {
                val state = firstArg as MetaConnectState
                val listener = secondArg as MetaConnectListener
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = g0.w_2.a(g0.j_2.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)
                    ChannelIllustrationHeader(
                        com.evrilin.R.drawable.img_connect_ig,
                        i8.g_2.D(com.evrilin.R.string.connect_ig_meta_title, composer), composer, 6
                    )
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 16f))
                    MetaConnectBody(state, listener, composer, 0)
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 1 is a column whose one child depends on ConnectPageStep. Header shows
            // ChannelPageHeader with img_connect_ig, Login shows LoginStep and Permissions shows
            // PermissionsStep. Error shows ErrorRetryContent. The Login, Permissions and Error
            // branches wrap the listener in ConnectPageClick with codes 0, 1 and 2. Each of these
            // handlers is rebuilt only when composer.g(listener) is true or nothing is stored.
            1 -> {
                val step = firstArg as ConnectPageStep
                val listener = secondArg as ConnectPageListener
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = g0.w_2.a(g0.j_2.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)
                    if (step == ConnectPageStep.Header) {
                        composer.W(1696653896)
                        ChannelPageHeader(
                            com.evrilin.R.drawable.img_connect_ig, 54, composer,
                            i8.g_2.D(com.evrilin.R.string.connect_ig_page_header_title, composer), null
                        )
                        composer.q(false)
                    } else if (step == ConnectPageStep.Login) {
                        composer.W(1696661247)
                        val invalid = composer.g(listener)
                        var onClick = composer.K()
                        if (invalid || onClick === empty) {
                            onClick = ConnectPageClick(listener, 0)
                            composer.h0(onClick)
                        }
                        LoginStep(onClick as () -> Unit, composer, 6)
                        composer.q(false)
                    } else if (step == ConnectPageStep.Permissions) {
                        composer.W(1696665377)
                        val invalid = composer.g(listener)
                        var onClick = composer.K()
                        if (invalid || onClick === empty) {
                            onClick = ConnectPageClick(listener, 1)
                            composer.h0(onClick)
                        }
                        PermissionsStep(onClick as () -> Unit, composer, 6)
                        composer.q(false)
                    } else {
                        // Steps are compared with ==. A ConnectPageStep other than Header, Login,
                        // Permissions and Error throws the value from j6.a_2.s.
                        if (step != ConnectPageStep.Error) {
                            throw j6.a_2.s(composer, 1696651966, false)
                        }
                        composer.W(1696669211)
                        val invalid = composer.g(listener)
                        var onRetry = composer.K()
                        if (invalid || onRetry === empty) {
                            onRetry = ConnectPageClick(listener, 2)
                            composer.h0(onRetry)
                        }
                        ErrorRetryContent(null, onRetry as () -> Unit, composer, 0)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 2 composes one feed item. A WidgetItem goes to x3_2.b with the HomeViewModel. A
            // ContactLimitItem gets ContactLimitCard with viewModel::onContactLimitUpgradeClick.
            // Any other FeedItem composes nothing and, unlike the state switches elsewhere in this
            // class, throws nothing.
            2 -> {
                val item = firstArg as FeedItem
                val viewModel = secondArg as HomeViewModel
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    if (item is WidgetItem) {
                        composer.W(-2061096845)
                        x3_2.b(item, viewModel, composer, 0)
                        composer.q(false)
                    } else {
                        if (item is ContactLimitItem) {
                            composer.W(-2060773453)
                            // The upgrade handler is a bound reference, rebuilt only when
                            // composer.i(viewModel) is true or nothing is stored. The cast to ()
                            // -> Unit requires onContactLimitUpgradeClick to take no parameters.
                            val invalid = composer.i(viewModel)
                            var onUpgrade = composer.K()
                            if (invalid || onUpgrade === empty) {
                                onUpgrade = viewModel::onContactLimitUpgradeClick
                                composer.h0(onUpgrade)
                            }
                            ContactLimitCard(item, (onUpgrade as KFunction<*>) as () -> Unit, composer, 0)
                        } else {
                            composer.W(-2070481258)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.Q()
                }
                Unit
            }
            // Story previews row at full width. StoryPreviews calls the click handler with an Int,
            // which goes to viewModel.onDradeLixClick.
            3 -> {
                val previews = firstArg as List<*>
                val viewModel = secondArg as HomeViewModel
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, 8f, 0.0f, 12f, 5
                    )
                    val invalid = composer.i(viewModel)
                    var onPreviewClick = composer.K()
                    if (invalid || onPreviewClick === empty) {
                        onPreviewClick = viewModel::onDradeLixClick
                        composer.h0(onPreviewClick)
                    }
                    // The stored reference is cast to (Int) -> Unit, which holds only while
                    // onDradeLixClick takes exactly one parameter. The list in firstArg goes to
                    // StoryPreviews without a cast of its elements.
                    StoryPreviews(rowModifier, previews, (onPreviewClick as KFunction<*>) as (Int) -> Unit, composer, 6)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 4 shows AccountContent for a non-null AccountState and AccountPlaceholder for a
            // null one. The choice runs in two groups. The first group composes AccountContent and
            // sets unit to Unit, or sets unit to null. The second group composes
            // AccountPlaceholder only when unit is null. The placeholder therefore appears exactly
            // when state is null.
            4 -> {
                val state = firstArg as AccountState?
                val listener = secondArg as AccountListener
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val unit: Unit?
                    if (state == null) {
                        composer.W(-224032932)
                        composer.q(false)
                        unit = null
                    } else {
                        composer.W(-224032931)
                        AccountContent(state, listener, composer, 0)
                        composer.q(false)
                        unit = Unit
                    }
                    // Example: state = null opens and closes an empty first group, leaves unit
                    // null, and AccountPlaceholder is composed in the second group. A non-null
                    // state leaves the second group empty.
                    if (unit == null) {
                        composer.W(1932437467)
                        AccountPlaceholder(0, composer)
                    } else {
                        composer.W(1932435576)
                    }
                    composer.q(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 5 is the select-account screen. An outer column on d_2.c holds an inner column
            // weighted 1 and TryConnectingAgainButton. The inner column holds the
            // ChannelIllustrationHeader, the subtitle and the part picked by SelectAccountState.
            // Loading shows AccountsLoading. Error shows AccountsError with onRetryClick. Loaded
            // shows AccountsList with onAccountConnectClick and onLearnMoreClick. Every handler is
            // a bound viewModel reference checked with composer.i.
            5 -> {
                val viewModel = firstArg as SelectAccountViewModel
                val state = secondArg as SelectAccountState
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val top = g0.j_2.c
                    val columnPolicy = g0.w_2.a(top, horizontalAlignment, composer, 0)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, fill)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.k_2.f
                    a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = l2.k_2.e
                    a1.c_2.i(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = l2.k_2.d
                    a1.c_2.i(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The inner column's modifier is the weight 1 element with fill, passed
                    // through com.bumptech.glide.f_2.A with f_2.z(composer) and true. Within the
                    // outer column, it takes the height that the button below leaves.
                    val scrollModifier = com.bumptech.glide.f_2.A(
                        LayoutWeightElement(1.0f, true),
                        com.bumptech.glide.f_2.z(composer), true
                    )
                    val innerPolicy = g0.w_2.a(top, horizontalAlignment, composer, 0)
                    val innerKeyHash = composer.S.hashCode()
                    val innerLocalMap = composer.m()
                    val innerModifier = n1.a_2.c(composer, scrollModifier)
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, innerPolicy, setMeasurePolicy)
                    a1.c_2.i(composer, innerLocalMap, setLocalMap)
                    if (composer.R || composer.K() != innerKeyHash) {
                        s1_2.l(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, innerModifier, setModifier)
                    ChannelIllustrationHeader(
                        com.evrilin.R.drawable.img_no_message_templates,
                        i8.g_2.D(com.evrilin.R.string.connect_ig_select_account_title, composer), composer, 6
                    )
                    // g0.b_2.b is called between the parts: with 8f after the header, largeSpacing
                    // (24f) after the subtitle, and 32f after the state part.
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 8f))
                    val largeSpacing = 24f
                    val subtitleModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(modifier, largeSpacing, 0.0f, 2), 1.0f
                    )
                    val subtitle = i8.g_2.D(com.evrilin.R.string.connect_ig_select_account_subtitle, composer)
                    val subtitleStyle = (composer.k(b5.b) as Typography).i
                    z4_2.b(
                        subtitle, subtitleModifier, (composer.k(LocalAppColors) as AppColors).textPrimary(), 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528
                    )
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, largeSpacing))
                    // Loading and Error are matched with ==, Loaded with is. Any other
                    // SelectAccountState throws the value j6.a_2.s builds.
                    if (state == SelectAccountLoading) {
                        composer.W(-1132485864)
                        AccountsLoading(null, composer, 0)
                        composer.q(false)
                    } else if (state == SelectAccountError) {
                        composer.W(-1132482917)
                        val invalid = composer.i(viewModel)
                        var onRetry = composer.K()
                        if (invalid || onRetry === empty) {
                            onRetry = viewModel::onRetryClick
                            composer.h0(onRetry)
                        }
                        AccountsError(null, (onRetry as KFunction<*>) as () -> Unit, composer, 0)
                        composer.q(false)
                    } else {
                        if (state !is SelectAccountLoaded) {
                            throw j6.a_2.s(composer, -1132488129, false)
                        }
                        composer.W(-1132476561)
                        val invalid = composer.i(viewModel)
                        var onConnect = composer.K()
                        if (invalid || onConnect === empty) {
                            onConnect = viewModel::onAccountConnectClick
                            composer.h0(onConnect)
                        }
                        // The cast to (String) -> Unit needs onAccountConnectClick to take one
                        // parameter. onLearnMoreClick, cast to () -> Unit below, must take none.
                        val onAccountConnect = (onConnect as KFunction<*>) as (String) -> Unit
                        val invalidLearnMore = composer.i(viewModel)
                        var onLearnMore = composer.K()
                        if (invalidLearnMore || onLearnMore === empty) {
                            onLearnMore = viewModel::onLearnMoreClick
                            composer.h0(onLearnMore)
                        }
                        AccountsList(null, state, onAccountConnect, (onLearnMore as KFunction<*>) as () -> Unit, composer, 0)
                        composer.q(false)
                    }
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 32f))
                    // This q(true) closes the inner column, so TryConnectingAgainButton sits in
                    // the outer column below it. The last q(true) closes the outer column.
                    composer.q(true)
                    val sidePadding = 16f
                    val buttonModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), sidePadding, 0.0f, sidePadding,
                        largeSpacing, 2
                    )
                    // The try-again handler is kept separately from the state-part handlers and,
                    // like them, is rebuilt only when composer.i(viewModel) is true or nothing is
                    // stored. The button shows for every SelectAccountState that does not throw.
                    val invalid = composer.i(viewModel)
                    var onTryAgain = composer.K()
                    if (invalid || onTryAgain === empty) {
                        val reference = viewModel::onTryConnectingAgainClick
                        composer.h0(reference)
                        onTryAgain = reference
                    }
                    TryConnectingAgainButton(buttonModifier, (onTryAgain as KFunction<*>) as () -> Unit, composer, 6)
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 6 follows kind 1 for TikTokConnectStep with three steps. Header shows
            // ChannelPageHeader with img_connect_tt and connect_tt_header_title. Login shows
            // TikTokLoginStep with TikTokConnectClick(listener, 0). Error shows ErrorRetryContent
            // with TikTokConnectClick(listener, 1). There is no permissions branch, and any other
            // step throws the value from j6.a_2.s.
            6 -> {
                val step = firstArg as TikTokConnectStep
                val listener = secondArg as TikTokConnectListener
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = g0.w_2.a(g0.j_2.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)
                    if (step == TikTokConnectStep.Header) {
                        composer.W(-1242445630)
                        ChannelPageHeader(
                            com.evrilin.R.drawable.img_connect_tt, 54, composer,
                            i8.g_2.D(com.evrilin.R.string.connect_tt_header_title, composer), null
                        )
                        composer.q(false)
                    } else if (step == TikTokConnectStep.Login) {
                        composer.W(-1242438443)
                        val invalid = composer.g(listener)
                        var onClick = composer.K()
                        if (invalid || onClick === empty) {
                            onClick = TikTokConnectClick(listener, 0)
                            composer.h0(onClick)
                        }
                        TikTokLoginStep(onClick as () -> Unit, composer, 6)
                        composer.q(false)
                    } else {
                        if (step != TikTokConnectStep.Error) {
                            throw j6.a_2.s(composer, -1242447610, false)
                        }
                        composer.W(-1242434891)
                        val invalid = composer.g(listener)
                        var onRetry = composer.K()
                        if (invalid || onRetry === empty) {
                            onRetry = TikTokConnectClick(listener, 1)
                            composer.h0(onRetry)
                        }
                        ErrorRetryContent(null, onRetry as () -> Unit, composer, 0)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 7 is a box padded by p1, with n1.c_2.b passed to its policy, holding one
            // AppTextField. fieldName from firstArg is the shown value and flow_rename_field_title
            // the title. The (String) -> Unit from secondArg is passed on to AppTextField. The
            // body keeps no text of its own: it shows whatever fieldName the caller passes on each
            // pass.
            7 -> {
                val fieldName = firstArg as String
                val onValueChange = secondArg as (String) -> Unit
                val padding = p1 as p1_2
                val composer = p2 as a1.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                    val boxPolicy = g0.q_2.d(n1.c_2.b, false)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, boxModifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, boxPolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 16f
                    )
                    val fieldTitle = i8.g_2.D(com.evrilin.R.string.flow_rename_field_title, composer)
                    var error: String? = null
                    // error is set to the flow_rename_field_error text only when
                    // ce0.k_2.x0(fieldName) is true. Otherwise it stays null, and both branches
                    // close at the shared q(false).
                    if (ce0.k_2.x0(fieldName)) {
                        composer.W(1578457792)
                        error = i8.g_2.D(com.evrilin.R.string.flow_rename_field_error, composer)
                    } else {
                        composer.W(1687603501)
                    }
                    composer.q(false)
                    AppTextField(
                        fieldModifier, fieldName, null, null, error, fieldTitle, null, null, false, 0, 0,
                        p0.w0_2(0, 7, 118), null, false, null, false, null, null, onValueChange, composer, 805306374,
                        384, 1568204
                    )
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 8 composes the details screen by Lce. LceError passes its error, cast to
            // DetailsFailure, to DetailsError, so any other error type fails the cast. LceContent
            // passes its form to FormContent with FormCallbacks of two DetailsCallback values,
            // codes 1 and 2, over the viewModel. LceLoading shows DetailsLoading.
            8 -> {
                val lce = firstArg as Lce
                val viewModel = secondArg as DetailsViewModel
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    if (lce is LceError) {
                        composer.W(-427602889)
                        DetailsError(null, lce.error as DetailsFailure, viewModel, composer, 0)
                        composer.q(false)
                    } else if (lce is LceContent) {
                        composer.W(-427369831)
                        val fill = androidx.compose.foundation.layout.d_2.c
                        val form = lce.content
                        // Each DetailsCallback is stored separately. Both are checked against the
                        // same viewModel with their own composer.i call and rebuilt when it is
                        // true or nothing is stored.
                        val invalid = composer.i(viewModel)
                        var firstCallback = composer.K()
                        if (invalid || firstCallback === empty) {
                            firstCallback = DetailsCallback(viewModel, 1)
                            composer.h0(firstCallback)
                        }
                        val onFirst = firstCallback as (Any?) -> Unit
                        val invalidSecond = composer.i(viewModel)
                        var secondCallback = composer.K()
                        if (invalidSecond || secondCallback === empty) {
                            secondCallback = DetailsCallback(viewModel, 2)
                            composer.h0(secondCallback)
                        }
                        val onSecond = secondCallback as (Any?) -> Unit
                        FormContent(fill, form, FormCallbacks(onFirst, onSecond), composer, 70, 8)
                        composer.q(false)
                    } else {
                        // LceLoading is matched by != on the last branch, after LceError and
                        // LceContent were tested with is. Any Lce that is none of the three
                        // throws.
                        if (lce != LceLoading) {
                            throw j6.a_2.s(composer, 678941882, false)
                        }
                        composer.W(-426875660)
                        DetailsLoading(null, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.Q()
                }
                Unit
            }
            // Recent automations section, preceded by g0.b_2.b with scope.a(modifier). The
            // view-all handler is a reference to viewModel.onRecentAutomationsViewAllClick,
            // rebuilt only when composer.i(viewModel) is true or the stored value is androidx.compose.runtime.Composer.Empty.
            9 -> {
                val recent = firstArg as RecentAutomationsState
                val viewModel = secondArg as AutomationsViewModel
                val scope = p1 as z1_2
                val composer = p2 as a1.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    g0.b_2.b(composer, scope.a(modifier))
                    val invalid = composer.i(viewModel)
                    var onViewAll = composer.K()
                    if (invalid || onViewAll === empty) {
                        onViewAll = viewModel::onRecentAutomationsViewAllClick
                        composer.h0(onViewAll)
                    }
                    // fu.g_2.j receives the RecentAutomationsState and the handler. The cast to ()
                    // -> Unit requires onRecentAutomationsViewAllClick to take no parameters.
                    fu.g_2.j(null, recent, (onViewAll as KFunction<*>) as () -> Unit, composer, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 10 is the subscription screen as a column padded and spaced by 16f. Every
            // status gets SubscriptionHeader, the l4_2.d call, SubscriptionTitle and
            // HelpCenterButton. The notice shows only for a non-null state.notice. Summary and
            // details show for every status except NoSubscription. The action area then depends on
            // status: NoSubscription, ActiveSubscription, TrialSubscription and
            // CancelledSubscription each get their own buttons or section, and any other status
            // throws.
            10 -> {
                val state = firstArg as SubscriptionState
                val viewModel = secondArg as SubscriptionViewModel
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    val columnPolicy = g0.w_2.a(g0.j_2.g(spacing), horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, padded)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.k_2.f
                    a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = l2.k_2.e
                    a1.c_2.i(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = l2.k_2.d
                    a1.c_2.i(composer, materialized, setModifier)
                    // Header, the l4_2.d call and the title come first for every state, before any
                    // notice.
                    SubscriptionHeader(state, composer, 0)
                    l4_2.d(null, 0.0f, 0L, composer, 0, 7)
                    SubscriptionTitle(state, composer, 0)
                    val notice = state.notice
                    val status = state.status
                    // Each branch opens its own W group and both close at the shared q(false)
                    // after the if.
                    if (notice == null) {
                        composer.W(-364739479)
                    } else {
                        composer.W(-364739478)
                        SubscriptionNoticeView(notice, composer, 0)
                    }
                    composer.q(false)
                    // noSubscription is computed once and used by two checks. The first hides
                    // summary and details. The second picks the subscribe branch. Example: a
                    // NoSubscription status skips SubscriptionSummary and SubscriptionDetails,
                    // then reaches SubscribeButton.
                    val noSubscription = status is NoSubscription
                    if (!noSubscription) {
                        composer.W(-364674905)
                        SubscriptionSummary(state.summary, composer, 0)
                        SubscriptionDetails(status, state.details, composer, 0)
                    } else {
                        composer.W(-366673692)
                    }
                    composer.q(false)
                    // For NoSubscription, a nested column spaced by g0.j_2.g(12f) holds
                    // SubscribeButton wired to onSubscribeClick. After the button, q(true) closes
                    // that column and the last q(false) closes this branch's group.
                    if (noSubscription) {
                        composer.W(-364468228)
                        val buttonsPolicy = g0.w_2.a(g0.j_2.g(12f), horizontalAlignment, composer, 6)
                        val buttonsKeyHash = composer.S.hashCode()
                        val buttonsLocalMap = composer.m()
                        val buttonsModifier = n1.a_2.c(composer, modifier)
                        composer.a0()
                        if (composer.R) {
                            composer.l(constructor)
                        } else {
                            composer.k0()
                        }
                        a1.c_2.i(composer, buttonsPolicy, setMeasurePolicy)
                        a1.c_2.i(composer, buttonsLocalMap, setLocalMap)
                        if (composer.R || composer.K() != buttonsKeyHash) {
                            s1_2.l(buttonsKeyHash, composer, buttonsKeyHash, setCompositeKeyHash)
                        }
                        a1.c_2.i(composer, buttonsModifier, setModifier)
                        val invalid = composer.i(viewModel)
                        var onSubscribe = composer.K()
                        if (invalid || onSubscribe === empty) {
                            onSubscribe = viewModel::onSubscribeClick
                            composer.h0(onSubscribe)
                        }
                        SubscribeButton((onSubscribe as KFunction<*>) as () -> Unit, composer, 0)
                        composer.W(-1057692609)
                        composer.q(false)
                        composer.q(true)
                        composer.q(false)
                    } else if (status is ActiveSubscription) {
                        composer.W(-364038909)
                        // Only an active plan with store SubscriptionStore.Google shows
                        // ChangePlanButton. ManageSubscriptionButton follows for every active
                        // plan, whatever the store.
                        if (status.store == SubscriptionStore.Google) {
                            composer.W(-363971236)
                            val invalid = composer.i(viewModel)
                            var onChangePlan = composer.K()
                            if (invalid || onChangePlan === empty) {
                                onChangePlan = viewModel::onChangePlanClick
                                composer.h0(onChangePlan)
                            }
                            ChangePlanButton((onChangePlan as KFunction<*>) as () -> Unit, composer, 0)
                        } else {
                            composer.W(-366673692)
                        }
                        composer.q(false)
                        val invalid = composer.i(viewModel)
                        var onManage = composer.K()
                        if (invalid || onManage === empty) {
                            onManage = viewModel::onManageSubscriptionClick
                            composer.h0(onManage)
                        }
                        ManageSubscriptionButton((onManage as KFunction<*>) as () -> Unit, composer, 0)
                        composer.q(false)
                    } else if (status is TrialSubscription) {
                        composer.W(-363705938)
                        // A renewable trial gets RenewTrialSection with the state and
                        // onRenewTrialClick. A trial that is not renewable gets
                        // ManageSubscriptionButton, using a stored reference separate from the one
                        // in the active-plan branch.
                        if (status.renewable) {
                            composer.W(-363660430)
                            val invalid = composer.i(viewModel)
                            var onRenewTrial = composer.K()
                            if (invalid || onRenewTrial === empty) {
                                onRenewTrial = viewModel::onRenewTrialClick
                                composer.h0(onRenewTrial)
                            }
                            RenewTrialSection(state, (onRenewTrial as KFunction<*>) as () -> Unit, composer, 0)
                            composer.q(false)
                        } else {
                            composer.W(-363448948)
                            val invalid = composer.i(viewModel)
                            var onManage = composer.K()
                            if (invalid || onManage === empty) {
                                onManage = viewModel::onManageSubscriptionClick
                                composer.h0(onManage)
                            }
                            ManageSubscriptionButton((onManage as KFunction<*>) as () -> Unit, composer, 0)
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        // A status that is none of NoSubscription, ActiveSubscription,
                        // TrialSubscription and CancelledSubscription throws the value j6.a_2.s
                        // builds. CancelledSubscription gets RenewCancelledPlanSection with
                        // onRenewCancelledPlanClick.
                        if (status !is CancelledSubscription) {
                            throw j6.a_2.s(composer, 1789357344, false)
                        }
                        composer.W(1789397103)
                        val invalid = composer.i(viewModel)
                        var onRenewPlan = composer.K()
                        if (invalid || onRenewPlan === empty) {
                            onRenewPlan = viewModel::onRenewCancelledPlanClick
                            composer.h0(onRenewPlan)
                        }
                        RenewCancelledPlanSection(state, (onRenewPlan as KFunction<*>) as () -> Unit, composer, 0)
                        composer.q(false)
                    }
                    // HelpCenterButton follows whichever branch ran, so it shows for every status
                    // that does not throw. The final q(true) closes the outer column.
                    val invalid = composer.i(viewModel)
                    var onHelpCenter = composer.K()
                    if (invalid || onHelpCenter === empty) {
                        onHelpCenter = viewModel::onHelpCenterClick
                        composer.h0(onHelpCenter)
                    }
                    HelpCenterButton((onHelpCenter as KFunction<*>) as () -> Unit, composer, 0)
                    composer.q(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 11 passes the screen state and listener straight to SubscriptionScreenContent
            // with 0 flags. It runs only when N returns true for changed and 0x11 not equal to 16.
            11 -> {
                val screenState = firstArg as ScreenState
                val listener = secondArg as SubscriptionScreenListener
                val composer = p2 as a1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    SubscriptionScreenContent(screenState, listener, composer, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kinds 12 to 28 go to the private methods above, each receiving the same p1, p2 and
            // p3 as invoke.
            12 -> chipsContent(p1, p2, p3)
            13 -> promoBannerContent(p1, p2, p3)
            14 -> updatePermissionsContent(p1, p2, p3)
            15 -> valueContent(p1, p2, p3)
            16 -> refreshIndicatorContent(p1, p2, p3)
            17 -> assignedManagerContent(p1, p2, p3)
            18 -> settingsContent(p1, p2, p3)
            19 -> titleRowContent(p1, p2, p3)
            20 -> channelRowContent(p1, p2, p3)
            21 -> actionsMenuContent(p1, p2, p3)
            22 -> menuItemsContent(p1, p2, p3)
            23 -> toolbarActionContent(p1, p2, p3)
            24 -> sectionContent(p1, p2, p3)
            25 -> conversationOverlayContent(p1, p2, p3)
            26 -> listItemContent(p1, p2, p3)
            27 -> overviewContent(p1, p2, p3)
            28 -> tagListContent(p1, p2, p3)
            else -> {
                val style = firstArg as TagStyle
                val text = secondArg as UiTextString
                val textModifier = p1 as n1.p_2
                val composer = p2 as a1.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(textModifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val textColor = (composer.k(LocalAppColors) as AppColors).textPrimary()
                    val textStyle = (composer.k(b5.b) as Typography).i
                    com.bumptech.glide.f_2.f(
                        textModifier, text, textColor, 0L, if (style.emphasized) a3.w_2.i else null, 0L, 0L, 0, false,
                        0, null, textStyle, composer, changed and 0xe, 0, 32728
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
