package com.evrilin.ui.livechat2.domain

/** ShareMessageOnboardingInfoBannerUC under the name its decompiled callers import; the class is com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC. */
typealias ShareMessageOnboardingInfoBannerUC = com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC
