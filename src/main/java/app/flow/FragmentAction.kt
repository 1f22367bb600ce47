/*
 * Runs one of several actions for a SelectFlowFragment, chosen by the caseId given when this
 * no-argument function object is built. Case 0 builds a ChatListState from the fragment's page and
 * channel params and dependencies taken from the factory's providers. Other cases switch the
 * fragment between its loading, list and empty views, restore the selected folder from the view
 * model's last request, or return the view model. Only cases 0 and 4 return a value other than
 * Unit.
 */
package app.flow

import android.view.View
import app.emptystate.EmptyStateModel
import app.emptystate.EmptyViewState
import app.emptystate.EmptyViewStates
import app.messaging.AutomationFolder
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textResource
import com.evrilin.ui.conversation.flow.SelectFlowFragment

class FragmentAction(val fragment: SelectFlowFragment, val caseId: Int): () -> Any? {
    override fun invoke(): Any {
        when(caseId) {
            0 -> {
                val factory = this.fragment.factory
                val pageId = this.fragment.params.pageId
                val channelId = this.fragment.params.channelId
                // The fragment's factory must be a ChatListStateFactoryImpl or the cast throws.
                // Each provider is asked once per call, and every invoke of case 0 returns a new
                // ChatListState.
                val deps = (factory as ChatListStateFactoryImpl).delegateFactory
                val flowRepository = deps.flowRepositoryProvider.get()
                val channelSource = deps.channelSourceProvider.get()
                val channelMapper = deps.channelMapperProvider.get()
                val analytics = deps.analyticsProvider.get()
                return ChatListState(pageId, channelId, flowRepository, channelSource, channelMapper, analytics)
            }
            1 -> {
                // Loading and list views are hidden before the empty view is shown with the
                // no-flows image, title and subtitle, starting from the EMPTY model.
                val loadingView = this.fragment.loadingView
                UiUtils.setVisibilityAnimated(loadingView, View.GONE, false)
                val recyclerView = this.fragment.recyclerView
                UiUtils.setVisibilityAnimated(recyclerView, View.GONE, false)
                val emptyView = this.fragment.emptyView
                val image = imageResource(R.drawable.img_no_flows, null, 3)
                val title = textResource(R.string.title_empty_no_flows, emptyArray(), null, 6)
                val subtitle = textResource(R.string.subtitle_empty_no_flows, emptyArray(), null, 6)
                val initialState = EmptyStateModel.EMPTY
                val state = EmptyViewState(initialState, image, title, subtitle, null, null, 201)
                EmptyViewStates.showState(emptyView, state, null)
            }
            2 -> {
                // Cases 2 and 3 behave the same way. The folder is the key of lastRequest, and
                // DEFAULT is used when there is no last request or its key is null. With
                // lastRequest null, for example, selectedFolder is set to DEFAULT.
                var folder: AutomationFolder? = null
                val viewModel = this.fragment.getViewModel()
                val mutableLiveData = viewModel.selectedFolder
                val cs = viewModel.lastRequest
                if (cs != null) {
                    folder = cs.key as AutomationFolder?
                }
                mutableLiveData.setValue(folder ?: AutomationFolder.DEFAULT)
            }
            3 -> {
                var folder: AutomationFolder? = null
                val viewModel = this.fragment.getViewModel()
                val selectedFolder = viewModel.selectedFolder
                val cs = viewModel.lastRequest
                if (cs != null) {
                    folder = cs.key as AutomationFolder?
                }
                selectedFolder.setValue(folder ?: AutomationFolder.DEFAULT)
            }
            4 -> {
                return this.fragment.getViewModel()
            }
            5 -> {
                // Loading more is switched back on before the selection is published.
                this.fragment.loadMoreListener.enabled = true
                this.fragment.getViewModel().publishSelection()
            }
            else -> {
                // All three views end hidden. The loading view goes through setVisibleAnimated,
                // while the list and empty views use setVisibilityAnimated with GONE.
                val loadingView = this.fragment.loadingView
                UiUtils.setVisibleAnimated(loadingView, false)
                val recyclerView = this.fragment.recyclerView
                UiUtils.setVisibilityAnimated(recyclerView, View.GONE, false)
                val emptyView = this.fragment.emptyView
                UiUtils.setVisibilityAnimated(emptyView, View.GONE, false)
            }
        }
        return Unit
    }
}
