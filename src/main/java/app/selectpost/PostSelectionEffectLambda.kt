/*
 * Handles one kind of view-model event, chosen by the action code fixed at construction, so a
 * single class serves several callbacks.
 */
package app.selectpost

import app.errors.toTextValue
import app.channels.events.SnackbarAction
import app.instagram.post.InstagramPostItemVs
import app.loading.TokenResult
import app.util.TrackedArrayList
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import kotlinx.coroutines.flow.update

class PostSelectionEffectLambda(
    private val viewModel: SelectPostViewModel,
    private val action: Int
) {
    /**
     * Casts event to the type its action expects, and an unexpected type throws
     * ClassCastException. Only action 2 returns a value other than Unit.
     */
    suspend operator fun invoke(event: Any?): Any {
        when (action) {
            0 -> viewModel.postsLoader.onResult(event as TokenResult)
            1 -> {
                val value: TextValue = (event as Throwable).toTextValue()
                viewModel.effects.send(SnackbarAction(value))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val posts = event as List<IgPostBo>
                // Maps each IgPostBo field by field into an item view state, keeping order. An
                // empty list yields an empty TrackedArrayList.
                return TrackedArrayList(
                    posts.map { bo ->
                        InstagramPostItemVs(
                            id = bo.id,
                            mediaUrl = bo.mediaUrl,
                            timestamp = bo.timestamp,
                            permalink = bo.permalink
                        )
                    }
                )
            }
            3 -> {
                val result = event as TokenResult
                viewModel.postsUiState.update { it.copy(posts = result) }
            }
            else -> {
                // Any other code stores the selection. Null is accepted and clears it.
                val selection = event as PostSelectionVs?
                viewModel.postsUiState.update { it.copy(selection = selection) }
                // Confirming is only possible once some selection has been made
                viewModel.isNextEnabled.value = selection != null
            }
        }
        return Unit
    }
}
