/*
 * Maps a smart segment business object to a list item that wraps it.
 */
package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.ui.audience.base.domain.SmartSegmentBo

fun SmartSegmentBo.toVs(): SmartSegmentVs.Item = SmartSegmentVs.Item(this)
