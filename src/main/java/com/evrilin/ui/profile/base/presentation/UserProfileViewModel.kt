/*
 * Backs the user profile screen. setParams stores the page and user ids and emits a load request.
 * The init pipelines then fan each profile result out into separate LiveData for the header state,
 * Shopify fields, tags, sequences and custom fields. Each UI stream uses scan to fold reducer
 * functions over an Idle start, so tag and sequence lists can be replaced whole by a fresh load or
 * edit result and also patched by single select or remove results. Channel handling is delegated
 * to ChannelsViewModelImpl, whose actions are merged into this model's. Most handlers read the
 * lateinit ids, so setParams must run before them.
 */
package com.evrilin.ui.profile.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadUserProfileUC
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.domain.usecase.SelectSequenceUC
import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.domain.usecase.SelectTagUC
import com.evrilin.domain.usecase.UserProfileResult
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.base.domain.bo.UserProfileBo
import com.evrilin.ui.profile.base.trackSubParentEdit
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModel
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl
import com.evrilin.ui.profile.fields.base.vs.toVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams
import com.evrilin.ui.profile.sequences.trackSubInfoRemoveSequence
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams
import com.evrilin.ui.profile.tags.trackSubInfoRemoveTag
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import com.evrilin.design.R as DesignR

/**
 * Implements ChannelsViewModel by delegation to the injected channels model. The navigation
 * dispatcher is built with that same model passed as a source.
 */
