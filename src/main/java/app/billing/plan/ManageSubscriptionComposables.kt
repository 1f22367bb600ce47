/*
 * Compose UI for a subscription management screen. ScreenScaffold wraps StateContent in AppTheme,
 * and StateContent picks a layout from the ScreenState: a padded column of PlanCard and ContentBox
 * for content, shimmer boxes while loading, or an error view whose retry goes back to the actions
 * object. PlanCard stacks four sections (plan name with status badge, price, billing type and next
 * payment), each reading the same view state. The status subtype decides the badge text, the badge
 * style and the payment line. The remaining helpers pass resource strings, styles and click
 * callbacks to the shared library calls, and all labels come from string resources read during
 * composition.
 */
package app.billing.plan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.ui.button.ButtonStyle
import app.ui.lozenge.StatusLozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import app.ui.lozenge.style.LozengeStyle
import app.ui.modifier.shimmer
import app.ui.state.ScreenState
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import java.util.Locale

/**
 * Shows used contacts against the allowed number. The >= comparison means reaching the limit
 * already counts as over, so 5 used of a limit of 5 is drawn in the error colour, and a limit of 0
 * always is.
 */
@Composable
fun ActiveContactsSection(usage: ActiveContactsUsage) {
    val isOverLimit = usage.used >= usage.limit
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = stringResource(R.string.manage_subscription_active_contacts_title),
            style = MaterialTheme.typography.titleSmall,
            color = LocalAppColors.current.textSecondary
        )
        Text(
            text = stringResource(
                R.string.manage_subscription_active_contacts_used,
                usage.used,
                usage.limit
            ),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = if (isOverLimit) LocalAppColors.current.textError else LocalAppColors.current.textPrimary
        )
    }
}

// Illustrated container whose action starts a subscription
@Composable
fun ContentContainer(onClick: () -> Unit) {
    Column {
        // Passes the modifier, a true flag, the start-subscription action and the EmptyState
        // artwork as composable lambdas, plus null, to e_2.b; onClick reaches only
        // StartSubscriptionButton.
        e_2.b(
            Modifier,
            true,
            { StartSubscriptionButton(onClick = onClick) },
            { EmptyState() },
            null
        )
    }
}

@Composable
fun ChangePlanButton(onClick: () -> Unit) {
    // Full width with no style argument, so h5_2.k's default style applies, unlike the styled
    // variants below.
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_change_plan_button),
        onClick = onClick
    )
}

/**
 * actions is handed on both as PlanActions and as ShareFeedbackActions, so
 * ManageSubscriptionActions must satisfy both types; only the Content branch reads state.data.
 */
@Composable
fun StateContent(
    state: ScreenState<ManageSubscriptionPlanViewState>,
    actions: ManageSubscriptionActions
) {
    when (state) {
        is ScreenState.Content -> {
            // This padding and spacing match LoadingPlaceholder, so the margins stay the same when
            // content replaces the shimmer boxes.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                PlanCard(state = state.data, actions = actions)
                ContentBox(actions = actions)
            }
        }

        is ScreenState.Loading -> {
            LoadingPlaceholder()
        }

        is ScreenState.Error -> {
            // The retry is a bound reference, so each tap calls onErrorRetryClick on the same
            // actions instance; this view never changes the state itself.
            ErrorView(onRetry = actions::onErrorRetryClick)
        }
    }
}

@Composable
fun ErrorView(onRetry: () -> Unit) {
    // Centred both ways in the full available size, with 32dp side margins so long text wraps
    // before reaching the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Artwork comes first, with null as its second argument; spacers of 24, 12 and 24 dp
        // separate the image, title, description and retry action.
        e_2.f(painterResource(R.drawable.img_not_found), null)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.manage_subscription_error_title),
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            color = LocalAppColors.current.textPrimary
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.manage_subscription_error_description),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = LocalAppColors.current.textSecondary
        )
        Spacer(modifier = Modifier.height(24.dp))
        h5_2.k(
            text = stringResource(R.string.btn_try_again),
            style = ButtonStyle.Secondary,
            onClick = onRetry
        )
    }
}

@Composable
fun FaqsSection(onClick: () -> Unit) {
    // Merging descendants makes screen readers treat the lead-in and the FAQ link as one node,
    // while only the link Text carries the click handler, so taps on the lead-in do nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.manage_subscription_find_out_more_in),
            style = MaterialTheme.typography.bodySmall,
            color = LocalAppColors.current.textSecondary
        )
        Text(
            text = stringResource(R.string.manage_subscription_faqs),
            style = MaterialTheme.typography.bodySmall,
            color = LocalAppColors.current.textLink,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}

