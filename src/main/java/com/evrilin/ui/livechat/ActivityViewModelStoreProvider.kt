/*
 * Looks up the host activity's ViewModelStore at each call; requireActivity throws if the fragment
 * is not attached.
 */
package com.evrilin.ui.livechat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
