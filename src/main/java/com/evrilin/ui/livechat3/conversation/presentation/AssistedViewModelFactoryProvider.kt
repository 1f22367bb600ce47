/*
 * Supplies a ViewModelProvider.Factory on demand by passing the stored ViewModel producer to
 * createViewModelFactory, repeating that call on every invoke.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evrilin.android.ex.createViewModelFactory

private class AssistedViewModelFactoryProvider(
    private val assistedFactoryProducer: () -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return createViewModelFactory(assistedFactoryProducer)
    }
}
