/*
 * Filters an untyped upstream so that collectors receive only ContentBo.Data values, by wrapping
 * each collector in PreselectPostFilterCollector.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreselectPostFilterFlow(private val upstream: Flow<*>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(PreselectPostFilterCollector(collector))
  }
}
