package app.messaging

/** One reaction on a message: its emoji text, as the domain Message keeps reactionsEmoji. */
typealias ReactionN = String
