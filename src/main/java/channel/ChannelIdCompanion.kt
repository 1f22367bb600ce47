package channel

/** The R8 helper holder (ChannelId column conversions, text helpers) under the name DbQueryLambda imports; built once as app.ui.attachments.ComposeUtils. */
typealias ChannelIdCompanion = app.ui.attachments.ComposeUtils
