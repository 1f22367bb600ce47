/*
 * String error codes for Instagram connection failures; some are lowercase and some uppercase, so
 * each must be compared exactly as written.
 */
package com.evrilin.ui.signin.connect.instagram.data

const val INSTAGRAM_SOMETHING_WENT_WRONG = "ig_oauth_something_went_wrong"
const val INSTAGRAM_CONNECTED_TO_ANOTHER_ACCOUNT = "ig_oauth_account_already_have_ig_page"
const val INSTAGRAM_LACK_OF_PERMISSIONS = "IG_OAUTH_LACK_OF_PERMISSIONS"
const val INSTAGRAM_NO_PERMISSION_MESSAGE_CONTROLS = "IG_OAUTH_NO_PERMISSION_MESSAGE_CONTROLS"
const val INSTAGRAM_PAGE_ALREADY_CONNECTED = "ig_oauth_ig_page_already_connected"
