package com.evrilin.analytics

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/*
 * The analytics parameter mappers of ParamsEx under the other names the screens call them by
 * (plain-function forms of the extensions, and the holder objects the decompiled callers name).
 * Each hands on to the ParamsEx mapper of the same parameter.
 */

internal fun toAccountIdParam(pageId: Page.Id) = pageId.toAccountIdParam()

internal fun accountIdParam(pageId: Page.Id) = pageId.toAccountIdParam()

internal fun analyticsPageId(pageId: Page.Id) = pageId.toAccountIdParam()

internal fun ScreenName.toSourceParamFromScreen() = toSourceParam()

@JvmName("sourceParamFromScreen")
internal fun toSourceParamFromScreen(screenName: ScreenName) = screenName.toSourceParam()

internal fun Long?.toCampaignIdParam() = toCampaignIdParams()

@JvmName("campaignIdParamOf")
internal fun toCampaignIdParam(campaignId: Long?) = campaignId.toCampaignIdParams()

internal object AnalyticsParamMappers {
    fun toAccountIdParam(pageId: Page.Id) = pageId.toAccountIdParam()
    fun accountIdParam(pageId: Page.Id) = pageId.toAccountIdParam()
    fun toSubIdParam(userId: User.Id) = userId.toSubIdParam()
    fun subIdParam(userId: User.Id) = userId.toSubIdParam()
}

internal object AnalyticsParams {
    fun accountId(pageId: Page.Id) = pageId.toAccountIdParam()
    fun subId(userId: User.Id) = userId.toSubIdParam()
}

internal object AnalyticsMapper {
    fun toAccountIdParam(pageId: Page.Id) = pageId.toAccountIdParam()
    fun toEventId(pageId: Page.Id) = pageId.toAccountIdParam()
}
