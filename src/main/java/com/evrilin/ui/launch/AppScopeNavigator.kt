/*
 * Decides the first screen at app launch and publishes it as a navigation event. Its init feeds
 * four values into conflated flows: the stored user id, the last active page from preferences, the
 * Play Services status and the hard-update check. It then combines them with the latest deeplink,
 * so each new value re-runs launchInternal. Callers pass a deeplink through launch, and observers
 * read the chosen action from navigation.
 */
package com.evrilin.ui.launch

import android.net.Uri
import com.evrilin.BuildConfig
import androidx.lifecycle.LiveData
import com.evrilin.common.data.GooglePlayServicesChecker
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.fromString
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.util.Event
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppScopeNavigator @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    private val playServicesChecker: GooglePlayServicesChecker,
    private val userPrefs: UserPrefs,
    private val externalDeeplinksHandler: ExternalDeeplinksHandler,
) : NavigationDispatcherDelegate {
    private val navigationDelegate = NavigationLiveDataDispatcherDelegate()
    private val appUpdateNeeded = ConflatedSharedFlow<Boolean>()
    private val playServicesStatus = ConflatedSharedFlow<GooglePlayServicesStatus>()
    private val userId = ConflatedSharedFlow<String?>()
    private val selectedAccount = ConflatedSharedFlow<Page.Id?>()
    /**
     * This is the only flow given null at construction, and each launch call updates it.
     */
    private val deeplink = ConflatedSharedFlow<Uri?>(null)

    init {
        userPrefs.observeIdChanges().onEach { userId.tryEmit(it) }.launchIn(scope)
        userPrefs.observeLastActivePageChanges().onEach { selectedAccount.tryEmit(it) }
            .launchIn(scope)
        playServicesStatus.tryEmit(playServicesChecker.playServicesStatus)
        needUpdate(BuildConfig.VERSION_CODE).also { appUpdateNeeded.tryEmit(it) }
            .takeIf { !it }?.let {
                // Reset the stored hard update request in a single bulk edit
                userPrefs.beginBulk()
                // If either write throws, the bulk edit is cancelled and the exception is rethrown
                // out of init, so endBulk runs only after both fields are reset.
                try {
                    userPrefs.needHardUpdateVersionCode = 0
                    userPrefs.needHardUpdateModel = null
                } catch (e: Exception) {
                    userPrefs.cancelBulk()
                    throw e
                }
                userPrefs.endBulk(true)
            }

        // combine calls the lambda only after all five flows have emitted, and then again on every
        // later emission, so a page change or a new deeplink dispatches a fresh action.
        combine(appUpdateNeeded, playServicesStatus, userId, selectedAccount, deeplink) { updateNeeded, status, id, account, link ->
            launchInternal(updateNeeded, status, id, account, link)
        }.launchIn(scope)
    }

    fun launch(deeplink: Uri?) {
        this.deeplink.tryEmit(deeplink)
    }

    private fun launchInternal(
        appUpdateNeeded: Boolean,
        playServicesStatus: GooglePlayServicesStatus,
        userId: String?,
        selectedAccount: Page.Id?,
        deeplink: Uri?,
    ) {
        // The handler is asked again on every re-run while the same deeplink stays the latest
        // value.
        val externalDeeplinkResult = deeplink?.let { externalDeeplinksHandler.handle(it) }

        when {
            // Branch order sets priority: a required update wins over everything, then the Play
            // Services warning, which shows only while the stored seen timestamp is 0.
            appUpdateNeeded -> dispatchNavigation(
                LaunchNavigationAction.NeedUpdate(AppUpdateInfo.fromString(userPrefs.needHardUpdateModel))
            )

            playServicesStatus != GooglePlayServicesStatus.SUCCESS && userPrefs.googlePlayServicesWarningSeenTs == 0L -> dispatchNavigation(
                LaunchNavigationAction.PlayServicesWarning(playServicesChecker.playServicesStatus)
            )

            // App-scoped deeplinks are dispatched even with no user signed in or no page selected.
            externalDeeplinkResult != null && externalDeeplinkResult.scope == ExternalDeeplinkResult.Scope.App ->
                dispatchNavigation(externalDeeplinkResult.action)

            // Non-App deeplinks still need a signed-in user and a selected page first. App-scoped
            // results are dispatched directly by the branch above.
            externalDeeplinkResult != null && externalDeeplinkResult.scope != ExternalDeeplinkResult.Scope.App -> when {
                // Example: a non-App deeplink with no stored user id sends SignIn instead of the
                // deeplink's action.
                userId == null -> dispatchNavigation(LaunchNavigationAction.SignIn)

                selectedAccount == null -> dispatchNavigation(LaunchNavigationAction.SelectPage)

                else -> dispatchNavigation(externalDeeplinkResult.action)
            }

            userId == null -> dispatchNavigation(LaunchNavigationAction.SignIn)

            selectedAccount == null -> dispatchNavigation(LaunchNavigationAction.SelectPage)

            else -> dispatchNavigation(LaunchNavigationAction.Main(selectedAccount))
        }
    }

    /**
     * True when the stored version code is at least the running one. With a current code of 118, a
     * stored 120 gives true and a stored 0 gives false.
     */
    private fun needUpdate(versionCode: Int) = userPrefs.needHardUpdateVersionCode >= versionCode

    override fun dispatchNavigation(action: NavigationAction) {
        navigationDelegate.dispatchNavigation(action)
    }

    override val navigation: LiveData<Event<NavigationAction>>
        get() = navigationDelegate.navigation

    /**
     * The caller supplies the scope at creation, and all flow collection started in init lives in
     * it.
     */
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): AppScopeNavigator
    }
}
