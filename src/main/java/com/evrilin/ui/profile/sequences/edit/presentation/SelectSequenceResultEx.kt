package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.usecase.SelectSequenceResult

/**
 * Whether the request selected (true) or cleared (false) the sequence, read on the sealed base
 * type (EditSequencesViewModel reads it outside a type check).
 */
internal val SelectSequenceResult.selected: Boolean
    get() = when (this) {
        is SelectSequenceResult.Success -> selected
        is SelectSequenceResult.InProgress -> selected
        is SelectSequenceResult.Error -> selected
    }

/**
 * The sequence spec every select result carries (its `spec`), under the name
 * EditSequencesViewModel reads on the base type.
 */
internal val SelectSequenceResult.sequence: SequenceSpecDto
    get() = when (this) {
        is SelectSequenceResult.Success -> spec
        is SelectSequenceResult.InProgress -> spec
        is SelectSequenceResult.Error -> spec
    }
