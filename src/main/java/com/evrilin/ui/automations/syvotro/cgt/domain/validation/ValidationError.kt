/*
 * Marker type shared by every validation error enum in this package.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

interface ValidationError
