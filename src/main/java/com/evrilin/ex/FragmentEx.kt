/*
 * Kotlin extension functions on androidx Fragment that look up view models, read resources and
 * theme attributes, guard navigation, control the soft keyboard and turn NavigationAction and
 * Action values into intents, dialogs, snackbars and fragment results. Helpers built on
 * requireContext or requireActivity throw IllegalStateException when the fragment is detached.
 * Branches that go through the nullable context or view do nothing instead.
 * navigate(NavigationAction) sends Screen values to navigate(NavDirections), which checks the
 * action before moving, and performAction hands modal progress to an optional ProgressTimeLatch.
 */
package com.evrilin.ex

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.evrilin.Action
import com.evrilin.GlobalAction
import com.evrilin.R
import com.evrilin.android.ex.hideIme
import com.evrilin.android.ex.openAppSettings
import com.evrilin.android.ex.showIme
import com.evrilin.common.presentation.ModalProgress
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.ui.page.rate.AskToRateDialogFragment
import com.evrilin.ui.page.rate.RemindRateDialogFragment
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutDialogFragment
import com.evrilin.ui.signout.SignOutDialogFragmentArgs
import com.evrilin.ui.stories.pages.presentation.StoriesActivity
import com.evrilin.util.ProgressTimeLatch
import kotlin.system.exitProcess
import timber.log.Timber

/**
 * ViewModelProvider keeps the instance in this fragment's ViewModelStore, so the factory only runs
 * when no VM of that class is stored yet.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory
): VM {
    return ViewModelProvider(this, factory)[VM::class.java]
}

/**
 * The key lets two instances of the same VM class live side by side in one fragment, one per key.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory,
    key: String
): VM {
    return ViewModelProvider(this, factory)[key, VM::class.java]
}

inline fun <reified T> Fragment.openActivity(
    options: Bundle? = null,
    fill: Intent.() -> Unit = {}
) {
    // The fill block runs on the intent before launch, so callers can add extras or flags there.
    val context = context
    startActivity(
        Intent(context, T::class.java).apply(fill),
        options
    )
}

fun Fragment.finish() {
    requireActivity()
        .finish()
}

fun <V : View> Fragment.inflate(
    @LayoutRes layoutResId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): V {
    // The cast is unchecked because of erasure, so a wrong V only fails with ClassCastException
    // where the result is used as a concrete type.
    @Suppress("UNCHECKED_CAST")
    return layoutInflater.inflate(
        layoutResId,
        root,
        attachToRoot
    ) as V
}

inline fun <reified T : View> Fragment.find(@IdRes id: Int): T? {
    // Returns null before the view exists or when no view has this id; a view of another type
    // throws ClassCastException on the cast.
    return view?.findViewById<View>(id) as T?
}

fun Fragment.drawable(@DrawableRes drawableResId: Int): Drawable? {
    return ContextCompat.getDrawable(
        requireContext(),
        drawableResId
    )
}

fun Fragment.drawableAttr(
    @AttrRes resId: Int
): Drawable {
    val context = requireContext()
    val theme = context.theme
    val ta = TypedValue()
    // resolveRefs is true, so chained attribute references are followed to the final resource id
    // passed to getDrawable.
    if (!theme.resolveAttribute(resId, ta, true)) {
        throw IllegalArgumentException("Failed to resolve attribute: $resId")
    }
    return theme.getDrawable(ta.resourceId)
}

fun Fragment.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(
        requireContext(),
        resId
    )
}

fun Fragment.colorAttr(
    @AttrRes resId: Int
): Int {
    val context = requireContext()
    val theme = context.theme
    val ta = TypedValue()
    if (!theme.resolveAttribute(resId, ta, true)) {
        throw IllegalArgumentException("Failed to resolve attribute: $resId")
    }
    // Only inline colour values pass, so an attribute holding, for example, a dimension throws
    // here instead of returning meaningless data.
    if (ta.type < TypedValue.TYPE_FIRST_COLOR_INT || ta.type > TypedValue.TYPE_LAST_COLOR_INT) {
        throw IllegalArgumentException("Attribute value type is not a color: $resId")
    }
    // For colour types, data holds the packed ARGB int.
    return ta.data
}

fun Fragment.colorSL(
    @ColorRes resId: Int
): ColorStateList? {
    return requireContext().colorSL(resId)
}

/**
 * getText keeps styled spans from the string resource, unlike str, which returns a plain formatted
 * String.
 */
