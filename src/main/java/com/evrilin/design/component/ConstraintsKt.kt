/*
 * Maps a Constraints value either to ConstraintLayout layout params or to a Compose width
 * modifier, so both UI toolkits size components from one setting.
 */
@file:JvmName("ConstraintsKt")

package com.evrilin.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout

fun Constraints.toConstraintLayoutParams(): Int {
    return when (this) {
        // MATCH_CONSTRAINT lets the view stretch between its constraints.
        Constraints.FILL -> ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        Constraints.HUG -> ConstraintLayout.LayoutParams.WRAP_CONTENT
    }
}

fun Modifier.widthConstraint(constraints: Constraints): Modifier =
    when (constraints) {
        Constraints.FILL -> fillMaxWidth()
        // HUG adds no modifier, so the width wraps the content.
        Constraints.HUG -> this
    }
