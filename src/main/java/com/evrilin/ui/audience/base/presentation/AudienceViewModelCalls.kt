package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

// The call form AudienceViewModel uses (the list passed as argument); hands on to the receiver
// form in AudienceViewModelKt.kt.
internal fun toSuggestsVs(segments: List<SmartSegmentBo>): List<SmartSegmentVs> = segments.toSuggestsVs()
