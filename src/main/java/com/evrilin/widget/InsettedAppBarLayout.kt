package com.evrilin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.view.WindowManager
import com.google.android.material.appbar.AppBarLayout

class InsettedAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppBarLayout(context, attrs, defStyleAttr) {
    init {
        // Push the content below the status bar by adding its height to the top padding.
        val insetTop = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .windowInsets
            .getInsets(WindowInsets.Type.statusBars())
            .top
        // Adds the inset to the XML padding instead of replacing it. This runs once in init, so
        // later status bar changes are not reflected.
        setPadding(paddingLeft, paddingTop + insetTop, paddingRight, paddingBottom)
    }
}
