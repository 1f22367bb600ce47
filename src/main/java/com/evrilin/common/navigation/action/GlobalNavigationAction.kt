/*
 * Defines a closed set of navigation and UI commands that a screen can run against its host
 * fragment and that fragment's NavController. A caller builds one variant with its arguments and
 * then calls handle, and that one call does all the work. Depending on the variant, the work
 * drives the controller, starts an activity or intent, or shows a dialog or picker on the
 * fragment's child fragment manager. Some variants forward themselves to an activity-level
 * navigate. Results come back through fragment results under a caller-chosen key, or through the
 * fragment implementing a picker receiver interface. Several link variants reuse Browser or
 * CustomTab through Kotlin interface delegation.
 */
package com.evrilin.common.navigation.action

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackSnackbarIgnored
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.android.ex.hasSuitableParentForSnackbar
import com.evrilin.android.ex.ifAttached
import com.evrilin.android.ex.openAppSettings
import com.evrilin.common.navigation.goBack
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.navigateToDeeplink
import com.evrilin.common.navigation.deeplink.GlobalDeeplink
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.snackbar.SnackbarAnchorProvider
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.ex.openLinkCustomTab
import com.evrilin.ex.share
import com.evrilin.ex.shareByUri
import com.evrilin.ui.action.Action
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment
import com.evrilin.ui.invite.accept.presentation.AcceptInviteActivity
import com.evrilin.ui.profile.fields.edit.presentation.delegates.DatePickerResultReceiver
import com.evrilin.ui.profile.fields.edit.presentation.delegates.TimePickerResultReceiver
import com.evrilin.ui.signout.SignOutDialogFragment
import com.evrilin.ui.signout.SignOutDialogFragmentArgs
import com.evrilin.ui.stories.pages.presentation.StoriesActivity
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import java.util.concurrent.TimeUnit

/**
 * Because the interface is sealed, every variant lives in this file, so a when over a
 * GlobalNavigationAction can be exhaustive without an else branch.
 */
sealed interface GlobalNavigationAction : NavigationAction {

    /**
     * Runs the action. The fragment supplies context, activity and fragment managers, and the
     * controller is the NavController that navigation variants act on; variants that only start
     * intents or show dialogs ignore the controller.
     */
    fun handle(fragment: Fragment, controller: NavController)

    //region Simple

