package com.evrilin

import android.app.Activity
import android.content.Context
import com.evrilin.di.app.AppComponent
import com.evrilin.di.getOrPut
import com.evrilin.di.logged.UserComponent

/** The process's application; activities, fragments' hosts and services reach the graph through it. */
fun Context.app(): EvriLinApplication = applicationContext as EvriLinApplication

fun app(activity: Activity): EvriLinApplication = activity.app()

/**
 * Built on first use and then cached in the application's component registry (one per process).
 * The Dagger-generated graph (com.evrilin.di.app.DaggerAppComponent) is looked up by name, as a
 * generated class is compiled after the code that injects from it.
 */
val EvriLinApplication.appComponent: AppComponent
    get() = getOrPut {
        val factory = Class.forName("com.evrilin.di.app.DaggerAppComponent").getMethod("factory").invoke(null)
        (factory as AppComponent.Factory).create(this)
    }

/** Callers use both forms: app().getAppComponent() and getAppComponent(app()). */
@JvmName("appComponentOf")
fun EvriLinApplication.getAppComponent(): AppComponent = appComponent

@JvmName("appComponentFor")
fun getAppComponent(application: EvriLinApplication): AppComponent = application.appComponent

/** The user-session graph, created once and shared until it is removed from the registry (sign out). */
fun EvriLinApplication.userScopedInjector(): UserComponent = getOrPut { appComponent.userComponent().create() }

val EvriLinApplication.userScopedInjector: UserComponent
    @JvmName("userScopedInjectorOf")
    get() = userScopedInjector()

/** The property form some screens use: (requireActivity() as LoggedUserScopedActivity).app */
val Context.app: EvriLinApplication
    get() = app()