fun Fragment.txt(@StringRes resId: Int): CharSequence {
    return resources.getText(resId)
}

fun Fragment.str(
    @StringRes resId: Int,
    vararg formatArgs: Any
): String {
    return resources.getString(
        resId,
        *formatArgs
    )
}

/**
 * When the host is not an AppCompatActivity, the toolbar is not installed and null is returned.
 */
fun Fragment.setSupportActionBar(toolbar: Toolbar): ActionBar? {
    val activity = activity as? AppCompatActivity
    activity?.setSupportActionBar(toolbar)
    return activity?.supportActionBar
}

/**
 * Navigates only when the start destination declares destination.actionId. A quick double tap is
 * the usual case: after the first navigate the current destination has changed, the second lookup
 * finds no action, and null is returned instead of NavController throwing. A non-null Unit means
 * navigation happened. start lets callers check from a destination other than the current one.
 */
@MainThread
fun Fragment.navigate(
    destination: NavDirections,
    start: (NavController) -> NavDestination? = { it.currentDestination }
): Unit? {
    val navController = findNavController()
    val currentDestination = start(navController)
    return if (currentDestination?.getAction(destination.actionId) != null) {
        navController.navigate(destination)
    } else {
        null
    }
}

fun Fragment.hideIme() {
    requireActivity().hideIme()
}

fun Fragment.hideIme(view: View) {
    requireActivity().hideIme(view)
}

fun Fragment.showIme(view: View) {
    requireActivity().showIme(view)
}

/**
 * Truncates toward zero: with density 2.625 and value 10, 26.25 becomes 26.
 */
fun Fragment.dip2px(value: Int): Int {
    return (value * requireContext().resources.displayMetrics.density).toInt()
}

/**
 * Returns the dimension [resId] as an integer pixel size.
 */
fun Fragment.dimenPx(@DimenRes resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}

/**
 * The search begins at parentFragment, so the receiver itself is never matched. The recursion
 * depth equals the nesting depth.
 */
fun Fragment.findParent(predicate: (Fragment) -> Boolean): Fragment {
    // Walks up the parent chain until a fragment matches the predicate
    fun search(fragment: Fragment?): Fragment {
        if (fragment == null) {
            throw IllegalArgumentException("Parent fragment not found")
        }
        return if (predicate(fragment)) fragment else search(fragment.parentFragment)
    }
    return search(parentFragment)
}

fun Fragment.openGallery(
    requestCode: Int,
    filter: Array<String>? = null
) {
    val chooseFile = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        if (filter != null) {
            putExtra(Intent.EXTRA_MIME_TYPES, filter)
        }
    }
    startActivityForResult(chooseFile, requestCode)
}

fun Fragment.openLink(link: String, fallback: String? = null): Boolean {
    return requireContext().openLink(link, fallback)
}

/**
 * Dispatches one NavigationAction. String-like fields are resolved against the current context
 * with getString or getText at the moment the action is handled.
 */
