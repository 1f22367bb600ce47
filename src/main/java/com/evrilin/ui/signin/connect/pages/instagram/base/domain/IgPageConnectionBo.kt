/*
 * Immutable, parcelable description of one page connection option. The Instagram account fields
 * and verifiedEmail default to null.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import android.os.Parcelable

import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo

import kotlinx.parcelize.Parcelize

@Parcelize
data class IgPageConnectionBo(
    val fbPageId: String,
    val accountId: String?,
    val name: String,
    val status: PageConnectionStatusBo,
    val followerCount: Long,
    val allowToConnect: Boolean,
    val igAccountId: String? = null,
    val igAccountName: String? = null,
    val igAccountUsername: String? = null,
    val igAccountAvatar: String? = null,
    val verifiedEmail: String? = null,
) : Parcelable
