/*
 * Contract for checking a config against the account's pro status and returning the set of errors
 * found.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

interface SyvoTroValidator {
    fun validate(config: SyvoTroConfigCgtBo, isProAccount: Boolean): Set<ValidationError>
}
