package com.evrilin.ui.automations.syvotro.cgt.domain.validation

/** The covered-area errors, as the builder's validation names them. */
typealias CoveredAreaError = com.evrilin.ui.automations.base.domain.CoveredAreaError
