/*
 * Abstracts TikTok connection data: each call returns a Flow of ContentBo wrapping a connection
 * URL, a feature toggle, or a sign-in result.
 */
package com.evrilin.ui.signin.connect.tiktok.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface ConnectTikTokRepository {

    fun loadTikTokConnectionUrl(pageId: Page.Id?): Flow<ContentBo<String>>

    fun loadTikTokFeatureToggle(): Flow<ContentBo<Boolean>>

    fun signInWithTikTok(params: Map<String, String>): Flow<ContentBo<TikTokConnectionBo>>
}
