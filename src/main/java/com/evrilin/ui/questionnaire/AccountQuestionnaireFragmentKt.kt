/*
 * Declares a constant key string named for the account questionnaire result.
 */
package com.evrilin.ui.questionnaire

const val RESULT_KEY_ACCOUNT_QUESTIONNAIRE = "account_questionnaire_result_key"
