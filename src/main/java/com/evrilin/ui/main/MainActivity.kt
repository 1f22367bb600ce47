package com.evrilin.ui.main

import activity.BaseActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import bundles.getParcelableCompat
import com.evrilin.app
import com.evrilin.userScopedInjector
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page
import di.Navigator
import fragmentnav.navigate
import kotlinx.coroutines.launch
import mainscreen.MainActivityProducers
import app.main.navigation.MainViewModel
import mainscreen.NavHostCallbacks
import navigation.PopToStart
import navigation.ShowSnackbar
import pageswitch.SwitchPageTask
import prefs.UserPrefs
import producers.ActivityFactoryProducer

class MainActivity : BaseActivity() {

    private val viewModel by ViewModelLazy(
        MainViewModel::class,
        MainActivityProducers(this, 0),
        ActivityFactoryProducer(this, 3),
        MainActivityProducers(this, 1),
    )

    lateinit var navigator: Navigator
    lateinit var userPrefs: UserPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app().userScopedInjector.inject(this)

        // Skipped on recreation, where the restored fragment state already holds the nav host, so
        // the launch intent is not handled twice.
        if (savedInstanceState == null) {
            handleIntent(intent.data, intent.extras)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent so later reads of intent see this one rather than the launch
        // intent.
        setIntent(intent)

        handleIntent(intent.data, intent.extras)
    }

    fun handleIntent(deepLink: Uri?, args: Bundle?) {
        val targetSnackbar: TextValue? = args
            ?.getParcelableCompat(TextValue::class.java, "snackbar_msg")

        val targetWorkspace: Page.Id? = args
            ?.getParcelableCompat(Page.Id::class.java, "pageId")

        // A missing pageId is null, so it counts as a change whenever a current page is set. For
        // example, target null with current page 5 rebuilds the nav host.
        val needAppRestart = run {
            val userWorkspace = userPrefs.currentPageId()
            targetWorkspace != userWorkspace
        }

        val existFragment = supportFragmentManager.findFragmentById(containerId) as? NavHostFragment

        // The existing host is reused only when the workspace stays the same and a host is already
        // present.
        if (!needAppRestart && existFragment != null) {

            if (deepLink != null) {
                handleDeepLink(deepLink, existFragment)
            }

            if (targetSnackbar != null) {
                existFragment.navigate(ShowSnackbar(targetSnackbar))
            }
        } else {
            val bundle = Bundle()

            // NavHostFragment reads these argument keys; all incoming extras become the start
            // destination's arguments.
            bundle.putInt("android-support-nav:fragment:graphId", R.navigation.live_chat_graph)

            args?.also {
                bundle.putBundle("android-support-nav:fragment:startDestinationArgs", it)
            }

            val fragment: Fragment = NavHostFragment()
                .apply { arguments = bundle }
                .also {
                    // The deep link and snackbar are handed to the callbacks instead of being
                    // applied now, because the new host does not exist until the commit runs.
                    // Passing false limits the callbacks to this fragment manager, excluding child
                    // managers.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(
                        NavHostCallbacks(it, this, deepLink, targetSnackbar),
                        false
                    )
                }

            supportFragmentManager
                .commit {
                    replace(containerId, fragment)
                    // Makes the new host the primary navigation fragment so it takes back-stack
                    // handling.
                    setPrimaryNavigationFragment(fragment)
                }
        }
    }

    fun handleDeepLink(deepLink: Uri, navHost: Fragment?) {
        // The stack is popped to the start destination even when the link fails to parse.
        navHost?.navigate(PopToStart)

        val target = viewModel.deepLinkParser.parse(deepLink)
        if (target != null) {

            val newPageId = target.params.pageId
            if (newPageId != null) {
                val oldPageId = viewModel.currentPage.d()?.id
                // The page switch runs only when the link names a different page than the current
                // one; navigation to the target command happens either way.
                if (newPageId != oldPageId) {
                    viewModel.selectedPage.l(newPageId to null)

                    val pageSwitcher = viewModel.pageSwitcher
                    pageSwitcher.scope.launch(block = SwitchPageTask(pageSwitcher, newPageId, null))
                }
            }

            val action = target.command
            viewModel.navigation.navigate(action)
        }
    }
}
