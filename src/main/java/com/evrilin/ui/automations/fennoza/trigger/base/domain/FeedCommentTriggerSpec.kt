/*
 * Sealed set of post scopes a feed-comment trigger can cover; each case passes its matching
 * PostType to the base, and only SpecificPost carries post data.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType
import kotlinx.parcelize.Parcelize

sealed class FeedCommentTriggerSpec(internal val coveredArea : PostType): Parcelable {
	@Parcelize
	object AllPosts: FeedCommentTriggerSpec(PostType.ALL_POSTS)

	@Parcelize
	object NextPost: FeedCommentTriggerSpec(PostType.NEXT_POST)

	@Parcelize
	data class SpecificPost(val postData: FlowTrigger.FeedComment.PostData): FeedCommentTriggerSpec(PostType.SPECIFIC_POST)
}
