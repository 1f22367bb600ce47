package message

/** The header of a WhatsApp template/list message under the mapper's name; built as app.messaging.Attachment. */
typealias WhatsappMessageHeader = app.messaging.Attachment
