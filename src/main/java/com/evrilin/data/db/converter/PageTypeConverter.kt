/*
 * Converts Page value types and UserRole to and from the plain strings stored in database columns,
 * as pairs of to and from functions. Simple values are rebuilt through each type's of() factory or
 * constructor and flattened back to value, roleName or asStringId(). Structured values (pricing
 * policy, channels, abilities) are stored as JSON text through the shared Moshi adapters. Only the
 * two ability pairs accept null, and they pass it through unchanged in both directions.
 */
package com.evrilin.data.db.converter

import com.evrilin.common.domain.UserRole
import com.evrilin.domain.entity.Page

object PageTypeConverter {

    @JvmStatic
    fun toId(value: String) = Page.Id(value)

    @JvmStatic
    fun fromId(id: Page.Id) = id.asStringId()

    @JvmStatic
    fun toCaptionStatus(value: String) = Page.CaptionStatus.of(value)

    @JvmStatic
    fun fromCaptionStatus(captionStatus: Page.CaptionStatus) = captionStatus.value

    @JvmStatic
    fun toProStatus(value: String) = Page.ProStatus.of(value)

    @JvmStatic
    fun fromProStatus(proStatus: Page.ProStatus) = proStatus.value

    @JvmStatic
    fun toPricingPolicy(value: String) = pagePricingPolicyAdapter.fromJson(value)

    @JvmStatic
    fun fromPricingPolicy(pricingPolicy: Page.PricingPolicy): String = pagePricingPolicyAdapter.toJson(pricingPolicy)

    @JvmStatic
    fun toChannels(value: String) = pageChannelsAdapter.fromJson(value)

    @JvmStatic
    fun fromChannels(channels: Page.Channels): String = pageChannelsAdapter.toJson(channels)

    @JvmStatic
    fun toLcBehavior(value: String) = Page.LcBehavior.of(value)

    @JvmStatic
    fun fromLcBehavior(lcBehavior: Page.LcBehavior) = lcBehavior.value

    /**
     * A null column gives null without touching the adapter; a non-null string can still yield
     * null if the JSON text is the literal null.
     */
    @JvmStatic
    fun toBasicAbility(value: String?) =
        value?.let { basicAbilityAdapter.fromJson(it) }

    @JvmStatic
    fun fromBasicAbility(ability: Page.BasicAbility?) =
        ability?.let { basicAbilityAdapter.toJson(it) }

    @JvmStatic
    fun toAbilityWithLimit(value: String?) =
        value?.let { abilityWithLimitAdapter.fromJson(it) }

    @JvmStatic
    fun fromAbilityWithLimit(ability: Page.AbilityWithLimit?) =
        ability?.let { abilityWithLimitAdapter.toJson(it) }

    @JvmStatic
    fun toUserRole(value: String) =
        UserRole.of(value)

    @JvmStatic
    fun fromUserRole(role: UserRole) =
        role.roleName
}
