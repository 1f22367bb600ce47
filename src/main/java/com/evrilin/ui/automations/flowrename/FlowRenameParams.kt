/*
 * Parcelable deeplink arguments for the rename screen: current flow name, namespace, page id and
 * result key.
 */
package com.evrilin.ui.automations.flowrename

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowRenameParams(
    val resultKey: String,
    val flowNamespace: String,
    val name: String,
    val pageId: Page.Id,
) : Parcelable
