package com.evrilin.domain.entity

import com.evrilin.ui.profile.base.domain.bo.SufBo

/**
 * The system field a contact channel edits: the email channel its email, the SMS channel its phone
 * (the profile's channels screen opens the system-field editor with it).
 */
fun ChannelBo.Email.toSuf(): SufBo = SufBo.Email(email)

fun ChannelBo.Sms.toSuf(): SufBo = SufBo.Phone(phone)
