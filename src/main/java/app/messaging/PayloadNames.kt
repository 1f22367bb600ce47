package app.messaging

// Names the outgoing payloads and their readers use for types built elsewhere.

/** A keyboard entry of an outgoing payload is its button's caption (the mappers keep `caption` of each button). */
typealias Keyboard = String

/** A card's or template's button is its caption. */
typealias Button = String

/** The header of a WhatsApp template/list message (Text, Image3, Video, Document). */
typealias WhatsappHeader = Attachment

/** The outgoing image payload under the mapper's name. */
typealias Image2 = Image

/** The outgoing file payload under the mapper's name. */
typealias File2 = File
