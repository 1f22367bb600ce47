/*
 * Declares the covered-area click events; only post selection carries a post id.
 */
package com.evrilin.ui.automations.base.presentation.coveredarea

interface CoveredAreaCallbacks {

    fun onAnyPostClick()
    fun onNextPostClick()
    fun onSpecificPostClick()
    fun onPostSelected(postId: String)
    fun onPostListRetryClick()

}
