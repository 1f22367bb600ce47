/*
 * Lists smart segment items through a single SmartSegmentDelegate, passing each tapped segment to
 * itemCallback.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SmartSegmentListAdapter(
    itemCallback: (SmartSegmentBo) -> Unit,
) : DelegationAdapter<SmartSegmentVs.Item>(SmartSegmentDelegate(itemCallback))
