package app.webview

/**
 * The web page's bridge message under the name the web view fragments' attachBridge takes: the built
 * WebMessageHandler.messages (a Flow of WebMessageBo) feeds attachBridge, as it feeds
 * WebViewPageFragment.onMessageReceived.
 */
typealias MessageEvent = com.evrilin.ui.web.WebMessageBo
