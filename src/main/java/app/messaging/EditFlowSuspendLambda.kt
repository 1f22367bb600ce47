/*
 * Holds nine coroutine bodies behind one three-argument suspend function type; label picks the
 * body, and each body turns up to two incoming values plus a captured payload into view state,
 * events or a map call. A caller invokes it with two values and a continuation. invoke copies
 * label and payload into a fresh instance, places the values in primary and secondary, and runs
 * invokeSuspend straight away. No body suspends, so each finishes in that one call. Several bodies
 * read a ContentBase as NoContent, Error or ConnectedStatus and map each case to the matching UI
 * value, while the last body filters and sorts custom field folders into a list screen state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.messaging

import android.os.RemoteException
import appbar.AppBarVs
import binder.ParcelWriter
import callbacks.IndexedCallback
import cells.InfoCellVs
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.maps.model.LatLng
import com.evrilin.R
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextValues
import com.evrilin.domain.entity.AccountSettings
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageChecks
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.CufListViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import comparators.IndexedComparator
import app.livechat.conversation.ConversationViewModel
import cuffilter.CufFilterState
import cuflist.CufListContent
import cuflist.CufListEmpty
import cufquery.CufFilterMode
import cufquery.CufSearchFilter
import cufsort.CufSortOrder
import cuftree.CufFolder
import dates.DateFormats
import emptystate.NoSearchResultsState
import fields.CufInputType
import flow.EventFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import listing.Listing
import lists.ItemList
import managerlist.ManagerItemVs
import managerpicker.ManagerPickerContent
import managerpicker.ManagerPickerError
import managerpicker.ManagerPickerLoading
import managerpicker.ManagerPickerMode
import managers.ManagerPickerController
import maps.MapCallbackBinder
import maps.MapHandle
import mapui.MapHost
import remote.RemoteFailures
import app.automations.storyreplies.SelectStoryViewModel
import selectstory.StoryItemVs
import session.SessionRepository
import storyreply.ActionButtonVs
import storyreply.ConditionTexts
import storyreply.EditStoryReplyVs
import storyreply.SelectedStoryVs
import storyreply.StoryReplyState
import uitext.ResourceUiText
import uitext.UiText
import util.Converters

// Several coroutine bodies share this class: [label] selects the body and [payload] holds its captured value.
class EditFlowSuspendLambda(
  @JvmField val label: Int,
  @JvmField val payload: Any?,
  completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {

  /**
   * Holds the first value a body reads. invoke fills it from the first argument, except for labels
   * 2 and 3, which take the second argument; label 3 ignores the first argument.
   */
  @JvmField var primary: Any? = null

  /**
   * Holds the second value a body reads. Label 2 puts the first argument here. For label 3 it
   * carries the MapHost given to the secondary constructor, and invoke passes it on to each new
   * instance.
   */
  @JvmField var secondary: Any? = null

  /**
   * Fixes label to 3 and keeps the map target as payload, so that body can cast payload to LatLng
   * and secondary to MapHost.
   */
  constructor(host: MapHost, target: LatLng, completion: Continuation<Any?>?) : this(3, target, completion) {
    secondary = host
  }

  /**
   * Runs the selected body at once on a fresh instance and leaves this one untouched, so the
   * caller's instance can be invoked again; the third argument must be the caller's continuation.
   * Labels 1, 2, 3 and 7 return Unit whatever their body yields, while the others return the
   * body's own value.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val continuation = p3 as Continuation<Any?>
    return when (label) {
      0 -> {
        val lambda = EditFlowSuspendLambda(0, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
      }

      1 -> {
        val lambda = EditFlowSuspendLambda(1, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }

      2 -> {
        val lambda = EditFlowSuspendLambda(2, payload, continuation)
        // Arguments are placed swapped here: the first argument is the story content and the
        // second is the reply state, matching the casts in body 2.
        lambda.secondary = p1
        lambda.primary = p2
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }

      3 -> {
        // Passes this instance's host and target on, because the new instance gets its secondary
        // only through that constructor.
        val lambda = EditFlowSuspendLambda(secondary as MapHost, payload as LatLng, continuation)
        lambda.primary = p2
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }

      4 -> {
        val lambda = EditFlowSuspendLambda(4, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
      }

      5 -> {
        val lambda = EditFlowSuspendLambda(5, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
      }

      6 -> {
        val lambda = EditFlowSuspendLambda(6, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
      }

      7 -> {
        val lambda = EditFlowSuspendLambda(7, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }

      else -> {
        // Any label outside 0 to 7 is rebuilt as label 8, so it runs the folder listing body.
        val lambda = EditFlowSuspendLambda(8, payload, continuation)
        lambda.primary = p1
        lambda.secondary = p2
        lambda.invokeSuspend(Result.success(Unit))
      }
    }
  }

  /**
   * Each branch casts primary, secondary and payload to the types its label expects, so a wrong
   * pairing fails with ClassCastException. result.throwOnFailure rethrows a failure passed in on
   * resumption, though invoke always passes success.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (label) {
      0 -> {
        // Merges two loads. Two ConnectedStatus values are combined through payload, an Error in
        // the first wins over one in the second, and anything else gives NoContent. Example:
        // ConnectedStatus(2) and ConnectedStatus(3) with an adding payload give
        // ConnectedStatus(5); NoContent and an Error give that Error; ConnectedStatus and
        // NoContent give NoContent.
        val first = primary as ContentBase<*>
        val second = secondary as ContentBase<*>
        result.throwOnFailure()
        val combine = payload as (Any?, Any?) -> Any?
        if (first is ConnectedStatus && second is ConnectedStatus) {
          ConnectedStatus(combine(first.value, second.value))
        } else if (first is Error) {
          first
        } else if (second is Error) {
          second
        } else {
          NoContent
        }
      }

      1 -> {
        val stories = primary as ContentBase<*>
        val paginationId = secondary as String?
        result.throwOnFailure()
        val viewModel = payload as SelectStoryViewModel
        // More stories can be requested only after a successful load that returned a pagination id.
        viewModel.hasMore.replace(null, stories is ConnectedStatus && paginationId != null)
        // Marks each story as selected by comparing its id with the selected id read during this
        // mapping, so a later change of selection shows only after a new run.
        viewModel.stories.replace(
          null,
          when (stories) {
            NoContent -> NoContent
            is Error -> stories
            is ConnectedStatus -> ConnectedStatus(
              ItemList(
                (stories.value as List<IgStoryBo>).map { story ->
                  val isSelected = story.id == viewModel.selectedStoryId.value
                  StoryItemVs(story.id, story.mediaUrl, story.timestamp, isSelected)
                },
              ),
            )
          },
        )
        Unit
      }

      2 -> {
        val state = primary as StoryReplyState
        val story = secondary as ContentBase<*>?
        result.throwOnFailure()
        val viewModel = payload as EditStoryReplyViewModel
        // Builds the whole EditStoryReplyVs from the current state and story. A null story stays
        // null, while NoContent and Error pass through unchanged.
        val viewState = viewModel.viewState
        val params = viewModel.params
        val editMode = params.editMode
        val initialStep = params.isInitialStep
        val storyValue = when (story) {
          null -> null
          NoContent -> NoContent
          is Error -> story
          is ConnectedStatus -> {
            val igStory = story.value as IgStoryBo
            ConnectedStatus(SelectedStoryVs(igStory.mediaUrl, igStory.timestamp))
          }
        }
        val condition = state.condition
        // Uses the same id string for the card group and the cell.
        val group = CardGroup("StoryReplyConditionBo", ColorValue.Resource(R.color.neutral_100), 0, 0, 0, 0, 0)
        val conditionCell = InfoCellVs(
          id = "StoryReplyConditionBo",
          group = group,
          title = TextValues.resource(R.string.edit_story_reply_condition_label),
          value = ConditionTexts.labelFor(condition),
        )
        val keywords = state.keywords()
        val keywordsEnabled = state.keywordsEnabled
        // Creation flows label the button Next and edits label it Save. This when, like the error
        // when below it, must list every enum case, so a new edit mode or error value needs a
        // branch here.
        val buttonTitleId = when (editMode) {
          EditMode.CREATION -> R.string.action_next
          EditMode.EDIT -> R.string.action_save
        }
        val button = ActionButtonVs(TextValues.resource(buttonTitleId), state.buttonEnabled, state.buttonLoading)
        // Sets helper text only when the keyword limit error is set; NO leaves it null.
        val helperText = when (state.error) {
          EditStoryReplyErrorBo.NO -> null
          EditStoryReplyErrorBo.LIMIT_REACHED -> TextValues.resource(
            R.string.edit_story_reply_keyword_text_helper_count_limitation,
          )
        }
        viewState.k(EditStoryReplyVs(storyValue, conditionCell, keywords, keywordsEnabled, button, helperText, initialStep))
        Unit
      }

      3 -> {
        val map = primary as MapHandle
        result.throwOnFailure()
        val host = secondary as MapHost
        val target = payload as LatLng
        val callback = IndexedCallback(15, host, target)
        try {
          // Hands the callback binder to the map delegate with transaction code 38.
          val delegate = map.delegate
          val callbackBinder = MapCallbackBinder(callback)
          val parcel = delegate.H()
          ParcelWriter.writeInterface(parcel, callbackBinder)
          parcel.writeStrongBinder(null)
          delegate.I(parcel, 38)
          Unit
        } catch (e: RemoteException) {
          // Reports the RemoteException, and the body then yields null instead of Unit. invoke
          // returns Unit in both cases, so the caller does not see the failure.
          RemoteFailures.report(e)
          null
        }
      }

      4 -> {
        val page = primary as Page
        val state = secondary as ConversationHeaderState
        result.throwOnFailure()
        val viewModel = payload as ConversationViewModel
        viewModel.conversation.k(ConnectedStatus(state))
        val appBarEvents = viewModel.appBarEvents
        val avatarUrl = state.subscriber.avatarUrl.orEmpty()
        val subscriber = state.subscriber
        // Falls back from the subscriber name to the subscriber title and then to a generic
        // unknown label. For example, an empty name with a non-empty title shows the title.
        val title: UiText = if (subscriber.name.isNotEmpty()) {
          Converters.chars(subscriber.name)
        } else {
          val subscriberTitle = subscriber.title
          if (!subscriberTitle.isNullOrEmpty()) {
            Converters.chars(subscriberTitle)
          } else {
            Converters.resource(R.string.unknown_subscriber)
          }
        }
        val manager = state.assignedManager
        val currentUserId = (viewModel.sessionRepository as SessionRepository).currentUserId()
        val managerName = manager?.name
        // Treats a manager with a missing or blank name as unassigned. Otherwise the current
        // user's id decides between the assigned to me text and the text that names the manager.
        val assignedTag: ResourceUiText = if (manager != null && !managerName.isNullOrBlank()) {
          if (manager.id == currentUserId) {
            Converters.resource(R.string.conversation_assigned_to_me)
          } else {
            Converters.resourceWith(R.string.conversation_assigned_to, Converters.chars(managerName))
          }
        } else {
          Converters.resource(R.string.conversation_unassigned)
        }
        // Shows the human agent action only when the page supports it and the feature flag is
        // enabled at this moment.
        val humanAgentVisible = PageChecks.supportsHumanAgent(page) &&
          (viewModel.humanAgentFeature.current().enabled as Boolean)
        val labels = ItemList(state.labels.map { it.toVs() })
        // Treats any count above zero as pending, so a count of 1 already sets it.
        val hasPending = state.pendingCount > 0L
        val lastSeen = ConnectedStatus(state.lastSeen)
        // The branch value is whatever offer returns.
        appBarEvents.offer(AppBarVs(avatarUrl, title, assignedTag, humanAgentVisible, labels, hasPending, lastSeen))
      }

      5 -> {
        val managers = primary as ContentBase<*>
        val mode = secondary as ManagerPickerMode
        result.throwOnFailure()
        val controller = payload as ManagerPickerController
        // Offers at most one event per run, chosen by the content case. The placeholder is a Lazy,
        // so it is first computed on the first loading or error run.
        val placeholder = controller.placeholder
        val events = controller.events as EventFlow
        if (managers is NoContent) {
          val item = (placeholder as Lazy<*>).value as ManagerItemVs
          events.offer(ManagerPickerLoading(item, mode))
        }
        if (managers is ConnectedStatus) {
          // Sorts managers before mapping them. Thread counts are kept only when showCounts is on;
          // otherwise each item gets null.
          val sorted = (managers.value as List<ManagerDto>).sortedWith(IndexedComparator(controller, 2))
          val items = ItemList(
            sorted.map {
              ManagerItemVs(
                it.id,
                it.name,
                it.avatarUrl,
                it.assignedThreadCount.takeIf { controller.showCounts },
              )
            },
          )
          val currentManagerId = (controller.currentManager as ManagerDto).id
          val assignedCount = controller.assignedCount as Int?
          events.offer(ManagerPickerContent(items, currentManagerId, assignedCount, mode))
        }
        if (managers is Error) {
          val item = (placeholder as Lazy<*>).value as ManagerItemVs
          events.offer(ManagerPickerError(item, mode))
        }
        // Returns the incoming content unchanged, so the caller can keep using it after the event
        // is offered.
        managers
      }

      6 -> {
        val content = primary as ContentBase<*>
        val value = secondary as String?
        result.throwOnFailure()
        val key = payload as String
        x3_2.v(content, com.braze.ui.b_2(value, key, 5))
      }

      7 -> {
        val cuf = primary as CufBo
        val settings = secondary as AccountSettings
        result.throwOnFailure()
        val viewModel = payload as EditCufViewModel
        // Picks the screen title from the field type. The clear-all button title is set only when
        // the field already holds a value; a null raw value leaves it null.
        viewModel.screenInitialVs.k(
          when (val value = cuf.value) {
            is CufBo.Value.Text -> EditFieldScreenInitialVs(
              title = TextValues.resource(R.string.edit_text_cuf_title),
              buttonClearAllTitle = if (value.raw != null) {
                TextValues.resource(R.string.edit_field_clear_title_default)
              } else null,
            )

            is CufBo.Value.Number -> EditFieldScreenInitialVs(
              title = TextValues.resource(R.string.edit_number_cuf_title),
              buttonClearAllTitle = if (value.raw != null) {
                TextValues.resource(R.string.edit_field_clear_title_default)
              } else null,
            )

            is CufBo.Value.Date -> EditFieldScreenInitialVs(
              title = TextValues.resource(R.string.edit_date_cuf_title),
              buttonClearAllTitle = if (value.raw != null) {
                TextValues.resource(R.string.edit_field_clear_title_default)
              } else null,
            )

            is CufBo.Value.DateTime -> EditFieldScreenInitialVs(
              title = TextValues.resource(R.string.edit_datetime_cuf_title),
              buttonClearAllTitle = if (value.raw != null) {
                TextValues.resource(R.string.edit_field_clear_title_default)
              } else null,
            )

            is CufBo.Value.Boolean -> EditFieldScreenInitialVs(
              title = TextValues.resource(R.string.edit_boolean_cuf_title),
              buttonClearAllTitle = if (value.raw != null) {
                TextValues.resource(R.string.edit_field_clear_title_default)
              } else null,
            )
          },
        )
        // Formats Date and DateTime values in the account's time zone. A DateTime is split into a
        // dd MMM yyyy date and an HH:mm time from the same raw value, and a null raw value gives
        // null text. Boolean passes raw as it is, and the DateTime hint names the account offset
        // and zone.
        viewModel.initialVs.k(
          when (val value = cuf.value) {
            is CufBo.Value.Text -> EditCufInitialVs.TextOrNumber(
              value.raw?.let { TextValue.Chars(it, null) },
              TextValues.resource(R.string.edit_text_cuf_hint),
              cuf.description?.let { TextValue.Chars(it, null) },
              CufInputType.TEXT,
            )

            is CufBo.Value.Number -> EditCufInitialVs.TextOrNumber(
              value.raw?.let { TextValue.Chars(it, null) },
              TextValues.resource(R.string.edit_number_cuf_hint),
              cuf.description?.let { TextValue.Chars(it, null) },
              CufInputType.NUMBER,
            )

            is CufBo.Value.Date -> EditCufInitialVs.Date(
              value.raw?.let { DateFormats.format(it, "dd MMM yyyy", Converters.zoneOf(settings)) }
                ?.let { TextValue.Chars(it, null) },
              TextValues.resource(R.string.edit_date_cuf_hint),
              cuf.description?.let { TextValue.Chars(it, null) },
            )

            is CufBo.Value.DateTime -> EditCufInitialVs.DateTime(
              value.raw?.let { DateFormats.format(it, "dd MMM yyyy", Converters.zoneOf(settings)) }
                ?.let { TextValue.Chars(it, null) },
              value.raw?.let { DateFormats.format(it, "HH:mm", Converters.zoneOf(settings)) }
                ?.let { TextValue.Chars(it, null) },
              cuf.description?.let { TextValue.Chars(it, null) },
              TextValues.resource(
                R.string.edit_time_cuf_bot_timezone_title,
                TextValues.chars(settings.timezoneOffset),
                TextValues.chars(settings.timezoneName),
              ),
            )

            is CufBo.Value.Boolean -> EditCufInitialVs.Boolean(
              value.raw,
              cuf.description?.let { TextValue.Chars(it, null) },
            )
          },
        )
        Unit
      }

      else -> {
        // The triple must hold folders, sort order and filter state, in that order; each is cast
        // on its own.
        val triple = primary as Triple<*, *, *>
        val settings = secondary as AccountSettings
        result.throwOnFailure()
        val folders = triple.first as List<CufFolder>
        val sortOrder = triple.second as CufSortOrder
        val filterState = triple.third as CufFilterState
        val viewModel = payload as CufListViewModel
        val filter = filterState.filter
        val selectedIds = filterState.selectedIds
        val folderId = filterState.folderId
        // Entries with id "0" are never listed as folders themselves, only their fields are.
        val items: List<Any> = when (filter) {
          // Selected mode gathers matching fields from every folder and leaves out the folders
          // themselves. An empty selection gives an empty list without scanning.
          CufFilterMode.SELECTED -> if (selectedIds.isNotEmpty()) {
            folders.flatMap { it.fields }.filter { selectedIds.contains(it.id) }
          } else {
            emptyList()
          }

          CufFilterMode.FOLDERS -> {
            // A folder id that matches a folder shows only that folder's fields. A null or unknown
            // id falls back to the flat root list, in which each folder is followed by its fields.
            val folder = folders.firstOrNull { it.id == folderId }
            if (folderId != null && folder != null) {
              folder.fields
            } else {
              val flat = ArrayList<Any>()
              for (entry in folders) {
                if (entry.id != "0") {
                  flat.add(entry)
                }
                flat.addAll(entry.fields)
              }
              flat
            }
          }

          is CufSearchFilter -> if (filter.isApplied()) {
            val matcher = filter.matcher
            val folder = folders.firstOrNull { it.id == folderId }
            if (folderId != null && folder != null) {
              folder.fields.filter { matcher.invoke(it.title) as Boolean }
            } else {
              val found = ArrayList<Any>()
              for (entry in folders) {
                // In search, a folder other than "0" whose title fails the matcher is skipped
                // along with all its fields. A matching folder is listed, followed only by its
                // fields whose titles match. For example, take folder "sales" with fields "sale
                // date" and "city", folder "misc" with field "sales rep", and a matcher that
                // accepts titles containing "sale". The result is "sales" then "sale date".
                if (entry.id != "0" && !(matcher.invoke(entry.title) as Boolean)) {
                  continue
                }
                if (entry.id != "0") {
                  found.add(entry)
                }
                found.addAll(entry.fields.filter { matcher.invoke(it.title) as Boolean })
              }
              found
            }
          } else {
            // An unapplied search always yields an empty list, which later shows the plain empty
            // state.
            emptyList()
          }
        }
        // Sorts folders and fields together with the comparator built for the chosen sort order.
        val sorted = items.sortedWith(viewModel.comparatorFactory.value(sortOrder))
        val cause = viewModel.cause
        val emptyState = CufListViewModel.emptyState
        val empty = sorted.isEmpty()
        when (filter) {
          // An empty folder mode shows the folder empty state whenever a folder id is set, even
          // one that matched no folder, and shows the root empty state otherwise.
          CufFilterMode.FOLDERS -> if (empty) {
            CufListEmpty(
              if (folderId != null) CufListViewModel.emptyFolderState else CufListViewModel.emptyRootState,
            )
          } else {
            CufListContent(CufListViewModel.buildItems(sorted, settings, cause))
          }

          CufFilterMode.SELECTED -> if (empty) {
            CufListEmpty(emptyState)
          } else {
            // Only selected mode appends the footer item, and only when at least one field is
            // listed.
            val footer = Listing.itemsOf(CufListViewModel.footerItem) as Collection<Any>
            CufListContent(CufListViewModel.buildItems(sorted, settings, cause) + footer)
          }

          is CufSearchFilter -> if (empty) {
            // Empty search results show the no results state only when the search is applied.
            if (filter.isApplied()) {
              CufListEmpty(NoSearchResultsState)
            } else {
              CufListEmpty(emptyState)
            }
          } else {
            CufListContent(CufListViewModel.buildItems(sorted, settings, cause))
          }
        }
      }
    }
  }
}