class UserProfileViewModel @Inject constructor(
    loadUserProfileUC: LoadUserProfileUC,
    observeBotTimeZoneUC: ObserveBotTimeZoneUC,
    selectTagUC: SelectTagUC,
    selectSequenceUC: SelectSequenceUC,
    private val deleteUserDataUC: DeleteUserDataUC,
    private val channelsViewModel: ChannelsViewModelImpl,
    private val analytics: Analytics
) : BaseViewModel(createNavigationDispatcherWithSources(channelsViewModel)), ChannelsViewModel by channelsViewModel {

    /**
     * Set only by setParams. The FAB, CUF, delete and system-field handlers and the fields
     * pipeline all read these ids, and any read before setParams throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id

    /**
     * Load requests arrive as page and user pairs. Each request also triggers a time-zone load for
     * its page just before that request's profile load starts.
     */
    private val loadUserProfileIntent = ConflatedSharedFlow<Pair<Page.Id, User.Id>>()
    private val loadBotTimeZoneIntent = ConflatedSharedFlow<Page.Id>()
    /**
     * The unbounded extra buffer lets the non-suspending tryEmit in selectTag and selectSequence
     * queue every request while an earlier one is still being processed, instead of returning
     * false.
     */
    private val selectTagIntent = MutableSharedFlow<SelectTagUC.Params>(extraBufferCapacity = Int.MAX_VALUE)
    private val selectSequenceIntent = MutableSharedFlow<SelectSequenceUC.Params>(extraBufferCapacity = Int.MAX_VALUE)

    private val _actions = MutableLiveData<Event<Action>>()
    /**
     * Exposes this model's own actions together with those of the channels delegate as one stream.
     */
    override val actions: LiveData<Event<Action>> = _actions
        .mergeWith(channelsViewModel.actions)

    /**
     * These holders start at null, so the downstream filterNotNull pipelines emit nothing until a
     * first real value arrives. Because they are StateFlows, assigning a value equal to the
     * current one is dropped and does not rerun the reducers.
     */
    private val userProfileResult = MutableStateFlow<UserProfileResult?>(null)
    private val tagsResult = MutableStateFlow<List<UserTagWithState>?>(null)
    private val sequencesResult = MutableStateFlow<List<SequenceWithState>?>(null)
    /**
     * Fed from the time-zone pipeline and combined with profile data to build the fields list.
     */
    private val botTimeZoneResult = ConflatedSharedFlow<BotTimeZone>()
    private val selectTagResult = MutableStateFlow<SelectTagResult?>(null)
    private val selectSequenceResult = MutableStateFlow<SelectSequenceResult?>(null)

    /**
     * Tags and sequences each have a single UI state. Both full-list results and per-item select
     * results reduce into it.
     */
    private val _tags = MutableLiveData<TagsUiState>()
    val tags: LiveData<TagsUiState> = _tags
    private val _sequences = MutableLiveData<SeqsUiState>()
    val sequences: LiveData<SeqsUiState> = _sequences

    private val _state = MutableLiveData<ProfileUiState>()
    val state: LiveData<ProfileUiState> = _state
    private val _fields = MutableLiveData<FieldUiState>()
    val fields: LiveData<FieldUiState> = _fields
    private val _shopify = MutableLiveData<ShopifyUiState>()
    val shopify: LiveData<ShopifyUiState> = _shopify

    private val _removeTagFailed = MutableLiveData<Event<Throwable>>()
    val removeTagFailed: LiveData<Event<Throwable>> = _removeTagFailed

    private val _removeSequenceFailed = MutableLiveData<Event<Throwable>>()
    val removeSequenceFailed: LiveData<Event<Throwable>> = _removeSequenceFailed

    init {
        // flatMapConcat runs one profile load at a time. The upstream is suspended until the
        // current use-case flow completes, so the next request's time-zone emission and profile
        // load only start after that.
        loadUserProfileIntent
            .onEach { (pageId, _) -> loadBotTimeZoneIntent.tryEmit(pageId) }
            .flatMapConcat { (pageId, userId) -> loadUserProfileUC(LoadUserProfileUC.Params(pageId, userId)) }
            .onEach { userProfileResult.value = it }
            .launchIn(viewModelScope)

        // Each page id becomes the time-zone use case's flow, which is collected to completion
        // before the next page id is taken. Every zone it emits is forwarded for the fields
        // pipeline.
        loadBotTimeZoneIntent
            .flatMapConcat { observeBotTimeZoneUC(it) }
            .onEach { botTimeZoneResult.tryEmit(it) }
            .launchIn(viewModelScope)

        // Each emitted reducer is applied to the previous UI state
        userProfileResult
            .filterNotNull()
            .map { it.toUiState() }
            .scan(ProfileUiState.Idle as ProfileUiState) { state, reduce -> reduce(state) }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // Only Data results with non-null Shopify fields reach this state. Loading and error
        // results leave the last Shopify state in place.
        userProfileResult
            .filterIsInstance<UserProfileResult.Data>()
            .map { it.value.shopifyFields }
            .filterNotNull()
            .map { it.toShopifyUiState() }
            .scan(ShopifyUiState.Idle as ShopifyUiState) { state, reduce -> reduce(state) }
            .onEach { _shopify.value = it }
            .launchIn(viewModelScope)

        // Every loaded profile resets the tag list to the profile's tags, all marked SELECTED. Any
        // select or remove changes applied since are discarded.
        userProfileResult
            .filterIsInstance<UserProfileResult.Data>()
            .onEach { data ->
                tagsResult.value = data.value
                    .tags
                    .map { tag -> UserTagWithState(tag, UserTagWithState.State.SELECTED) }
            }
            .launchIn(viewModelScope)

        // A profile with null sequences is skipped, which keeps the previous sequence list. An
        // empty list still passes through and becomes SeqsUiState.Empty.
        userProfileResult
            .filterIsInstance<UserProfileResult.Data>()
            .mapNotNull { it.value.sequences }
            .onEach { list -> sequencesResult.value = list.map { SequenceWithState(it, SequenceWithState.State.SELECTED) } }
            .launchIn(viewModelScope)

        // Channel and opt-in source data go to the channels delegate on every Data result,
        // channels first.
        userProfileResult
            .filterIsInstance<UserProfileResult.Data>()
            .onEach { data -> onChannelsLoad(data.value.channels) }
            .onEach { data -> onOptInSourceLoad(data.value.optInSource) }
            .launchIn(viewModelScope)

        // Full lists from loads or edit screens replace the tag state, while selection results
        // patch it. For example, with Data([a, b]), a successful removal of a gives Data([b]). A
        // later list of [c] then gives Data([c]), whatever came before.
        merge(
            tagsResult.filterNotNull().map { it.toTagsMutator() },
            selectTagResult.filterNotNull().map { it.toMutator() }
        ).scan(TagsUiState.Idle as TagsUiState) { state, reduce -> reduce(state) }
            .onEach { _tags.value = it }
            .launchIn(viewModelScope)

        // Same reduction as for tags: list results replace the sequence state and selection
        // results patch it.
        merge(
            sequencesResult.filterNotNull().map { it.toSeqsMutator() },
            selectSequenceResult.filterNotNull().map { it.toMutator() }
        ).scan(SeqsUiState.Idle as SeqsUiState) { state, reduce -> reduce(state) }
            .onEach { _sequences.value = it }
            .launchIn(viewModelScope)

        // combine waits for both a Data result and at least one time zone, then rebuilds the whole
        // field list whenever either one changes. userId is read inside the lambda, so it must
        // already be set by then.
        userProfileResult
            .filterIsInstance<UserProfileResult.Data>()
            .combine(botTimeZoneResult) { data, botTimeZone ->
                fieldsUiState(
                    data.value.cufFolders,
                    botTimeZone, EditCufCause.Single(userId)
                )
            }
            .scan(FieldUiState.Idle as FieldUiState) { state, transform -> transform(state) }
            .onEach { _fields.value = it }
            .launchIn(viewModelScope)

        // Select requests run one at a time in arrival order. Each use-case flow completes before
        // the next request starts.
        selectTagIntent
            .flatMapConcat { selectTagUC(it) }
            .onEach { selectTagResult.value = it }
            .launchIn(viewModelScope)

        // Only failed removals (selected false) are reported as events. Failed additions change
        // nothing visible, because their mutator leaves the tag state as it is.
        selectTagResult
            .filterNotNull()
            .filterIsInstance<SelectTagResult.Error>()
            .filter { !it.selected }
            .onEach { _removeTagFailed.value = it.error.asEvent() }
            .launchIn(viewModelScope)

        selectSequenceIntent
            .flatMapConcat { selectSequenceUC(it) }
            .onEach { selectSequenceResult.value = it }
            .launchIn(viewModelScope)

        // Mirrors the tag case: only a failed sequence removal produces a removeSequenceFailed
        // event.
        selectSequenceResult
            .filterNotNull()
            .filterIsInstance<SelectSequenceResult.Error>()
            .filter { !it.selected }
            .onEach { _removeSequenceFailed.value = it.error.asEvent() }
            .launchIn(viewModelScope)
    }

    /**
     * The ids are stored before the load is requested because the fields pipeline reads userId
     * when the profile arrives.
     */
    fun setParams(pageId: Page.Id, userId: User.Id) {
        this.pageId = pageId
        this.userId = userId

        setChannelParams(userId, pageId)

        loadUserProfile(pageId, userId)
    }

    /**
     * Also used to reload after data deletion and system-field edits. It only emits an intent;
     * results arrive later through userProfileResult.
     */
    fun loadUserProfile(pageId: Page.Id, userId: User.Id) {
        loadUserProfileIntent.tryEmit(pageId to userId)
    }

    /**
     * Each FAB handler records the same edit analytics event, then navigates by deeplink to its
     * edit screen with the stored page and user ids.
     */
    fun onFabPressedForSeqs() {
        analytics.trackSubParentEdit(pageId, userId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(GlobalDeeplinks.sequencesEdit, EditSequencesParams(pageId, userId))
        )
    }

    fun onFabPressedForTags() {
        analytics.trackSubParentEdit(pageId, userId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(GlobalDeeplinks.tagsEdit, EditTagsParams(pageId, userId))
        )
    }

    fun onFabPressedForFields() {
        analytics.trackSubParentEdit(pageId, userId)
        // This literal equals RESULT_EDIT_CUFS below, so changing one without the other makes them
        // diverge.
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.cufsEdit,
                EditCufsParams(
                    pageId = pageId,
                    cause = EditCufCause.Single(userId),
                    resultKey = "edit_cufs"
                )
            )
        )
    }

    /**
     * Only opens a confirmation dialog, nothing is removed here. The result key equals
     * RESULT_REMOVE_TAG.
     */
    fun confirmRemoveTagIntent(tag: UserTagDto) {
        dispatchNavigation(
            UserProfileFragmentDirections.navigateToRemoveTagDialog(
                tag = tag,
                resultKey = "profile_remove_tag"
            )
        )
    }

    /**
     * Only opens a confirmation dialog. The result key equals RESULT_REMOVE_SEQUENCE.
     */
    fun confirmRemoveSequenceIntent(sequence: SequenceSpecDto) {
        dispatchNavigation(
            UserProfileFragmentDirections.navigateToRemoveSequenceDialog(
                sequence = sequence,
                resultKey = "profile_remove_sequence"
            )
        )
    }

    /**
     * Uses the ids passed in rather than the stored ones. The removal analytics event fires as
     * soon as the request is queued, before the use case reports success or failure.
     */
    fun selectTag(pageId: Page.Id, userId: User.Id, tag: UserTagDto, select: Boolean) {
        selectTagIntent.tryEmit(SelectTagUC.Params(pageId, userId, tag, select))

        if (!select) analytics.trackSubInfoRemoveTag(pageId, userId)
    }

    fun selectSequence(pageId: Page.Id, userId: User.Id, sequence: SequenceSpecDto, select: Boolean) {
        selectSequenceIntent.tryEmit(SelectSequenceUC.Params(pageId, userId, sequence, select))

        if (!select) analytics.trackSubInfoRemoveSequence(pageId, userId)
    }

    /**
     * Opens the single-field editor for the stored user. The result key equals RESULT_EDIT_CUF.
     */
    fun onCufClick(cuf: CufBo) {
        val args = EditCufArgs(
            value = cuf,
            pageId = pageId,
            cause = EditCufCause.Single(userId),
            resultKey = "edit_cuf"
        )
        dispatchNavigation(UserProfileFragmentDirections.navigateToEditCuf(args))
    }

    /**
     * Shows a one-item menu whose only entry carries UserProfileAction.DeleteUserData, drawn in
     * branded red. Its result key equals USER_PROFILE_MENU_KEY.
     */
    fun onOptionsMenuClick() {
        dispatchNavigation(
            UserProfileFragmentDirections.navigateToMenu(
                CustomMenuArgs(
                    resultKey = "user_profile_menu",
                    items = listOf(
                        TextWithIconItemVs(
                            endAction = UserProfileAction.DeleteUserData,
                            title = R.string.user_profile_menu_delete_data.toTextValueResource(),
                            titleColor = DesignR.color.branded_red_300,
                            startIcon = DesignR.drawable.ic_delete_forever.toImageValue(DesignR.color.branded_red_300)
                        )
                    )
                )
            )
        )
    }

    /**
     * A null action is ignored. Choosing delete data only opens a confirmation dialog here.
     */
    fun onProfileMenuItemSelected(action: UserProfileAction?) {
        when (action) {
            UserProfileAction.DeleteUserData ->
                dispatchNavigation(UserProfileNavigationAction.ShowConfirmDeleteUserDataDialog)
            null -> Unit
        }
    }

    /**
     * Shows modal progress while loading. On success it hides the progress and reloads the profile
     * so the screen reflects the deletion. On error it hides the progress and shows a snackbar.
     */
    fun onDeleteUserDataConfirmed() {
        deleteUserDataUC(pageId, userId)
            .onContentData {
                _actions.value = GlobalAction.HideModalProgress.asEvent()
                loadUserProfile(pageId, userId)
            }
            .onContentError {
                _actions.value = GlobalAction.HideModalProgress.asEvent()
                onBackgroundActionError(it)
            }
            .onContentLoading { _actions.value = GlobalAction.ShowModalProgress.asEvent() }
            .launchIn(viewModelScope)
    }

    /**
     * An IOException maps to the no-connection message; any other error gets the generic one.
     */
    private fun onBackgroundActionError(error: Throwable) {
        when (error) {
            is IOException -> dispatchNavigation(
                GlobalNavigationAction.Snackbar(R.string.title_empty_view_no_connection.toTextValueResource())
            )
            else -> dispatchNavigation(
                GlobalNavigationAction.Snackbar(R.string.title_empty_view_oops.toTextValueResource())
            )
        }
    }

    /**
     * Replaces the sequence list with the edit screen's result, all marked SELECTED. The StateFlow
     * does not re-emit an equal list.
     */
    fun onSeqsEdited(seqsResult: EditSeqsResult) {
        sequencesResult.value = seqsResult.seqs.map { SequenceWithState(it, SequenceWithState.State.SELECTED) }
    }

    /**
     * The parameter shadows the field, hence this.tagsResult. Otherwise it does the same
     * replacement as onSeqsEdited.
     */
    fun onTagsEdited(tagsResult: EditTagsResult) {
        this.tagsResult.value = tagsResult.tags.map { UserTagWithState(it, UserTagWithState.State.SELECTED) }
    }

    /**
     * Returns the delegate's channelsAffected under a key that equals RESULT_CHANNELS_AFFECTED.
     */
    fun onBackPressed() {
        dispatchNavigation(GlobalNavigationAction.BackWithResult("channels_affected", channelsAffected))
    }

    /**
     * Reloads the profile and marks channels as affected, so a later onBackPressed reports true.
     */
    fun onSystemFieldEdited() {
        loadUserProfile(pageId, userId)

        channelsAffected = true
    }
}

