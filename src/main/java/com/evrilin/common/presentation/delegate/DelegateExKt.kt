/*
 * Factory functions build fragment delegates with the fragment itself as host, so screens can
 * declare them in a list such as lifecycleDelegates. Several take providers rather than values,
 * deferring the lookup of view models, prefs or the view lifecycle owner until the delegate calls
 * them. Two of them adapt caller callbacks: one turns a plain back-press action into the
 * Boolean-returning form, and the other unpacks a GlobalAction from a fragment result bundle.
 */
package com.evrilin.common.presentation.delegate

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationSourceDelegate
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction

/**
 * The same string serves both as the fragment result key and as the bundle key the GlobalAction is
 * read from.
 */
const val GLOBAL_EXCEPTION_DIALOG_KEY = "GLOBAL_EXCEPTION_DIALOG_KEY"

fun Fragment.BackPressedDelegate(
    shouldLeaveActivity: Boolean,
    onBackPressed: () -> Unit,
): BackPressedFragmentDelegate = BackPressedFragmentDelegate(this) {
    // The callback always runs, and then the fixed flag is returned; with shouldLeaveActivity =
    // false, every press runs onBackPressed and yields false.
    onBackPressed()
    shouldLeaveActivity
}

fun Fragment.BackPressedDelegateShouldLeaveActivity(onBackPress: () -> Boolean): BackPressedFragmentDelegate =
    BackPressedFragmentDelegate(this, onBackPress)

fun Fragment.ResultHandlerDelegate(
    key: String,
    onResult: (Bundle) -> Unit,
): ResultHandlerFragmentDelegate = ResultHandlerFragmentDelegate(this, key, onResult)

fun Fragment.GlobalExceptionDialogResultHandlerDelegate(
    onAction: (GlobalAction) -> Unit,
): ResultHandlerFragmentDelegate = ResultHandlerFragmentDelegate(this, GLOBAL_EXCEPTION_DIALOG_KEY) { result ->
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        result.getParcelable(
            GLOBAL_EXCEPTION_DIALOG_KEY,
            GlobalAction::class.java
        )
    } else {
        result.getParcelable<Parcelable>(GLOBAL_EXCEPTION_DIALOG_KEY) as? GlobalAction
    })?.let(onAction)
}

fun Fragment.DiscardChangesDialogResultHandlerDelegate(
    onResult: (DiscardChangesAction) -> Unit,
): DiscardChangesDialogResultHandlerDelegate = DiscardChangesDialogResultHandlerDelegate(this, onResult)

fun Fragment.SystemPermissionsDelegate(
    appPrefsProvider: () -> AppPrefs,
    viewModelProvider: () -> SystemPermissionsViewModelDelegate,
): SystemPermissionsDelegate = SystemPermissionsDelegate(
    fragment = this,
    viewModelProvider = viewModelProvider,
    appPrefsProvider = appPrefsProvider,
)

fun Fragment.NavigationObserverDelegate(
    navigationSourceDelegate: () -> NavigationSourceDelegate,
    lifecycleOwner: () -> LifecycleOwner = { viewLifecycleOwner },
    observer: (NavigationAction) -> Unit = { navigate(it) },
): NavigationObserverFragmentDelegate =
    NavigationObserverFragmentDelegate(navigationSourceDelegate, lifecycleOwner, observer)

/**
 * The call form `NavigationObserverDelegate { source }`: a trailing lambda would bind to the observer above, so this
 * form takes the source alone and keeps the default owner (the view's) and the default observer (navigate).
 */
fun Fragment.NavigationObserverDelegate(
    navigationSourceDelegate: () -> NavigationSourceDelegate,
): NavigationObserverFragmentDelegate =
    NavigationObserverFragmentDelegate(navigationSourceDelegate, { viewLifecycleOwner }) { navigate(it) }
