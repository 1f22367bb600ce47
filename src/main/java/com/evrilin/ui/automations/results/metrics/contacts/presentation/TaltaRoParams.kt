/*
 * Bundles the screen's inputs into one Parcelable, built by the parcelize plugin, that
 * TaltaRoFragment hands to its screen component. Every property type must be one parcelize can
 * write for this to compile.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import kotlinx.parcelize.Parcelize
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType

@Parcelize
data class TaltaRoParams(
    val type: TaltaRoType,
    val pageId: Page.Id,
    val namespace: String,
    val builderType: BuilderType,
) : Parcelable
