/*
 * Declares one string constant, exposed to Java through the EditCufsViewModelKt class name.
 */
@file:JvmName("EditCufsViewModelKt")

package com.evrilin.ui.profile.fields.edit.presentation

const val RESULT_EDIT_CUF_FROM_CUFS = "edit_cuf_from_cufs"
