/*
 * Gathers every callback the comment-trigger automation screen needs into one interface. It
 * extends the section interfaces for comment matching, direct message, covered area, opening
 * message and its sheets, public reply, emails, follow requests, follow-ups, pro actions and
 * errors, and adds five screen-level click handlers.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsCallbacks
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaCallbacks
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks

interface SyvoTroCgtCallbacks :
    CommentContainsCallbacks,
    DirectMessageCallbacks,
    CoveredAreaCallbacks,
    OpeningMessageCallbacks,
    OpeningDmBottomSheetsCallbacks,
    PublicReplyCallbacks,
    CollectEmailsCallbacks,
    RequestFollowCallbacks,
    FollowUpCallbacks,
    ProActionCallbacks,
    ErrorCallbacks {

    fun onPreviewClick()
    fun onNextClick()
    fun onPreviewAndGoLiveClick()
    fun onPreviewAndUpdateClick()
    fun onNavigationIconClick()
}
