/*
 * Returns the fragment's current arguments Bundle on each invoke, throwing IllegalStateException
 * naming the fragment when none were set.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(private val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
