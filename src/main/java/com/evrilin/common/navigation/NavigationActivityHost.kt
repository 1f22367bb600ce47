/*
 * Base activity for a navigation host that keeps an injected map of Parcelable navigation params,
 * keyed by string, alive across recreation. It refills the map from saved state in onCreate,
 * writes it back in onSaveInstanceState, and hands it to fragments through the provider interface.
 * The navController extension finds the controller in the view given by containerId.
 */
package com.evrilin.common.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.evrilin.R
import com.evrilin.app
import com.evrilin.getAppComponent
import javax.inject.Inject

open class NavigationActivityHost(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId), NavigationParamsStoreProvider {

    @Inject
    lateinit var navigationParamsStore: MutableMap<String, Parcelable>

    /**
     * This is open so that a subclass with another layout can point at its own host container.
     */
    open val containerId: Int = R.id.nav_host_container
    constructor() : this(R.layout.activity_nav_host)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the restore below writes into the injected map.
        getAppComponent(app()).inject(this)

        // The map is restored before super.onCreate, so it is already filled when super.onCreate
        // recreates fragments that may read their params from it.
        if (null != savedInstanceState) {
            savedInstanceState.getBundle(SAVE_STATE_KEY)?.also { bundle ->
                if (!bundle.isEmpty) {
                    bundle.keySet().forEach { key ->
                        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Parcelable::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>(key)
                        } ?: return@forEach
                        navigationParamsStore[key] = parcelable
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // An existing entry under the key is left as it is and not overwritten.
        if (!outState.containsKey(SAVE_STATE_KEY)) {
            val bundle = Bundle()
            navigationParamsStore.forEach { map ->
                bundle.putParcelable(map.key, map.value)
            }
            outState.putBundle(SAVE_STATE_KEY, bundle)
        }
        super.onSaveInstanceState(outState)
    }

    override fun get(): MutableMap<String, Parcelable> = navigationParamsStore

    companion object {
        private const val SAVE_STATE_KEY = "navigationParams"
    }
}

/**
 * The controller is looked up afresh on every access, so the content view holding containerId must
 * already be set.
 */
val NavigationActivityHost.navController: NavController
    get() = findNavController(containerId)
