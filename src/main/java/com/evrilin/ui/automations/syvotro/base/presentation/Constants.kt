/*
 * Declares one shared string constant used as a result key.
 */
package com.evrilin.ui.automations.syvotro.base.presentation

const val RESULT_KEY_EASY_BUILDER = "eb_result"
