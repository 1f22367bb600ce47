/*
 * Runs one of several rendering bodies per invoke call, chosen by variant: values 0 to 8 each have
 * their own branch, and any other value falls into the contacts branch. Each branch casts first,
 * second and sometimes scope to fixed types, and reads an Int change mask from changedArg. A test
 * on that mask, passed to composer.N, decides between rendering and calling composer.Q. Branches
 * 3, 5 and the last build a node with the same fixed sequence of composer calls before their
 * children. Branches 3 to 6 keep a value across calls by comparing composer.K against
 * Composer.Empty and storing a new one through composer.h0.
 */
package composer

import android.content.Context
import accountitem.AccountItem
import accountitem.FirstChildMeasurePolicy
import automations.builder.AutomationMenuVs
import automation.channelcard.ChannelCardActions
import app.automations.cards.ChannelCards
import automation.channelcard.FollowToDmCardKey
import app.automations.cards.ReplyCardKey
import com.evrilin.ui.automations.list2.base.presentation.AutomationListCallbacks
import app.automations2.ContactsActions
import app.contact.item.TaltaRo
import app.conversation.thread.ChatScreens
import com.evrilin.design.component.image.GlideModifierImpl
import app.glide.GlideModifiers
import app.glide.RemoteImage
import app.labels.menu.ConversationLabelsActions
import app.labels.menu.LabelsMenu
import app.livechat.conversation.LabelsMenuState
import app.livechat.filter2.ConversationFilterOptionDefaults
import app.livechat.filter2.FilterCategory
import app.livechat.filter2.ui.FilterOptionRow
import app.messaging.AcceptInviteEvent
import app.messaging.AutomationListEvent
import app.messaging.Error
import app.messaging.NoContent
import app.paywall.FeaturesList
import app.paywall.PaywallCallbacks
import app.paywall.PaywallScreen
import app.paywall.PlanList
import app.paywall.PlanNameSection
import app.paywall.PriceSection
import app.paywall.SubscriptionProductVs
import app.paywall.ValidationState
import app.ui.loading.ContextIconFactory
import app.util.Glide2
import app.util.TrackedArrayList
import app.util.helpers.AppHelpers
import app.util.helpers.HeaderState
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.ChannelId
import kotlin.reflect.KFunction
import mb.DbHelper

/**
 * Composable lambda bodies shared by several screens; [variant] selects which one runs,
 * [first] and [second] are the values it captured.
 */
