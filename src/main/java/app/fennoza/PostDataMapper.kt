/*
 * Sets the post data on a trigger only when its covered area is a specific post. For any other
 * area it returns the same trigger unchanged, so this mapper can be applied without first checking
 * the area.
 */
package app.fennoza

import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType

internal class PostDataMapper(
    private val postData: FlowTrigger.FeedComment.PostData,
) : Function1<FlowTrigger.FeedComment, FlowTrigger.FeedComment> {

    override fun invoke(origin: FlowTrigger.FeedComment): FlowTrigger.FeedComment {
        val trigger = if (origin.coveredArea == PostType.SPECIFIC_POST) {
            origin.copy(postData = postData)
        } else {
            origin
        }
        return trigger
    }
}
