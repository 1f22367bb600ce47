/*
 * Function type that receives a sequence spec and its checkbox state.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.data.api.dto.SequenceSpecDto

typealias EditSequnceClickCallback = (sequence: SequenceSpecDto, checked: Boolean) -> Unit
