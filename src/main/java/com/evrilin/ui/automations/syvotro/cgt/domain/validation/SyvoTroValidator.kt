/*
 * Common contract for config validators: each returns the set of errors it found, empty when
 * valid.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

interface SyvoTroValidator {

    fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError>
}
