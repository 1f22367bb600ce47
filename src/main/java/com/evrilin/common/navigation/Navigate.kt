/*
 * Extension functions that carry out navigation for activities and fragments. The activity version
 * turns each global action into an activity launch, an external link, the app settings screen or a
 * reset of the sign-in graph. The fragment versions move through a NavController, and the back
 * helpers fall back to the activity's own back handling when the controller cannot go back.
 */
package com.evrilin.common.navigation

import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.ex.openLink
import com.evrilin.ui.launch.LaunchActivity
import com.evrilin.ui.signin.base.presentation.SignInActivity
import java.net.URLEncoder

/**
 * The when has no else branch, so an action that matches no branch does nothing.
 */
fun FragmentActivity.navigate(action: NavigationAction) {
    when {
        action is GlobalNavigationAction.Logout -> {
            // Outside SignInActivity, logout starts a new SignInActivity and finishes the current
            // activity. Inside it, the cast below throws if the activity is not a
            // NavigationActivityHost.
            if (this !is SignInActivity) {
                startActivity(Intent(this, SignInActivity::class.java), null)
                finish()
                return
            }
            (this as NavigationActivityHost).navController.navigate(
                R.id.sign_in,
                null,
                navOptions {
                    // The inclusive pop removes the existing sign_in entry and everything above it
                    // before a fresh one is pushed, so sign_in is left alone on top.
                    popUpTo(
                        R.id.sign_in,
                        popUpToBuilder = { inclusive = true }
                    )
                }
            )
        }
        action is GlobalNavigationAction.Browser -> this.openLink(
            action.url.getString(this),
            action.fallbackUrl?.getString(this)
        )
        action is GlobalNavigationAction.Map -> {
            // The query is "name,lat,lng", or "lat,lng" when name is null, URL-encoded as UTF-8.
            // For example, name "Cafe", lat 1.5 and lng 2.0 become "Cafe%2C1.5%2C2.0".
            val uri =
                "https://www.google.com/maps/search/?api=1&query=" + URLEncoder.encode(
                    StringBuilder()
                        .apply { if (action.name != null) append(action.name).append(",") }
                        .append(action.lat).append(",").append(action.lng).toString(),
                    "UTF-8"
                )
            this.openLink(uri)
        }
        action is GlobalNavigationAction.OpenAppInPreferences -> {
            // With no package given, this opens the settings page of this app.
            val pack = action.packageName?.getString(this) ?: applicationContext.packageName
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", pack, null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // LaunchActivity is started on top, and the current activity is not finished.
        action is GlobalNavigationAction.Launch -> startActivity(Intent(this, LaunchActivity::class.java), null)
    }
}

/**
 * Global actions handle themselves with this fragment and controller; any other action is silently
 * ignored.
 */
fun Fragment.navigate(action: NavigationAction, controller: NavController = this.findNavController()) {
    (action as? GlobalNavigationAction)?.handle(this, controller)
}

/**
 * If destinationId is not on the back stack (popBackStack returns false), or the pop throws
 * IllegalStateException, this falls back to a single-step goBack.
 */
fun Fragment.goBack(@IdRes destinationId: Int, inclusive: Boolean, controller: NavController = this.findNavController()) {
    try {
        if (!controller.popBackStack(destinationId, inclusive)) {
            goBack(controller)
        }
    } catch (ex: IllegalStateException) {
        goBack(controller)
    }
}

/**
 * The default controller is looked up at the call site, before the try, so a failure from
 * findNavController is not caught here.
 */
fun Fragment.goBack(controller: NavController = this.findNavController()) {
    try {
        // navigateUp returns false when there is nothing to go up to, and the activity's back
        // handling then takes over.
        if (!controller.navigateUp()) {
            requireActivity().onBackPressed()
        }
    } catch (ex: IllegalStateException) {
        requireActivity().onBackPressed()
    }
}

fun Fragment.navigate(route: String, navOptions: NavOptions? = null, controller: NavController = this.findNavController()) {
    controller.navigate(route, navOptions)
}

fun Fragment.navigate(destination: NavDirections, navOptions: NavOptions? = null, controller: NavController = this.findNavController()) {
    // Navigates only when the current destination declares this action id; otherwise the call is
    // skipped rather than letting navigate throw for an unknown action.
    if (controller.currentDestination?.getAction(destination.actionId) != null) {
        controller.navigate(destination, navOptions)
    }
}
