/*
 * Sealed marker type that every error the section checks report must implement.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

sealed interface ValidationError
