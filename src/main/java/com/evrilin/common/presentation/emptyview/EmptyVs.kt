/*
 * Empty-screen state for ViewState. The id defaults to a fresh randomId() for each instance, so
 * two states with equal content still differ under data-class equality.
 */
package com.evrilin.common.presentation.emptyview

import com.evrilin.design.base.ViewState
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class EmptyVs(
    val id: String = randomId(),
    override val payload: EmptyVsReason,
    val icon: ImageValue,
    val smallIcon: ImageValue? = null,
    val title: TextValue,
    val subtitle: TextValue,
    val buttonText: TextValue? = null,
    val smallButtonText: TextValue? = null,
) : ViewState
