package messaging

// The outgoing payload pieces under the names the out readers (data/api/adapter/message/out) import;
// each is built once in app.messaging (Attachment is the base of the WhatsApp message headers).

typealias Attachment = app.messaging.Attachment
typealias Document = app.messaging.Document
typealias Image = app.messaging.Image3
typealias Text = app.messaging.Text
typealias Video = app.messaging.Video
typealias WhatsappList = app.messaging.WhatsappList
typealias TypedItem = app.messaging.TypedItem
