/*
 * Contract for logging a user id into a marketing messenger and logging out.
 */
package com.evrilin.marketing

interface IntercomRepository {
    fun login(userId: String)
    fun logout()
}
