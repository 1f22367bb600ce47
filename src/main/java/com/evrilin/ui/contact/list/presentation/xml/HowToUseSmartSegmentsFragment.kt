/*
 * Shows a help screen about smart segments and logs that it was opened. onAttach must resolve the
 * analytics tracker from the application's shared FeatureComponent before onCreate logs the open
 * event with the page id from the arguments. onViewCreated then applies insets to the scroll view,
 * wires the toolbar's navigation click, and re-renders three description paragraphs as HTML.
 */
package com.evrilin.ui.contact.list.presentation.xml

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.evrilin.R
import com.evrilin.analytics.AnalyticsMapper
import com.mobile.analytics.generated.Audience

import insets.ViewInsets

import fragmentargs.ArgumentsProvider

import activity.BaseActivity

import smartsegment.HowToUseSmartSegmentsArgs
import smartsegment.NavigationClickListener

import component.FeatureComponent

import app.AppExtensions

import spans.TextViewUtils

import tracking.AnalyticsTracker

import navigation.ArgsLazy

internal class HowToUseSmartSegmentsFragment : Fragment(R.layout.fragment_how_to_use_smart_segments) {

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker

    /**
     * Arguments are resolved lazily when value is first read, which first happens in onCreate.
     */
    private val args = ArgsLazy(HowToUseSmartSegmentsArgs::class, ArgumentsProvider(this, 13))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws if the fragment is detached, and the cast fails if the host is
        // not a BaseActivity.
        val application = AppExtensions.application(requireActivity() as BaseActivity)
        val componentClass = FeatureComponent::class.java
        // Reuses the component cached in the application or creates and caches a new one.
        val component = synchronized(componentClass) {
            // Locking on the class object makes the lookup and the store one step, so two callers
            // cannot each create and store their own component.
            application.findComponent(componentClass)
                ?: AppExtensions.appComponent(application).componentFactory().createFeatureComponent().also {
                    application.putComponent(componentClass, it)
                }
        }
        analytics = (component as FeatureComponent).parent.analyticsProvider.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so each creation, including one after a configuration
        // change, logs an open event.
        analytics.track(Audience.SmartSegmentsInfoBanner.OpenEvent(AnalyticsMapper.toEventId(args.value.pageId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In onViewCreated this.view is the view just created; if it were null, the cast would
        // throw instead of returning null.
        ViewInsets.applyInsets(this.view?.findViewById<View>(R.id.scroll_view) as NestedScrollView, 2, 13)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener(NavigationClickListener(this, 1))
        (this.view?.findViewById<View>(R.id.tv_description_p1) as TextView).apply {
            // The text already set from the layout is parsed as HTML in compact mode, so markup in
            // the string becomes styled spans; paragraphs two and three below are handled the same
            // way.
            TextViewUtils.setText(this, Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT), null, 6)
        }
        (this.view?.findViewById<View>(R.id.tv_description_p2) as TextView).apply {
            TextViewUtils.setText(this, Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT), null, 6)
        }
        (this.view?.findViewById<View>(R.id.tv_description_p3) as TextView).apply {
            TextViewUtils.setText(this, Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT), null, 6)
        }
    }
}
