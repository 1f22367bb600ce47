package com.evrilin.ui.signin.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.di.AppComponent2
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.toTextViewBinder
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.PermissionNotGranted
import com.mobile.analytics.generated.ScreenNameParam
import app.dispatch4.ActionDispatcher
import signin.BackPressCallback
import signin.DispatchLambda
import signin.FbPermissionsNotGrantedFragmentArgs
import pa0.AnalyticsTracker
import app.emptystate.EmptyViewAdapter
import app.emptystate.EmptyViewState
import app.emptystate.EmptyViewStates
import app.emptystate.showState

class FbPermissionsNotGrantedFragment : Fragment(R.layout.fragment_fb_permissions_not_granted) {

    private val args: FbPermissionsNotGrantedFragmentArgs by navArgs()
    lateinit var analytics: AnalyticsTracker

    /**
     * Created without locking, so it must only be read on the main thread.
     */
    private val backPressedCallback: BackPressCallback by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 0))

    /**
     * Analytics is set here because onAttach runs before onCreate, which tracks the event.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = e_2.i(requireActivity() as AppCompatActivity)
        val componentClass = AppComponent2::class.java
        // Reuse the component cached in the application or create and cache a new one
        val component = synchronized(componentClass) {
            var cached = application.getComponent(componentClass)
            if (cached == null) {
                val created = AppComponent2(e_2.m(application).appComponent)
                application.putComponent(componentClass, created)
                cached = created
            }
            cached
        }
        analytics = (component as AppComponent2).appComponent.analyticsProvider.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment creation, including after recreation,
        // but not when only the view is rebuilt.
        analytics.track(
            PermissionNotGranted.ShowEvent(
                ScreenNameParam(args.screenName.name),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the id is missing, because a null view cannot be cast to Toolbar.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // Going through the activity's back press sends the click through the dispatcher, so
        // backPressedCallback handles it like a hardware back press.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val evWarning = this.view?.findViewById<View>(R.id.ev_warning) as EmptyView
        evWarning.showState(
            EmptyViewState(
                EmptyViewStates.WARNING,
                ImageValues.res(R.drawable.img_no_permissions),
                R.string.fb_permissions_not_granted_title.toTextViewBinder(),
                R.string.fb_permissions_not_granted_subtitle.toTextViewBinder(),
                R.string.btn_retry.toTextViewBinder(),
            ),
            EmptyViewAdapter(ActionDispatcher(this, 5), null),
        )
        // Tied to viewLifecycleOwner so the callback is removed with the view and is not left
        // registered when the view is rebuilt.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
