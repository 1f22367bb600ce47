package channel

/** The sign-in provider a channel connection starts from (the connect screens' authSource). */
typealias ConnectChannelType = com.evrilin.ui.signin.base.domain.AuthSource
