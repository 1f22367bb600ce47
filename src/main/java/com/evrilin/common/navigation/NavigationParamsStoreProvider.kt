package com.evrilin.common.navigation

import android.os.Parcelable

/**
 * A marker for the activity that has an instance of the [NavigationParamsStore]
 */
interface NavigationParamsStoreProvider {
    /**
     * Provides [NavigationParamsStore] instance
     * @return navigation params store
     */
    fun get(): MutableMap<String, Parcelable>
}
