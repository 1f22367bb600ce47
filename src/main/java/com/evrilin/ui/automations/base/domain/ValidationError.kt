/*
 * Declares an empty marker type that validation error types can implement.
 */
package com.evrilin.ui.automations.base.domain

interface ValidationError
