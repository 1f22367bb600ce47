/*
 * The parcelable starting state of the edit-field screen: a required title, an action title
 * defaulting to a string resource, an optional clear title and a default close icon.
 */
package com.evrilin.ui.field.edit.presentation.vs

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFieldScreenInitialVs(
    val title: TextValue,
    val actionTitle: TextValue? = TextValue.Resource(R.string.edit_field_action_title_default),
    val clearTitle: TextValue? = null,
    @DrawableRes val closeIcon: Int = R.drawable.ic_close
) : Parcelable
