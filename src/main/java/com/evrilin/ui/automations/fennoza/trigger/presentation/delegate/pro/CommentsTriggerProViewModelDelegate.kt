/*
 * Turns pro gating for the comments trigger into navigation and marketing events. Every
 * user-facing effect goes through the injected dispatchNavigation lambda, while
 * CommentsTriggerMapper turns validation errors into BlockReason values for analytics.
 * onValidationErrors records that free-tier limits were viewed. onProActionClick records the click
 * when the error maps to a reason, then opens billing in the browser. Each instance gets its
 * pageId and navigation lambda through the assisted Factory.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro

import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.analytics.marketing.trackFreeTierLimitationViewed
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CommentsTriggerProViewModelDelegate @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val dispatchNavigation: (GlobalNavigationAction) -> Unit,
    private val mapper: CommentsTriggerMapper,
    private val marketingAnalytics: MarketingAnalytics,
) : CommentsTriggerProDialogActionCallbacks, ProActionCallbacks {

    /**
     * Asks the global navigator for the pro-required dialog with the Keywords block reason; unlike
     * the other paths, no analytics event is sent here.
     */
    fun showKeywordsNeedProDialog() {
        dispatchNavigation(
            GlobalNavigationAction.ShowProRequireDialog(
                BlockReason.BasicBuilder.Automation.Keywords
            )
        )
    }

    /**
     * Shows a plain alert built only from fixed string resources, dispatched under the key
     * dialog_forbidden.
     */
    fun showNotEnoughPermissionsDialog() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = "dialog_forbidden",
                params = AlertDialogParams(
                    title = R.string.dialog_forbidden_request_title.toTextValueResource(),
                    message = R.string.dialog_forbidden_request_message.toTextValueResource(),
                    acceptText = R.string.mtrl_picker_confirm.toTextValueResource()
                )
            )
        )
    }

    /**
     * The billing link is a string resource formatted with the page's string id as its argument.
     */
    private fun showUpgradeToProInBrowser() {
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                url = R.string.href_evrilin_settings_billing.toTextValueResource(pageId.asStringId())
            )
        )
    }

    override fun onProActionClick(validationError: ValidationError) {
        val blockReason = mapper.mapValidationErrorToBlockReason(validationError)
        // The mapper can return null for errors with no block reason; such clicks are not tracked
        // but still open the browser.
        if (blockReason != null) {
            marketingAnalytics.trackFreeTierLimitationClicked(pageId, blockReason)
        }
        showUpgradeToProInBrowser()
    }

    fun onValidationErrors(validationErrors: Iterable<ValidationError>) {
        val blockReasons = mapper.mapValidationErrorsToBlockReasons(validationErrors)
        // Skips the viewed event when no error maps to a block reason, for example when the input
        // is empty.
        if (blockReasons.isNotEmpty()) {
            marketingAnalytics.trackFreeTierLimitationViewed(pageId, blockReasons)
        }
    }

    /**
     * Dagger generates this factory: callers pass pageId and the navigation lambda, and Dagger
     * supplies the mapper and analytics.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            dispatchNavigation: (GlobalNavigationAction) -> Unit,
        ): CommentsTriggerProViewModelDelegate
    }
}
