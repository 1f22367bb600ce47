/*
 * Hosts the live chat navigation graph and routes each launch or new intent to a screen based on
 * its extras. onCreate injects dependencies and then calls startNavigationGraph, but only on a
 * fresh start; onNewIntent calls it every time. startNavigationGraph reads typed values from the
 * extras and picks one action. It can show a snackbar on the existing host, build a new host from
 * the extras, or hand a destination to the view model. Otherwise it resolves a deeplink or opens a
 * conversation. A refresh flag or a change of active page discards the existing host, so a new
 * host is built.
 */
package com.evrilin.ui.livechat

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.deeplink.toExternalDeeplink
import com.evrilin.design.value.TextValue
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

internal class MainActivity : LoggedUserScopedActivity() {

    /**
     * Extra keys that senders use when they build intents for this activity.
     */
    companion object {
        const val DEEPLINK = "deeplink"
        const val MESSAGE_ID = "messageId"
        const val FROM_PUSH_TYPE = "from_push_type"
        const val CHANNEL = "channel"
        const val USER_ID = "userId"
        const val PAGE_ID = "pageId"
        const val COMMENT = "cmnt"
        const val REFRESH = "refresh"
        const val FROM_IN_APP_PUSH = "from_in_app_push"
        const val DESTINATION: String = "destination"
        const val SNACKBAR_MESSAGE = "snackbar_msg"
    }

    /**
     * Created lazily through the injected factory, so it must not be read before
     * userScopedInjector.inject runs.
     */
    private val vm: MainViewModel by viewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var userPrefs: UserPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before startNavigationGraph because that method reads userPrefs.
        userScopedInjector.inject(this)
        // On recreation the fragment manager restores the existing host, so routing runs again
        // only for fresh starts.
        if (savedInstanceState == null) {
            startNavigationGraph(intent.extras)
        }
    }

    /**
     * The branches of the when below are tried in order, and only the first match runs.
     */
    private fun startNavigationGraph(extras: Bundle?) {
        val textValue = extras?.parcelable<TextValue>(SNACKBAR_MESSAGE)
        val destination = extras?.parcelable<NavDestination>(DESTINATION)
        val deeplink = extras?.getString(DEEPLINK)
        val pageId = extras?.parcelable<Page.Id>(PAGE_ID)
        val userId = extras?.parcelable<User.Id>(USER_ID)
        val channelId = extras?.parcelable<ChannelId>(CHANNEL)
        val messageId = extras?.parcelable<Message.Id>(MESSAGE_ID)

        // A refresh request or a page switch forces a fresh navigation host
        val isRefresh = extras?.getBoolean(REFRESH) ?: false ||
            (pageId != null && pageId != userPrefs.lastActivePageId)

        // When refreshing, an existing host is treated as absent. For example, with pageId P2 and
        // lastActivePageId P1, isRefresh is true, so fragment is null and a new host replaces the
        // old one.
        val fragment = (supportFragmentManager.findFragmentById(containerId) as? NavHostFragment)
            ?.takeIf { !isRefresh }

        when {
            // A snackbar is shown only on an existing host. It is posted to the host's view, so
            // nothing is shown if that view is null.
            textValue != null && fragment != null -> {
                fragment.view?.post { fragment.navigate(GlobalNavigationAction.Snackbar(textValue)) }
            }

            // The whole extras bundle becomes the start arguments of the new graph, and the
            // destination, deeplink and conversation branches below are skipped.
            fragment == null -> {
                val navHostFragment = NavHostFragment.create(R.navigation.live_chat_graph, extras)
                supportFragmentManager.beginTransaction().apply {
                    replace(containerId, navHostFragment)
                    // Marking the host as primary lets it take part in back handling; commit is
                    // asynchronous.
                    setPrimaryNavigationFragment(navHostFragment)
                    commit()
                }
            }

            // A destination takes priority over a bare deeplink and is passed along with it, which
            // may be null.
            destination != null -> vm.changeNavDestination(destination, deeplink)
            deeplink != null -> {
                Uri.parse(deeplink).apply(Uri::toExternalDeeplink)
            }

            // Both ids are needed to build Conversation.Id. The extras bundle is modified in place
            // and then passed as arguments to conversation_graph.
            userId != null && pageId != null -> {
                extras?.putParcelable("conversationId", Conversation.Id(pageId, userId))
                extras?.putParcelable(CHANNEL, channelId)
                extras?.putParcelable(MESSAGE_ID, messageId)

                findNavController(containerId).navigate(R.id.conversation_graph, extras)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see this one, not the launch
        // intent.
        setIntent(intent)
        startNavigationGraph(intent.extras)
    }
}

// Reads a typed parcelable, using the class-aware lookup on API 33 and newer
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        // Before API 33 the untyped lookup is cast safely, so a value of another type yields null
        // instead of throwing.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
