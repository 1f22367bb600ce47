/*
 * Combines three delegates into one HeaderDelegationAdapter over ItemVs items; only CufDelegate is
 * handed cufClick, so the other two delegates receive no click callback.
 */
package com.evrilin.ui.profile.fields.base

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.widget.adapter.header.HeaderDelegationAdapter

class FieldsAdapter(
    private val cufClick: (CufBo) -> Unit,
) : HeaderDelegationAdapter<ItemVs>(
    CufDelegate(cufClick),
    CufFolderDelegate(),
    CufOtherDelegate(),
)
