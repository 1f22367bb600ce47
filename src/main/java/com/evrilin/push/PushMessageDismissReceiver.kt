package com.evrilin.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bumptech.glide.e_2
import com.evrilin.app
import com.evrilin.getAppComponent
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import compat.getParcelableExtraCompat
import app.conversation5.DismissForPage
import app.conversation5.DismissForUser
import notification.PushDismisser
import app.conversation5.PushNotificationHandler

class PushMessageDismissReceiver : BroadcastReceiver() {

    lateinit var pushDismisser: PushDismisser

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        context.app().getAppComponent().inject(this)

        val page = intent.getParcelableExtraCompat("pageId", Page.Id::class.java)
        val user = intent.getParcelableExtraCompat("userId", User.Id::class.java)
        // Without a page id nothing is dismissed; a user id narrows the dismissal to that user
        // within the page.
        if (page != null) {
            if (user != null) {
                e_2.A((pushDismisser as PushNotificationHandler).events, DismissForUser(page, user))
            } else {
                e_2.A((pushDismisser as PushNotificationHandler).events, DismissForPage(page))
            }
        }
    }


}
