/*
 * Shows an update-required screen built from an AppUpdateInfo in the intent, and rebuilds it when
 * a new intent reaches the running activity. The empty view shows the update type, title and
 * description. The toolbar, whose navigation button finishes the activity, is visible only for
 * SOFT updates.
 */
package com.evrilin.ui.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.emptystate.EmptyViewAdapter
import app.emptystate.EmptyViewState
import app.intent.getParcelableExtraCompat
import app.messaging.UpdateType
import app.ui.util2.setVisibilityAnimated
import app.ui.util2.setVisibleAnimated
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.bindUpdateApp
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.widget.EmptyView

class NeedUpdateActivity: AppCompatActivity(R.layout.activity_need_update) {

    lateinit var toolbar: Toolbar
    lateinit var emptyView: EmptyView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById<Toolbar>(R.id.toolbar).apply { setNavigationOnClickListener { finish() } }
        emptyView = findViewById(R.id.content_error)
        bindUpdateScreen(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means later reads of intent return the latest one instead of the
        // intent that first started the activity.
        setIntent(intent)
        bindUpdateScreen(intent)
    }

    fun bindUpdateScreen(intent: Intent) {
        // With no extra, the screen falls back to a HARD update with a null title and description,
        // so there is no toolbar and no way to close the screen.
        val updateScreen = intent.getParcelableExtraCompat("updateScreen", AppUpdateInfo::class.java) ?: AppUpdateInfo(
            UpdateType.HARD,
            null,
            null
        )
        val type = updateScreen.type
        val title = updateScreen.title
        val desc = updateScreen.description

        emptyView.bindUpdateApp(type, title, desc)
        // needAnimate is false so the toolbar's visibility changes at once, including when a new
        // intent switches the type.
        when (updateScreen.type) {
            UpdateType.SOFT -> toolbar.setVisibleAnimated(needAnimate = false)
            UpdateType.HARD -> toolbar.setVisibilityAnimated(visibility = View.GONE, needAnimate = false)
        }
    }

}
