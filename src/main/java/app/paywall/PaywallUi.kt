/*
 * Compose UI for choosing a subscription plan. PlanList lays out one clickable option per plan
 * inside a selectable group. Each option shows a check or an empty ring, a header naming the
 * period and any current-plan marker, a per-month price and, for annual plans, the full billed
 * amount, plus an optional discount badge. Prices arrive in micros, are converted with BigDecimal,
 * and are formatted in the plan's currency by formatPrice. The current plan is drawn with
 * highlight colors in both its price and its badge.
 */
package app.paywall

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cards.BarcodeDefault
import app.util.TrackedArrayList
import com.evrilin.R
import components.LabelBadge
import design.BadgeStyles
import design.MaterialTypography
import palette.LocalHighlightColors
import support.loadVectorPainter
import theme.LocalAppColors
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/**
 * Badge colors for plans that are not current, created once at file level instead of on each
 * composition.
 */
private val DefaultBadgeColors = BadgeColors(0)

@Composable
private fun PaywallDiscountBadge(
    modifier: Modifier,
    index: Int,
    isCurrent: Boolean
) {
    // The discount value is the format argument of the badge string.
    LabelBadge(
        modifier = modifier,
        text = stringResource(R.string.paywall_discount_badge, index),
        style = MaterialTypography.LARGE,
        colors = if (isCurrent) {
            BadgeStyles.highlighted
        } else {
            DefaultBadgeColors
        },
        showIcon = false,
    )
}

@Composable
private fun PlanItem(modifier: Modifier, productType: ProductType, plan: SubscriptionPlanVs, isCurrent: Boolean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only a Monthly plan of the Free product gets its own header; annual plans use the yearly
        // header whatever their product type.
        val headerRes = when (plan.period) {
            BillingPeriod.Monthly -> {
                when (productType) {
                    ProductType.Free -> R.string.paywall_plan_type_monthly_free
                    else -> {
                        R.string.paywall_plan_type_monthly
                    }
                }
            }

            BillingPeriod.Annually -> R.string.paywall_plan_type_yearly
        }
        // For the current plan, the header becomes the current-plan label, a bullet separator,
        // then the period text.
        val headerText = stringResource(id = headerRes).run {
            if (isCurrent) {
                "${stringResource(R.string.paywall_current_plan)} ${stringResource(R.string.separator_bullet)} " +
                    this
            } else {
                this
            }
        }
        Text(
            text = headerText,
            style = MaterialTheme.typography.bodySmall,
            color = LocalAppColors.current.textPrimary,
        )
        val primaryColor = if (isCurrent) {
            LocalHighlightColors.current.containerColor
        } else {
            LocalAppColors.current.primary
        }
        // The price is always shown per month; annual plans add their full billed amount
        // underneath.
        PlanPrice(plan = plan, primaryColor = primaryColor)
        when (plan.period) {
            BillingPeriod.Annually -> {
                BilledAnnually(plan, LocalAppColors.current.textPrimary)
            }

            BillingPeriod.Monthly -> {
                // do nothing
            }
        }
    }
}

private val TWELVE = 12.toBigDecimal()

@Composable
private fun PlanPrice(
    plan: SubscriptionPlanVs,
    primaryColor: Color,
) {
    val fullMicros = BigDecimal(plan.priceAmountMicros)
    // Micros become currency units by shifting the decimal point six places, so 9990000 becomes
    // 9.99.
    val fullAmount = fullMicros.movePointLeft(6)

    val amount = when (plan.period) {
        BillingPeriod.Monthly -> {
            fullAmount
        }

        BillingPeriod.Annually -> {
            // Annual prices are shown per month, divided by 12 and rounded up to whole units. For
            // example, 59.99 / 12 = 4.999…, which becomes 5.
            fullAmount.divide(TWELVE, 0, RoundingMode.CEILING)
        }
    }

    val priceText = formatPrice(amount, plan.currencyCode)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = priceText,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.W900,
            color = primaryColor,
        )
        // The suffix is always the monthly one, because the amount above is per month for both
        // periods.
        Text(
            text = stringResource(R.string.paywall_monthly_price_period),
            style = MaterialTheme.typography.bodySmall,
            color = primaryColor,
        )
    }
}

@Composable
private fun BilledAnnually(plan: SubscriptionPlanVs, primaryColor: Color) {
    if (plan.period == BillingPeriod.Annually) {
        val fullMicros = BigDecimal(plan.priceAmountMicros)
        val fullAmount = fullMicros.movePointLeft(6)

        // Unlike PlanPrice, this shows the undivided annual price, so 59990000 micros appears as
        // 59.99.
        val fullPriceText = formatPrice(fullAmount, plan.currencyCode)

        Text(
            text = stringResource(R.string.paywall_billed_annually, fullPriceText),
            style = MaterialTheme.typography.bodySmall,
            color = primaryColor,
        )
    }
}

@Composable
private fun PlanCheckIcon(
    modifier: Modifier = Modifier,
    isActive: Boolean
) {
    // The caller passes true for both Current and Selected plans, so only NotSelected plans get
    // the empty ring.
    if (isActive) {
        Icon(
            painter = loadVectorPainter(id = R.drawable.ic_check_circle_filled),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            tint = LocalAppColors.current.success
        )
    } else {
        // empty ring in place of the check icon
        Box(
            modifier = modifier
                .size(24.dp)
                .padding(2.dp)
                .border(width = 2.dp, color = LocalAppColors.current.divider, shape = CircleShape),
        )
    }
}

@Composable
private fun PlanOption(
    productType: ProductType,
    plan: SubscriptionPlanVs,
    onClick: (SubscriptionPlanVs) -> Unit
) {
    BarcodeDefault(
        isEnabled = false,
    ) {
        Row(
            modifier = Modifier.clickable { onClick(plan) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only Current drives the highlight colors and header prefix, while the check icon
            // also appears for Selected plans.
            val isCurrent = plan.selectionState == SelectionState.Current
            PlanCheckIcon(isActive = plan.selectionState != SelectionState.NotSelected)
            PlanItem(
                modifier = Modifier.weight(1f),
                productType = productType,
                plan = plan,
                isCurrent = isCurrent,
            )
            // The badge appears only when the plan has an offer.
            plan.offer?.let { discount ->
                PaywallDiscountBadge(
                    modifier = Modifier,
                    index = discount,
                    isCurrent = isCurrent,
                )
            }
        }
    }
}

@Composable
fun PlanList(
    modifier: Modifier = Modifier,
    productType: ProductType,
    plans: TrackedArrayList<SubscriptionPlanVs>,
    onClick: (SubscriptionPlanVs) -> Unit
) {
    // selectableGroup marks the options as one group for accessibility services.
    Column(
        modifier = modifier.semantics { selectableGroup() },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        plans.forEach {
            PlanOption(productType = productType, plan = it, onClick = onClick)
        }
    }
}

private fun formatPrice(amount: BigDecimal, currencyCode: String): String {
    // The value counts as whole when its scale after stripping zeros is at most zero. For example,
    // 5.00 strips to 5 and is shown without decimals, while 9.99 keeps two.
    val noCents = amount.stripTrailingZeros().scale() <= 0
    // Uses the default locale's currency format; Currency.getInstance throws
    // IllegalArgumentException for a code it does not recognise.
    return NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = if (noCents) 0 else 2
        currency = Currency.getInstance(currencyCode)
        roundingMode = RoundingMode.HALF_UP
    }.format(amount)
}
