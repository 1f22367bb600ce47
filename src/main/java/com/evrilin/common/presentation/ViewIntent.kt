/*
 * Pairs a source id string with params of any type T and has no behaviour.
 */
package com.evrilin.common.presentation

class ViewIntent<T>(
    val sourceId: String,
    val params: T,
)
