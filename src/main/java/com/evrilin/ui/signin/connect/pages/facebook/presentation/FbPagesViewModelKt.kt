/*
 * Holds the string key that names the Facebook page connection result.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

const val RESULT_FB_PAGE_CONNECTION = "fb_page_connection"