    object Back : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // The pop logic itself lives in the goBack extension; this variant only forwards the
            // controller.
            fragment.goBack(controller)
        }
    }

    data object BackToStart : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // inclusive = false keeps the graph's start destination and removes every entry above
            // it; if the start destination is not on the back stack, popBackStack pops nothing.
            controller.popBackStack(controller.graph.startDestinationId, false)
        }
    }

    data class Screen(
        val destination: NavDirections,
        val options: NavOptions? = null,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // Null options means the navigate extension is called with no NavOptions, leaving
            // animations and pop behaviour to the destination's own definition.
            fragment.navigate(destination, options, controller)
        }
    }

    /** A route of a Compose NavHost: navigates the controller the action is handled with. */
    data class Route(
        val route: String,
        val options: NavOptions? = null,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // Same call path as Screen, but with a string route instead of generated
            // NavDirections.
            fragment.navigate(route, options, controller)
        }
    }

    data class Deeplink(
        val deeplink: GlobalDeeplink,
        val params: Parcelable? = null,
        val popCurrentEntry: Boolean = false,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // toUri receives fragment.context, which is null once the fragment is detached.
            // popCurrentEntry is passed on as popCurrentFragment to decide whether the current
            // entry is removed as part of the navigation.
            fragment.navigateToDeeplink(
                deeplink = deeplink.toUri(fragment.context),
                params = params,
                popCurrentFragment = popCurrentEntry,
                controller = controller
            )
        }
    }

    object Logout : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // Handled at activity level. Through the safe call, a detached fragment with no
            // activity makes this a silent no-op; Launch, Map, OpenAppInPreferences and Browser
            // follow the same path.
            fragment.activity?.navigate(this)
        }
    }

    object Launch : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.activity?.navigate(this)
        }
    }

    data class Map(
        val lat: Double,
        val lng: Double,
        val name: String? = null
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.activity?.navigate(this)
        }
    }

    object OpenAppSettings : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // A null context skips the call, so nothing opens when the fragment is detached.
            fragment.context?.openAppSettings()
        }
    }

    data class OpenAppInPreferences(
        val packageName: TextValue? = null
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.activity?.navigate(this)
        }
    }

    data class OpenStories(val params: StoriesParams) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            val intent = Intent(fragment.context, StoriesActivity::class.java)
            // StoriesActivity receives the params extra under the literal key "params", so a
            // reader of this extra must use the same string.
            intent.putExtra("params", params)
            fragment.startActivity(intent)
        }
    }

    data class OpenFilePicker(val filter: Array<String>? = null) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to content that can be
            // opened as a stream.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/*"
                filter?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
            }

            // The result arrives in the fragment's onActivityResult tagged with REQUEST_CODE.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        companion object {

            /**
             * Differs from OpenGallery.REQUEST_CODE (100), so a single onActivityResult can tell
             * the two pickers' results apart.
             */
            const val REQUEST_CODE = 101
        }
    }

    data class OpenGallery(val filter: Array<String>? = null) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                filter?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
            }

            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        companion object {

            const val REQUEST_CODE = 100
        }
    }

    data class Share(
        val text: TextValue,
        val subject: TextValue,
        val title: TextValue? = null,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // Every TextValue is resolved against the fragment's context, so nothing is shared
            // while the fragment is detached.
            fragment.context?.let { context ->
                context.share(
                    text = text.getString(context),
                    subject = subject.getString(context),
                    title = title?.getString(context)
                )
            }
        }
    }

    data class ShareByUri(
        val type: String,
        val uri: Uri,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.context?.shareByUri(type, uri)
        }
    }

    data class Browser(
        val url: TextValue,
        val fallbackUrl: TextValue? = null,
    ) : GlobalNavigationAction {

        /**
         * The fallbackUrl is carried along for the activity-level handler; this method does not
         * read it.
         */
        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.activity?.navigate(this)
        }
    }

    data class CustomTab(
        val url: TextValue,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            fragment.context?.run {
                openLinkCustomTab(url.getString(this))
            }
        }
    }

    data class ShowProRequireDialog(val blockReason: BlockReason?) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // Shown on the child fragment manager with a null tag, so repeated calls can stack
            // several dialogs.
            ProRequiredDialogFragment.create(blockReason).show(fragment.childFragmentManager, null)
        }
    }

    //endregion

    //region Date

    data class ShowDatePickerDialog(
        val date: Long?,
        val min: Long? = null,
        val max: Long? = null,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // setSelection(null) opens the picker with no date preselected.
            val builder = MaterialDatePicker.Builder.datePicker()
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setTitleText(R.string.title_select_date)
                .setSelection(date)

            // Builds the allowed range from min and max. With both set, allOf accepts a day only
            // if every validator accepts it, for example from(min) and before(max) together allow
            // only days between the two bounds; with one bound only that side is limited; with
            // neither, no constraints are set.
            val dateValidator = when {
                min != null && max != null -> CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(min),
                        DateValidatorPointBackward.before(max)
                    )
                )
                min != null -> DateValidatorPointForward.from(min)
                max != null -> DateValidatorPointBackward.before(max)
                else -> null
            }

            if (dateValidator != null) {
                builder.setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(dateValidator)
                        .build()
                )
            }

            val picker = builder.build()

            // The selection in the listener is the picked day in milliseconds; it reaches the
            // fragment only if the fragment implements DatePickerResultReceiver, and otherwise it
            // is dropped.
            picker.addOnPositiveButtonClickListener {
                val receiver = fragment as? DatePickerResultReceiver
                receiver?.onDatePicked(it)
            }

            picker.show(fragment.childFragmentManager, "date_picker")
        }
    }

    data class ShowTimePickerDialog(
        val hour: Int,
        val minute: Int,
        val is24H: Boolean = true,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // The hour is given on a 0–23 scale whatever the display format; is24H changes only
            // how the clock is shown.
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(if (is24H) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .setHour(hour)
                .setMinute(minute)
                .build()

            picker.addOnPositiveButtonClickListener {
                // The pick is turned into milliseconds since midnight, for example 14:30 gives 14
                // × 3,600,000 + 30 × 60,000 = 52,200,000.
                val timeMillis = TimeUnit.HOURS.toMillis(picker.hour.toLong()) +
                    TimeUnit.MINUTES.toMillis(picker.minute.toLong())

                val receiver = fragment as? TimePickerResultReceiver
                receiver?.onTimePicked(timeMillis)
            }

            picker.show(fragment.childFragmentManager, "time_picker")
        }
    }

    //endregion

    //region Dialog

    data class ShowAlertDialog(
        val key: String,
        val params: AlertDialogParams,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // requireActivity throws if the fragment is not attached. params.themeResId styles the
            // dialog, and context inside apply is the builder's themed context.
            MaterialAlertDialogBuilder(fragment.requireActivity(), params.themeResId).apply {
                setPositiveButton(params.acceptText.getString(context)) { _, _ ->
                    fragment.ifAttached {
                        // All three buttons post to the same key, each under the key with its own
                        // action value, so a listener tells the choice apart by the bundled value;
                        // the ifAttached guard covers a click arriving after the fragment is gone.
                        setFragmentResult(key, bundleOf(key to params.acceptAction))
                    }
                }

                // A neutral or negative button is added only when its text is non-null, so a
                // dialog with only acceptText has a single button.
                params.neutralText?.getString(context)?.let {
                    setNeutralButton(it) { _, _ ->
                        fragment.ifAttached {
                            setFragmentResult(key, bundleOf(key to params.neutralAction))
                        }
                    }
                }

                params.declineText?.getString(context)?.let {
                    setNegativeButton(it) { _, _ ->
                        fragment.ifAttached {
                            setFragmentResult(key, bundleOf(key to params.declineAction))
                        }
                    }
                }

                // Null title or message is passed straight through, so the dialog shows no title
                // or message.
                setTitle(params.title?.getString(context))
                setMessage(params.message?.getString(context))
                setCancelable(params.cancelable)
            }.create().show()
        }

        companion object
    }

    //endregion

    data class BackWithResult<R>(
        val key: String,
        val result: R,
        val destinationId: Int? = null,
        val inclusive: Boolean = false,
        val isChild: Boolean = false,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // With a destinationId the back stack is popped to that destination, removing it too
            // when inclusive is true; otherwise a plain back is done.
            if (destinationId != null) {
                fragment.goBack(destinationId, inclusive, controller)
            } else {
                fragment.goBack(controller)
            }

            // The result is set after the pop. For a child fragment it is posted through the
            // parent's manager, and a null parentFragment skips it. bundleOf throws
            // IllegalArgumentException when R is not a Bundle-compatible type.
            if (isChild) {
                fragment.parentFragment?.setFragmentResult(key, bundleOf(key to result))
            } else {
                fragment.setFragmentResult(key, bundleOf(key to result))
            }
        }
    }

    data class AcceptInvite(val code: String) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            val intent = Intent(fragment.context, AcceptInviteActivity::class.java)
            // The invite code travels as a String extra under the key "code".
            intent.putExtra("code", code)

            fragment.startActivity(intent)
        }
    }

    //region Snackbar

    data class Snackbar(
        val text: TextValue,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // The anchor is null unless the fragment implements SnackbarAnchorProvider;
            // setAnchorView(null) then shows the snackbar at its default position.
            val anchor = (fragment as? SnackbarAnchorProvider)?.findSnackbarAnchorView()
            val view = fragment.view
            val context = fragment.context

            // All three checks must pass; a snackbar is made only with a context, a view and a
            // parent that the hasSuitableParentForSnackbar check accepts.
            if (context != null && view != null && view.hasSuitableParentForSnackbar()) {
                com.google.android.material.snackbar.Snackbar.make(
                    view,
                    text.getText(context),
                    com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
                ).apply {
                    setAnchorView(anchor)
                }.show()
            } else {
                // When the snackbar cannot be shown, the drop is reported instead; without a
                // context the tracked message is the empty string.
                val message = context?.let { text.getString(it) }.orEmpty()
                HealthMetricsTracker.trackSnackbarIgnored(message)
            }
        }
    }

    data class SnackbarWithAction(
        val text: TextValue2,
        val actionText: TextValue2,
        val action: Action,
    ) : GlobalNavigationAction {

        override fun handle(fragment: Fragment, controller: NavController) {
            // TODO realize snackbar with action
        }
    }

    //endregion

    data class Billing(val pageId: Page.Id) : GlobalNavigationAction by Browser(
        url = R.string.href_evrilin_settings_billing.toTextValueResource(pageId.asStringId())
    )

    /**
     * Interface delegation: handle is served by a CustomTab instance built once with the
     * terms-of-service URL resource. PrivacyPolicy and Support follow the same pattern, while
     * Billing and Pricing delegate to Browser, with Billing formatting its URL using
     * pageId.asStringId().
     */
    data object TermsOfService : GlobalNavigationAction by CustomTab(
        url = R.string.href_evrilin_tos.toTextValueResource()
    )

    data object PrivacyPolicy : GlobalNavigationAction by CustomTab(
        url = R.string.href_evrilin_privacy.toTextValueResource()
    )

    data object Support : GlobalNavigationAction by CustomTab(
        url = R.string.href_evrilin_support.toTextValueResource()
    )

    data object Pricing : GlobalNavigationAction by Browser(
        url = R.string.href_pricing.toTextValueResource()
    )

    data class SignOut(
        val screenName: ScreenName,
    ) : GlobalNavigationAction {
        /**
         * The dialog gets screenName through its generated args bundle and is tagged
         * "dialog_confirm_sign_out" on the child fragment manager.
         */
        override fun handle(fragment: Fragment, controller: NavController) {
            SignOutDialogFragment().apply { arguments = SignOutDialogFragmentArgs(screenName).toBundle() }
                .show(fragment.childFragmentManager, "dialog_confirm_sign_out")
        }
    }
}
