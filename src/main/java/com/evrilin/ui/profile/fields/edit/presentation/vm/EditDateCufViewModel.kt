/*
 * Edits a date field by keeping the value as a date4j DateTime, localEdited: it is read in UTC for
 * the picker and read in the bot time zone when written to edited. onBindInitialState must run
 * before onDateClicked or onDateChanged, since both read the lateinit fields it sets.
 * onDateChanged then formats the stored instant into dateState.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hirondelle.date4j.DateTime
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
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

class EditDateCufViewModel @Inject constructor() : EditCufViewModel<CufBo.Value.Date>() {

    private val _dateState = MutableLiveData<TextValue?>()
    val dateState: LiveData<TextValue?> = _dateState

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
        // Reading localEdited in UTC gives the picker millis whose UTC fields match localEdited's
        // fields.
        val date = localEdited.getMilliseconds(utcTimeZone())
        dispatchNavigation(GlobalNavigationAction.ShowDatePickerDialog(date))
    }

    fun onDateChanged(date: Long) {
        // The picked millis are added to rawTimeMillis of the old UTC reading, and the sum is read
        // back as UTC fields.
        localEdited = (date + localEdited.getMilliseconds(utcTimeZone()).rawTimeMillis()).toDateTime(utcTimeZone())
        // The same fields, read in the bot time zone, give the instant stored in edited.
        edited = edited.copy(Date(localEdited.getMilliseconds(botTimeZone)))

        _dateState.value = edited.raw?.format(CufDateTimePattern.Date.pattern, botTimeZone)?.toTextValueChars()
        _screenState.value = EditFieldScreenVs.Editing(edited.raw != null)
    }
}
