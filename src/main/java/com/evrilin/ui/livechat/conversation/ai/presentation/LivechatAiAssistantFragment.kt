package com.evrilin.ui.livechat.conversation.ai.presentation

import activities.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.mobile.analytics.Analytics
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseFragment
import base.FragmentDelegate
import callbacks.CallbackDelegate
import com.evrilin.di.userScopedInjector
import delegates.LifecycleDelegate
import kotlin.properties.ReadOnlyProperty

class LivechatAiAssistantFragment : BaseFragment(0) {

    /**
     * Set in onAttach. Reading viewModel before attach throws, because the factory below reads
     * this property.
     */
    lateinit var viewModelFactory: LivechatAiAssistantViewModel.Factory
    lateinit var analytics: Analytics

    /**
     * Arguments must hold the params under the key "params", the property name. A missing entry
     * fails fast.
     */
    val params: LivechatAiAssistantParams by ReadOnlyProperty<LivechatAiAssistantFragment, LivechatAiAssistantParams> { fragment, property ->
        requireNotNull(fragment.requireArguments().getParcelable<LivechatAiAssistantParams>(property.name))
    }

    val viewModel: LivechatAiAssistantViewModel by ViewModelLazy(
        LivechatAiAssistantViewModel::class,
        { viewModelStore },
        {
            // modelClass is ignored. This factory always builds the assistant view model from
            // params.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    private val resultKey by lazy(LazyThreadSafetyMode.NONE) { params.resultKey }

    /**
     * The result goes under resultKey as both the request key and the bundle key, so the listener
     * reads it with that same key.
     */
    override val delegates: List<FragmentDelegate> = listOf(
        LifecycleDelegate(this) { viewModel },
        LifecycleDelegate({ viewModel.navigation }, { viewLifecycleOwner }, ::observeNavigation),
        CallbackDelegate(this) { result: AskAiAssistantResult ->
            setFragmentResult(resultKey, bundleOf(resultKey to result))
        },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is dropped with the view lifecycle, so a view recreated from the
            // back stack composes fresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                LivechatAiAssistantScreen(
                    viewModel = viewModel,
                )
            }
        }
    }
}
