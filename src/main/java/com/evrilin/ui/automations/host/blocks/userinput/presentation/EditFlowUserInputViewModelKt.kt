/*
 * Defines four compile-time string constants, each naming a key for user input result values.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

const val RESULT_KEY_USER_INPUT = "user_input"

const val RESULT_KEY_DELETE_USER_INPUT = "delete_user_input"

const val RESULT_KEY_USER_INPUT_ANSWER_TYPE = "answer_type"

const val RESULT_KEY_USER_INPUT_ANSWER_TIMEOUT = "answer_timeout"
