/*
 * Banner view that inflates info_banner_view into itself in init. In onFinishInflate, which the
 * framework calls after inflation from XML, it sets its background and padding (left 8, other
 * sides 12), binds its lateinit child views, and routes clicks on the action button and action
 * icon to optional listeners that receive the banner itself. The child fields are unset until
 * onFinishInflate has run.
 */
package com.evrilin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrilin.android.ex.dip2px
import com.evrilin.R
import com.evrilin.design.component.button.ButtonView

class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.info_banner_view, this)
    }

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var actionButton: ButtonView
    private lateinit var actionIcon: ImageView

    var actionClickListener: ((view: InfoView) -> Unit)? = null
    var actionIconClickListener: ((view: InfoView) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val sidePaddingPx = context.dip2px(8)
        val paddingPx = context.dip2px(12)
        setBackgroundResource(R.drawable.bg_info_view)
        setPadding(sidePaddingPx, paddingPx, paddingPx, paddingPx)

        iconView = findViewById(R.id.iv_icon)
        titleView = findViewById(R.id.tv_title)
        subtitleView = findViewById(R.id.tv_subtitle)
        actionButton = findViewById(R.id.btn_action)
        actionIcon = findViewById(R.id.iv_action)

        // The listener is read at click time, so one assigned later still fires, and a null
        // listener makes the click do nothing.
        actionButton.setOnClickListener {
            actionClickListener?.invoke(this)
        }

        actionIcon.setOnClickListener {
            actionIconClickListener?.invoke(this)
        }
    }
}
