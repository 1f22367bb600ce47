/*
 * Shows static help about smart segments. onCreate tracks an info-banner open event for the page
 * id taken from the navigation args. onViewCreated wires the toolbar's up navigation and turns
 * three text views' layout text, parsed as HTML, into linked text. Injection in onAttach has to
 * happen before onCreate reads analytics.
 */
package com.evrilin.ui.audience.base.presentation

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.Audience
import com.evrilin.ex.linkifyHtml
import tracking.AnalyticsTracker
import com.evrilin.di.userScopedInjector

class HowToUseSmartSegmentsFragment : Fragment(R.layout.fragment_how_to_use_smart_segments) {

    lateinit var analytics: AnalyticsTracker

    private val args: HowToUseSmartSegmentsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fires each time the fragment instance is created, not when only its view is recreated.
        analytics.track(Audience.SmartSegmentsInfoBanner.OpenEvent(args.pageId.toAccountIdParam()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
            // Goes back through the nav controller rather than through the activity's back
            // handling.
            findNavController().navigateUp()
        }

        (this.view?.findViewById<View>(R.id.tv_description_p1) as TextView).apply {
            // The text already set from the layout is parsed as HTML in compact mode, and
            // linkifyHtml receives the spanned result. The same is done for each of the three
            // paragraphs.
            val htmlAsSpanned = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
            linkifyHtml(htmlAsSpanned)
        }
        (this.view?.findViewById<View>(R.id.tv_description_p2) as TextView).apply {
            val htmlAsSpanned = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
            linkifyHtml(htmlAsSpanned)
        }
        (this.view?.findViewById<View>(R.id.tv_description_p3) as TextView).apply {
            val htmlAsSpanned = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
            linkifyHtml(htmlAsSpanned)
        }
    }
}
