/*
 * Abstract state holder behind EditFieldFragment: subclasses post the initial texts, the screen
 * state and actions, and receive the click and confirmation callbacks from the fragment.
 */
package com.evrilin.ui.field.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.util.Event

/**
 * Args is the parcelable input passed through setParams. Vs is the field's own view state, exposed
 * as fieldVs.
 */
abstract class EditFieldViewModel<Args : EditFieldArgs, Vs> : BaseViewModel() {

    protected val _fieldVs = MutableLiveData<Vs>()
    val fieldVs: LiveData<Vs> = _fieldVs

    protected val _screenInitialState = MutableLiveData<EditFieldScreenInitialVs>()
    val screenInitialState: LiveData<EditFieldScreenInitialVs> = _screenInitialState

    val _screenState = MutableLiveData<EditFieldScreenVs>()
    val screenState: LiveData<EditFieldScreenVs> = _screenState

    protected val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    abstract fun setParams(args: Args)

    abstract fun init()

    /**
     * The fragment opens the confirm dialog when a ShowConfirmClearDialog action is posted, and
     * calls onClearConfirmed when the user accepts.
     */
    abstract fun onClearClicked()

    abstract fun onClearConfirmed()

    abstract fun onApplyClicked()

    abstract fun onBackPressed(): Boolean

    abstract fun onDiscardChangesConfirmed()

}
