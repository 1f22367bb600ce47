/*
 * A Parcelable Action that carries one CufBo value.
 */
package com.evrilin.ui.audience.bulk.presentation

import com.evrilin.ui.action.Action
import com.evrilin.ui.profile.base.domain.bo.CufBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkSetCufConfirmAction(
    val cuf: CufBo
) : Action
