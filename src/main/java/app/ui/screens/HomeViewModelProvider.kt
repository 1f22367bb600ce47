/*
 * Builds or returns objects tied to a HomeFragment, chosen by kind. For kind 0 it builds a
 * HomeViewModel: it first obtains the activity-scoped live chat object from the activity's store
 * and extras, then reads the night-mode flag from the current configuration, then pulls one
 * instance from each provider in the home factory. Kinds 1 and 2 return the fragment's existing
 * viewModel and appPrefs.
 */
package app.ui.screens

import android.content.res.Configuration
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.livechat.LiveChatController
import app.livechat.LiveChatViewModel
import com.evrilin.ui.home.presentation.HomeFragment

class HomeViewModelProvider(
    val fragment: HomeFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val homeViewModelFactory = fragment.homeViewModelFactory
            val pageId = fragment.args.pageId
            val viewModelClass = LiveChatViewModel::class
            // Both producers read from requireActivity(), so this branch needs the fragment to be
            // attached.
            val storeProducer = FragmentOwnerLambda(fragment, 0)
            val extrasProducer = FragmentOwnerLambda(fragment, 1)
            val store = storeProducer.invoke() as ViewModelStore
            val liveChatViewModelFactory = fragment.liveChatViewModelFactory
            val extras = extrasProducer.invoke() as CreationExtras

            // Live chat view model scoped to the hosting activity
            val provider = com.google.firebase.messaging.v_2(store, liveChatViewModelFactory, extras)
            // qualifiedName is null for local and anonymous classes, so such a class is rejected
            // before any lookup.
            val className = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The lookup key is the fixed prefix followed by the class name, so every request for
            // LiveChatViewModel in this store uses the same key.
            val liveChat = provider.z(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                viewModelClass,
            ) as LiveChatController

            val context = fragment.requireContext()
            // Only the night bits of uiMode are compared, so the other mode bits do not affect the
            // result.
            val isDarkTheme =
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            // The cast fails with ClassCastException if the factory is any other implementation.
            val providers = (homeViewModelFactory as HomeViewModelFactoryImpl).providers
            val session = providers.sessionProvider.get()
            val pageUseCase = providers.pageUseCaseProvider.get()
            val settings = providers.settingsProvider.get()
            val pages = providers.pagesProvider.get()
            val pageCache = providers.pageCacheProvider.get()
            val homeSections = providers.homeSectionsProvider.get()
            val prefs = providers.prefsProvider.get()
            val analytics = providers.analyticsProvider.get()
            val tracking = providers.trackingProvider.get()
            val chat = providers.chatProvider.get()
            val notifications = providers.notificationsProvider.get()
            val features = providers.featuresProvider.get()

            HomeViewModel(
                pageId,
                liveChat,
                isDarkTheme,
                session,
                pageUseCase,
                settings,
                pages,
                pageCache,
                homeSections,
                prefs,
                analytics,
                tracking,
                chat,
                notifications,
                features,
            )
        }
        // Kind 1 and any unknown kind both return fragment.viewModel.
        1 -> fragment.viewModel
        2 -> fragment.appPrefs
        else -> fragment.viewModel
    }
}
