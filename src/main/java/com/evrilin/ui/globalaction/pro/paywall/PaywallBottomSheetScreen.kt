/*
 * Shows a subscription paywall in a modal bottom sheet. PaywallBottomSheetScreen applies the theme
 * and opens the sheet, and SheetContent fills it with a header followed by a body chosen from the
 * ContentBo state: plan details for Data, a skeleton for Loading, or error text for Error. Every
 * user action goes out through the PaywallCallbacks object. The composables keep only the sheet
 * and scroll state themselves. When bo.isProcessingPurchase() is true, a blocking dialog is drawn
 * over the sheet.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallBottomSheetScreen(
    state: ContentBo<SubscriptionPlansVs>,
    callbacks: PaywallCallbacks
) {
    EvriLinTheme {
        // With skipPartiallyExpanded set to true, the sheet opens fully instead of stopping at a
        // half-height position, and remember keeps this state across recompositions.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Swipe-down and scrim taps both go to callbacks.onDismissRequest. The empty dragHandle
        // lambda removes the default handle, so the header's close button is the visible way out.
        ModalBottomSheet(
            onDismissRequest = callbacks::onDismissRequest,
            sheetState = sheetState,
            containerColor = EvriLinTheme.colors.surface,
            dragHandle = {},
            content = {
                SheetContent(state, callbacks)
            }
        )
    }
}

@Composable
internal fun SheetContent(bo: ContentBo<SubscriptionPlansVs>, callbacks: PaywallCallbacks) {
    Box {
        // verticalScroll lets tall plan content scroll inside the sheet instead of being clipped.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The header's close button uses the same dismiss callback as the sheet, so closing by
            // button, swipe or scrim reaches the caller the same way.
            SubscriptionSheetHeader(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize(),
                onCloseClicked = callbacks::onDismissRequest
            )
            // animateContentSize animates the height change when the state switches between the
            // skeleton, the plan description and the error text, which differ in size.
            Box(Modifier.animateContentSize()) {
                // Each ContentBo state maps to one view. In the error case the throwable's
                // toString() is shown as-is, centred in neutral grey.
                when (bo) {
                    is ContentBo.Data -> SubscriptionDescription(bo.value, callbacks)
                    is ContentBo.Loading -> SubscriptionDescriptionLoadingSkeleton()
                    is ContentBo.Error -> Text(
                        text = bo.throwable.toString(),
                        color = EvriLinTheme.colorPalettes.neutral500,
                        textAlign = TextAlign.Center,
                        style = EvriLinTheme.typography.h4
                    )
                }
            }
        }

        // Because the dialog comes after the Column inside the Box, it appears above the sheet. It
        // closes only when this condition becomes false on a later recomposition, since its own
        // dismiss handler does nothing.
        if (bo.isProcessingPurchase()) {
            PurchaseProcessingDialog()
        }
    }
}

@Composable
private fun PurchaseProcessingDialog() {
    // Back press and outside taps are turned off and onDismissRequest is empty, so the user cannot
    // leave the dialog while the purchase is processing.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The card fills the whole dialog with the surface colour and 8.dp of elevation, so the
        // sheet behind it is hidden.
        androidx.compose.material3.Card(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false) { },
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = EvriLinTheme.colors.surface
            ),
            elevation = androidx.compose.material3.CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.foundation.layout.Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(32.dp)
                ) {
                    // The spinner is indeterminate because no progress value is available here.
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Processing your purchase...",
                        style = EvriLinTheme.typography.body1,
                        color = EvriLinTheme.colors.onSurface
                    )
                }
            }
        }
    }
}

/**
 * The preview uses a Data state with PurchaseStateVs.Initial and an available 14-day trial. Its
 * two plans share productId "pro-go" and differ by basePlanId, with the monthly plan marked
 * selected.
 */
@Preview
@Composable
private fun PaywallBottomSheetScreenPreview() {
    PaywallBottomSheetScreen(
        state = ContentBo.Data(
            value = SubscriptionPlansVs(
                purchaseState = PurchaseStateVs.Initial,
                trialPlan = TrialPlanVs.Available(
                    durationDays = 14,
                    formattedPrice = "€0"
                ),
                plans = immutableListOf(
                    SubscriptionPlanVs(
                        productId = "pro-go",
                        basePlanId = "annual",
                        title = "Yearly",
                        subtitle = "\$23.55/month",
                        priceAmount = "\$289.00",
                        pricePeriod = "/year",
                        badge = "20% OFF",
                        isSelected = false
                    ),
                    SubscriptionPlanVs(
                        productId = "pro-go",
                        basePlanId = "monthly",
                        title = "Monthly",
                        subtitle = "\$23.55/month",
                        priceAmount = "\$29.99",
                        pricePeriod = "/mo",
                        badge = null,
                        isSelected = true
                    )
                )
            )
        ),
        callbacks = object : PaywallCallbacks {
            // All callbacks are no-ops, so taps in the preview have no effect.
            override fun onSubscribeClick(activity: Activity) {}
            override fun onDismissRequest() {}
            override fun onPrivacyPolicyClick() {}
            override fun onTermsClick() {}
            override fun onPlanSelected(selectedId: String) {}
            override fun onRestorePurchaseClick() {}
            override fun onKnowMoreClick() {}
        }
    )
}
