/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException instead of
 * returning null when none were set.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle {
        fragment.arguments
            ?.let { return it }
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
