/*
 * Adds no members; it only gives ProActionCallbacks a type name specific to the comments trigger
 * pro dialog.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro

import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks

interface CommentsTriggerProDialogActionCallbacks : ProActionCallbacks
