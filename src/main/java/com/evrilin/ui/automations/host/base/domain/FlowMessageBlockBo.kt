/*
 * Parcelable contract for flow message blocks, exposing three string identifiers.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable

interface FlowMessageBlockBo : Parcelable {
    val oid: String
    val dataId: String
    val contentId: String
}
