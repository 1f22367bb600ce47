package com.evrilin.common.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

// Function forms of the Fragment.paramsId and Fragment.navigationParamsStore properties, for the
// callers that read them through their getter names.

fun Fragment.getParamsId(): String? = paramsId

fun Fragment.getNavigationParamsStore(): MutableMap<String, Parcelable>? = navigationParamsStore
