/*
 * Passes Parcelable arguments between fragments by id instead of by value. The sender stores the
 * params in the activity's map under a random id and puts that id into a deeplink query or the
 * fragment arguments under "paramsId". The receiver reads the params through the deeplinkParams
 * delegate, which caches them and removes the map entry when the fragment is destroyed. The map is
 * reached only when the fragment's context is a NavigationParamsStoreProvider; otherwise it is
 * null and the store steps are skipped.
 */
package com.evrilin.common.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.evrilin.android.ex.withAdditionalQueryParam
import com.evrilin.design.base.randomId
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private const val PARAMS_ID_KEY = "paramsId"

fun Fragment.navigateToDeeplink(deeplink: Uri?, params: Parcelable?, popCurrentFragment: Boolean = false, controller: NavController) {
    deeplink ?: return
    val link = if (null != params) {
        val paramsId = randomId()
        // Without a store, the put is skipped but the id is still appended, so the destination's
        // deeplinkParams will throw.
        navigationParamsStore?.put(paramsId, params)
        deeplink.withAdditionalQueryParam(PARAMS_ID_KEY, paramsId)
    } else {
        deeplink
    }
    val request = NavDeepLinkRequest.Builder.fromUri(link)
        .build()
    // The current fragment is popped first, so the target replaces it instead of sitting on top of
    // it.
    if (popCurrentFragment) {
        controller.popBackStack()
    }
    controller.navigate(request)
}

fun Fragment.saveParamsToStore(params: Parcelable): String {
    val paramsId = randomId()
    navigationParamsStore?.put(paramsId, params)
    return paramsId
}

/**
 * Existing arguments are kept, and only the paramsId key is added or replaced.
 */
fun Fragment.setParamsId(paramsId: String) {
    arguments = (arguments ?: Bundle()).apply {
        putString(PARAMS_ID_KEY, paramsId)
    }
}

inline fun <reified Params : Parcelable> Fragment.deeplinkParams(): ReadOnlyProperty<Any?, Params> =
    object : ReadOnlyProperty<Any?, Params> {

        // The cache is held per delegate instance, so repeated reads skip the map lookup.
        var cached: Params? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): Params =
            cached ?: run {
                val self = this@deeplinkParams

                // Drops the stored params once the fragment is destroyed
                self.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        self.navigationParamsStore?.remove(self.paramsId)
                        source.lifecycle.removeObserver(this)
                    }
                })

                (self.navigationParamsStore?.get(self.paramsId) as? Params).also {
                    cached = it
                }
            }
                ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
    }


val Fragment.paramsId: String?
    get() = arguments?.getString(PARAMS_ID_KEY)

val Fragment.navigationParamsStore: MutableMap<String, Parcelable>?
    get() = (context as? NavigationParamsStoreProvider)?.get()
