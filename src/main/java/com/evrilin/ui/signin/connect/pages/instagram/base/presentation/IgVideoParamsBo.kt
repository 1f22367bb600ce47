/*
 * Parcelable video link plus preview image, carried through navigation arguments between screens.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IgVideoParamsBo(
    val videoUrl: String,
    val videoPreview: String,
) : Parcelable
