/*
 * Gives activities, fragments and services their Dagger components. The app component comes from
 * the application. Sign-in and user components are built on first use through getOrPut on the
 * application and cached there by class. Fragments and dialogs reach the cache through their host
 * activity. Every user-scoped accessor shares the one cached UserComponent.
 */
package com.evrilin.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.app.Service
import com.evrilin.app
import com.evrilin.getAppComponent
import com.evrilin.di.app.AppComponent
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.signin.SignInComponent
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity

val AppCompatActivity.appScopedInjector: AppComponent
    get() = app().getAppComponent()

val Service.appScopedInjector: AppComponent
    get() = app().getAppComponent()

val Fragment.appScopedInjector: AppComponent
    get() = requireActivity().app().getAppComponent()

/**
 * The component is created once and reused by every caller until it is removed from the
 * application's cache.
 */
val AppCompatActivity.signInScopedInjector: SignInComponent
    get() = app().run { getOrPut { getAppComponent().signInComponent().create() } }

/**
 * The host activity must be an AppCompatActivity; otherwise the cast throws ClassCastException.
 */
val Fragment.signInScopedInjector: SignInComponent
    get() = (requireActivity() as AppCompatActivity).signInScopedInjector

val LoggedUserScopedActivity.userScopedInjector: UserComponent
    get() = app().run { getOrPut { getAppComponent().userComponent().create() } }

/**
 * The host must be a LoggedUserScopedActivity, or the cast throws.
 */
val Fragment.userScopedInjector: UserComponent
    get() = (requireActivity() as LoggedUserScopedActivity).userScopedInjector

val DialogFragment.userScopedInjector: UserComponent
    get() = (requireActivity() as LoggedUserScopedActivity).userScopedInjector

/**
 * A service gets the same cached UserComponent as activities, because both use the same class key.
 */
val Service.userScopedInjector: UserComponent
    get() = app().run { getOrPut { getAppComponent().userComponent().create() } }

/** The names some screens use for the injectors above. */
fun LoggedUserScopedActivity.userInjector(): UserComponent = userScopedInjector

/** The call forms other screens use: activity.userScopedInjector() and activity.userScopedInjector<UserComponent>(). */
fun LoggedUserScopedActivity.userScopedInjector(): UserComponent = userScopedInjector

/**
 * The cast to T is unchecked, so a mismatched T fails only where the result is used. JvmName gives
 * this overload its own JVM method name.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("typedUserScopedInjector")
fun <T : Any> LoggedUserScopedActivity.userScopedInjector(): T = userScopedInjector as T

/**
 * This is the application-side entry to the shared UserComponent cache, which the property and
 * call forms below wrap.
 */
fun com.evrilin.EvriLinApplication.userInjector(): UserComponent =
    getOrPut { getAppComponent().userComponent().create() }

/** The property form: activity.app.userScopedInjector.inject(this). */
val com.evrilin.EvriLinApplication.userScopedInjector: UserComponent
    get() = userInjector()

/** The same cached UserComponent in the call forms screens use on the application: app().userScopedInjector() and app().userScopedInjector<UserComponent>(). */
fun com.evrilin.EvriLinApplication.userScopedInjector(): UserComponent = userInjector()

/**
 * The cast is unchecked in the same way as the activity overload, and JvmName again gives it its
 * own JVM name.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("typedUserScopedInjectorOf")
fun <T : Any> com.evrilin.EvriLinApplication.userScopedInjector(): T = userInjector() as T

/**
 * Another name for signInScopedInjector that returns the same cached component.
 */
val AppCompatActivity.signInInjector: SignInComponent
    get() = signInScopedInjector
