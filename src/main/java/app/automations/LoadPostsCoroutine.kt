package app.automations

import app.messaging.Error
import app.messaging.NoContent
import app.messaging.PostsLoaded
import com.evrilin.domain.entity.Page
import mapping.toIgPost
import network.executeCall

suspend fun LoadPostsCoroutine(
    collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    repository: InstagramPostsRepository,
    pageId: Page.Id,
    cursor: String?
): Unit {
        collector.emit(NoContent)
    // The page id and 30 are passed to getIgPosts; collectors see NoContent before this call
    // returns.
    val result = repository.api.getIgPosts(pageId.asStringId(), 30).executeCall()
    if (result.isSuccess) {
        val posts = result.value.posts
        // The requested post is not among the loaded ones, so it is fetched separately
        if (cursor != null && posts.none { it.id == cursor }) {
            // Example: cursor "c" with loaded posts "a" and "b" ends here, and fetchPosts does the
            // emitting.
            repository.fetchPosts(
                    collector = collector,
                    id = pageId,
                    posts = posts,
                    cursor = cursor,
            )
        } else {
            // Reached when cursor is null or already matches a loaded post id, so no extra request
            // is made.
            collector.emit(PostsLoaded(posts.map { it.toIgPost() }))
        }
    }
    // A failed request emits Error after NoContent, with no PostsLoaded.
    result.exceptionOrNull()?.let {
        collector.emit(Error(e = it))
    }
}
