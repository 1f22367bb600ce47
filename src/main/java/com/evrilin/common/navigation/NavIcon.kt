package com.evrilin.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The navigation icon a screen's toolbar shows: a back arrow or a close cross. */
@Parcelize
enum class NavIcon : Parcelable {
    BACK,
    CLOSE,
}
