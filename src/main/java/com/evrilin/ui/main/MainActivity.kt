/*
 * Hosts the live chat navigation graph and routes incoming intents into it. handleIntent reuses
 * the existing nav host when the intent targets the last active page and applies any deep link and
 * snackbar at once. Otherwise it commits a fresh NavHostFragment and passes those values, along
 * with the launcher's static action, to NavHostCallbacks, which applies them once the host's view
 * exists. handleDeepLink resets the back stack, switches the active page for conversation links to
 * another page, then forwards the link to the view model.
 */
package com.evrilin.ui.main

import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.BundleCompat
import com.evrilin.app
import com.evrilin.userScopedInjector
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page
import androidx.lifecycle.ViewModelProvider
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.deeplink.ExternalDeeplink
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.deeplink.toExternalDeeplink
import com.evrilin.data.prefs.UserPrefs

class MainActivity : LoggedUserScopedActivity() {

    companion object {
        /** A link handler's action the launcher hands on (LaunchActivity); the nav host committed next carries it out once. */
        @JvmField
        var launchAction: NavigationAction? = null
    }

    private val viewModel by ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { factory },
        { defaultViewModelCreationExtras },
    )

    lateinit var factory: ViewModelProvider.Factory
    lateinit var userPrefs: UserPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before handleIntent, which needs userPrefs and, through viewModel,
        // factory.
        app().userScopedInjector.inject(this)

        // Skipped on recreation because the restored fragments already hold the state, and
        // replaying the intent would commit another host or repeat the deep link.
        if (savedInstanceState == null) {
            handleIntent(intent.data, intent.extras)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent return this one rather than the
        // launch intent.
        setIntent(intent)

        handleIntent(intent.data, intent.extras)
    }

    fun handleIntent(deepLink: Uri?, args: Bundle?) {
        val targetSnackbar: TextValue? = args
            ?.getParcelableCompat(TextValue::class.java, "snackbar_msg")

        val targetWorkspace: Page.Id? = args
            ?.getParcelableCompat(Page.Id::class.java, "pageId")

        // Any mismatch forces a new host, and a missing pageId gives null, which also mismatches
        // whenever lastActivePageId is set. For example, a pageId equal to lastActivePageId with a
        // host already present keeps the current graph.
        val needAppRestart = run {
            val userWorkspace = userPrefs.lastActivePageId
            targetWorkspace != userWorkspace
        }

        val existFragment = supportFragmentManager.findFragmentById(containerId) as? NavHostFragment

        if (!needAppRestart && existFragment != null) {

            if (deepLink != null) {
                handleDeepLink(deepLink, existFragment)
            }

            if (targetSnackbar != null) {
                existFragment.navigate(GlobalNavigationAction.Snackbar(targetSnackbar))
            }
        } else {
            val bundle = Bundle()

            // NavHostFragment reads these keys for its graph and its start destination arguments,
            // so the whole extras bundle becomes the start destination's arguments.
            bundle.putInt("android-support-nav:fragment:graphId", R.navigation.live_chat_graph)

            args?.also {
                bundle.putBundle("android-support-nav:fragment:startDestinationArgs", it)
            }

            val fragment: Fragment = NavHostFragment()
                .apply { arguments = bundle }
                .also {
                    // Registered before the commit, which runs asynchronously, so the callbacks
                    // are in place when the host's view is created. Passing false limits them to
                    // this manager's own fragments, not child fragments.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(
                        NavHostCallbacks(it, this, deepLink, targetSnackbar),
                        false
                    )
                }

            supportFragmentManager
                .commit {
                    replace(containerId, fragment)
                    // The primary navigation fragment gets back presses first, which lets the
                    // graph pop its own stack.
                    setPrimaryNavigationFragment(fragment)
                }
        }
    }

    fun handleDeepLink(deepLink: Uri, navHost: Fragment?) {
        // A null host skips the reset, and a link that does not convert is ignored after the
        // reset.
        navHost?.navigate(GlobalNavigationAction.BackToStart)

        val target = deepLink.toExternalDeeplink()
        if (target != null) {

            val newPageId = (target as? ExternalDeeplink.Conversation)?.pageId
            if (newPageId != null) {
                // setActivePage runs only when the conversation's page differs from the current
                // one, and it runs before the link is forwarded.
                val oldPageId = viewModel.page.value?.id
                if (newPageId != oldPageId) {
                    viewModel.setActivePage(newPageId, null)
                }
            }

            viewModel.onDeeplinkReceived(target)
        }
    }
}

/**
 * BundleCompat handles typed reads across platform versions, and a missing key yields null.
 */
private fun <T> Bundle.getParcelableCompat(clazz: Class<T>, key: String): T? = BundleCompat.getParcelable(this, key, clazz)

/**
 * Hands a deep link, a snackbar and the launcher's action to a nav host MainActivity has just committed: they wait
 * until the host's view exists (its NavController is set then), and the callbacks unregister after that one use.
 */
class NavHostCallbacks(
    private val navHost: NavHostFragment,
    private val activity: MainActivity,
    private val deepLink: Uri?,
    private val snackbar: TextValue?,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // The manager reports every fragment's view creation, so views of other fragments are
        // ignored here.
        if (f !== navHost) return
        fm.unregisterFragmentLifecycleCallbacks(this)
        deepLink?.let { activity.handleDeepLink(it, navHost) }
        snackbar?.let { navHost.navigate(GlobalNavigationAction.Snackbar(it)) }
        // Runs after the deep link's reset to the start destination, and the static is cleared
        // before navigating so a later host won't repeat it.
        MainActivity.launchAction?.let { MainActivity.launchAction = null; navHost.navigate(it) }
    }
}
