/*
 * Composable lambda that draws the design time drawable as an Icon with a null content
 * description, marking it decorative.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R

val ScheduledTimeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_time),
        contentDescription = null
    )
}
