package com.evrilin.ui.automations.syvotro.cgt.domain.validation

/** The other actions' errors, as the builder's validation names them. */
typealias CollectEmailsError = com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
typealias RequestFollowError = com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError
typealias FollowUpError = com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
