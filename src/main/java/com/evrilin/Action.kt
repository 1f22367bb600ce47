/*
 * Marks an action type that can be written to and restored from an Android Parcel.
 */
package com.evrilin

import android.os.Parcelable

interface Action : Parcelable
