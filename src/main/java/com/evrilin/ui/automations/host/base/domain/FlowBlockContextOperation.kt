/*
 * Pairs a FlowMessagesOperation, imported under the alias FlowBlockOperation, with content, data
 * and a non-null oid as one parcelable value.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation as FlowBlockOperation
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowBlockContextOperation(
    val contentId: String,
    val dataId: String,
    val oid: String,
    val op: FlowBlockOperation,
) : Parcelable
