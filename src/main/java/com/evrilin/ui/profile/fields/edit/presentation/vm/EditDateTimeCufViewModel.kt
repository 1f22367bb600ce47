/*
 * Edits a date-and-time field with separate date and time pickers that share one DateTime,
 * localEdited, which is read in UTC while picking and in the bot time zone when written to edited.
 * onBindInitialState must run first, because every click and change handler reads the lateinit
 * fields it sets. Each change rebuilds localEdited from the picked part plus a part taken from the
 * old value, stores the instant, and refreshes dateState or timeState along with screenState.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hirondelle.date4j.DateTime
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.rawDateMillis
import com.evrilin.domain.rawTimeMillis
import com.evrilin.domain.toDateTime
import com.evrilin.domain.entity.toTimeZone
import com.evrilin.ex.format
import com.evrilin.ex.utcTimeZone
import com.evrilin.kotlin.ex.value
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern
import com.evrilin.ui.profile.base.domain.bo.toDateTime
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class EditDateTimeCufViewModel @Inject constructor() : EditCufViewModel<CufBo.Value.DateTime>() {

    private val _dateState = MutableLiveData<TextValue?>()
    val dateState: LiveData<TextValue?> = _dateState

    private val _timeState = MutableLiveData<TextValue?>()
    val timeState: LiveData<TextValue?> = _timeState

    private lateinit var botTimeZone: TimeZone
    private lateinit var localEdited: DateTime

    override fun init() {
        super.init()

        _screenState.value = EditFieldScreenVs.Editing(edited.raw != null)
    }

    fun onBindInitialState() {
        botTimeZone = getBotTimeZoneResult().value.toTimeZone()
        localEdited = edited.toDateTime(botTimeZone)
    }

    fun onDateClicked() {
        val date = localEdited.getMilliseconds(utcTimeZone())
        dispatchNavigation(GlobalNavigationAction.ShowDatePickerDialog(date))
    }

    fun onTimeClicked() {
        val hour = localEdited.hour
        val minute = localEdited.minute

        // The dialog starts at localEdited's hour and minute fields, with no time-zone conversion.
        dispatchNavigation(GlobalNavigationAction.ShowTimePickerDialog(hour, minute))
    }

    fun onDateChanged(date: Long) {
        // The picked date millis are added to rawTimeMillis of the old UTC reading, so that part
        // of the old value is kept.
        localEdited = (date + localEdited.getMilliseconds(utcTimeZone()).rawTimeMillis()).toDateTime(utcTimeZone())
        edited = edited.copy(Date(localEdited.getMilliseconds(botTimeZone)))

        _dateState.value = edited.raw?.format(CufDateTimePattern.Date.pattern, botTimeZone)?.toTextValueChars()
        _screenState.value = EditFieldScreenVs.Editing(edited.raw != null)
    }

    fun onTimeChanged(time: Long) {
        // This mirrors onDateChanged: rawDateMillis of the old UTC reading plus the picked time
        // millis.
        localEdited = (localEdited.getMilliseconds(utcTimeZone()).rawDateMillis() + time).toDateTime(utcTimeZone())
        edited = edited.copy(Date(localEdited.getMilliseconds(botTimeZone)))

        // Only timeState is refreshed here; dateState keeps its last text.
        _timeState.value = edited.raw?.format(CufDateTimePattern.Time.pattern, botTimeZone)?.toTextValueChars()
        _screenState.value = EditFieldScreenVs.Editing(edited.raw != null)
    }
}
