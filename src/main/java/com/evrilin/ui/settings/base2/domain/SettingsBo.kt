/*
 * Immutable settings model assembled from account details, profile details, useful-resource links
 * wrapped in ContentBo, and a version string. Each nested type is a plain value holder with
 * generated equality, and the three resource links are nullable.
 */
package com.evrilin.ui.settings.base2.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page

data class SettingsBo(
    val account: Account,
    val profile: Profile,
    val usefulResources: ContentBo<UsefulResources>,
    val version: String
) {
    data class Account(
        val name: String,
        val avatarUrl: String,
        val isInAppPurchasesEnabled: Boolean,
        val pageStatus: Page.ProStatus
    )

    data class Profile(
        val name: String,
        val avatarUrl: String,
        val email: String
    )

    data class UsefulResources(
        val helpCenterUrl: String?,
        val communityUrl: String?,
        val hireAnAgencyUrl: String?
    )
}
