/*
 * Wraps a view model constructor lambda as the factoryProducer function ViewModelLazy expects,
 * building a new factory via createViewModelFactory on each invocation.
 */
package com.evrilin.ui.automations.templates2.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evrilin.android.ex.createViewModelFactory

internal class ViewModelFactoryProvider(
    private val provider: () -> ViewModel
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = createViewModelFactory(provider)
}
