/*
 * Mapping helpers. One converts each use-case result state to the matching `ContentBo` state. The
 * other builds a list row from a sequence and carries the sequence as its payload, so a tap can
 * hand it back.
 */
package com.evrilin.ui.profile.sequences.select

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.domain.usecase.SequencesResult

fun SequencesResult.toContentBo(): ContentBo<List<SequenceSpec>> = when (this) {
    SequencesResult.Loading -> ContentBo.Loading
    is SequencesResult.Error -> ContentBo.Error(error)
    is SequencesResult.Data -> ContentBo.Data(value)
}

fun SequenceSpec.toVs(icon: ImageValue): PageSequenceVs = PageSequenceVs(
        id = id.toString(),
        payload = this,
        icon = icon,
        text = name.toTextValueChars(),
        count = subscriberCount.toTextValueChars()
)
