package com.evrilin.ui.livechat3.conversation.presentation.items.infobanner

/** Built once in the first live chat's items; the third live chat uses it under the same name. */
typealias InfoBannerItemVs = com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItemVs
