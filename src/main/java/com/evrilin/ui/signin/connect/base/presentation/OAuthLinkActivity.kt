package com.evrilin.ui.signin.connect.base.presentation

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.e_2
import app.navhost.NavHostActivity
import oauth.ConversationLabelsRequest
import app.signin.tiktok.ConnectTikTokEvents
import uri.PrimaryButtonProps

class OAuthLinkActivity : NavHostActivity() {

    lateinit var instagramOAuthResultHolder: ConversationLabelsRequest

    lateinit var tikTokOAuthResultHolder: ConnectTikTokEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        // The holders are injected before super.onCreate, so they are set before any base-class
        // setup runs.
        val appComponent = e_2.m(e_2.i(this))
        instagramOAuthResultHolder = appComponent.instagramOAuthResultHolderProvider.get()
        tikTokOAuthResultHolder = appComponent.tikTokOAuthResultHolderProvider.get()
        super.onCreate(savedInstanceState)
        intent?.let(this::handleIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only VIEW intents are handled; each one finishes the activity, whether its URI matches a
     * known host, matches none, or is null.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri == null) {
                finish()
                return
            }
            if (uri.scheme == "evrilin" && uri.host == "instagramOAuth") {
                // The query parameters are handed to the waiting holder; this activity only relays
                // them.
                val params = PrimaryButtonProps.toQueryMap(uri)
                instagramOAuthResultHolder.results.tryEmit(params)
                finish()
                return
            }
            if (uri.scheme == "evrilin" && uri.host == "tiktokOAuth") {
                val params = PrimaryButtonProps.toQueryMap(uri)
                tikTokOAuthResultHolder.results.tryEmit(params)
                finish()
                return
            }
            finish()
        }
    }
}
