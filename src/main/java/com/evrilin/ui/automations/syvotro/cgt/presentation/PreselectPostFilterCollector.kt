package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.domain.entity.ContentBo

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [ContentBo.Data] values to the wrapped collector. */
internal class PreselectPostFilterCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any non-Data value is dropped silently; Data is forwarded still wrapped, not unwrapped.
    if (value is ContentBo.Data<*>) collector.emit(value)
  }
}