// helpers

internal fun UserProfileResult.toUiState(): (ProfileUiState) -> ProfileUiState {
    // Each result yields a reducer that ignores the previous state, so the latest result alone
    // decides the profile state.
    return when (this) {
        is UserProfileResult.Loading -> userProfileLoading()
        is UserProfileResult.Data -> userProfileData(value)
        is UserProfileResult.Error -> userProfileError(error)
    }
}

/**
 * An empty list maps to Empty and any other list to Data holding it. The previous state is
 * ignored.
 */
fun List<UserTagWithState>.toTagsMutator(): (TagsUiState) -> TagsUiState {
    return { if (isEmpty()) TagsUiState.Empty else TagsUiState.Data(this) }
}

fun List<SequenceWithState>.toSeqsMutator(): (SeqsUiState) -> SeqsUiState {
    return { if (isEmpty()) SeqsUiState.Empty else SeqsUiState.Data(this) }
}

/**
 * Only a Success patches the tag state. Every other result returns the state unchanged; failed
 * removals surface through removeTagFailed instead.
 */
internal fun SelectTagResult.toMutator(): (TagsUiState) -> TagsUiState {
    return when (this) {
        is SelectTagResult.Success -> selectSuccess()
        else -> { prev -> prev }
    }
}

@Suppress("DuplicatedCode")
private fun SelectTagResult.Success.selectSuccess(): (TagsUiState) -> TagsUiState {
    return { prev: TagsUiState ->
        when (prev) {
            is TagsUiState.Idle, is TagsUiState.Empty -> {
                val selected = this.selected
                val tag = this.tag

                if (selected) {
                    TagsUiState.Data(
                        tags = listOf(UserTagWithState(tag, UserTagWithState.State.SELECTED))
                    )
                } else {
                    prev
                }
            }
            is TagsUiState.Data -> {
                val selected = this.selected
                val tag = this.tag

                if (selected) {
                    prev.copy(
                        tags = (listOf(UserTagWithState(tag, UserTagWithState.State.SELECTED))) +
                            (prev.tags)
                    )
                } else {
                    // Matching is by tag id, not by object equality, so an entry is removed even
                    // if the other fields differ.
                    val tags = prev.tags.filter { it.tag.id != tag.id }

                    if (tags.isEmpty()) TagsUiState.Empty else TagsUiState.Data(tags)
                }
            }
        }
    }
}

