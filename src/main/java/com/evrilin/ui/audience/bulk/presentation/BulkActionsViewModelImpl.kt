/*
 * Drives bulk actions on the audience screen. It opens a menu of actions over the current user
 * selection and sends each menu choice to a picker, deeplink or confirmation screen. Once a tag,
 * sequence, custom field or unsubscribe is picked, it sends one BulkActionBo through BulkActionUC.
 * Page, selection, total and segment live in four shared flows handed over by init, which must run
 * first because every handler reads them. Each request is a flow collected in viewModelScope whose
 * data and error outcomes become snackbars. A successful request also logs an analytics event, and
 * menu clicks are logged separately with a label chosen per action.
 */
package com.evrilin.ui.audience.bulk.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.data.api.dto.BulkActionResultDto
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.value
import com.evrilin.kotlin.ex.valueOrNull
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.bulk.domain.BulkActionBo
import com.evrilin.ui.audience.bulk.domain.BulkActionUC
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult
import com.evrilin.ui.audience.bulk.trackAudienceBulkActionsMenuActionClick
import com.evrilin.ui.audience.bulk.trackAudienceBulkActionsRequest
import com.evrilin.ui.main.MainFragmentDirections
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.BulkOp
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Handlers read the flows each time they run rather than caching them, so a request reflects the
 * page, selection, total and segment current at that moment, not when the menu was opened.
 */
