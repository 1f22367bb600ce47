/*
 * Base activity that registers a logout view model with a shared observer holder and turns its
 * logout events into activity launches. Dependencies come from the component before
 * super.onCreate. Registration happens after it, and removal happens in onDestroy, which
 * subclasses cannot override.
 */
package app.di4

import android.os.Bundle
import androidx.lifecycle.e1_2
import app.compose.support.FunctionObserver
import app.navhost.NavHostActivity
import app.session.LogoutObserverHolder
import com.bumptech.glide.e_2

abstract class BaseLogoutActivity : NavHostActivity() {

    lateinit var logoutViewModel: LostTokenViewModel
    lateinit var logoutObserverHolder: LogoutObserverHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = e_2.m(e_2.i(this))
        navigationParamsStore = component.languageProvider.get()
        logoutViewModel = component.createMessageRepository()
        logoutObserverHolder = component.schedulerProvider.get()
        super.onCreate(savedInstanceState)
        logoutObserverHolder.observers.add(logoutViewModel)

        // The presenter's logout events, passed through e1_2.a, are observed with this activity as
        // the lifecycle owner, and each value goes to launchActivity.
        e1_2.a(logoutViewModel.presenter.logoutEvents).observe(
            /* owner = */ this,
            /* observer = */ FunctionObserver(::launchActivity)
        )
    }

    final override fun onDestroy() {
        super.onDestroy()
        logoutObserverHolder.observers.remove(logoutViewModel)
    }

}
