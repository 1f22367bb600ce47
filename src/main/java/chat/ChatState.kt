package chat

/** The image aspect ratio of a cards message (app.messaging ScaleMode.SQUARE_SCALED/HEIGHT_SCALED or UnknownContent), under the mapper's name. */
typealias ChatState = app.bridge.IdHolder
