package content

// The incoming message payloads under the names the per-type JSON readers (data/api/adapter/message/in)
// import; each is built once in app.messaging (NamedEntity is the base of all incoming payloads).

typealias Message = app.messaging.NamedEntity
typealias AudioContent = app.messaging.Audio
typealias FallbackContent = app.messaging.Fallback
typealias FileContent = app.messaging.FileMessage
typealias ImageContent = app.messaging.ImageMessage
typealias LocationContent = app.messaging.LocationMessage
typealias PostShareContent = app.messaging.PostShareMessage
typealias ProductContent = app.messaging.Product
typealias ProductsContent = app.messaging.Products
typealias SmsContent = app.messaging.Sms
typealias UnknownMessage = app.messaging.UnknownMessage
