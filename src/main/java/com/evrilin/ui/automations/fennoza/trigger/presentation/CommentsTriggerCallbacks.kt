/*
 * Merges the five callback interfaces used by the comments trigger screen into one type. A single
 * implementer must therefore supply every handler, and the type adds no members of its own.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsCallbacks
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaCallbacks
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProDialogActionCallbacks

interface CommentsTriggerCallbacks :
    CommentsTriggerActionCallbacks,
    CommentsTriggerProDialogActionCallbacks,
    CommentContainsCallbacks,
    CoveredAreaCallbacks,
    ProActionCallbacks
