/*
 * Handles two kinds of emissions for a Shopify profile screen, with the variant fixed at
 * construction choosing the branch. Variant 0 takes a state object and, once it carries customer
 * data, fills the fragment's views: account id and state, note, spending totals, last order, last
 * checkout and tag chips. Each optional section's container is shown or hidden. Any other variant
 * reads a GlobalAction from a Bundle and passes it to the profile view model's action handler.
 * Both branches return Unit.
 */
package app.shopify.ui

import android.os.Bundle
import android.view.ViewGroup
import app.bundle.util.AppUtils
import app.profile.listeners.ProfileClickListener
import app.profile2.ShopifyFieldsData
import app.profile2.ShopifyIdleState
import app.profile2.ShopifyState
import app.ui.util2.UiUtils
import app.util7.Avatar
import com.google.android.material.chip.Chip
import com.evrilin.R
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.shopify.ShopifyFragment
import dates.AutofillHintsUtils
import strings.StringUtils2
import java.util.Locale

class ShopifyStateConsumer(val fragment: ShopifyFragment, val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val shopifyFragment = fragment
        when (variant) {
            0 -> {
                // A null or idle state leaves every view as it is and returns Unit.
                if (obj != null) {
                    val shopifyState = obj as ShopifyState
                    if (shopifyState != ShopifyIdleState) {
                        if (shopifyState !is ShopifyFieldsData) {
                            // Any state other than idle or fields data throws here.
                            throw NoWhenBranchMatchedException()
                        } else {
                            val shopifyData = shopifyState.data
                            val customer = shopifyData.customer
                            shopifyFragment.registerForContextMenu(shopifyFragment.accountContentView)
                            shopifyFragment.accountIdTv.text = customer.id.toString()
                            shopifyFragment.accountLinkIv.setOnClickListener(ProfileClickListener(8, shopifyFragment, customer))
                            shopifyFragment.accountStateTv.text = customer.state
                            val str = shopifyData.customer.note
                            // The note is shown only when it is non-null and not blank, so a note
                            // of only spaces hides the container.
                            if (str != null && !StringUtils2.isBlankText(str)) {
                                UiUtils.setVisibleAnimated(shopifyFragment.noteContainer, false)
                                shopifyFragment.noteTv.text = str
                                shopifyFragment.registerForContextMenu(shopifyFragment.noteTv)
                            } else {
                                // 8 is View.GONE, so the container takes no space while hidden.
                                UiUtils.setVisibilityAnimated(shopifyFragment.noteContainer, 8, false)
                            }
                            val customer2 = shopifyData.customer
                            // Amounts are formatted through the shopify_price string resource with
                            // the customer's currency symbol.
                            shopifyFragment.ordersTotalTv.text = Avatar.getFormattedString(shopifyFragment, R.string.shopify_price, customer2.currency.symbol, customer2.totalSpent)
                            shopifyFragment.ordersCountTv.text = customer2.orderCount.toString()
                            shopifyFragment.ordersAvgCheckTv.text = Avatar.getFormattedString(shopifyFragment, R.string.shopify_price, customer2.currency.symbol, customer2.avgCheck)
                            val lastOrder = shopifyData.lastOrder
                            if (lastOrder != null) {
                                UiUtils.setVisibleAnimated(shopifyFragment.lastOrderContainer, false)
                                shopifyFragment.lastOrderDateTv.text = AutofillHintsUtils.parseDate(lastOrder.createdAt).format("D MMM YYYY", Locale.US)
                            } else {
                                UiUtils.setVisibilityAnimated(shopifyFragment.lastOrderContainer, 8, false)
                            }
                            val lastCheckout = shopifyData.lastCheckout
                            if (lastCheckout != null) {
                                UiUtils.setVisibleAnimated(shopifyFragment.lastCheckoutContainer, false)
                                shopifyFragment.registerForContextMenu(shopifyFragment.lastCheckoutIdContent)
                                shopifyFragment.lastCheckoutIdTv.text = lastCheckout.id.toString()
                                shopifyFragment.lastCheckoutDateTv.text = AutofillHintsUtils.parseDate(lastCheckout.createdAt).format("D MMM YYYY", Locale.US)
                                shopifyFragment.lastCheckoutLinkIv.setOnClickListener(ProfileClickListener(7, shopifyFragment, lastCheckout))
                                // The checkout price is shown with the customer's currency symbol,
                                // not one taken from the checkout.
                                shopifyFragment.lastCheckoutPriceTv.text = Avatar.getFormattedString(shopifyFragment, R.string.shopify_price, shopifyData.customer.currency.symbol, lastCheckout.price)
                            } else {
                                UiUtils.setVisibilityAnimated(shopifyFragment.lastCheckoutContainer, 8, false)
                            }
                            val list = shopifyData.tags
                            // A null or empty tag list hides the tags section.
                            if (list == null || list.isEmpty()) {
                                UiUtils.setVisibilityAnimated(shopifyFragment.tagsContainer, 8, false)
                            } else {
                                UiUtils.setVisibleAnimated(shopifyFragment.tagsContainer, false)
                                // Clearing old chips first stops a repeated emission from adding
                                // duplicate tags.
                                shopifyFragment.tagsGroup.removeAllViews()
                                for (tag in list) {
                                    val chip = Chip(shopifyFragment.requireContext())
                                    chip.closeIcon = null
                                    chip.text = tag
                                    // -2 is WRAP_CONTENT for both width and height, so each chip
                                    // sizes to its text.
                                    shopifyFragment.tagsGroup.addView(chip, ViewGroup.LayoutParams(-2, -2))
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // This cast throws if the emission is null or not a Bundle.
                val bundle2 = obj as Bundle
                // When the bundle has no action under this key, nothing is handled and Unit is
                // returned.
                val action = AppUtils.getParcelableCompat(bundle2, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (action != null) {
                    (shopifyFragment.viewModel as UserProfileViewModel).actions.handleAction(action)
                }
                return Unit
            }
        }
    }
}
