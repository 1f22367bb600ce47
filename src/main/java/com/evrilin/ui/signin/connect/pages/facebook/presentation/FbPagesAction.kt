/*
 * Sealed action type whose only case, CreateNewPage, is a stateless parcelable singleton.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class FbPagesAction : Action {

    @Parcelize
    object CreateNewPage : FbPagesAction(), Parcelable

}
