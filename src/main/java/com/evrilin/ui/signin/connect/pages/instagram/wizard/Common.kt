/*
 * Holds one string constant, whose value repeats its name, for this wizard package.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard

const val KEY_RESULT_META_WIZARD = "KEY_RESULT_META_WIZARD"
