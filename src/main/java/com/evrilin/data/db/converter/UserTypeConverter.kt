/*
 * Maps User id, gender and status to and from their stored strings; gender accepts null both ways,
 * and User.Gender.of decides what a null string becomes.
 */
package com.evrilin.data.db.converter

import com.evrilin.domain.entity.User

object UserTypeConverter {

    @JvmStatic
    fun toId(value: String) = User.Id(value)

    @JvmStatic
    fun fromId(id: User.Id) = id.asStringId()

    @JvmStatic
    fun toGender(value: String?) = User.Gender.of(value)

    @JvmStatic
    fun fromGender(gender: User.Gender?) = gender?.value

    @JvmStatic
    fun toStatus(value: String) = User.Status.of(value)

    @JvmStatic
    fun fromStatus(status: User.Status) = status.value
}
