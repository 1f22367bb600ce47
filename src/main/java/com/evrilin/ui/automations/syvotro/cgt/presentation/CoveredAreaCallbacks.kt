/*
 * Receives user actions for choosing which posts are covered, including retrying the post list.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface CoveredAreaCallbacks {

    fun onAnyPostClick()

    fun onNextPostClick()

    fun onSpecificPostClick()

    fun onPostSelected(postId: String)

    fun onPostListRetryClick()
}
