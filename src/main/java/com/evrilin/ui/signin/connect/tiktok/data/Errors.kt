/*
 * Error code strings for the TikTok OAuth connection, kept as shared constants so that code
 * elsewhere can compare against them without repeating the literals.
 */
package com.evrilin.ui.signin.connect.tiktok.data

/**
 * Each value must match the server's code exactly, because a plain string comparison fails on any
 * difference.
 */
const val TIK_TOK_ERROR_ACCOUNT_UNAVAILABLE = "tt_oauth_is_unavailable"

const val TIK_TOK_ERROR_ACCOUNT_NOT_BUSINESS = "tt_oauth_account_is_not_business"

const val TIK_TOK_ERROR_BUSINESS_MISMATCH = "tt_oauth_business_mismatch"

const val TIK_TOK_ERROR_ALREADY_CONNECTED = "tt_oauth_account_already_connected"

const val TIK_TOK_ERROR_PERMISSIONS = "tt_oauth_lack_of_permissions"

const val TIK_TOK_ERROR_SOMETHING_WENT_WRONG = "tt_oauth_something_went_wrong"

const val TIK_TOK_ERROR_CONVERSATION_LIST_UNAVAILABLE = "tt_oauth_conversation_list_unavailable"
