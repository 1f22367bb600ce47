/*
 * Renders a bordered card that summarizes the user's subscription plan and offers the action that
 * fits the plan's status. ManageSubscriptionCard stacks the sections from top to bottom: the plan
 * name with an optional status lozenge, a divider, the price, then for paid plans the billing type
 * and a date line, then one status-specific action group and a help link. Private mapping
 * extensions turn PlanStatusVs and BillingPeriodVs into localized strings and lozenge colors. The
 * status therefore decides both the labels and which ManageSubscriptionPlanCallbacks handler each
 * button calls. The preview functions at the end render one card per status with empty callbacks.
 */
package com.evrilin.ui.settings.purchases.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The layout depends only on state. Each button gets a method reference to one handler in
 * callbacks. For example, a Trial with isCancelled = true gets the renew-trial button wired to
 * onRenewTrialClick, while a Trial with isCancelled = false gets the manage button wired to
 * onManageSubscriptionClick.
 */
@Composable
internal fun ManageSubscriptionCard(
    modifier: Modifier = Modifier,
    state: ManageSubscriptionPlanVs,
    callbacks: ManageSubscriptionPlanCallbacks,
) {
    // The 1dp border is what visibly separates the card from the settings screen behind it.
    Card(
        modifier = modifier,
        borderWidth = 1.dp,
    ) {
        // The 16dp spacing applies between every top-level section, including the divider, so
        // adding a section adds another 16dp gap.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PlanName(state)
            HorizontalDivider()
            Price(state)
            // The billing type and date lines appear only when isNotFree() is true. Even then,
            // PaymentDate can render nothing, because it returns early whenever either of its
            // mappings yields null.
            if (state.isNotFree()) {
                SubscriptionType(state.billingPeriodVs)
                PaymentDate(state.status)
            }
            // Exactly one action group is chosen per status, so a status can never show both the
            // subscribe and manage buttons.
            when (state.status) {
                is PlanStatusVs.Free -> {
                    // The nested column uses a tighter 12dp gap, so the subscribe and restore
                    // buttons read as one group inside the outer 16dp spacing.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        SubscribeButton(onClick = callbacks::onSubscribeClick)
                        // Inside this branch state.status is smart-cast to Free, which is what
                        // makes isRestorePurchaseAvailable readable here.
                        if (state.status.isRestorePurchaseAvailable) {
                            RestorePurchaseButton(onClick = callbacks::onRestorePurchaseClick)
                        }
                    }
                }

                is PlanStatusVs.Active -> {
                    ManageSubscriptionButton(onClick = callbacks::onManageSubscriptionClick)
                }

                is PlanStatusVs.Trial -> {
                    // A cancelled trial offers a priced renewal instead of subscription
                    // management; a running trial gets the same manage button as an Active plan.
                    if (state.status.isCancelled) {
                        RenewCancelledTrialButton(
                            state = state,
                            onClick = callbacks::onRenewTrialClick,
                        )
                    } else {
                        ManageSubscriptionButton(onClick = callbacks::onManageSubscriptionClick)
                    }
                }

                is PlanStatusVs.Cancelled -> {
                    RenewCancelledPlanButton(
                        state = state,
                        onClick = callbacks::onRenewCancelledPlanClick,
                    )
                }
            }
            // The help link sits outside the status switch, so every status shows it.
            HelpCenterLink(onClick = callbacks::onHelpCenterClick)
        }
    }
}

// region Sections

@Composable
private fun PlanName(state: ManageSubscriptionPlanVs) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the title's casing does not follow
        // the device language.
        Text(
            text = stringResource(R.string.manage_subscription_plan_title).uppercase(),
            style = EvriLinTheme.typography.overline,
            fontWeight = FontWeight.Bold,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.name,
                style = EvriLinTheme.typography.h5,
                fontWeight = FontWeight.Bold,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
            // The Pair is destructured into text and colors. When the mapping returns null, as it
            // does for Free, the row holds only the plan name.
            state.status.toLozengeTextAndColor()?.let { (text, colors) ->
                Lozenge(text = text, size = LozengeSize.LARGE, colors = colors)
            }
        }
    }
}

@Composable
private fun Price(state: ManageSubscriptionPlanVs) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = stringResource(R.string.manage_subscription_price_title),
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
        // Price and period are merged into one node for accessibility services.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = state.formattedPriceAmount,
                style = EvriLinTheme.typography.body1,
                fontWeight = FontWeight.SemiBold,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
            // The Row has no spacing between its children, so the period text sits directly after
            // the amount. Any separator or space must therefore come from the period string
            // resource itself.
            Text(
                text = state.billingPeriodVs.toPricePeriod(),
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral400,
            )
        }
    }
}

