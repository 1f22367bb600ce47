/*
 * Routes a two-argument callback to one of four targets, picked by an integer type fixed at
 * construction: saving an edited field's result from a bundle, building a post-selection screen,
 * collecting channel card actions, or building themed content for a TaltaRoFragment. Each branch
 * casts the stored target to the class it expects, so type and target must agree or invoke throws
 * ClassCastException. Only branch 0 reads an argument.
 */
package app.cuf.edit

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import app.bundle.util.getParcelableOrDefault
import app.channels.events.BackWithResultAction
import app.compose.state.collectActions
import app.compose.state.collectAsState
import app.scroll.BaseFragment
import automation.channelcard.ChannelCardActions
import app.ui.theme2.ThemeSwitcher
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment

class CufsCallback private constructor(
    private val target: Any,
    private val type: Int,
) : (Any?, Any?) -> Unit {
    constructor(
        fragment: BaseFragment,
        type: Int,
    ) : this(fragment as Any, type)
    /**
     * The type argument is ignored here, so an instance built from ChannelCardActions always takes
     * branch 2.
     */
    constructor(
        actions: ChannelCardActions,
        type: Int,
    ) : this(actions as Any, 2)
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                (target as EditCufsFragment).apply {
                    with(p2 as Bundle) {
                        // p2 must be a non-null Bundle or the cast throws; a bundle with no field
                        // under this key yields null, and then nothing below runs.
                        getParcelableOrDefault<CufBo?>("edit_cuf_from_cufs")
                    }?.let {
                        // A Single cause finishes through onFieldsSaved(true); any other cause
                        // sends the saved field back under the view model's result key.
                        when (viewModel.cause) {
                            is EditCufCause.Single -> viewModel.onFieldsSaved(true)
                            else -> viewModel.eventSink.post(BackWithResultAction(viewModel.resultKey, it))
                        }
                    }
                }
            }
            1 -> {
                (target as SelectPostFragment).apply {
                    val state = collectAsState(viewModel.postsState)
                    val selectedPost = collectAsState(viewModel.selectedPost)
                    ThemeSwitcher.themedSurface {
                        ScreenContent(state, selectedPost, viewModel::onPostSelected)
                    }
                }
            }
            2 -> {
                (target as ChannelCardActions).apply {
                    // Passes the stored target itself to collectActions.
                    collectActions(target)
                }
            }
            else -> {
                (target as TaltaRoFragment).apply {
                    ThemedContent(viewModel.builderStateRef.collectAsState().value, viewModel)
                }
            }
        }
    }

}
