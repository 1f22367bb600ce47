package com.evrilin.ui.profile.fields.edit.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cuf.edit.DrasaRelHandler
import app.cuf.edit.EditCufAction
import app.cuf.edit.SubmitCufResultAction
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.KeyboardType
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toTimeZone
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import com.evrilin.ex.format
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The single custom-field editor the graph builds one subclass of per value type (vm/Edit*CufViewModel,
 * no-arg constructors); EditCufViewModel_MembersInjector writes the four injected fields after
 * construction. EditCufFragment sets pageId, handler, value and resultKey and then calls init().
 * Apply, clear, discard and back go to the handler (app/cuf/edit: EditCufAction for one user,
 * SubmitCufResultAction for a bulk edit).
 */
abstract class EditCufViewModel<V : CufBo.Value> : EditFieldViewModel<EditCufArgs, EditCufInitialVs>() {

    @Inject
    lateinit var setCustomFieldUC: SetCustomFieldUC

    @Inject
    lateinit var clearCustomFieldUC: ClearCustomFieldUC

    @Inject
    lateinit var observeBotTimeZoneUC: ObserveBotTimeZoneUC

    @Inject
    lateinit var analytics: Analytics

    lateinit var pageId: Page.Id

    lateinit var value: CufBo

    lateinit var resultKey: String

    lateinit var handler: DrasaRelHandler

    /** The value as edited so far; init() starts it from the field's stored value. */
    lateinit var edited: V

    private val botTimeZoneResult = ConflatedSharedFlow<BotTimeZone>()

    /** The handlers post the editor's dialogs (discard, clear, viewer) here. */
    val events: MutableLiveData<Event<Action>>
        get() = _actions

    /** Holds the page's bot time zone once it is loaded; the date editors read its value. */
    fun getBotTimeZoneResult(): MutableSharedFlow<BotTimeZone> = botTimeZoneResult

    override fun setParams(args: EditCufArgs) {
        pageId = args.pageId
        handler = when (val cause = args.cause) {
            is EditCufCause.Single -> EditCufAction(this, cause.userId)
            is EditCufCause.Bulk -> SubmitCufResultAction(this)
        }
        value = args.value
        resultKey = args.resultKey
        init()
    }

    @Suppress("UNCHECKED_CAST")
    override fun init() {
        edited = value.value as V
        _screenInitialState.value = value.toScreenInitialVs()
        // The field's view state needs the bot time zone (dates are shown in it), so it is posted
        // once the zone is known.
        flow { emitAll(observeBotTimeZoneUC(pageId)) }
            .onEach { botTimeZone ->
                botTimeZoneResult.tryEmit(botTimeZone)
                _fieldVs.value = value.toFieldVs(botTimeZone)
            }
            .launchIn(viewModelScope)
    }

    fun showProgress() {
        _screenState.value = EditFieldScreenVs.ActionProgress
    }

    /** Back to the caller with the field holding the saved value, under resultKey. */
    fun onFieldsSaved() {
        dispatchNavigation(GlobalNavigationAction.BackWithResult(resultKey, value.copy(value = edited)))
    }

    override fun onApplyClicked() = handler.submitResult()

    override fun onClearClicked() = handler.onStart()

    override fun onClearConfirmed() = handler.onStop()

    override fun onDiscardChangesConfirmed() = handler.onCancel()

    override fun onBackPressed(): Boolean = handler.canLeave()

    private fun CufBo.toScreenInitialVs(): EditFieldScreenInitialVs {
        val (title, hasValue) = when (val value = value) {
            is CufBo.Value.Text -> R.string.edit_text_cuf_title to (value.raw != null)
            is CufBo.Value.Number -> R.string.edit_number_cuf_title to (value.raw != null)
            is CufBo.Value.Date -> R.string.edit_date_cuf_title to (value.raw != null)
            is CufBo.Value.DateTime -> R.string.edit_datetime_cuf_title to (value.raw != null)
            is CufBo.Value.Boolean -> R.string.edit_boolean_cuf_title to (value.raw != null)
        }
        // The clear button is offered only when the field holds a value.
        val clearTitle = if (hasValue) R.string.edit_field_clear_title_default.toTextValueResource() else null
        return EditFieldScreenInitialVs(title.toTextValueResource(), clearTitle = clearTitle)
    }

    private fun CufBo.toFieldVs(botTimeZone: BotTimeZone): EditCufInitialVs {
        val timeZone = botTimeZone.toTimeZone()
        val description = description?.toTextValueChars()
        return when (val value = value) {
            is CufBo.Value.Text -> EditCufInitialVs.TextOrNumber(
                value.raw.orEmpty().toTextValueChars(), // an empty field's input shows, empty
                R.string.edit_text_cuf_hint.toTextValueResource(),
                description,
                KeyboardType.TEXT
            )
            is CufBo.Value.Number -> EditCufInitialVs.TextOrNumber(
                value.raw.orEmpty().toTextValueChars(), // an empty field's input shows, empty
                R.string.edit_number_cuf_hint.toTextValueResource(),
                description,
                KeyboardType.NUMBER
            )
            is CufBo.Value.Date -> EditCufInitialVs.Date(
                value.raw?.format(CufDateTimePattern.Date.pattern, timeZone)?.toTextValueChars(),
                R.string.edit_date_cuf_hint.toTextValueResource(),
                description
            )
            is CufBo.Value.DateTime -> EditCufInitialVs.DateTime(
                value.raw?.format(CufDateTimePattern.Date.pattern, timeZone)?.toTextValueChars(),
                value.raw?.format(CufDateTimePattern.Time.pattern, timeZone)?.toTextValueChars(),
                description,
                R.string.edit_time_cuf_bot_timezone_title.toTextValueResource(
                    botTimeZone.offset.toTextValueChars(),
                    botTimeZone.caption.toTextValueChars()
                )
            )
            is CufBo.Value.Boolean -> EditCufInitialVs.Boolean(value.raw, description)
        }
    }
}
