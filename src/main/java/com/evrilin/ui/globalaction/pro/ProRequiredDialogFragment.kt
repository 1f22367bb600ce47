/*
 * Shows an alert telling the user an action needs pro, and logs analytics when it appears. The
 * companion's create stores an optional block reason in the arguments. onCreateDialog injects
 * dependencies and reads the last active page and the reason. It then sends a general pro-error
 * event, plus a free-tier limitation event only when a reason exists, and builds an OK-only
 * dialog.
 */
package com.evrilin.ui.globalaction.pro

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.trackFreeTierLimitationViewed
import com.evrilin.app
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.getAppComponent
import com.mobile.analytics.Analytics
import javax.inject.Inject

/**
 * Call it when user tries to complete action that is locked for free version.
 */
class ProRequiredDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_BLOCK_REASON = "KEY_PRO_DIALOG_BLOCK_REASON"
        /**
         * With a null reason no arguments bundle is set, so onCreateDialog reads null and skips
         * the marketing event.
         */
        fun create(blockReason: BlockReason?): ProRequiredDialogFragment {
            return ProRequiredDialogFragment().apply {
                if (blockReason != null) {
                    arguments = bundleOf(KEY_BLOCK_REASON to blockReason)
                }
            }
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var marketingAnalytics: MarketingAnalytics

    @Inject
    lateinit var userPrefs: UserPrefs

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must come before any use of the lateinit fields below, or accessing them
        // throws.
        getAppComponent(requireActivity().app()).inject(this)

        // Throws IllegalStateException when no last active page is stored, so the dialog is not
        // created.
        val currentPageId = requireNotNull(userPrefs.lastActivePageId)
        val blockReason = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(KEY_BLOCK_REASON, BlockReason::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_BLOCK_REASON) as? BlockReason
            }
        }

        analytics.trackProRequireDialogOpened(currentPageId)
        if (blockReason != null) {
            marketingAnalytics.trackFreeTierLimitationViewed(currentPageId, blockReason)
        }

        return MaterialAlertDialogBuilder(requireActivity())
            .setPositiveButton(R.string.btn_ok) { _, _ -> }
            .setTitle(R.string.global_exception_pro_required_dialog_title)
            .setMessage(R.string.global_exception_pro_required_dialog_message)
            .create()
    }
}
