/*
 * Carries Instagram default-reply setup state: setSetupState pushes a Boolean that
 * observeSetupState's collectors receive.
 */
package com.evrilin.ui.automations.list2.basicautomations.domain

import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Scoped so every injection site shares one instance and thus one flow.
 */
@AppScope
class IgDefaultReplySetupObserver @Inject constructor() {

    private val setupState = ConflatedSharedFlow<Boolean>()

    fun observeSetupState(): Flow<Boolean> = setupState

    fun setSetupState(isSetup: Boolean) {
        setupState.tryEmit(isSetup)
    }
}
