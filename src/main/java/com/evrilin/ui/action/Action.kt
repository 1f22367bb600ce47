/*
 * Shared action type; extending Parcelable lets every implementation be written into a Parcel.
 */
package com.evrilin.ui.action

import android.os.Parcelable

interface Action : Parcelable
