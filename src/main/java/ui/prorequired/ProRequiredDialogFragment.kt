/*
 * DialogFragment that shows a pro-required message with an OK button and records analytics when it
 * is created. onCreateDialog first pulls preferences and trackers from the application component,
 * since the tracking below needs them. It then logs an opened event for the last active page and
 * sends a marketing Viewed event only when a BlockReason argument was supplied.
 */
package ui.prorequired

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import bundles.getParcelableCompat
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.ProError
import com.mobile.analytics.generated.ProErrorTypeParam
import marketing.MarketingAnalytics
import marketing.MarketingEvent
import app.inbox.SessionPrefs
import th.b_2
import tracking.AnalyticsTracker

class ProRequiredDialogFragment : DialogFragment() {

    /**
     * These lateinit fields are assigned only in onCreateDialog, and reading them earlier throws.
     */
    lateinit var userPrefs: SessionPrefs
    lateinit var analytics: AnalyticsTracker
    lateinit var marketingAnalytics: MarketingAnalytics

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val applicationComponent = e_2.m(e_2.i(requireActivity()))
        userPrefs = applicationComponent.appPreferences
        analytics = applicationComponent.sharedPrefsProvider.get()
        marketingAnalytics = applicationComponent.contactSyncProvider.get()

        // This throws IllegalArgumentException when no page is active, so the dialog cannot be
        // built without one.
        requireNotNull(userPrefs.getLastActivePageId()) { "Required value was null." }.let {
            val blockReason = arguments?.getParcelableCompat(BlockReason::class.java, KEY_PRO_DIALOG_BLOCK_REASON)
            analytics.track(ProError.OpenedEvent(it.toAccountIdParam(), ProErrorTypeParam.General))
            if (blockReason != null) {
                marketingAnalytics.track(it, MarketingEvent.Viewed, blockReason)
            }
        }

        return b_2(requireActivity(), 0)
            .c(R.string.btn_ok) { _, _ -> }
            .apply {
                a.d = a.a.getText(R.string.global_exception_pro_required_dialog_title)
                a.f = a.a.getText(R.string.global_exception_pro_required_dialog_message)
            }
            .create()
    }

    companion object {
        /**
         * A BlockReason parcelable is read under this argument key, and when it is absent the
         * marketing event is skipped.
         */
        private const val KEY_PRO_DIALOG_BLOCK_REASON = "KEY_PRO_DIALOG_BLOCK_REASON"
    }
}
