/*
 * Drives the screen for choosing which Instagram posts a comment trigger applies to. The page id
 * from params is pushed into loadIgPostsIntent, each id is loaded through loadIgPostsUC into
 * posts, and posts is mapped into item view states inside _state. The selection flow mirrors the
 * current choice into _state and into actionEnabled. onActionClick turns the choice into a domain
 * value: it either hands a result back to the caller under resultKey or opens the comment-trigger
 * editor. A specific post can only be resolved once its id appears in the loaded posts.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.mapContentData
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.PostSelectionBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.InstagramPostItemVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackInstagramSelectPostNextClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackInstagramSelectPostOpened
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackInstagramSelectPostViewOnInstagramClicked
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SelectPostViewModel @AssistedInject constructor(
	@Assisted private val params: SelectPostParams,
	private val loadIgPostsUC: LoadIgPostsUC,
	private val analytics: Analytics,
) : BaseViewModel() {

	/**
	 * Starts as Loading with no selection until the collectors in init write real values.
	 */
	private val _state = MutableStateFlow(SelectPostScreenVs(posts = ContentBo.Loading, selection = null))
	val state: StateFlow<SelectPostScreenVs> = _state

	private val _actionEnabled = MutableStateFlow(false)
	val actionEnabled: StateFlow<Boolean> = _actionEnabled

	private val loadIgPostsIntent = ConflatedSharedFlow<Page.Id>()

	/**
	 * Seeded with the incoming selection, so an edit reopens with the earlier choice already shown
	 * and the action enabled.
	 */
	private val selection = MutableStateFlow(params.selection)
	private val posts = MutableStateFlow<ContentBo<List<IgPostBo>>>(ContentBo.Loading)

	/**
	 * A passed-in selection marks the screen as editing; the flag is only used for analytics.
	 */
	private val isEdit = params.selection != null

	init {
		analytics.trackInstagramSelectPostOpened(params.pageId, isEdit)

		// flatMapConcat collects each page id's load flow to completion before starting the next
		// one.
		loadIgPostsIntent
			.flatMapConcat { loadIgPostsUC(it) }
			.onEach { posts.value = it }
			.launchIn(viewModelScope)

		// Load errors surface as a snackbar; loaded lists become immutable item view states before
		// being copied into the screen state.
		posts.onContentError { dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack())) }
			.mapContentData { l -> l.map { bo -> bo.toVs() }.asImmutable() }
			.onEach { bo -> _state.update { it.copy(posts = bo) } }
			.launchIn(viewModelScope)

		selection.onEach { vs ->
			_state.update { it.copy(selection = vs) }
			// The action is enabled exactly when some selection exists.
			_actionEnabled.value = vs != null
		}.launchIn(viewModelScope)

		// Starts the first load for the page given in params.
		loadIgPostsIntent.tryEmit(params.pageId)
	}

	fun onBackPressed() = dispatchNavigation(GlobalNavigationAction.Back)

	fun onSelectionChanged(newSelection: PostSelectionVs) {
		selection.tryEmit(newSelection)
	}

	/**
	 * Analytics is tracked first, before any of the early returns below can skip navigation.
	 */
	fun onActionClick() {
		selection.getValueOrNull()?.let {
			analytics.trackInstagramSelectPostNextClicked(params.pageId, isEdit, it)
		}

		// A result key means a caller waits for a PostSelectionBo; without one, a new trigger is
		// created through a deeplink.
		val key = params.resultKey
		if (key != null) {
			val selectionBo = selection.getValueOrNull()?.let { vs ->
				when (vs) {
					PostSelectionVs.AllPosts -> PostSelectionBo.AllPosts
					PostSelectionVs.NextPost -> PostSelectionBo.NextPost
					is PostSelectionVs.SpecificPost -> {
						// If the chosen post id is not in the loaded list, return leaves
						// onActionClick without navigating. For example, SpecificPost with id 42
						// while posts is still Loading does nothing.
						val post = posts.value.getValueOrNull()?.firstOrNull { it.id == vs.id } ?: return
						PostSelectionBo.SpecificPost(post)
					}
				}
			}
			// With no selection, selectionBo is null and that null is sent back as the result.
			dispatchNavigation(GlobalNavigationAction.BackWithResult(key, selectionBo))
		} else {
			val spec = selection.getValueOrNull()?.let { vs ->
				when (vs) {
					PostSelectionVs.AllPosts -> FeedCommentTriggerSpec.AllPosts
					PostSelectionVs.NextPost -> FeedCommentTriggerSpec.NextPost
					is PostSelectionVs.SpecificPost -> {
						// Same lookup and early return as in the result branch above.
						val post = posts.value.getValueOrNull()?.firstOrNull { it.id == vs.id } ?: return
						FeedCommentTriggerSpec.SpecificPost(
							FlowTrigger.FeedComment.PostData(
								post.id, post.mediaType, post.mediaUrl, post.timestamp, post.rawData
							)
						)
					}
				}
			}

			// A null spec (no selection) skips navigation entirely.
			spec?.let {
				dispatchNavigation(GlobalNavigationAction.Deeplink(
					GlobalDeeplinks.automationsIgCommentsTrigger,
					EditNorvaTorTriggerParams(
						params.pageId,
						null,
						spec,
						EditMode.CREATION,
						true,
						false
					)
				))
			}
		}
	}

	fun onViewOnInstagramClick(url: String?) {
		// Tracked even when url is null; the browser only opens for a non-null url.
		analytics.trackInstagramSelectPostViewOnInstagramClicked(params.pageId, isEdit)

		url?.let {
			dispatchNavigation(GlobalNavigationAction.Browser(it.toTextValueChars()))
		}
	}

	/**
	 * Keeps id, mediaUrl, timestamp and permalink; mediaType and rawData stay only in posts for
	 * building trigger specs.
	 */
	private fun IgPostBo.toVs() =
		InstagramPostItemVs(id, mediaUrl, timestamp, permalink)

	@AssistedFactory
	interface Factory {

		fun create(params: SelectPostParams): SelectPostViewModel
	}
}
