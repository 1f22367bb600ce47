package com.evrilin.ui.selectpage.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.automation.MessageContent
import app.base.BaseFragment
import app.base.FragmentDelegate
import app.common.FragmentFunctions
import app.common.singleton.StateTransitionDebouncer
import app.compose.FunctionObserver
import app.decor.SpaceOffsetDecoration
import app.delegates.CallbackDelegate
import app.di.ViewModelFactories
import app.di.ViewModelFactory
import app.fragment.CoroutineExtKt
import app.menu.LogoutMenuListener
import app.network.AppNetworkMonitor
import app.selectpage.CompositeAdapter
import app.selectpage.SelectAccountViewModel
import app.selectpage.SelectPageCallbacks
import app.selectpage.SelectPageProvider
import app.ui.lambdas.ActionDispatchLambda
import app.collections2.AppUtils
import com.bumptech.glide.ComponentLookup
import com.evrilin.R
import com.evrilin.widget.EmptyView

/**
 * The fragment's delegates are built once, when the fragment is constructed, so they exist before
 * any lifecycle callback runs.
 */
class SelectPageFragment : BaseFragment(R.layout.fragment_select_page) {
    override val delegates: List<FragmentDelegate> = AppUtils.listOfArgs(
        CallbackDelegate(this, SelectPageCallbacks(this, 1)),
        AppNetworkMonitor(SelectPageProvider(this, 2), FragmentFunctions(this, 19), ::observeNavigation)
    )
    lateinit var router: ViewModelFactory

    val viewModel: SelectAccountViewModel by viewModels(factoryProducer = SelectPageProvider(this, 0))
    /**
     * The adapter is created without synchronization the first time it is used, which is in
     * onViewCreated on the main thread.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE, SelectPageProvider(this, 1))
    lateinit var pagesList: RecyclerView
    lateinit var loadingProgress: ProgressBar
    lateinit var errorView: EmptyView
    lateinit var lifecycleScope: StateTransitionDebouncer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = ComponentLookup.application(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // Reuse the cached component or build and cache it
        val component = synchronized(componentClass) {
            var instance = application.getComponent(componentClass)
            if (instance == null) {
                instance = ComponentLookup.entryPoint(application).builder().build()
                application.putComponent(componentClass, instance)
            }
            instance
        } as ViewModelFactories
        // This runs on every attach, even when the cached component is reused.
        component.ctlPage.initialize()
        router = component.viewModelFactories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the layout has no toolbar view.
        val toolbar = getView()?.findViewById<View>(R.id.toolbar) as Toolbar
        // The listener is attached only when the inflated menu contains the logout item.
        if (toolbar.menu.findItem(R.id.action_logout) != null) {
            toolbar.setOnMenuItemClickListener(LogoutMenuListener(this, 5))
        }
        val pages = getView()?.findViewById<View>(R.id.content_pages) as RecyclerView
        // A change in the adapter's content does not resize the list, so its size is not measured
        // again.
        pages.setHasFixedSize(true)
        pages.setAdapter(adapterLazy.value as CompositeAdapter)
        pages.addItemDecoration(SpaceOffsetDecoration())
        pagesList = pages
        loadingProgress = getView()?.findViewById<View>(R.id.content_loading) as ProgressBar
        errorView = getView()?.findViewById<View>(R.id.content_error) as EmptyView
        // A new debouncer is created for each view, bound to the fragment's lifecycle scope.
        lifecycleScope = StateTransitionDebouncer(lifecycle.coroutineScope)
        viewModel.state.observe(
            this,
            FunctionObserver(SelectPageCallbacks(this, 0), 25)
        )
        // This key must match the key that the result's sender uses.
        CoroutineExtKt.listenForResult(
            this,
            "web_view_result",
            MessageContent(ActionDispatchLambda(this, 10), 2)
        )
    }
}
