/*
 * Marker type for the parcelable arguments that each edit-field screen receives.
 */
package com.evrilin.ui.field.edit.presentation

import android.os.Parcelable

interface EditFieldArgs : Parcelable
