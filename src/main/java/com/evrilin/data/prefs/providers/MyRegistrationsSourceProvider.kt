/*
 * Streams registration source values as non-null RegistrationSourceDto objects over time.
 */
package com.evrilin.data.prefs.providers

import com.evrilin.data.api.dto.RegistrationSourceDto
import kotlinx.coroutines.flow.Flow

interface MyRegistrationsSourceProvider {

    fun observeRegistrationsSourceChanges(): Flow<RegistrationSourceDto>
}
