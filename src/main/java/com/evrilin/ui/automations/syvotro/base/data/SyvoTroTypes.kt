/*
 * String constants holding two builder type values.
 */
package com.evrilin.ui.automations.syvotro.base.data

const val EB_TYPE_IG_CGT = "easy_generator"
const val EB_TYPE_IG_CGT_OPTIONAL_OM = "easy_builder_cgt"
