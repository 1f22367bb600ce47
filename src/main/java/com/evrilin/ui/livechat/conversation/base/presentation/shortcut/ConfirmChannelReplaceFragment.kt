/*
 * Shows a confirmation screen where the user must tick a checkbox before the action button is
 * enabled. The fragment is injected in onAttach, passes its navigation params to the view model in
 * onCreate, then binds views and observes state in onViewCreated. Each state shows exactly one of
 * the loading, content or error views. Button, toolbar, link and error-view clicks all go to the
 * view model; the fragment only opens link URLs itself. Injection must come before the view model
 * is first touched, because the view model is built from the injected factory.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.android.ex.linkifyHtml
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.widget.EmptyView
import kotlin.LazyThreadSafetyMode

class ConfirmChannelReplaceFragment : DelegatableFragment(R.layout.fragment_channel_replace_confirmation) {
    /**
     * Set by userScopedInjector in onAttach; the viewModels delegate reads it on first access, so
     * viewModel must not be used before onAttach.
     */
    lateinit var factory: ViewModelFactory
    private val args by navArgs<ConfirmChannelReplaceFragmentArgs>()
    val viewModel: ConfirmChannelReplaceViewModel by viewModels { factory }
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }
    /**
     * Built when the fragment is constructed. The lambdas reach viewModel only when they run, so
     * nothing is resolved this early. The view model navigates (back, back with the result, the
     * support tab); a back press goes through it so the cancel is tracked.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
            NavigationObserverDelegate { viewModel },
            BackPressedDelegate(false) { viewModel.onBackPressed() },
    )
    /**
     * Assigned in onViewCreated before state is observed, because state() reads all three views
     * and would fail on an unassigned lateinit.
     */
    lateinit var contentView: View
    lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation; the view model survives configuration
        // changes, so it is handed the same params again.
        viewModel.setParams(args.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = requireView().findViewById(R.id.content_data)
        loadingView = requireView().findViewById(R.id.content_loading)
        errorView = requireView().findViewById(R.id.content_error)

        // The button's enabled state only changes through the checkbox listener below; until the
        // checkbox changes, it keeps whatever the layout sets.
        val todo = requireView().findViewById<Button>(R.id.btn_action)
        todo.setOnClickListener { viewModel.onActionClicked() }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { viewModel.onBackPressed() }

        val tvDescription = requireView().findViewById<TextView>(R.id.tv_confirmation_description)
        // The ToS link text is inserted into the template and parsed as HTML, so its anchors
        // become spans: a tap is reported to the view model, then onUrlClick opens it.
        val description = Html.fromHtml(
                getString(
                        R.string.channel_edit_confirmation_description,
                        getString(R.string.href_evrilin_tos)
                ),
                Html.FROM_HTML_MODE_COMPACT
        )
        tvDescription.linkifyHtml(description, click = { viewModel.onLinkClicked() }, openLink = { url -> onUrlClick(url) })

        requireView().findViewById<CheckBox>(R.id.cb_confirm).apply {
            setText(R.string.channel_edit_confirmation_checkbox_title)

            // Unchecking disables the button again, so a click reaches onActionClicked only while
            // the box is ticked.
            setOnCheckedChangeListener { _, isChecked -> todo.isEnabled = isChecked }
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a new view
        // gets the latest state again and binds it to its fresh view references.
        viewModel.state.observe(viewLifecycleOwner, ::state)
    }

    /**
     * Data carries Unit, so only visibility changes for it; for example Loading shows just the
     * progress bar. Error also binds its data and wires the error view's two buttons to the view
     * model.
     */
    private fun state(state: ContentVs<Unit>) {
        when (state) {
            is ContentVs.Error -> {
                loadingView.isVisible = false
                contentView.isVisible = false
                errorView.isVisible = true
                errorView.bindViewState(
                        state.data,
                        EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
                )
            }
            ContentVs.Loading -> {
                loadingView.isVisible = true
                contentView.isVisible = false
                errorView.isVisible = false
            }
            is ContentVs.Data -> {
                loadingView.isVisible = false
                contentView.isVisible = true
                errorView.isVisible = false
            }
        }
    }

    private fun onUrlClick(url: String) {
        // Opens the URL in any app that handles ACTION_VIEW for the parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