fun Fragment.navigate(action: NavigationAction) {
    when (action) {
        is GlobalNavigationAction.Screen -> {
            navigate(action.destination)
        }
        is GlobalNavigationAction.Share -> {
            context?.also { context ->
                val text = action.text.getString(context)
                val subject = action.subject.getString(context)
                val chooserTitle = action.title?.getString(context)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Checking resolveActivity first avoids ActivityNotFoundException when no app
                // accepts text/plain; in that case the share is only logged.
                if (intent.resolveActivity(context.packageManager) != null) {
                    val shareIntent = Intent.createChooser(intent, chooserTitle)
                    context.startActivity(shareIntent)
                } else Timber.w("No activity to share [$chooserTitle/$text] has been found")
            }
        }
        is GlobalNavigationAction.CustomTab -> {
            context?.also { it.openLinkCustomTab(action.url.getString(it)) }
        }
        is GlobalNavigationAction.Link -> {
            context?.also {
                it.openLink(action.url.getString(it), action.fallbackUrl?.getString(it))
            }
        }
        is GlobalNavigationAction.BackWithResult<*> -> {
            // The fragment pops back first and then publishes the result. action.key is both the
            // request key and the bundle key, so the listener must read the value under that same
            // key.
            findNavController().navigateUp()
            setFragmentResult(action.key, bundleOf(action.key to action.result))
        }
        is GlobalNavigationAction.Snackbar -> {
            context?.also { context ->
                view?.also { view ->
                    Snackbar.make(view, action.text.getText(context), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
        is GlobalNavigationAction.Restart -> exitProcess(0)
        is GlobalNavigationAction.Back -> {
            // navigateUp returns false when there is nothing to pop, and findNavController throws
            // IllegalStateException outside a NavHost; both cases fall back to the activity's back
            // handling.
            try {
                if (!findNavController().navigateUp()) {
                    requireActivity().onBackPressed()
                }
            } catch (e: IllegalStateException) {
                requireActivity().onBackPressed()
            }
        }
        is GlobalNavigationAction.AskToRate -> {
            // The dialogs are shown through childFragmentManager with fixed tags, so they belong
            // to this fragment's lifecycle.
            AskToRateDialogFragment().show(childFragmentManager, "ask_to_rate")
        }
        is GlobalNavigationAction.RemindToRate -> {
            RemindRateDialogFragment().show(childFragmentManager, "remind_to_rate")
        }
        is GlobalNavigationAction.Logout -> {
            // screenName reaches the sign-out dialog as its navigation arguments bundle.
            SignOutDialogFragment().apply { arguments = SignOutDialogFragmentArgs(action.screenName).toBundle() }
                .show(childFragmentManager, "dialog_confirm_sign_out")
        }
        is GlobalNavigationAction.OpenAppSettings -> {
            context?.also { it.openAppSettings() }
        }
        is GlobalNavigationAction.ShowAlertDialog -> {
            // Each button publishes a fragment result under action.key carrying acceptAction or
            // declineAction. The negative button exists only when declineText resolves to a
            // non-null string.
            MaterialAlertDialogBuilder(requireActivity()).run {
                setPositiveButton(action.params.acceptText.getString(context)) { _, _ ->
                    setFragmentResult(
                        action.key,
                        bundleOf(action.key to action.params.acceptAction)
                    )
                }
                action.params.declineText?.getString(context)?.also { text ->
                    setNegativeButton(text) { _, _ ->
                        setFragmentResult(
                            action.key,
                            bundleOf(action.key to action.params.declineAction)
                        )
                    }
                }
                setTitle(action.params.title?.getString(this.context))
                setMessage(action.params.message?.getString(this.context))
                create().show()
            }
        }
        is GlobalNavigationAction.OpenStories -> {
            // The stories args are copied into the intent extras for StoriesActivity to read.
            startActivity(Intent(context, StoriesActivity::class.java)
                .apply { putExtras(action.args.toBundle()) }
            )
        }
    }
}

/**
 * Runs one Action. With a null modalProgressLatch, the show and hide progress actions do nothing.
 */
fun Fragment.performAction(action: Action, modalProgressLatch: ProgressTimeLatch? = null) {
    when (action) {
        is GlobalAction.CopyToClipboard -> {
            // The clip label is left empty; the !! throws if the clipboard service cannot be
            // obtained.
            val clipData = ClipData.newPlainText("", action.value)
            requireContext().getSystemService<ClipboardManager>()!!
                .setPrimaryClip(clipData)

            view?.also {
                Snackbar.make(it, it.resources.getText(R.string.title_copied), Snackbar.LENGTH_LONG).show()
            }
        }
        is GlobalAction.Call -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.phone}"))
            requireContext().startActivity(intent)
        }
        is GlobalAction.Mail -> {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${action.address}"))
            // ActivityNotFoundException is caught so a device without a mail app only logs a
            // warning.
            try {
                requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No activity to send mail has been found")
            }
        }
        is GlobalAction.ShowModalProgress -> {
            // The latch receives the show and remove blocks and decides when each runs. The shared
            // "modal_progress" tag is how the hide branch finds the dialog that this branch added.
            modalProgressLatch?.start {
                ModalProgress().show(childFragmentManager, "modal_progress")
            }
        }
        is GlobalAction.HideModalProgress -> {
            modalProgressLatch?.stop {
                childFragmentManager.findFragmentByTag("modal_progress")?.also {
                    // commitAllowingStateLoss lets the removal go through even after state was
                    // saved; in that case it is missing from the saved state.
                    childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
    }
}

fun Fragment.signOut(block: () -> Unit) {
    // The activity is captured before block runs, so a detached fragment throws before any
    // sign-out work happens. After block, the sign-in screen is started and the current activity
    // finished, so back does not return to it.
    val activity = requireActivity()
    block()
    activity.startActivity(Intent(activity, SignInActivity::class.java), null)
    activity.finish()
}
