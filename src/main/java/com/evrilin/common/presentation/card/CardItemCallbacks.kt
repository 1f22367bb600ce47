/*
 * Groups the optional card tap handlers; a handler left null makes that tap report nothing.
 */
package com.evrilin.common.presentation.card

class CardItemCallbacks(
    val onClick: ((CardItemVs) -> Unit)? = null,
    val onActionClick: ((CardItemVs) -> Unit)? = null,
    val onShareLinkClick: ((CardItemVs) -> Unit)? = null
)
