/*
 * Marks a decoration type, and every implementation must be Parcelable.
 */
package com.evrilin.design.base.decoration

import android.os.Parcelable

interface Decoration : Parcelable