class ComposeBlock(
  val variant: Int,
  val first: Any?,
  val second: Any?,
) : (Any?, Any?, Any?) -> Unit {

  /**
   * Arguments arrive untyped. Only branches 0, 5, 6, 7 and the last cast scope, and a value of the
   * wrong type throws ClassCastException at the cast.
   */
  override operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
    // Compared by identity in branches 3 to 6 to detect that composer.K returned no stored value.
    val empty = androidx.compose.runtime.Composer.Empty
    // Base modifier for branches 3, 5 and 8.
    val modifierCompanion = n1.m_2.b
    when (variant) {
      0 -> {
        val label = this.first as String
        val interactionSource = this.second as e0.i_2
        val innerTextField = scope as Function2<Any?, Any?, Any?>
        val composer = composerArg as a1.s_2
        var changed = changedArg as Int
        // Mask 6 covers bits 1 and 2, which describe scope. When both are clear, the branch fills
        // them itself: 4 if composer.i reports innerTextField as changed, else 2. So changed = 0
        // becomes 4 or 2.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.i(innerTextField)) 4 else 2)
        }

        // Masking with 0x13 (19) makes the test false only when bits 1 and 4 are set and bits 0
        // and 2 are clear. For example, changed = 18 gives 18, so the test is false, while changed
        // = 20 gives 16, so it is true.
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          val defaults = u0.d4_2.a
          val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
          val colors = u0.d4_2.b(
            0L,
            0L,
            u1.p_2.f,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            composer,
            2097147
          )
          val placeholder = ComposerLambdas.placeholder
          // label goes first and innerTextField second, so the mask below shifts innerTextField's
          // bits left by 3, from positions 1–3 into 4–6. For example, changed = 4 gives 32 after
          // masking with 0x70, before the fixed bits are ORed in.
          defaults.a(
            label,
            innerTextField,
            true,
            false,
            b3.h0_2.a,
            interactionSource,
            false,
            null,
            placeholder,
            null,
            null,
            null,
            colors,
            contentPadding,
            composer,
            ((changed shl 3) and 0x70) or 0x6036d80,
            27648,
            3776
          )
        } else {
          // Reached when composer.N returns false; none of the branch's content calls run.
          composer.Q()
        }
      }
      1 -> {
        val header: HeaderState = this.first as HeaderState
        val callbacks: AutomationListCallbacks = this.second as AutomationListCallbacks
        val composer = composerArg as a1.s_2
        val changed = changedArg as Int
        // Mask 0x11 covers only bits 0 and 4, so the test is false just when bit 4 is set and bit
        // 0 clear. For example, changed = 16 gives false, while 17 or 0 give true.
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          // AutomationMenuVs goes to x3_2.b, and ReplyCardKey or FollowToDmCardKey get
          // DbHelper.CardHeader. Any other header makes no call between composer.W and
          // composer.q(false).
          if (header is AutomationMenuVs) {
            composer.W(-679262591)
            com.google.android.gms.internal.measurement.x3_2.b(header, callbacks, composer, 0)
            composer.q(false)
          } else if (header !is ReplyCardKey && header !is FollowToDmCardKey) {
            composer.W(-685824392)
            composer.q(false)
          } else {
            composer.W(-678903363)
            DbHelper.CardHeader(callbacks, composer, 0)
            composer.q(false)
          }
        } else {
          composer.Q()
        }
      }
      2 -> {
        val state: ValidationState = this.first as ValidationState
        val callbacks: PaywallCallbacks = this.second as PaywallCallbacks
        val composer = composerArg as a1.s_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          PaywallScreen.paywallSheet(state, callbacks, composer, 0)
        } else {
          composer.Q()
        }
      }
      3 -> {
        val product = this.first as SubscriptionProductVs
        val productType = product.type
        val onPlanSelected = this.second as Function1<Any?, Unit>
        val composer = composerArg as a1.s_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          val modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f)
          val measurePolicy = g0.w_2.a(g0.j_2.g(12f), n1.c_2.m, composer, 6)
          // The same sequence appears in branch 5 and the last branch. It captures the hash of
          // composer.S, composer.m() and the materialized modifier, then calls composer.a0. After
          // that, composer.l runs with the constructor when composer.R is true, and composer.k0
          // runs otherwise.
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

          a1.c_2.i(composer, measurePolicy, l2.k_2.f)
          a1.c_2.i(composer, localMap, l2.k_2.e)
          val setCompositeKeyHash = l2.k_2.g
          // The hash is written when composer.R is true or composer.K returns a different value,
          // so a matching stored hash skips the write.
          if (composer.R || composer.K() != compositeKeyHash) {
            w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }

          a1.c_2.i(composer, materialized, l2.k_2.d)
          // All four sections receive the same productType, in this order, after the node setup.
          PlanNameSection(productType, composer, 0)
          PriceSection(productType, composer, 0)
          FeaturesList(productType, composer, 0)
          val plans = product.plans
          val callbackChanged = composer.g(onPlanSelected)
          var onSelect = composer.K()
          // The wrapper is rebuilt and stored through composer.h0 only when composer.g reports
          // onPlanSelected changed or nothing is stored. Otherwise PlanList gets the instance
          // returned by composer.K.
          if (callbackChanged || onSelect === empty) {
            onSelect = { plan: Any? -> onPlanSelected(plan) }
            composer.h0(onSelect)
          }

          PlanList(null, productType, plans, onSelect as Function1<Any?, Unit>, composer, 0)
          // Each branch that calls composer.a0 ends its rendering path with composer.q(true). The
          // type-switch sections use composer.q(false) instead.
          composer.q(true)
        } else {
          composer.Q()
        }
      }
      4 -> {
        val category: FilterCategory = this.first as FilterCategory
        val onOptionClick = this.second as Function1<Any?, Unit>
        val composer = composerArg as a1.s_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          // isSecondary is true only when resolveAction equals
          // ConversationFilterOptionDefaults.Secondary. A null count is passed to FilterOptionRow
          // as is.
          val isSecondary = category.resolveAction() == ConversationFilterOptionDefaults.Secondary
          val count: Int? = category.getCount()
          val callbackChanged = composer.g(onOptionClick)
          var onClick = composer.K()
          if (callbackChanged || onClick === empty) {
            // Invokes onOptionClick with Unit; it is rebuilt under the same condition as in branch
            // 3.
            onClick = { onOptionClick(Unit) }
            composer.h0(onClick)
          }

          FilterOptionRow(null, isSecondary, count, onClick as Function0<Unit>, composer, 0)
        } else {
          composer.Q()
        }
      }
      5 -> {
        val account: AccountItem = this.first as AccountItem
        val context: Context = this.second as Context
        val modifier = scope as n1.p_2
        val composer = composerArg as a1.s_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.g(modifier)) 4 else 2)
        }

        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          var remembered = composer.K()
          // FirstChildMeasurePolicy is stored only when composer.K returns Composer.Empty. With no
          // change check, later calls reuse the stored value.
          if (remembered === empty) {
            remembered = FirstChildMeasurePolicy
            composer.h0(remembered)
          }

          val measurePolicy = remembered as j2.o0_2
          val compositeKeyHash = composer.S.hashCode()
          val localMap = composer.m()
          // Unlike branch 3 and the last branch, the node's modifier here is the scope argument.
          val materialized = n1.a_2.c(composer, modifier)
          val constructor = l2.k_2.b
          composer.a0()
          if (composer.R) {
            composer.l(constructor)
          } else {
            composer.k0()
          }

          a1.c_2.i(composer, measurePolicy, l2.k_2.f)
          a1.c_2.i(composer, localMap, l2.k_2.e)
          val setCompositeKeyHash = l2.k_2.g
          if (composer.R || composer.K() != compositeKeyHash) {
            w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }

          a1.c_2.i(composer, materialized, l2.k_2.d)
          val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 40f)
          val icon: ImageValue = account.icon
          val glideModifier = GlideModifiers.standard
          val factory = ContextIconFactory(context, 5)
          // ImageValue.$stable is shifted left by 3 into the second argument's slot, which matches
          // icon's position after iconModifier.
          RemoteImage(
            iconModifier,
            icon,
            GlideModifierImpl(factory, glideModifier.defaultOptions()),
            null,
            composer,
            (ImageValue.`$stable` shl 3) or 6
          )
          composer.q(true)
        } else {
          composer.Q()
        }
      }
      6 -> {
        val modifier = this.first as n1.p_2
        val actions: ChannelCardActions = this.second as ChannelCardActions
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as a1.s_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.g(itemScope)) 4 else 2)
        }

        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          val itemModifier = androidx.compose.foundation.lazy.a_2.a(itemScope, modifier)
          val title = i8.g_2.D(com.evrilin.R.string.automations_conversation_starters_card_title, composer)
          // The channel is fixed to Instagram, whatever actions holds.
          val channel = ChannelId.Instagram
          val actionsChanged = composer.i(actions)
          var onClick = composer.K()
          // The bound reference is recreated when composer.i reports actions changed or nothing is
          // stored. It is then cast to KFunction and to Function0.
          if (actionsChanged || onClick === empty) {
            val reference = actions::onInstagramLanviNiaClick
            composer.h0(reference)
            onClick = reference
          }

          ChannelCards.ChannelBadge(
            itemModifier,
            title,
            channel,
            (onClick as KFunction<*>) as Function0<Unit>,
            composer,
            0
          )
        } else {
          composer.Q()
        }
      }
      7 -> {
        val state = this.first as a1.l1_2
        val onSelect = this.second as Function1<Any?, Unit>
        val messages = scope as TrackedArrayList<*>
        val composer = composerArg as a1.s_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.g(messages)) 4 else 2)
        }

        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          // Only the bits for messages (mask 0xe) are forwarded, with fixed bits ORed in. For
          // example, changed = 4 yields 0x1b4.
          ChatScreens.ConversationContent(
            messages,
            state,
            onSelect,
            composer,
            (changed and 0xe) or 0x1b0
          )
        } else {
          composer.Q()
        }
      }
      8 -> {
        val state: LabelsMenuState = this.first as LabelsMenuState
        val actions: ConversationLabelsActions = this.second as ConversationLabelsActions
        val composer = composerArg as a1.s_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          LabelsMenu.renderLabelsMenu(
            androidx.compose.animation.c_2.a(
              modifierCompanion, null, 3
            ), state, actions, composer, 0, 0
          )
        } else {
          composer.Q()
        }
      }
      else -> {
        // Reached for every variant outside 0 to 8.
        val contacts: TaltaRo = this.first as TaltaRo
        val actions: ContactsActions = this.second as ContactsActions
        val contentPadding = scope as g0.p1_2
        val composer = composerArg as a1.s_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.g(contentPadding)) 4 else 2)
        }

        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          // The node's modifier applies the scope's contentPadding to a fixed base.
          val modifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.d_2.c,
            contentPadding
          )
          val measurePolicy = g0.q_2.d(n1.c_2.a, false)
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

          a1.c_2.i(composer, measurePolicy, l2.k_2.f)
          a1.c_2.i(composer, localMap, l2.k_2.e)
          val setCompositeKeyHash = l2.k_2.g
          if (composer.R || composer.K() != compositeKeyHash) {
            w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }

          a1.c_2.i(composer, materialized, l2.k_2.d)
          val content: AutomationListEvent = contacts.content
          // NoContent shows LoadingIndicator, and Error hands its throwable and actions to
          // ErrorScreen. AcceptInviteEvent hands its contacts to ContactsListOrEmpty.
          if (content is NoContent) {
            composer.W(-2139563335)
            AppHelpers.LoadingIndicator(6, composer)
            composer.q(false)
          } else if (content is Error) {
            composer.W(-2139561475)
            AppHelpers.ErrorScreen(content.throwable, actions, composer, 6)
            composer.q(false)
          } else {
            if (content !is AcceptInviteEvent) {
              // Any other content type throws the value returned by Glide2.throwUnhandledState, so
              // the composer.q calls below are skipped.
              throw Glide2.throwUnhandledState(composer, -2139565335, false)
            }

            composer.W(-2139558533)
            AppHelpers.ContactsListOrEmpty(content.contacts as TrackedArrayList<*>, actions, composer, 6)
            composer.q(false)
          }

          composer.q(true)
        } else {
          composer.Q()
        }
      }
    }
  }
}
