package app.messaging.reaction

/** A reaction given to a message is its emoji, as the server sends it (the payloads' reactionsEmoji lists). */
typealias ReactionEmoji = String
