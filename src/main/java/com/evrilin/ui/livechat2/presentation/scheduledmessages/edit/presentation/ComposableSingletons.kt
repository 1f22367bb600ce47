/*
 * Holds two composable icon lambdas, a calendar icon and an exclamation-mark-in-a-circle icon,
 * both taken from the design module's drawables. Neither icon has a content description, so
 * accessibility services treat both as decorative.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R

@Suppress("ObjectPropertyName")
internal object ComposableSingletons {

    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
        )
    }

    var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_exclamation_mark_circle),
            contentDescription = null
        )
    }

}
