/*
 * Root Dagger component, built from the application object that Factory.create binds as an
 * instance so any module can request it. It combines the listed app-wide modules, and its bindings
 * marked AppScope exist once per AppComponent. Activities, fragments, services and receivers named
 * here get their fields filled through the matching inject overloads. signInComponent and
 * userComponent hand out factories for the two child components declared in AppSubcomponents.
 */
package com.evrilin.di.app

import androidx.work.ListenableWorker
import com.evrilin.EvriLinApplication
import com.evrilin.common.navigation.NavigationActivityHost
import com.evrilin.common.presentation.webview.WebViewFragment
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.signin.SignInComponent
import com.evrilin.di.worker.ListenableWorkerFactory
import com.evrilin.di.worker.EvrilinWorkerModule
import com.evrilin.push.PushMessageDismissReceiver
import com.evrilin.push.PushMessageService
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment
import com.evrilin.ui.launch.LaunchActivity
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment
import com.evrilin.ui.signout.SignOutDialogFragment
import com.evrilin.ui.warning.PlayServicesWarningActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Provider

@AppScope
@Component(
    modules = [
        AppModule::class,
        AppActivityModule::class,
        ApiModule::class,
        DatabaseModule::class,
        PrefsModule::class,
        ViewModelFactoryModule::class,
        EvrilinWorkerModule::class,
        AppSubcomponents::class
    ]
)
interface AppComponent {

    fun inject(application: EvriLinApplication)

    fun inject(activity: NavigationActivityHost)

    /**
     * Child components see every binding of this component, and each component built from one of
     * these factories holds its own scoped instances.
     */
    fun signInComponent(): SignInComponent.Factory

    fun userComponent(): UserComponent.Factory

    /**
     * Maps each worker class to its factory provider, filled by EvrilinWorkerModule.
     * JvmSuppressWildcards keeps the value type matching the map Dagger generates.
     */
    fun workerFactoryMap(): Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ListenableWorkerFactory>>

    /**
     * Services and receivers are created by the system rather than by Dagger, so field injection
     * through these methods is how they get their dependencies.
     */
    fun inject(service: PushMessageService)

    fun inject(receiver: PushMessageDismissReceiver)

    fun inject(activity: LaunchActivity)

    fun inject(activity: LoggedUserScopedActivity)

    fun inject(activity: MainActivity)

    fun inject(fragment: WebViewFragment)

    fun inject(fragment: SyvoTroWebFragment)

    fun inject(fragment: AcceptInviteFragment)

    fun inject(activity: PlayServicesWarningActivity)

    fun inject(fragment: ProRequiredDialogFragment)

    fun inject(fragment: DevSettingsFragment)

    fun inject(fragment: SignOutDialogFragment)

    fun inject(activity: OAuthLinkActivity)

    fun inject(fragment: ConnectFacebookFragment)

    fun inject(fragment: ConnectInstagramFragment)

    fun inject(fragment: ConnectTikTokFragment)

    fun inject(fragment: ConnectionSuccessFragment)

    fun inject(fragment: ExistingProfileFoundWarningFragment)

    fun inject(fragment: AccountQuestionnaireFragment)

    /**
     * Factory.create is the only way to build this component; the application passed in becomes
     * the binding for EvriLinApplication.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: EvriLinApplication): AppComponent
    }
}
