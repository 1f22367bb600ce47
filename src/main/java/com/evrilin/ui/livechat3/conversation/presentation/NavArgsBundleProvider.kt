/*
 * Returns the fragment's arguments bundle, throwing an IllegalStateException that names the
 * fragment when the arguments are null.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.os.Bundle

import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
}
