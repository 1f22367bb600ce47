package messaging

// The incoming message payloads and the reply under the names InModelJsonReader imports;
// each is built once in app.messaging.

typealias Audio = app.messaging.Audio
typealias Fallback = app.messaging.Fallback
typealias FileMessage = app.messaging.FileMessage
typealias ImageMessage = app.messaging.ImageMessage
typealias LocationMessage = app.messaging.LocationMessage
typealias PostShareMessage = app.messaging.PostShareMessage
typealias Product = app.messaging.Product
typealias Products = app.messaging.Products
typealias Reply = app.messaging.Reply
typealias Sms = app.messaging.Sms
typealias StoryMention = app.messaging.StoryMention
typealias StoryReply = app.messaging.StoryReply
typealias TextMessage = app.messaging.TextMessage
typealias UnknownMessage = app.messaging.UnknownMessage
typealias VideoMessage = app.messaging.VideoMessage
