/*
 * Picks the post to show: the post whose id matches the view model's selected id, or else the
 * first loaded post. It stores that id on the view model, passes a PostDataMapper to the result
 * sink and then navigates back. With no posts, the selection becomes null and nothing else
 * happens.
 */
package app.fennoza

import com.evrilin.domain.entity.automation.FlowTrigger
import posts.PostsBo

/**
 * Selects a post to show in trigger correctly.
 */
internal class SelectFirstPostCoroutine(
    private val viewModel: FeedCommentTriggerViewModel,
    private val item: PostsBo,
) {

    fun run() {
        val selectedPost = item.posts.find { it.id == viewModel.selectedPostId }
            ?: item.posts.firstOrNull()
        viewModel.selectedPostId = selectedPost?.id

        selectedPost?.let {
            val data = FlowTrigger.FeedComment.PostData(
                id = it.id,
                mediaType = it.mediaType,
                mediaUrl = it.mediaUrl,
                timestamp = it.timestamp,
                rawData = it.rawData,
            )
            viewModel.resultSink.invoke(PostDataMapper(data))

            viewModel.navigateBack()
        }
    }
}
