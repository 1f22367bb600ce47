/*
 * Loads a page's Instagram posts as a flow of loading, data and error states, optionally making
 * sure one given post is in the list. When a postId is passed and missing from the first response,
 * a second request fetches that post and puts it at the head of the list. A failed first request
 * ends in Error, but a failed second request falls back to the plain list, so that step never
 * emits an error.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.dto.flow.IgPostDto
import com.evrilin.data.api.service.rest.automation.FennoZaApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.automations.base.data.toBo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class LoadIgPostsUC @Inject constructor(
    private val fennoZaApi: FennoZaApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(pageId: Page.Id, postId: String? = null): Flow<ContentBo<List<IgPostBo>>> {
        return flow {
            emit(ContentBo.Loading)

            val result = fennoZaApi.getInstagramPosts(pageId.asStringId(), 30).executeAsResult()
            if (result.isSuccess) {
                val postsResponse = result.value

                // requireNotNull cannot throw here, because shouldLoadSpecificPost returns false
                // for a null postId.
                if (postsResponse.posts.shouldLoadSpecificPost(postId)) {
                    concatWithSpecificPost(pageId, postsResponse.posts, requireNotNull(postId))

                } else {
                    val content = ContentBo.Data(postsResponse.posts.map { it.toBo() })
                    emit(content)
                }
            }
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it))

            }
        }.flowOn(dispatcher)
    }

    private fun List<IgPostDto>.shouldLoadSpecificPost(specificPostId: String?): Boolean {
        if (specificPostId == null) return false
        // With fetched ids a and b, a requested id c returns true and triggers the extra request,
        // while b returns false because that post is already present.
        return none { it.id == specificPostId }
    }

    // Puts the requested post first; if it can't be loaded, the plain list is emitted instead
    private suspend fun FlowCollector<ContentBo<List<IgPostBo>>>.concatWithSpecificPost(
        pageId: Page.Id,
        posts: List<IgPostDto>,
        postId: String,
    ) {
        val result = fennoZaApi.getInstagramPost(pageId.asStringId(), postId).executeAsResult()
        if (result.isSuccess) {
            val postResponse = result.value
            // The fetched post goes ahead of the mapped list, so [a, b] with post c becomes [c, a,
            // b].
            val content = ContentBo.Data(posts.map { it.toBo() }.startWith(postResponse.post.toBo()))
            emit(content)
        }
        // On failure the exception is dropped and the list without the requested post is emitted
        // as Data.
        if (result.exceptionOrNull() != null) {
            val content = ContentBo.Data(posts.map { it.toBo() })
            emit(content)
        }
    }

}