/**
 * Sequence counterpart of the tag mutator: only Success changes the state.
 */
internal fun SelectSequenceResult.toMutator(): (SeqsUiState) -> SeqsUiState {
    return when (this) {
        is SelectSequenceResult.Success -> selectSuccess()
        else -> { prev -> prev }
    }
}

/**
 * Same rules as the tag version. Selected specs are prepended, deselected ones are removed by spec
 * id, and a list emptied by removal becomes Empty.
 */
private fun SelectSequenceResult.Success.selectSuccess(): (SeqsUiState) -> SeqsUiState {
    return { prev: SeqsUiState ->
        when (prev) {
            is SeqsUiState.Idle, is SeqsUiState.Empty -> {
                val selected = this.selected
                val spec = this.spec

                if (selected) {
                    SeqsUiState.Data(
                        seqs = listOf(SequenceWithState(spec, SequenceWithState.State.SELECTED))
                    )
                } else {
                    prev
                }
            }
            is SeqsUiState.Data -> {
                val selected = this.selected
                val spec = this.spec

                if (selected) {
                    prev.copy(
                        seqs = (listOf(SequenceWithState(spec, SequenceWithState.State.SELECTED))) +
                            (prev.seqs)
                    )
                } else {
                    val seqs = prev.seqs.filter { it.spec.id != spec.id }

                    if (seqs.isEmpty()) SeqsUiState.Empty else SeqsUiState.Data(seqs)
                }
            }
        }
    }
}

