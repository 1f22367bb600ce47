package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.domain.entity.User

/** The receiver form EditCufsViewModel calls (cause.toUserId()); [EditCufCauseKt.userIdOf] maps the cause to its user. */
fun EditCufCause.toUserId(): User.Id = EditCufCauseKt.userIdOf(this)
