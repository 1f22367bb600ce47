/*
 * Declares the Instagram connection data source: one call loads an auth URL string and the other
 * signs in from a string map, both emitting ContentBo results as flows.
 */
package com.evrilin.ui.signin.connect.instagram.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface ConnectInstagramRepository {
    fun loadInstagramAuthUrl(pageId: Page.Id?, type: InstagramConnectionType): Flow<ContentBo<String>>
    fun signInWithInstagram(params: Map<String, String>): Flow<ContentBo<InstagramConnectionBo>>
}