class BulkActionsViewModelImpl @Inject constructor(
    private val bulkActionsUC: BulkActionUC,
    private val analytics: Analytics,
) : BaseViewModel(),
    BulkActionsViewModel {

    /**
     * Set only by init. Because these four are lateinit, any handler called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: MutableSharedFlow<Page.Id>
    private lateinit var selection: MutableSharedFlow<MultipleSelectionBo<User.Id>>
    private lateinit var total: MutableSharedFlow<Int>
    /**
     * Nullable: null means no smart segment. That gives a null smartSegmentId in every
     * BulkActionBo and hasSmartSegment = false in both analytics events.
     */
    private lateinit var segment: MutableSharedFlow<SmartSegmentBo?>

    /**
     * Keeps references to the caller's flows rather than copies, so later emissions from the owner
     * are seen by every handler; calling it again replaces all four.
     */
    fun init(
        pageId: MutableSharedFlow<Page.Id>,
        selection: MutableSharedFlow<MultipleSelectionBo<User.Id>>,
        total: MutableSharedFlow<Int>,
        segment: MutableSharedFlow<SmartSegmentBo?>,
    ) {
        this.pageId = pageId
        this.selection = selection
        this.total = total
        this.segment = segment
    }

    /**
     * Snapshots the page, selection, total and segment title into the menu params; the menu
     * returns its choice under the result key bulk_actions.
     */
    override fun onBulkActionsClick() {
        val params = BulkActionsMenuParams(
            resultKey = "bulk_actions",
            pageId = pageId.value,
            selection = selection.value,
            total = total.value,
            segmentName = segment.valueOrNull?.title,
        )
        val direction = MainFragmentDirections.navigateToBulkActions(params)
        dispatchNavigation(direction)
    }

    /**
     * Opens the follow-up screen for the chosen action, then logs the click. The when is an
     * expression over the enum, so a new BulkActionsMenuResult value will not compile until a
     * branch returns a label for it.
     */
    override fun onBulkActionsMenuResult(result: BulkActionsMenuResult) {
        // Each branch yields the analytics label. It matches the analyticsActionType later passed
        // to doBulkAction, but not always the navigation result key; for example,
        // SUBSCRIBE_TO_SEQUENCE navigates with subscribe_to_sequence and logs add_to_sequence.
        val sourceTypeSuffix = when (result) {
            BulkActionsMenuResult.ADD_TAG -> {
                dispatchNavigation(
                    MainFragmentDirections.navigateToSelectTag(
                        pageId = pageId.value,
                        cause = SelectTagCause.ADD,
                        resultKey = "add_tag",
                    )
                )
                "add_tag"
            }
            BulkActionsMenuResult.REMOVE_TAG -> {
                dispatchNavigation(
                    MainFragmentDirections.navigateToSelectTag(
                        pageId = pageId.value,
                        cause = SelectTagCause.REMOVE,
                        resultKey = "remove_tag",
                    )
                )
                "remove_tag"
            }
            BulkActionsMenuResult.SUBSCRIBE_TO_SEQUENCE -> {
                dispatchNavigation(
                    MainFragmentDirections.navigateToSelectSequence(
                        pageId = pageId.value,
                        cause = SelectSequenceCause.ADD,
                        resultKey = "subscribe_to_sequence",
                    )
                )
                "add_to_sequence"
            }
            BulkActionsMenuResult.UNSUBSCRIBE_FROM_SEQUENCE -> {
                dispatchNavigation(
                    MainFragmentDirections.navigateToSelectSequence(
                        pageId = pageId.value,
                        cause = SelectSequenceCause.REMOVE,
                        resultKey = "unsubscribe_from_sequence",
                    )
                )
                "remove_from_sequence"
            }
            // Custom fields open through a global deeplink instead of a MainFragmentDirections
            // route; the SET and CLEAR branches differ only in the op inside EditCufCause.Bulk and
            // in the result key.
            BulkActionsMenuResult.SET_CUF -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.cufsEdit,
                        params = EditCufsParams(
                            pageId = pageId.value,
                            cause = EditCufCause.Bulk(op = app.cuf.edit.SetClearAction.SET),
                            resultKey = "set_cuf",
                        ),
                    )
                )
                "set_cuf"
            }
            BulkActionsMenuResult.CLEAR_CUF -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.cufsEdit,
                        params = EditCufsParams(
                            pageId = pageId.value,
                            cause = EditCufCause.Bulk(op = app.cuf.edit.SetClearAction.CLEAR),
                            resultKey = "clear_cuf",
                        ),
                    )
                )
                "clear_cuf"
            }
            // The confirmation route takes no arguments, and the logged label is
            // unsubscribe_from_account, the same one its request uses.
            BulkActionsMenuResult.UNSUBSCRIBE_FROM_BOT -> {
                dispatchNavigation(
                    MainFragmentDirections.navigateToConfirmUnsubscribe()
                )
                "unsubscribe_from_account"
            }
        }

        // Runs after navigation for every branch and reads the flows again at that point.
        trackAudienceBulkActionsMenuActionClick(
            analytics = analytics,
            pageId = pageId.value,
            selection = selection.value,
            hasSmartSegment = segment.valueOrNull != null,
            total = total.value,
            actionType = sourceTypeSuffix,
        )
    }

    /**
     * smartSegmentId is null when no segment is set; the tag id comes straight from the picked
     * DTO.
     */
    override fun onAddTagSelected(tag: PageTagDto) {
        val action = BulkActionBo.AddTag(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            tagId = tag.id,
        )

        // Unlike the custom field handlers, sub is computed inside the fastLazy block, and the
        // text is only read through .value in the data callback.
        val successText = fastLazy {
            val sub = selection.value.selectedItemsCount(total.value)
            // Arguments go tag name first, then the count plural; if sub is 3, the plural resource
            // gets count 3 and the string 3 as its argument.
            TextValue.Resource(
                res = R.string.bulk_action_add_tag_success,
                args = arrayOf(
                    tag.name.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }
        // The error text names only the tag and carries no count.
        val errorText = fastLazy { TextValue.Resource(res = R.string.bulk_action_add_tag_error, args = arrayOf(tag.name.toTextValueChars())) }

        // Only data and error callbacks are passed; onContentLoading stays null, so nothing is
        // dispatched while the request runs.
        doBulkAction(
            action = action,
            analyticsActionType = "add_tag",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Same shape as onAddTagSelected, but with RemoveTag, the remove_tag strings and the label
     * remove_tag; argument order is still tag name, then count.
     */
    override fun onRemoveTagSelected(tag: PageTagDto) {
        val action = BulkActionBo.RemoveTag(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            tagId = tag.id,
        )

        val successText = fastLazy {
            val sub = selection.value.selectedItemsCount(total.value)
            TextValue.Resource(
                res = R.string.bulk_action_remove_tag_success,
                args = arrayOf(
                    tag.name.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }
        val errorText = fastLazy { TextValue.Resource(res = R.string.bulk_action_remove_tag_error, args = arrayOf(tag.name.toTextValueChars())) }

        doBulkAction(
            action = action,
            analyticsActionType = "remove_tag",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * For sequences the argument order flips: the count plural comes first and the sequence name
     * second, and the resource placeholders follow that order.
     */
    override fun onSubscribeToSequenceSelected(sequence: SequenceSpecDto) {
        val action = BulkActionBo.SubscribeToSequence(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            sequenceId = sequence.id,
        )

        val successText = fastLazy {
            val sub = selection.value.selectedItemsCount(total.value)
            TextValue.Resource(
                res = R.string.bulk_action_subscribe_to_sequence_success,
                args = arrayOf(
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                    sequence.name.toTextValueChars(),
                )
            )
        }
        val errorText = fastLazy { TextValue.Resource(res = R.string.bulk_action_subscribe_to_sequence_error, args = arrayOf(sequence.name.toTextValueChars())) }

        doBulkAction(
            action = action,
            analyticsActionType = "add_to_sequence",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Same shape as onSubscribeToSequenceSelected, with UnsubscribeFromSequence and the label
     * remove_from_sequence.
     */
    override fun onUnsubscribeFromSequenceSelected(sequence: SequenceSpecDto) {
        val action = BulkActionBo.UnsubscribeFromSequence(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            sequenceId = sequence.id,
        )

        val successText = fastLazy {
            val sub = selection.value.selectedItemsCount(total.value)
            TextValue.Resource(
                res = R.string.bulk_action_unsubscribe_from_sequence_success,
                args = arrayOf(
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                    sequence.name.toTextValueChars(),
                )
            )
        }
        val errorText = fastLazy { TextValue.Resource(res = R.string.bulk_action_unsubscribe_from_sequence_error, args = arrayOf(sequence.name.toTextValueChars())) }

        doBulkAction(
            action = action,
            analyticsActionType = "remove_from_sequence",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Sends no request: it only shows an alert dialog keyed confirm_set_cuf whose accept action
     * carries the chosen field. The request is built in onSetCufConfirmed.
     */
    override fun onSetCufSelected(cuf: CufBo) {
        val params = AlertDialogParams(
            title = R.string.bulk_set_cuf_confirmation_title.toTextValueResource(),
            acceptText = R.string.bulk_set_cuf_confirmation_accept.toTextValueResource(),
            acceptAction = BulkSetCufConfirmAction(cuf = cuf),
            declineText = R.string.bulk_set_cuf_confirmation_decline.toTextValueResource(),
        )

        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = "confirm_set_cuf",
                params = params,
            )
        )
    }

    /**
     * The field value travels as the string from cuf.value.rawString(), next to the field id.
     */
    override fun onSetCufConfirmed(cuf: CufBo) {
        val action = BulkActionBo.SetCuf(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            cufId = cuf.id,
            cufValue = cuf.value.rawString(),
        )

        // Here sub is computed once, before the request starts, and both texts share it, so both
        // report the count as it stood when the confirmation was handled.
        val sub = selection.value.selectedItemsCount(total.value)
        val successText = fastLazy {
            TextValue.Resource(
                res = R.string.bulk_action_set_cuf_success,
                args = arrayOf(
                    cuf.title.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }
        // Unlike the tag and sequence error texts, this one also carries the subscriber count
        // after the field title.
        val errorText = fastLazy {
            TextValue.Resource(
                res = R.string.bulk_action_set_cuf_error,
                args = arrayOf(
                    cuf.title.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }

        doBulkAction(
            action = action,
            analyticsActionType = "set_custom_field_value",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Clearing a field goes straight to the request with no dialog in this class and sends only
     * the field id, no value.
     */
    override fun onClearCufSelected(cuf: CufBo) {
        val action = BulkActionBo.ClearCuf(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
            cufId = cuf.id,
        )

        // As in onSetCufConfirmed, the count is fixed before the request and shared by both texts.
        val sub = selection.value.selectedItemsCount(total.value)
        val successText = fastLazy {
            TextValue.Resource(
                res = R.string.bulk_action_clear_cuf_success,
                args = arrayOf(
                    cuf.title.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }
        val errorText = fastLazy {
            TextValue.Resource(
                res = R.string.bulk_action_clear_cuf_error,
                args = arrayOf(
                    cuf.title.toTextValueChars(),
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }

        doBulkAction(
            action = action,
            analyticsActionType = "clear_custom_field_value",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Not tied to a tag, sequence or field, so the action carries only the selection and segment
     * id.
     */
    override fun onUnsubscribeFromAccountSelected() {
        val action = BulkActionBo.UnsubscribeFromAccount(
            selection = selection.value,
            smartSegmentId = segment.valueOrNull?.id?.value,
        )

        val successText = fastLazy {
            val sub = selection.value.selectedItemsCount(total.value)
            TextValue.Resource(
                res = R.string.bulk_action_unsubscribe_from_account_success,
                args = arrayOf(
                    TextValue.Plural(
                        res = R.plurals.subscriber_count,
                        count = sub,
                        args = arrayOf(sub.toTextValueChars()),
                    ),
                )
            )
        }
        // The error text takes no arguments, so it is the same whatever the selection.
        val errorText = fastLazy { TextValue.Resource(res = R.string.bulk_action_unsubscribe_from_account_error, args = emptyArray()) }

        doBulkAction(
            action = action,
            analyticsActionType = "unsubscribe_from_account",
            onContentData = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = successText.value)) },
            onContentError = { dispatchNavigation(GlobalNavigationAction.Snackbar(text = errorText.value)) },
        )
    }

    /**
     * Shared runner for every bulk request. Each call starts its own collection in viewModelScope,
     * so two quick calls run side by side, and all of them stop when the scope is cancelled. The
     * three callbacks default to null, and the ?.invoke calls turn a missing one into a no-op.
     */
    private fun doBulkAction(
        action: BulkActionBo,
        analyticsActionType: String,
        onContentData: ((BulkActionResultDto) -> Unit)? = null,
        onContentError: ((Throwable) -> Unit)? = null,
        onContentLoading: (() -> Unit)? = null,
    ) {
        // The page id is read at launch; the action already holds the selection and segment read
        // by the caller.
        bulkActionsUC(pageId = pageId.value, action = action)
            .onContentLoading {
                onContentLoading?.invoke()
            }
            .onContentData {
                // Runs the caller's callback first, then logs the request. Only the data outcome
                // is tracked, and it reads the flows again after the result arrives.
                onContentData?.invoke(it)

                trackAudienceBulkActionsRequest(
                    analytics = analytics,
                    pageId = pageId.value,
                    selection = selection.value,
                    hasSmartSegment = segment.valueOrNull != null,
                    total = total.value,
                    actionType = analyticsActionType,
                )
            }
            .onContentError {
                // The Throwable is passed through, but every caller here ignores it and shows a
                // fixed message.
                onContentError?.invoke(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the receiver unchanged, so 5.toSuffix() is 5.
     */
    private fun Int.toSuffix(): Int = this
}