/**
 * Always replaces the Shopify state with Data for these fields.
 */
internal fun ShopifyFieldsDto.toShopifyUiState(): (ShopifyUiState) -> ShopifyUiState {
    return { ShopifyUiState.Data(this) }
}

/**
 * Builds a reducer that ignores the previous state. No folders gives Empty. A lone folder for
 * which isOther holds is flattened to its fields alone. Otherwise each folder contributes its
 * header item followed by its fields; for example, folders A with two fields and B with one give
 * five items: A, a1, a2, B, b1.
 */
internal fun fieldsUiState(
    cufFolders: List<CufFolderBo>,
    botTimeZone: BotTimeZone,
    cause: EditCufCause,
): (FieldUiState) -> FieldUiState {
    return {
        if (cufFolders.isEmpty()) {
            FieldUiState.Empty
        } else {
            val uiItems = buildList {
                // A single "other" folder is shown without its folder header
                if (cufFolders.size == 1 && cufFolders[0].isOther()) {
                    val cufs = cufFolders[0].cufs
                    addAll(cufs.map { it.toVs(botTimeZone, cause) })
                } else {
                    cufFolders.forEach {
                        add(it.toVs())

                        val cufs = it.cufs
                        addAll(cufs.map { it.toVs(botTimeZone, cause) })
                    }
                }
            }

            FieldUiState.Data(uiItems)
        }
    }
}

/**
 * The loading, data and error reducers each discard the previous profile state.
 */
private fun userProfileLoading() = { _: ProfileUiState -> ProfileUiState.Loading }

private fun userProfileData(data: UserProfileBo): (ProfileUiState) -> ProfileUiState {
    return { ProfileUiState.Data(data) }
}

private fun userProfileError(ex: Throwable): (ProfileUiState) -> ProfileUiState {
    return { ProfileUiState.Error(ex) }
}

/**
 * These keys equal the literal result keys used in UserProfileViewModel. Changing one side without
 * the other breaks the match.
 */
const val USER_PROFILE_MENU_KEY = "user_profile_menu"
const val RESULT_CHANNELS_AFFECTED = "channels_affected"
const val RESULT_EDIT_CUF = "edit_cuf"
const val RESULT_EDIT_CUFS = "edit_cufs"
const val RESULT_EDIT_TAGS = "edit_tags"
const val RESULT_EDIT_SEQS = "edit_seqs"
const val RESULT_REMOVE_TAG = "profile_remove_tag"
const val RESULT_REMOVE_SEQUENCE = "profile_remove_sequence"