@Composable
fun EmptyState() {
    // Given a fixed 70dp size, whereas the error artwork gets no size modifier.
    e_2.f(painterResource(R.drawable.img_no_snippets), null, Modifier.size(70.dp))
}

@Composable
fun LoadingPlaceholder() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // shimmer is applied before the size modifiers; the 300dp and 150dp heights stand in for
        // the plan card and feedback card in the Content branch's order.
        Box(modifier = Modifier.shimmer().fillMaxWidth().height(300.dp))
        Box(modifier = Modifier.shimmer().fillMaxWidth().height(150.dp))
    }
}

@Composable
fun ManageSubscriptionButton(onClick: () -> Unit) {
    // Same full width as ChangePlanButton but with the Tertiary style.
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_manage_subscription_button),
        style = ButtonStyle.Tertiary,
        onClick = onClick
    )
}

@Composable
fun PlanCard(
    modifier: Modifier = Modifier,
    state: ManageSubscriptionPlanViewState,
    actions: PlanActions
) {
    // level = 1 is passed to f_2.a along with the caller's modifier; the sections inside are
    // spaced 16dp in a fixed order.
    f_2.a(modifier = modifier, level = 1) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            PlanSection(state)
            PriceSection(state)
            SubscriptionTypeSection(state.billingPeriodVs)
            // The plan name doubles as the label that the cancelled-payment string embeds.
            NextPaymentSection(state.status, state.name)
        }
    }
}

@Composable
fun NextPaymentSection(state: SubscriptionState, label: String) {
    // Only FreeSubscription maps to null, so a free plan leaves the section out through the early
    // return below; returning early from a composable simply emits nothing.
    val titleRes = when (state) {
        is FreeSubscription -> null
        is ActiveSubscription -> R.string.manage_subscription_next_payment_active_title
        is TrialSubscription -> R.string.manage_subscription_next_payment_trial_title
        is CancelledSubscription -> R.string.manage_subscription_next_payment_cancelled_title
    }
    val title = titleRes?.let { stringResource(it) } ?: return

    // Each branch picks what to show. For a cancelled plan, the plan label and the cancellation
    // date fill the two placeholders of the cancelled-value string, e.g. Pro plus a formatted
    // date. A null result also skips the whole section.
    val text = when (state) {
        is FreeSubscription -> null
        is ActiveSubscription -> state.nextPaymentDate
        is TrialSubscription -> state.endDate
        is CancelledSubscription -> stringResource(
            R.string.manage_subscription_next_payment_cancelled_value,
            label,
            state.cancellationDate
        )
    } ?: return

    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = LocalAppColors.current.textSecondary
        )
        Text(
            text = text,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.textPrimary
        )
    }
}

@Composable
fun PlanSection(state: ManageSubscriptionPlanViewState) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Locale.ROOT makes the upper-casing independent of the device locale, so rules such as
        // the Turkish dotted i don't alter the heading.
        Text(
            text = stringResource(R.string.manage_subscription_plan_title).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.ExtraBold,
            color = LocalAppColors.current.textSecondary
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.name,
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.ExtraBold,
                color = LocalAppColors.current.textPrimary
            )
            // Status badge text and style; a free plan shows none
            val lozenge = when (val status = state.status) {
                is FreeSubscription -> null
                is ActiveSubscription -> stringResource(R.string.manage_subscription_status_lozenge_active) to
                    LozengeStyle.Success
                is TrialSubscription -> if (status.isCancelled) {
                    // isCancelled is checked first, so a cancelled trial shows Danger even when
                    // daysLeft is 0.
                    stringResource(R.string.manage_subscription_status_lozenge_trial_cancelled) to
                        LozengeStyle.Danger
                } else if (status.daysLeft == 0) {
                    // A daysLeft of exactly 0 gets its own ends-today text instead of a plural
                    // count.
                    stringResource(R.string.manage_subscription_status_lozenge_trial_ends_today) to
                        LozengeStyle.Warning
                } else {
                    // daysLeft goes in twice, once as the plural quantity and once as the format
                    // argument, so 3 selects the quantity form for 3 and prints 3 inside the trial
                    // string.
                    stringResource(
                        R.string.manage_subscription_status_lozenge_trial,
                        pluralStringResource(R.plurals.days, status.daysLeft, status.daysLeft)
                    ) to LozengeStyle.Warning
                }
                is CancelledSubscription -> stringResource(R.string.manage_subscription_status_lozenge_cancelled) to
                    LozengeStyle.Danger
            }
            // Nothing is emitted for null, leaving the plan name alone in the row.
            if (lozenge != null) {
                StatusLozenge(
                    text = lozenge.first,
                    size = LozengeSize.LARGE,
                    style = lozenge.second,
                    showIcon = false
                )
            }
        }
    }
}

