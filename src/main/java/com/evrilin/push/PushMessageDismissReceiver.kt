/*
 * Broadcast receiver that reads page and user ids from the intent extras. It asks the injected
 * dismisser to dismiss for that user on that page, or for the whole page when there is no user id,
 * and does nothing without a page id.
 */
package com.evrilin.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evrilin.app
import com.evrilin.getAppComponent
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.intent.getParcelableExtraCompat

class PushMessageDismissReceiver : BroadcastReceiver() {

    lateinit var pushDismisser: PushMessageDismisser

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        // Injection must come first, since pushDismisser is lateinit.
        context.app().getAppComponent().inject(this)

        val page = intent.getParcelableExtraCompat("pageId", Page.Id::class.java)
        val user = intent.getParcelableExtraCompat("userId", User.Id::class.java)
        if (page != null) {
            if (user != null) {
                pushDismisser.dismissForUser(page, user)
            } else {
                pushDismisser.dismissForPage(page)
            }
        }
    }


}