@Composable
private fun SubscriptionType(billingPeriodVs: BillingPeriodVs) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = stringResource(R.string.manage_subscription_type_title),
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
        // This shows a standalone name for the billing period, which differs from the suffix that
        // toPricePeriod appends to the price.
        Text(
            text = billingPeriodVs.toSubscriptionTypeName(),
            style = EvriLinTheme.typography.body1,
            fontWeight = FontWeight.SemiBold,
            color = EvriLinTheme.colorPalettes.neutral500,
        )
    }
}

@Composable
private fun PaymentDate(status: PlanStatusVs) {
    // If either the title or the value maps to null, the whole section is skipped. For Free both
    // are null, so nothing is emitted even if this is called.
    val title = status.toPaymentDateTitle() ?: return
    val value = status.toPaymentDateValue() ?: return
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = title,
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
        Text(
            text = value,
            style = EvriLinTheme.typography.body1,
            fontWeight = FontWeight.SemiBold,
            color = EvriLinTheme.colorPalettes.neutral500,
        )
    }
}


@Composable
private fun SubscribeButton(
    onClick: () -> Unit,
) {
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_start_subscription_button),
        onClick = onClick,
    )
}

@Composable
private fun RestorePurchaseButton(
    onClick: () -> Unit,
) {
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_manage_restore_purchase_button),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
        onClick = onClick,
    )
}

@Composable
private fun RenewCancelledPlanButton(
    state: ManageSubscriptionPlanVs,
    onClick: () -> Unit,
) {
    // The plan name is formatted into the button label, so the action names the plan being
    // renewed.
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_manage_renew_cancelled_plan_button, state.name),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
        onClick = onClick,
    )
}

@Composable
private fun RenewCancelledTrialButton(
    state: ManageSubscriptionPlanVs,
    onClick: () -> Unit,
) {
    // The price argument is built the same way as the Price row, as the amount followed directly
    // by the period suffix with no separator added in code.
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(
            R.string.manage_subscription_manage_renew_cancelled_trial_button,
            state.formattedPriceAmount + state.billingPeriodVs.toPricePeriod(),
        ),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
        onClick = onClick,
    )
}

@Composable
private fun ManageSubscriptionButton(
    onClick: () -> Unit,
) {
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.manage_subscription_manage_subscription_button),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
        onClick = onClick,
    )
}

@Composable
private fun HelpCenterLink(onClick: () -> Unit) {
    // The description and link are merged into one accessibility node and centered with 4dp
    // between them. Only the link text carries the click handler, so taps on the description do
    // nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.manage_subscription_help_center_description),
            style = EvriLinTheme.typography.caption,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
        Text(
            text = stringResource(R.string.manage_subscription_help_center_link_text),
            modifier = Modifier.clickable(onClick = onClick),
            style = EvriLinTheme.typography.caption,
            textDecoration = TextDecoration.Underline,
            color = EvriLinTheme.colorPalettes.brandedBlue400,
        )
    }
}
// endregion

// region Mapping

@Composable
private fun PlanStatusVs.toPaymentDateTitle(): String? {
    // The status is mapped to a resource id first and resolved afterwards. Free yields null, so
    // ?.let skips stringResource and the function returns null.
    return when (this) {
        is PlanStatusVs.Free -> null
        is PlanStatusVs.Active -> R.string.manage_subscription_next_payment_active_title
        is PlanStatusVs.Trial -> R.string.manage_subscription_next_payment_trial_title
        is PlanStatusVs.Cancelled -> R.string.manage_subscription_next_payment_cancelled_title
    }?.let { stringResource(it) }
}

@Composable
private fun PlanStatusVs.toPaymentDateValue(): String? {
    // Active and Trial return their preformatted date strings unchanged, while Cancelled wraps
    // cancellationDate in a formatted resource. Free returns null, which suppresses the date
    // section.
    return when (this) {
        is PlanStatusVs.Free -> null
        is PlanStatusVs.Active -> nextPaymentDate
        is PlanStatusVs.Trial -> endDate
        is PlanStatusVs.Cancelled -> stringResource(
            R.string.manage_subscription_next_payment_cancelled_value,
            cancellationDate,
        )
    }
}

@Composable
private fun PlanStatusVs.toLozengeTextAndColor(): Pair<String, LozengeColors>? {
    // Active gets a green lozenge and a running trial a yellow one. A cancelled trial and a
    // Cancelled plan share the neutral colors. Free returns null, so it shows no lozenge.
    return when (this) {
        is PlanStatusVs.Free -> null
        is PlanStatusVs.Active -> stringResource(
            R.string.manage_subscription_status_lozenge_active,
        ) to LozengeColors.subtleGreen
        is PlanStatusVs.Trial -> when {
            isCancelled -> stringResource(
                R.string.manage_subscription_status_lozenge_trial_cancelled,
            ) to LozengeColors.subtleNeutral
            else -> {
                // daysLeft is passed twice: first to pick the plural form, then as the format
                // argument. For example, daysLeft = 8 selects the form for the quantity 8 and
                // inserts 8 into it. The result is then formatted into the trial lozenge text.
                val formattedDays = LocalContext.current.resources.getQuantityString(
                    R.plurals.days,
                    daysLeft,
                    daysLeft,
                )
                stringResource(
                    R.string.manage_subscription_status_lozenge_trial,
                    formattedDays,
                ) to LozengeColors.subtleYellow
            }
        }
        is PlanStatusVs.Cancelled -> stringResource(
            R.string.manage_subscription_status_lozenge_cancelled,
        ) to LozengeColors.subtleNeutral
    }
}

