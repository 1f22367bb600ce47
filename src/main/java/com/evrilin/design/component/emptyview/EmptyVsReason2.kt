/*
 * Marker type for the payloads that button callbacks receive.
 */
package com.evrilin.design.component.emptyview

interface EmptyVsReason2
