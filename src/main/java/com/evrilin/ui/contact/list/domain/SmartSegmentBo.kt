package com.evrilin.ui.contact.list.domain

/** SmartSegmentBo under the name its decompiled callers import; the class is com.evrilin.ui.audience.base.domain.SmartSegmentBo. */
typealias SmartSegmentBo = com.evrilin.ui.audience.base.domain.SmartSegmentBo
