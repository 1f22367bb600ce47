/*
 * Requests one Instagram post by cursor and emits PostsLoaded into a collector the caller
 * supplies, so results go into the caller's flow, as LoadPostsCoroutine does. On success the
 * mapped earlier posts and the new post go through f_2.B before emitting.
 */
package app.automations

import api.flow.FlowDao
import app.messaging.PostsLoaded
import com.evrilin.data.api.dto.flow.IgPostDto
import com.evrilin.domain.entity.Page
import mapping.toIgPost
import network.executeCall

class InstagramPostsRepository(
  val api: FlowDao,
  private val dispatcher: ee0.v_2
) {
  suspend fun fetchPosts(
    collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    id: Page.Id,
    posts: List<IgPostDto>,
    cursor: String?
  ) {
    // The cursor is sent to getIgPost as the id of the one post to request.
    val nextPage = api.getIgPost(id.asStringId(), cursor).executeCall()
    if (nextPage.isSuccess) {
      val newPosts = nextPage.value
      val allPosts = com.bumptech.glide.f_2.B(posts.map { it.toIgPost() }, newPosts.post.toIgPost())
      collector.emit(PostsLoaded(allPosts))
    }
    // On failure the already loaded posts are emitted unchanged
    if (nextPage.exceptionOrNull() != null) {
      collector.emit(PostsLoaded(posts.map { it.toIgPost() }))
    }
  }
}
