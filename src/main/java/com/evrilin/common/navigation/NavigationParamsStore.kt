/*
 * Names the string-keyed Parcelable map that holds navigation params by id.
 */
package com.evrilin.common.navigation

import android.os.Parcelable

internal typealias NavigationParamsStore = MutableMap<String, Parcelable>
