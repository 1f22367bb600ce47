/*
 * Wraps a function that creates a ViewModel as a zero-argument function whose every invoke hands
 * it to createViewModelFactory and returns the resulting ViewModelProvider.Factory.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrilin.android.ex.createViewModelFactory
import kotlin.jvm.internal.Lambda

class AssistedViewModelFactoryProvider(private val provider: () -> ViewModel) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = createViewModelFactory(provider)
}
