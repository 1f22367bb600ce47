/*
 * Marks one story preview as viewed inside the chat state flow, but only when the current content
 * is for the requested page and already has an entry under the anchor. The flow value is rebuilt
 * rather than mutated: an AcceptInviteEvent gets a copied payload, NoContent and Error are written
 * back unchanged, and any other state type is reported and leaves the flow untouched.
 */
package zalvovan

import app.common.util.AppHelpers
import app.errors.ErrorReporter2
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.dradelix.StoryPreviewsBo
import zalvovan.data.ChatState

class OnboardingStoryMarker(
    val source: CombinedState
) {

    fun markStoryViewed(params: Params) {
        val pageId = params.pageId
        val anchor = params.anchor
        // The source must be a ChatState; any other CombinedState throws ClassCastException here.
        val mutableStateFlow = source as ChatState
        val st = mutableStateFlow.stateFlow
        val value = st.value
        val current = AppHelpers.unwrapValue(value as ContentBase) as StoryPreviewsBo?
        if (current?.pageId == pageId) {
            val current2 = AppHelpers.unwrapValue(st.value as ContentBase) as StoryPreviewsBo?
            if (current2 != null) {
                val story = current2.zalvoVan.get(anchor)
                if (story != null) {
                    val story2 = story.copy(viewed = true)
                    val state = st.value as ContentBase
                    val state2: ContentBase
                    if (state == NoContent) {
                        state2 = NoContent
                    } else {
                        if (state is AcceptInviteEvent) {
                            val currentPreview = state.payload as StoryPreviewsBo
                            // Copying into a new LinkedHashMap leaves the old map untouched;
                            // putting an existing key keeps its position, so with keys a, b, c and
                            // anchor b the order stays a, b, c.
                            val map = LinkedHashMap(currentPreview.zalvoVan)
                            map.put(anchor, story2)
                            state2 = AcceptInviteEvent(currentPreview.copy(pageId = currentPreview.pageId, previews = currentPreview.previews, zalvoVan = map))
                        } else if (state is Error) {
                            state2 = state
                        } else {
                            ErrorReporter2.report()
                            return
                        }
                    }
                    st.value = state2
                }
            }
        }
    }
}
