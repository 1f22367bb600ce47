/*
 * Turns a user status into its display text. The file-level JvmName sets the Java class name. The
 * extension below needs its own JvmName because it compiles to the same (View, Status) signature
 * as the plain function.
 */
@file:JvmName("AudienceUserDelegateKt")

package com.evrilin.ui.audience.base.presentation

import android.view.View
import com.evrilin.R
import com.evrilin.android.ex.txt
import com.evrilin.domain.entity.User

/**
 * Known statuses map to string resources; any other status falls back to its raw value.
 */
fun bindUserStatus(view: View, status: User.Status): CharSequence { return when (status) {
    is User.Status.Active -> view.txt(R.string.audience_subscribed)
    is User.Status.Guest -> view.txt(R.string.audience_guest)
    is User.Status.Inactive -> view.txt(R.string.audience_inactive)
    is User.Status.Deleted -> view.txt(R.string.audience_deleted)
    is User.Status.Unsubscribed -> view.txt(R.string.audience_unsubscribed)
    is User.Status.NoOptIn -> view.txt(R.string.audience_no_opt_in)
    else -> status.value
} }

/**
 * The same status text, called on the row's view (the search audience rows).
 */
@JvmName("bindUserStatusOf")
fun View.bindUserStatus(status: User.Status): CharSequence = bindUserStatus(this, status)
