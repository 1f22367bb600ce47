package com.evrilin.ui.livechat.template.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import args.ArgumentProperty
import com.evrilin.di.userScopedInjector
import compose.ViewLifecycleCompositionStrategy
import factories.FactoryProducer
import lambdas.DefaultExtrasProducer
import lambdas.FragmentCallback
import tabcontent.TabContentProvider
import tabitems.FragmentTab
import tabs.LazyTabBarFragment
import tabs.Tab
import templates.SelectTemplateLambdas
import templates.SelectTemplateProviders
import com.mobile.analytics.Analytics

class SelectTemplateFragment : LazyTabBarFragment(0) {

    lateinit var factory: SelectTemplateViewModel.Factory
    lateinit var analytics: Analytics

    val params: SelectTemplateFragmentParams by ArgumentProperty(this, 16)

    /**
     * The view model is created on first access through factory. factory is only assigned in
     * onAttach, so the view model must not be touched before attach.
     */
    private val viewModel by ViewModelLazy(
        SelectTemplateViewModel::class,
        SelectTemplateLambdas(this, 1),
        FactoryProducer(SelectTemplateProviders(this, 0), 14),
        DefaultExtrasProducer(19),
    )

    override val tabs: List<Tab> = listOf(
        FragmentTab(this, SelectTemplateLambdas(this, 0)),
        FragmentTab(SelectTemplateProviders(this, 1), TabContentProvider(this, 19), FragmentCallback(this, 17)),
    )

    fun selectTemplateViewModel(): SelectTemplateViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it is torn down when the
            // view is destroyed, not when the fragment is.
            setViewCompositionStrategy(
                ViewLifecycleCompositionStrategy(viewLifecycleOwner)
            )
            setContent {
                SelectTemplateScreen(this@SelectTemplateFragment)
            }
        }
    }
}
