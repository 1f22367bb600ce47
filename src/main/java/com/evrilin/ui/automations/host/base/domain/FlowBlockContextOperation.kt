package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import flowblock.FlowBlockOperation
import kotlinx.parcelize.Parcelize

/**
 * Pairs one block operation with the content, data and oid it targets.
 */
@Parcelize
data class FlowBlockContextOperation(
    val contentId: String,
    val dataId: String,
    val oid: String,
    val op: FlowBlockOperation,
) : Parcelable
