/*
 * Receives VIEW intents, parses their data Uri with toExternalDeeplink and acts on the result; a
 * first launch arrives through onCreate and later ones through onNewIntent, both feeding launch.
 * Only the Instagram and TikTok OAuth cases do anything: their parameters go into injected result
 * holders and the activity finishes.
 */
package com.evrilin.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrilin.app
import com.evrilin.getAppComponent
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder
import javax.inject.Inject

class ExternalDeeplinkActivity : AppCompatActivity() {

    @Inject lateinit var instagramOAuthResultHolder: InstagramOAuthResultHolder
    @Inject lateinit var tikTokOAuthResultHolder: TikTokOAuthResultHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills the lateinit holders; handleDeeplink would throw
        // UninitializedPropertyAccessException if it ran first.
        app(this).getAppComponent().inject(this)

        super.onCreate(savedInstanceState)

        intent?.let { launch(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launch(intent)
    }

    private fun launch(intent: Intent) {
        // Non-VIEW intents, a missing data Uri, or a Uri that parses to null are ignored, and the
        // activity stays open.
        if (intent.action != Intent.ACTION_VIEW) return
        val data = intent.data ?: return

        val deeplink = data.toExternalDeeplink() ?: return

        handleDeeplink(deeplink)
    }

    private fun handleDeeplink(deeplink: ExternalDeeplink) {
        when (deeplink) {
            is ExternalDeeplink.InstagramOauth -> {
                instagramOAuthResultHolder.set(deeplink.extraParams)
                finish() // returns to opening activity
            }

            is ExternalDeeplink.TikTokOauth -> {
                tikTokOAuthResultHolder.set(deeplink.extraParams)
                finish() // returns to opening activity
            }

            else -> Unit

        }

    }
}
