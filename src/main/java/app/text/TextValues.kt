package app.text

/** The R8 helper holder (text factories) under the name ComposeContentLambda imports; built once as app.ui.attachments.ComposeUtils. */
typealias TextValues = app.ui.attachments.ComposeUtils
