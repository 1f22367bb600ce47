/*
 * Resolves the host activity's default ViewModel factory at each call; requireActivity throws
 * while the fragment is detached.
 */
package com.evrilin.ui.livechat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
