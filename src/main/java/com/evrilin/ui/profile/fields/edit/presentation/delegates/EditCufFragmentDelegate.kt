/*
 * Hooks that EditCufFragment drives for each field-type delegate: provide the view model and view,
 * bind screen states, and optionally handle actions.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel

interface EditCufFragmentDelegate {

    val viewModel: EditCufViewModel<*>

    /**
     * Returning null means the delegate supplies no view of its own.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun bindScreenState(state: EditFieldScreenVs)

    /**
     * Returning false means the delegate did not consume the action.
     */
    fun handleAction(action: Action): Boolean = false
}
