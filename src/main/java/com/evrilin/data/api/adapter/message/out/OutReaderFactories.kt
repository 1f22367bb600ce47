package com.evrilin.data.api.adapter.message.out

import app.messaging.Attachment

// The out readers build the app.messaging WhatsApp pieces with their own argument names (src, mediaId, ...);
// these hand them on to the constructors (the header kinds are Java classes, which take no named arguments).

fun Text(text: String) = app.messaging.Text(text)

fun Image(src: String) = app.messaging.Image3(src)

fun Video(url: String) = app.messaging.Video(url)

fun WhatsappList(mediaId: String?, header: Attachment?, body: String, footer: String?, button: String?) =
    app.messaging.WhatsappList(mId = mediaId, header = header, body = body, footer = footer, button = button)
