/*
 * Parcelable domain model of one Facebook page: id, name, avatar URL and connection status.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain

import android.os.Parcelable
import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FbPageConnectionBo(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val connection: PageConnectionStatusBo
) : Parcelable
