package com.evrilin.ui.profile.fields.edit.presentation

// The edit-fields screen's start params (page, cause, result key) are built once, as EditCufsArgs.
typealias EditCufsParams = EditCufsArgs
