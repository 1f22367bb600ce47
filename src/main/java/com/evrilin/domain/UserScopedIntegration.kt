/*
 * Contract for a service bound to the current user's id and email.
 */
package com.evrilin.domain

interface UserScopedIntegration {

    fun init()

    fun setUserId(userId: String)

    fun setUserEmail(userEmail: String)

    fun clear()
}