@Composable
private fun BillingPeriodVs.toPricePeriod(): String {
    // Both enum values must be listed because the when is used as an expression. A new
    // BillingPeriodVs value would need a suffix added here.
    return when (this) {
        BillingPeriodVs.Monthly -> R.string.manage_subscription_price_billing_period_month
        BillingPeriodVs.Yearly -> R.string.manage_subscription_price_billing_period_year
    }.let { stringResource(it) }
}

@Composable
private fun BillingPeriodVs.toSubscriptionTypeName(): String {
    // Every billing period must map to a type name, kept in step with toPricePeriod.
    return when (this) {
        BillingPeriodVs.Monthly -> R.string.manage_subscription_subscription_type_monthly
        BillingPeriodVs.Yearly -> R.string.manage_subscription_subscription_type_yearly
    }.let { stringResource(it) }
}
// endregion

// region Previews
private val previewCallbacks = object : ManageSubscriptionPlanCallbacks {
    // Every handler is empty, so tapping a button in a preview does nothing.
    override fun onSubscribeClick() {}
    override fun onRestorePurchaseClick() {}
    override fun onManageSubscriptionClick() {}
    override fun onRenewCancelledPlanClick() {}
    override fun onRenewTrialClick() {}
    override fun onHelpCenterClick() {}
}

/**
 * This preview uses Free with restore available, so it shows both the subscribe and restore
 * buttons and no lozenge.
 */
@Preview
@Composable
private fun ManageTrialSubscriptionFreeCardPreview() = EvriLinTheme(
    content = {
        ManageSubscriptionCard(
            state = ManageSubscriptionPlanVs(
                name = "Message Starter",
                formattedPriceAmount = "29.99€",
                status = PlanStatusVs.Free(isRestorePurchaseAvailable = true),
                billingPeriodVs = BillingPeriodVs.Yearly,
            ),
            callbacks = previewCallbacks,
            modifier = Modifier.padding(16.dp),
        )
    },
)

/**
 * This preview uses a running trial with daysLeft = 8, which produces the yellow plural-days
 * lozenge, the trial end date line and the manage button.
 */
@Preview
@Composable
private fun ManageTrialSubscriptionCardPreview() = EvriLinTheme(
    content = {
        ManageSubscriptionCard(
            state = ManageSubscriptionPlanVs(
                name = "Message Starter",
                formattedPriceAmount = "29.99€",
                status = PlanStatusVs.Trial(
                    endDate = "02 Mar 2026",
                    isCancelled = false,
                    daysLeft = 8,
                ),
                billingPeriodVs = BillingPeriodVs.Yearly,
            ),
            callbacks = previewCallbacks,
            modifier = Modifier.padding(16.dp),
        )
    },
)

/**
 * This preview uses the Active status with monthly billing, which produces the green lozenge, the
 * next payment date line and the manage button.
 */
@Preview
@Composable
private fun ManageActiveSubscriptionCardPreview() = EvriLinTheme(
    content = {
        ManageSubscriptionCard(
            state = ManageSubscriptionPlanVs(
                name = "Message Starter",
                formattedPriceAmount = "29.99€",
                status = PlanStatusVs.Active(nextPaymentDate = "2.03.2026"),
                billingPeriodVs = BillingPeriodVs.Monthly,
            ),
            callbacks = previewCallbacks,
            modifier = Modifier.padding(16.dp),
        )
    },
)

/**
 * This preview uses the Cancelled status, which produces the neutral lozenge, the cancellation
 * date wrapped in its value string and the renew-plan button labeled with the plan name.
 */
@Preview
@Composable
private fun ManageCancelledSubscriptionCardPreview() = EvriLinTheme(
    content = {
        ManageSubscriptionCard(
            state = ManageSubscriptionPlanVs(
                name = "Message Starter",
                formattedPriceAmount = "29.99€",
                status = PlanStatusVs.Cancelled(
                    cancellationDate = "29.01.2026",
                ),
                billingPeriodVs = BillingPeriodVs.Yearly,
            ),
            callbacks = previewCallbacks,
            modifier = Modifier.padding(16.dp),
        )
    },
)
// endregion
