/*
 * Shows a list of smart segments passed in through the arguments so the user can pick one, and
 * logs that the list was opened. onAttach gets the shared FeatureComponent, calls prepare on it
 * and takes the analytics tracker, which onCreate uses with the page id. onViewCreated sets up the
 * toolbar menu and navigation, builds a fresh adapter for the RecyclerView and fills it with the
 * segments from the arguments. A single FragmentDelegate is supplied to DelegatingFragment through
 * provideDelegates.
 */
package com.evrilin.ui.contact.list.presentation.xml

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import base.DelegatingFragment

import delegate.FragmentDelegate

import com.evrilin.R
import com.evrilin.analytics.AnalyticsMapper
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.SmartSegmentsList

import insets.ViewInsets

import activity.BaseActivity

import callbacks.FragmentCallback

import smartsegment.NavigationClickListener
import smartsegment.SelectSmartSegmentArgs
import smartsegment.SelectSmartSegmentFunction
import smartsegment.SmartSegmentItemDelegate
import smartsegment.SmartSegmentListAdapter

import listeners.MenuItemClickListener

import component.FeatureComponent

import app.AppExtensions

import tracking.AnalyticsTracker

import listadapter.AdapterExtensions

import navigation.ArgsLazy

internal class SelectSmartSegmentFragment : DelegatingFragment(R.layout.fragment_select_smart_segment) {

    lateinit var analytics: AnalyticsTracker

    /**
     * Replaced each time the view is created, so it always belongs to the current RecyclerView.
     */
    lateinit var segmentListAdapter: SmartSegmentListAdapter

    /**
     * Parsed lazily, so pageId and the segment list are read from the same arguments object.
     */
    private val args = ArgsLazy(SelectSmartSegmentArgs::class, SelectSmartSegmentFunction(this, 1))

    /**
     * Built once at construction, so provideDelegates returns the same list on every call.
     */
    private val delegates = listOf(FragmentDelegate(this, SelectSmartSegmentFunction(this, 0)))

    /**
     * Reads through the lazy arguments on every access, so calling it before arguments exist
     * fails.
     */
    val pageId: Page.Id get() = args.value.params.pageId

    override fun provideDelegates() = delegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = AppExtensions.application(requireActivity() as BaseActivity)
        val componentClass = FeatureComponent::class.java
        // Reuses the component cached in the application or creates and caches a new one.
        val component = synchronized(componentClass) {
            application.findComponent(componentClass)
                ?: AppExtensions.appComponent(application).componentFactory().createFeatureComponent().also {
                    application.putComponent(componentClass, it)
                }
        }
        val featureComponent = component as FeatureComponent
        // Called on every attach, whether the component was just created or taken from the cache.
        featureComponent.prepare()
        analytics = featureComponent.parent.analyticsProvider.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(SmartSegmentsList.OpenEvent(AnalyticsMapper.toEventId(pageId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            inflateMenu(R.menu.menu_select_smart_segment)
            setOnMenuItemClickListener(MenuItemClickListener(this@SelectSmartSegmentFragment, 5))
            setNavigationOnClickListener(NavigationClickListener(this@SelectSmartSegmentFragment, 3))
        }
        (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            ViewInsets.applyInsets(this, 2, 13)
            setHasFixedSize(true)
            segmentListAdapter = SmartSegmentListAdapter(
                SmartSegmentItemDelegate(FragmentCallback(this@SelectSmartSegmentFragment, 7)),
            )
            adapter = segmentListAdapter
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
        }
        // Items are set after the adapter is attached; the array is copied into a list, and an
        // empty array leaves the list empty.
        AdapterExtensions.setItems(segmentListAdapter, args.value.params.segments.toList())
    }
}
