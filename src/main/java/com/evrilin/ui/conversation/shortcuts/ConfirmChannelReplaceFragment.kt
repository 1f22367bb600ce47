/*
 * Shows a confirmation screen for replacing a channel: the action button is enabled only while the
 * confirmation checkbox is ticked, and the screen switches between loading and error views as the
 * view model's state changes. Calls must run in order: onAttach injects the factory, onCreate
 * builds the view model from it and passes the navigation params, and onViewCreated wires the
 * views and then starts observing state. User actions such as clicks, back, link taps and dialog
 * results go to the view model instead of being handled here.
 */
package com.evrilin.ui.conversation.shortcuts

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.app
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.ex.linkifyHtml
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.widget.EmptyView
import javax.inject.Inject

class ConfirmChannelReplaceFragment : DelegatableFragment(R.layout.fragment_channel_replace_confirmation) {

    private val args: ConfirmChannelReplaceFragmentArgs by navArgs()

    private val params: ConfirmChannelReplaceParams
        get() = args.params

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The factory is read only when the view model is first used, which is in onCreate after
     * onAttach has injected it; any earlier use would throw because the property is lateinit.
     */
    private val viewModel: ConfirmChannelReplaceViewModel by viewModels { factory }

    private lateinit var contentView: View
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView
    /**
     * Lazy, so the callbacks are built only when the first error state is bound.
     */
    private val emptyViewCallbacks by fastLazy { EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick) }

    /**
     * The result handler reads a GlobalAction stored under the same key it listens on and forwards
     * it to the view model; if the bundle has no such action, nothing happens.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            bundle.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")?.let { viewModel.onGlobalActionPerform(it) }
        },
        NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a LoggedUserScopedActivity.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider: DaggerComponentProvider = application
        val componentClass = UserComponent::class.java
        // The user component is created once and then shared through the application's provider
        val component = synchronized(componentClass) {
            // The lock on the class object makes the lookup and the put one step, so two callers
            // cannot both miss and build separate components.
            provider.get(componentClass)
                ?: application.appComponent.userComponent().also { provider.put(componentClass, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setParams(params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = requireView().findViewById(R.id.content_data)
        loadingView = requireView().findViewById(R.id.content_loading)
        emptyView = requireView().findViewById(R.id.content_error)
        val action = requireView().findViewById<Button>(R.id.btn_action)
        action.setOnClickListener { viewModel.onActionClicked() }
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { viewModel.onBackPressed() }
        val descriptionText = requireView().findViewById<TextView>(R.id.tv_confirmation_description)
        // The terms-of-service link text is placed into the description string, and the HTML
        // parsed from it is made clickable, with taps reported to the view model.
        val evriLinTos = descriptionText.txt(R.string.href_evrilin_tos)
        val description = HtmlCompat.fromHtml(descriptionText.context.str(R.string.channel_edit_confirmation_description, evriLinTos), HtmlCompat.FROM_HTML_MODE_COMPACT)
        descriptionText.linkifyHtml(description) { viewModel.onLinkClicked() }

        val checkbox = requireView().findViewById<CheckBox>(R.id.cb_confirm)
        checkbox.setText(R.string.channel_edit_confirmation_checkbox_title)
        // The button's starting enabled state is not set here, so it comes from the layout.
        checkbox.setOnCheckedChangeListener { _, isChecked -> action.isEnabled = isChecked }

        observeState()
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, Observer {
            // Loading hides the content and shows the spinner. An error hides both and binds its
            // data to the empty view. Any other state leaves visibility as it is.
            when (it) {
                ContentVs.Loading -> {
                    contentView.gone()
                    loadingView.visible()
                    emptyView.gone()
                }
                is ContentVs.Error -> {
                    contentView.gone()
                    loadingView.gone()
                    // The callbacks send the empty view's two button clicks to the view model.
                    emptyView.bindViewState(it.data, emptyViewCallbacks)
                }
                else -> {
                }
            }
        })
    }
}
