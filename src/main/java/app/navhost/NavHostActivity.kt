/*
 * Base activity that hosts navigation and keeps a shared map of navigation parameters across
 * activity recreation. On creation it takes the map from a provider and refills it from the saved
 * bundle before the superclass's onCreate runs. On save it copies every entry into one nested
 * bundle.
 */
package app.navhost

import android.os.Bundle
import android.os.Parcelable
import base.BaseActivity
import com.bumptech.glide.e_2
import com.evrilin.R
import app.bundle.util.AppUtils

abstract class NavHostActivity : BaseActivity(R.layout.activity_nav_host) {
    val containerId: Int
        get() = R.id.nav_host_container

    /**
     * Assigned at the start of onCreate, so code run by super.onCreate can read it; any read
     * before onCreate throws.
     */
    lateinit var navigationParamsStore: MutableMap<String, Parcelable>

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        navigationParamsStore = e_2.m(e_2.i(this)).navigationParamsStoreProvider.get() as MutableMap<String, Parcelable>
        // Restore the parameters saved by onSaveInstanceState
        savedInstanceState?.getBundle("navigationParams")?.takeIf { !it.isEmpty }?.let { inputBundle ->
            inputBundle.keySet().forEach { key ->
                AppUtils.getParcelableCompat<Parcelable>(inputBundle, Parcelable::class.java, key)?.let { parcelable ->
                    navigationParamsStore[key] = parcelable
                }
            }
        }
        // Runs after the store is filled, so restored parameters are already present during the
        // superclass's setup.
        super.onCreate(savedInstanceState)
    }

    /**
     * Final so subclasses cannot change how the parameters are saved.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        // If the key is already present the existing bundle is kept and nothing is overwritten.
        if (!outState.containsKey("navigationParams")) {
            val bundle = Bundle()
            // Every entry is written, including ones restored earlier, so parameters survive
            // repeated recreation.
            navigationParamsStore.forEach { (key, value) -> bundle.putParcelable(key, value) }
            outState.putBundle("navigationParams", bundle)
        }

        super.onSaveInstanceState(outState)
    }
}
