/*
 * Receives OAuth redirect deep links, stores their query parameters in the Instagram or TikTok
 * result holder chosen by the URI host, and closes itself. The launch intent and any later intent
 * delivered through onNewIntent both go through handleIntent.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrilin.android.ex.getQueryParametersMap
import com.evrilin.app
import com.evrilin.getAppComponent
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder
import javax.inject.Inject

class OAuthLinkActivity : AppCompatActivity() {

    @Inject
    lateinit var instagramOAuthResultHolder: InstagramOAuthResultHolder

    @Inject
    lateinit var tikTokOAuthResultHolder: TikTokOAuthResultHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // The holders are injected from the app component before anything else runs.
        app().getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        intent?.let(this::handleIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Intents with any other action are neither handled nor finished.
        if (intent.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri == null) {
                finish()
                return
            }
            if (uri.scheme == "evrilin" && uri.host == "instagramOAuth") {
                val params = uri.getQueryParametersMap()
                instagramOAuthResultHolder.set(params)
                finish()
                return
            }
            if (uri.scheme == "evrilin" && uri.host == "tiktokOAuth") {
                val params = uri.getQueryParametersMap()
                tikTokOAuthResultHolder.set(params)
                finish()
                return
            }
            // Any other scheme or host stores nothing.
            finish()
        }
    }
}
