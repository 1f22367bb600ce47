/*
 * Lets a use case that takes Unit be invoked with no arguments.
 */
package com.evrilin.domain.usecase.observe

import kotlin.Unit

operator fun <Out> ObservableUC<Unit, Out>.invoke(): Boolean = invoke(Unit)
