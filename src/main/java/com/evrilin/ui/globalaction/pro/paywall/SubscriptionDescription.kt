/*
 * Builds the paywall body as one centered column: a subtitle and title, a plan selector fed from
 * state.plans, a list of advantages, a subscribe button and a row of footer links. The composables
 * hold no state of their own. Every tap is forwarded to a method of PaywallCallbacks, so the
 * caller owns plan selection and purchase flow. SubscribeButton is the only part that reads the
 * composition's context; it resolves the hosting Activity and hands it to the subscribe callback.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.findActivity
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun SubscriptionDescription(
    state: SubscriptionPlansVs,
    callbacks: PaywallCallbacks
) {
    // Sections are drawn top to bottom in call order. SubTitle comes before Title, so the smaller
    // line sits above the heading. The vertical padding passed to each child sets the gap around
    // that section, and the 16.dp horizontal padding insets every section from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SubTitle()
        Spacer(Modifier.height(4.dp))
        Title()
        // Receives only the plan list; the chosen plan comes back through onPlanSelected rather
        // than being tracked here.
        SubscriptionPlanSelector(
            modifier = Modifier.padding(vertical = 8.dp),
            plans = state.plans,
            onPlanOptionSelected = callbacks::onPlanSelected
        )
        PlanAdvantages(
            modifier = Modifier.padding(vertical = 12.dp),
            onKnowMoreClick = callbacks::onKnowMoreClick
        )
        HorizontalDivider()
        SubscribeButton(
            modifier = Modifier.padding(vertical = 16.dp),
            vs = state.trialPlan,
            onSubscribeClick = callbacks::onSubscribeClick
        )
        LinkAnnotations(
            onRestorePurchaseClick = callbacks::onRestorePurchaseClick,
            onTermsClick = callbacks::onTermsClick,
            onPrivacyPolicyClick = callbacks::onPrivacyPolicyClick
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun Title() {
    Text(
        stringResource(R.string.paywall_title),
        color = EvriLinTheme.colorPalettes.neutral500,
        textAlign = TextAlign.Center,
        style = EvriLinTheme.typography.h4
    )
}

@Composable
private fun SubTitle() {
    Text(
        stringResource(R.string.paywall_subtitle),
        color = EvriLinTheme.colorPalettes.neutral500,
        textAlign = TextAlign.Center,
        style = EvriLinTheme.typography.subtitle1
    )
}

/**
 * Lists three fixed advantage strings with check marks, then an underlined link in brand blue.
 * spacedBy(12.dp) puts the same gap between all four rows, including the link.
 */
@Composable
fun PlanAdvantages(
    modifier: Modifier = Modifier,
    onKnowMoreClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DescriptionWithTick(R.string.paywall_advantage_0)
        DescriptionWithTick(R.string.paywall_advantage_1)
        DescriptionWithTick(R.string.paywall_advantage_2)
        LinkAnnotation(
            stringId = R.string.paywall_know_more_about,
            color = EvriLinTheme.colorPalettes.brandedBlue400,
            onClick = onKnowMoreClick
        )
    }
}

/**
 * Picks the button label from TrialPlanVs and reports taps together with the Activity found from
 * the current context.
 */
@Composable
private fun SubscribeButton(
    modifier: Modifier = Modifier,
    vs: TrialPlanVs,
    onSubscribeClick: (activity: Activity) -> Unit
) {
    val context = LocalContext.current
    // The when needs no else branch because it names both NotAvailable and Available. With no
    // trial, the plain subscription text is used. Otherwise the trial text gets two format
    // arguments: the plural "days" phrase and formattedPrice. For example, durationDays = 7 is
    // passed twice to getQuantityString, once to pick the plural form and once to fill in the
    // number.
    val buttonText = when (vs) {
        TrialPlanVs.NotAvailable -> {
            stringResource(R.string.paywall_start_subscription_button)
        }
        is TrialPlanVs.Available -> {
            stringResource(
                id = R.string.paywall_start_trial_button,
                formatArgs = arrayOf(
                    context.resources.getQuantityString(R.plurals.days, vs.durationDays, vs.durationDays),
                    vs.formattedPrice
                )
            )
        }
    }
    // Looked up while composing, so the click lambda uses the Activity captured in that
    // composition.
    val activity = context.findActivity()
    TextButton2(
        modifier = modifier.fillMaxWidth(),
        text = buttonText,
        onClick = { onSubscribeClick(activity!!) }
    )
}

@Composable
private fun DescriptionWithTick(stringId: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // contentDescription is null, so screen readers announce only the text beside the tick.
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            tint = EvriLinTheme.colorPalettes.brandedBlue400
        )
        Text(
            stringResource(stringId),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2
        )
    }
}

/**
 * Makes the whole text one clickable target, underlined to mark it as a link, in the caption
 * style.
 */
@Composable
private fun LinkAnnotation(stringId: Int, color: Color, onClick: () -> Unit) {
    Text(
        text = stringResource(stringId),
        modifier = Modifier.clickable(onClick = onClick),
        color = color,
        textDecoration = TextDecoration.Underline,
        style = EvriLinTheme.typography.caption
    )
}

@Composable
private fun LinkAnnotations(
    onRestorePurchaseClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    // Centers the three links, restore purchase, terms and privacy policy, and places a bullet
    // between each pair.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        LinkAnnotation(
            stringId = R.string.paywall_restore_purchase,
            color = EvriLinTheme.colorPalettes.neutral400,
            onClick = onRestorePurchaseClick
        )
        BulletSeparator()
        LinkAnnotation(
            stringId = R.string.paywall_terms,
            color = EvriLinTheme.colorPalettes.neutral400,
            onClick = onTermsClick
        )
        BulletSeparator()
        LinkAnnotation(
            stringId = R.string.paywall_privacy_policy,
            color = EvriLinTheme.colorPalettes.neutral400,
            onClick = onPrivacyPolicyClick
        )
    }
}

@Composable
fun BulletSeparator() {
    // clearAndSetSemantics with an empty block takes the bullet out of the accessibility tree, so
    // screen readers do not read it between the links. The 12.dp padding on each side sets the
    // space between neighboring links.
    Text(
        stringResource(R.string.separator_bullet),
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clearAndSetSemantics { },
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption
    )
}