@Composable
fun PriceSection(state: ManageSubscriptionPlanViewState) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = stringResource(R.string.manage_subscription_price_title),
            style = MaterialTheme.typography.titleSmall,
            color = LocalAppColors.current.textSecondary
        )
        // Merged so screen readers read amount and period as one phrase; the two Texts sit side by
        // side with no spacing, so any separator must come from the period resource string.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.formattedPriceAmount,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
                color = LocalAppColors.current.textPrimary
            )
            Text(
                text = state.billingPeriodVs.toLabel(),
                style = MaterialTheme.typography.titleSmall,
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}

@Composable
fun RenewCancelledPlanButton(state: ManageSubscriptionPlanViewState, onClick: () -> Unit) {
    // The plan name fills the placeholder in the renew text.
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(
            R.string.manage_subscription_manage_renew_cancelled_plan_button,
            state.name
        ),
        style = ButtonStyle.Outlined,
        onClick = onClick
    )
}

@Composable
fun RenewCancelledTrialButton(state: ManageSubscriptionPlanViewState, onClick: () -> Unit) {
    // Amount and period label are concatenated with no separator before formatting, matching how
    // PriceSection places them side by side.
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(
            R.string.manage_subscription_manage_renew_cancelled_trial_button,
            "${state.formattedPriceAmount}${state.billingPeriodVs.toLabel()}"
        ),
        style = ButtonStyle.Outlined,
        onClick = onClick
    )
}

@Composable
fun ShareFeedbackButton(onClick: () -> Unit) {
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.share_feedback_card_button),
        style = ButtonStyle.Secondary,
        onClick = onClick
    )
}

@Composable
fun ContentBox(actions: ShareFeedbackActions) {
    // Wraps the feedback card and its button at level 1, like PlanCard but with no caller
    // modifier; the click goes to onShareFeedbackClick.
    f_2.a(level = 1) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ShareFeedbackCard()
            ShareFeedbackButton(onClick = actions::onShareFeedbackClick)
        }
    }
}

@Composable
fun StartSubscriptionButton(onClick: () -> Unit) {
    // Default style and full width; reached through ContentContainer.
    h5_2.k(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_start_subscription_button),
        onClick = onClick
    )
}

@Composable
fun SubscriptionTypeSection(period: BillingPeriod) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = stringResource(R.string.manage_subscription_type_title),
            style = MaterialTheme.typography.titleSmall,
            color = LocalAppColors.current.textSecondary
        )
        // The when is an expression over the enum, so adding a BillingPeriod value fails
        // compilation here and in toLabel until both map it.
        val labelRes = when (period) {
            BillingPeriod.MONTHLY -> R.string.manage_subscription_subscription_type_monthly
            BillingPeriod.YEARLY -> R.string.manage_subscription_subscription_type_yearly
        }
        Text(
            text = stringResource(labelRes),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.textPrimary
        )
    }
}

@Composable
fun ScreenScaffold(
    state: ScreenState<ManageSubscriptionPlanViewState>,
    actions: ManageSubscriptionActions
) {
    // StateContent and everything below it read LocalAppColors and MaterialTheme typography from
    // the composition, under the AppTheme wrapper set here.
    AppTheme {
        StateContent(state = state, actions = actions)
    }
}

@Composable
fun ShareFeedbackCard() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = stringResource(R.string.share_feedback_card_title),
            style = MaterialTheme.typography.titleLarge,
            color = LocalAppColors.current.textPrimary
        )
        Text(
            text = stringResource(R.string.share_feedback_card_subtitle),
            style = MaterialTheme.typography.bodyLarge,
            color = LocalAppColors.current.textSecondary
        )
    }
}

@Composable
fun BillingPeriod.toLabel(): String {
    val res = when (this) {
        BillingPeriod.MONTHLY -> R.string.manage_subscription_price_billing_period_month
        BillingPeriod.YEARLY -> R.string.manage_subscription_price_billing_period_year
    }
    return stringResource(res)
}
