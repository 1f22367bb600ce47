/*
 * Gives a name to the set of errors that one validation pass returns.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

typealias ValidationResult = Set<ValidationError>
