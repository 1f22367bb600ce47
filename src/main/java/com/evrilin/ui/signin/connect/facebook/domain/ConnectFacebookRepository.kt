/*
 * Data source for listing Facebook page connections and for connecting one page, each streamed as
 * a Flow of ContentBo.
 */
package com.evrilin.ui.signin.connect.facebook.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface ConnectFacebookRepository {
    fun loadFacebookPageConnections(): Flow<ContentBo<FacebookPageConnectionsBo>>
    fun connectFacebookPage(facebookPageId: Long): Flow<ContentBo<FacebookConnectionBo>>
}
