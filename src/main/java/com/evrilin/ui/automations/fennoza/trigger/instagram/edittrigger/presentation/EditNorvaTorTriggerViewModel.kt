/*
 * Shared constants: two string result keys and a keyword count limit of 10.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

const val RESULT_KEY_EDIT_FEED_COMMENT = "result_feed_comment"
const val RESULT_KEY_EDIT_FEED_COMMENT_HOST_FLOW = "result_feed_comment_host_flow"

const val MAX_KEYWORD_COUNT = 10
