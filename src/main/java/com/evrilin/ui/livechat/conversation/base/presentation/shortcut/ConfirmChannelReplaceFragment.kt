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
import app.activity.BaseActivity
import app.base.BaseFragment
import app.base.PermissionLauncher
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.fragment.FragmentLauncher
import app.livechat.shortcut.ConfirmChannelReplaceViewModel
import app.provider.ProviderLauncher
import app.strings.getFormattedString
import app.text.setClickableText
import app.views.getTextFromResource
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.widget.EmptyView
import kotlin.LazyThreadSafetyMode

/**
 * Screen that asks the user to confirm a channel replacement. Every view lookup happens in
 * onViewCreated, so the lateinit views must not be touched before then.
 */
class ConfirmChannelReplaceFragment : BaseFragment(R.layout.fragment_channel_replace_confirmation) {
    lateinit var viewModelFactory: ViewModelFactory
    private val args by navArgs<ConfirmChannelReplaceFragmentArgs>()
    val viewModel: ConfirmChannelReplaceViewModel by viewModels { viewModelFactory }
    /**
     * NONE skips locking, since the controller is read from fragment callbacks and listeners.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }
    /**
     * Built when the fragment is constructed. The lambdas reach viewModel and navController only
     * when they run, so nothing is resolved this early.
     */
    private val launcherList: List<PermissionLauncher<*>> = listOf(
            FragmentLauncher(this) { viewModel.onResult(it) },
            ProviderLauncher({ navController }, { viewModel.onRetryClick() }, { viewModel.onCloseClick() })
    )
    lateinit var contentView: View
    lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView

    override fun launchers(): List<PermissionLauncher<*>> = launcherList

    /**
     * The factory has to be assigned here. The viewModels delegate is lazy and is first read in
     * onCreate, which runs after onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These values are copied from the navigation args on every creation, before onViewCreated
        // starts observing state.
        viewModel.pageId = args.params.pageId
        viewModel.userId = args.params.userId
        viewModel.sufBo = args.params.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = requireView().findViewById(R.id.content_data)
        loadingView = requireView().findViewById(R.id.content_loading)
        errorView = requireView().findViewById(R.id.content_error)

        val todo = requireView().findViewById<Button>(R.id.btn_action)
        todo.setOnClickListener { viewModel.onConfirmClick() }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { navController.popBackStack() }

        val tvDescription = requireView().findViewById<TextView>(R.id.tv_confirmation_description)
        // The ToS link text is inserted into the template and parsed as HTML, so its anchors
        // become spans routed to onUrlClick.
        val description = Html.fromHtml(
                tvDescription.context.getFormattedString(
                        R.string.channel_edit_confirmation_description,
                        tvDescription.getTextFromResource(R.string.href_evrilin_tos)
                ),
                Html.FROM_HTML_MODE_COMPACT
        )
        tvDescription.setClickableText(description) { url -> onUrlClick(url) }

        requireView().findViewById<CheckBox>(R.id.cb_confirm).apply {
            setText(R.string.channel_edit_confirmation_checkbox_title)

            // The checkbox alone controls whether the confirm button is enabled.
            setOnCheckedChangeListener { _, isChecked -> todo.isEnabled = isChecked }
        }

        viewModel.state.observe(viewLifecycleOwner, ::state)
    }

    /**
     * In every state exactly one of loading, content or error is visible.
     */
    private fun state(state: ConfirmChannelReplaceState) {
        when (state) {
            is ConfirmChannelReplaceState.Error -> {
                loadingView.isVisible = false
                contentView.isVisible = false
                errorView.isVisible = true
            }
            ConfirmChannelReplaceState.Loading -> {
                loadingView.isVisible = true
                contentView.isVisible = false
                errorView.isVisible = false
            }
            is ConfirmChannelReplaceState.Data -> {
                loadingView.isVisible = false
                contentView.isVisible = true
                errorView.isVisible = false
            }
        }
    }

    private fun onUrlClick(url: String) {
        // The link opens in whichever app handles ACTION_VIEW for this URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
