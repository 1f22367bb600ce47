/*
 * Hosts the live chat screens. The activity injects its dependencies, then sets up a
 * NavHostFragment for the live chat graph and passes the intent extras to it as the start
 * arguments. It sets the graph up again each time a new intent comes in.
 */
package com.evrilin.ui.livechat

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.evrilin.R
import com.evrilin.app
import com.evrilin.getAppComponent

class LiveChatActivity : AppCompatActivity(R.layout.activity_live_chat) {

    companion object {
        const val USER_ID = "userId"
        const val PAGE_ID = "pageId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app(this).getAppComponent().inject(this)

        // After a recreation the fragment manager restores the existing nav host. A new host made
        // here would replace it and lose the navigation state.
        if (savedInstanceState == null) {
            startNavigationGraph(intent.extras)
        }
    }

    private fun startNavigationGraph(extras: Bundle?) {
        val navHostFragment = NavHostFragment.create(R.navigation.live_chat_graph, extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.live_chat_content, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means later reads of intent see these extras.
        setIntent(intent)
        // The whole nav host is replaced, so the graph starts over from its start destination with
        // the new extras.
        startNavigationGraph(intent.extras)
    }

}
