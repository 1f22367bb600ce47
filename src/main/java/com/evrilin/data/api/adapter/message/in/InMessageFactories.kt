/*
 * Forwards the argument names used by the incoming-message readers to the app.messaging payload
 * constructors, one top-level function per call form. Each function only renames and forwards,
 * with no checks or defaults, so a null or empty value reaches the payload unchanged. The first
 * group follows InModelJsonReader's names and the second, after the marker comment, the per-type
 * readers' names. Pairs such as Audio and AudioContent, or Product and ProductContent, build the
 * same type from the same values.
 */
package com.evrilin.data.api.adapter.message.`in`

import app.messaging.Product

// InModelJsonReader and the per-type readers of this package build the app.messaging incoming payloads with
// their own argument names (messageId, imgUrl, mid, ...); these hand them on to the payloads' constructors.
// They live in the readers' package because a function can't share package and parameter types with the class
// of the same name.

fun TextMessage(messageId: String?, text: String) = app.messaging.TextMessage(mId = messageId, text = text)

/**
 * Width and height are passed through as given; nothing here substitutes a size when the reader
 * has none.
 */
fun ImageMessage(messageId: String?, imgUrl: String, mimeType: String?, width: Double, height: Double, stickerId: String?) =
    app.messaging.ImageMessage(mId = messageId, url = imgUrl, mimeType = mimeType, width = width, height = height, stickerId = stickerId)

fun Audio(url: String) = app.messaging.Audio(url)

/**
 * The preview URL becomes the video's url, so that url may be null.
 */
fun VideoMessage(imgPreviewUrl: String?) = app.messaging.VideoMessage(url = imgPreviewUrl)

fun StoryReply(messageId: String?, url: String?) = app.messaging.StoryReply(mId = messageId, link = url)

fun StoryMention(messageId: String?, url: String?) = app.messaging.StoryMention(mId = messageId, link = url)

fun PostShareMessage(messageId: String?, url: String?) = app.messaging.PostShareMessage(mId = messageId, link = url)

fun FileMessage(messageId: String?, url: String, title: String) =
    app.messaging.FileMessage(mId = messageId, url = url, title = title)

/**
 * A Products value is built from exactly one product, handed on as first.
 */
fun Products(product: Product) = app.messaging.Products(first = product)

/**
 * variant is stored as the product's subTitle.
 */
fun Product(title: String?, variant: String?, imageUrl: String?) =
    app.messaging.Product(title = title, subTitle = variant, imageUrl = imageUrl)

/**
 * lon is handed on as lng and name as title; messageId and name may be null.
 */
fun LocationMessage(lat: Double, lon: Double, messageId: String?, name: String?) =
    app.messaging.LocationMessage(lat = lat, lng = lon, mId = messageId, title = name)

// The per-type readers' names.

fun AudioContent(url: String) = app.messaging.Audio(url)

/**
 * filename is handed on as mId, while url and title keep their names.
 */
fun FileContent(filename: String?, url: String, title: String) =
    app.messaging.FileMessage(mId = filename, url = url, title = title)

/**
 * The arguments arrive in a different order from ImageMessage above; altText is handed on as
 * stickerId.
 */
fun ImageContent(url: String, width: Double, height: Double, mid: String?, mimeType: String?, altText: String?) =
    app.messaging.ImageMessage(mId = mid, url = url, mimeType = mimeType, width = width, height = height, stickerId = altText)

fun LocationContent(lat: Double, long: Double, mid: String?, title: String?) =
    app.messaging.LocationMessage(lat = lat, lng = long, mId = mid, title = title)

fun PostShareContent(id: String?, link: String?) = app.messaging.PostShareMessage(mId = id, link = link)

fun ProductContent(title: String?, subtitle: String?, image: String?) =
    app.messaging.Product(title = title, subTitle = subtitle, imageUrl = image)

fun ProductsContent(product: Product) = app.messaging.Products(first = product)

/**
 * Builds the same placeholder as the parent package's UnknownMessage, with the text argument used
 * as its type.
 */
fun UnknownMessage(text: String?) = app.messaging.UnknownMessage(type = text)

fun StoryMentionPayload(mid: String?, link: String?) = app.messaging.StoryMention(mId = mid, link = link)

fun StoryReplyPayload(mid: String?, link: String?) = app.messaging.StoryReply(mId = mid, link = link)

/**
 * text is non-null here, while mid may be null.
 */
fun TextPayload(mid: String?, text: String) = app.messaging.TextMessage(mId = mid, text = text)

fun VideoPayload(src: String?) = app.messaging.VideoMessage(url = src)
