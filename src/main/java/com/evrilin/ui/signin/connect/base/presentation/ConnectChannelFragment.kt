package com.evrilin.ui.signin.connect.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import authorization.AuthorizationTab
import authorization.AuthorizationTabs
import base.BaseFragment
import base.PermissionLauncher
import click.ClickListener
import com.evrilin.di.signInScopedInjector
import com.evrilin.R
import app.connect.howto.ConnectChannelFragmentArgs
import com.mobile.analytics.Analytics
import app.decor.SpaceOffsetDecoration
import delegates.ConnectFacebookDelegate
import items.StaticItemDelegate
import app.channels.navigation.ChannelTabsList
import app.connect.howto.ConnectChannelBackHandler
import androidx.fragment.app.setFragmentResultListener as setResultListener
import com.evrilin.android.ex.parcelable
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import app.automations.list.AutomationListScrollListener
import signin.FacebookLoginManager

class ConnectChannelFragment : BaseFragment(R.layout.fragment_connect_channel) {

    lateinit var fbAuthManager: FacebookLoginManager

    private lateinit var toolbar: Toolbar
    private lateinit var adapter: ChannelTabsList

    private lateinit var divider: View
    private lateinit var containerButton: View
    private lateinit var actionButton: Button

    lateinit var viewModelFactory: ConnectChannelViewModel.Factory

    lateinit var analytics: Analytics

    private val args by navArgs<ConnectChannelFragmentArgs>()

    /**
     * The factory is lateinit and only set in onAttach, so the view model must not be read before
     * the fragment is attached.
     */
    private val viewModel: ConnectChannelViewModel by ViewModelLazy(
        ConnectChannelViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { this@ConnectChannelFragment.viewModelFactory.create(args.params) } } },
        { CreationExtras.Empty },
    )

    /**
     * Both handlers take lambdas, so the view model and view lifecycle owner are read only when
     * used, not while this list is built at construction.
     */
    private val observers: List<PermissionLauncher> = listOf(
        ConnectChannelBackHandler(this) { viewModel },
        ConnectChannelBackHandler({ viewModel.navigation }, { viewLifecycleOwner }, this::observeNavigation),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signInScopedInjector.inject(this)
    }

    override fun getObservers(): List<PermissionLauncher> = observers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationOnClickListener {
            viewModel.onToolbarNavigationClicked()
        }
        containerButton = this.view?.findViewById<View>(R.id.container_button) as View
        divider = this.view?.findViewById<View>(R.id.divider) as View
        actionButton = this.view?.findViewById<View>(R.id.btn_action) as Button
        actionButton.setOnClickListener { viewModel.onActionButtonClicked() }
        val recycler = this.view?.findViewById<View>(R.id.recycler) as RecyclerView
        recycler.setHasFixedSize(true)
        // The layout must declare the layout manager; without one this throws.
        val layoutManager = recycler.layoutManager!! as LinearLayoutManager
        // The list shows a static item, then the Facebook connect item, then another static item;
        // channel clicks go to the view model.
        adapter = ChannelTabsList(
            StaticItemDelegate(6),
            ConnectFacebookDelegate(ClickListener({ item -> viewModel.onChannelClick(item) }, null, 6), 11),
            StaticItemDelegate(1),
        )
        recycler.adapter = adapter
        recycler.addItemDecoration(SpaceOffsetDecoration())
        recycler.addOnScrollListener(AutomationListScrollListener(layoutManager, this, 1))

        AuthorizationTabs.select(viewModel.router, AuthorizationTab.AUTHORIZATION, viewModel.featureFlags)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // stale views are never touched.
        viewModel.headerState.observe(viewLifecycleOwner) { items -> adapter.setItems(items) }
        // The button container and its divider are always shown or hidden together.
        viewModel.events.observe(viewLifecycleOwner) { showButton ->
            containerButton.isVisible = showButton
            divider.isVisible = showButton
        }

        // Every result key goes to the same handler, which gets the request key to tell them
        // apart.
        setResultListener("fb_page_connection") { requestKey, bundle -> bundle.parcelable<ConnectFacebookResult>(requestKey)?.let(viewModel::onFbPageConnected) }
        setResultListener("instagram_connection") { requestKey, bundle -> bundle.parcelable<InstagramConnectionBo>(requestKey)?.let(viewModel::onIgAccountConnected) }
        setResultListener("tiktok_connection") { requestKey, bundle -> bundle.parcelable<TikTokConnectionBo>(requestKey)?.let(viewModel::onTtAccountConnected) }
        setResultListener("existing_account_found_warning_shown") { requestKey, bundle -> if (bundle.getBoolean(requestKey)) viewModel.onExistingProfileFound() }
        setResultListener("fb_retry_login") { requestKey, bundle -> if (bundle.getBoolean(requestKey)) viewModel.onRetryFbSignIn() }
        setResultListener("account_questionnaire_result_key") { requestKey, bundle -> bundle.parcelable<AccountQuestionnaireResult>(requestKey)?.let(viewModel::onAccountQuestionnaireResult) }

        val toolbarTitleView = toolbar.findViewById<TextView>(R.id.tv_title)
        // When the feature is on, the title is hidden and the back arrow is shown; otherwise the
        // title shows with a close icon.
        toolbarTitleView.isVisible = viewModel.isFeatureEnabled().not()
        toolbar.setNavigationIcon(
            if (viewModel.isFeatureEnabled()) R.drawable.ic_arrow_left else R.drawable.ic_close
        )
    }

    /**
     * The Facebook login manager sees the result before the base class does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
