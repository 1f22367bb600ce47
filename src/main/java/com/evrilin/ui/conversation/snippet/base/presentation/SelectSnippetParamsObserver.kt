package com.evrilin.ui.conversation.snippet.base.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId

class SelectSnippetParamsObserver(
    private val fragment: Fragment
) : LifecycleEventObserver {

    // Drops the stored navigation params once the fragment is destroyed
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        // This fragment's entry is removed from the store; with no store there is
        // nothing to remove.
        fragment.getNavigationParamsStore()?.let {
            it.remove(fragment.getParamsId())
        }
        // Unregistered after ON_DESTROY so the cleanup runs once per registration.
        source.lifecycle.removeObserver(this)
    }
}
