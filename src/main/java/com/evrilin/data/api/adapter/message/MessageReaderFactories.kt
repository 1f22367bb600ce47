package com.evrilin.data.api.adapter.message

import app.messaging.Base
import app.messaging.ReplySender

// MessageModelJsonReader builds its placeholders and the reply with its own argument names (typeCode, mid);
// these hand them on to the app.messaging constructors.

fun UnknownMessage(typeCode: String?) = app.messaging.UnknownMessage(type = typeCode)

fun UnknownEvent(typeCode: String?) = app.messaging.UnknownEvent(type = typeCode)

fun Reply(mid: String, payload: Base, sender: ReplySender) = app.messaging.Reply(mId = mid, payload = payload, sender = sender)
