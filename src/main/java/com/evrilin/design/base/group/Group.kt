/*
 * Marks a group type, and every implementation must be Parcelable.
 */
package com.evrilin.design.base.group

import android.os.Parcelable

interface Group : Parcelable
