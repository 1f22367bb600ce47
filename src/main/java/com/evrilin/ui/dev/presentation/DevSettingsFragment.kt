/*
 * Shows developer settings as a collapsing header with the user's name and avatar above a settings
 * list, and both are driven by the view model's content state. Actions, back presses, global
 * dialog answers and fragment results all go to the view model. Results arrive under four request
 * keys: an endpoint, a custom endpoint url, a boolean toggle and a string toggle. Each result is
 * read as a Parcelable under its own key and dropped when absent. Injection in onAttach comes
 * before any view model read, and the header's offset listener reads views that onViewCreated
 * binds.
 */
package com.evrilin.ui.dev.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.action.performAction
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import com.evrilin.di.appScopedInjector
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evrilin.R
import androidx.lifecycle.lifecycleScope
import app.decoration.LineDividerItemDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.fragment.app.setFragmentResultListener as setResultListener
import com.evrilin.android.ex.parcelable
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.ui.dev.domain.BooleanToggleDecision
import com.evrilin.ui.dev.domain.StringToggleDecision

class DevSettingsFragment : BaseFragment(R.layout.fragment_dev_settings) {

    /**
     * Filled by appScopedInjector in onAttach; the viewModel factory lambda reads it on first
     * access.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: DevSettingsViewModel by viewModels { viewModelFactory }
    /** Shows the modal progress of the actions the view model posts (0 ms delay, at least 1 s on screen). */
    private val ticker = ProgressTimeLatch(0L, 1000L, lifecycleScope)

    /**
     * A back press goes through the view model (it logs out after an endpoint change), answers from
     * the global exception dialog go back to it, and its navigation is observed while the view exists.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed(); false },
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate { viewModel },
    )

    /**
     * The header views are bound in onViewCreated and read by toolbarOffsetListener on each offset
     * change.
     */
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var expandedToolbar: View

    lateinit var avatarView: ImageView
    lateinit var userNameView: TextView
    lateinit var collapsedTitleView: View

    /**
     * A bound reference reads viewModel as soon as it is evaluated, so the adapter is built lazily
     * after injection; NONE skips locking because only lifecycle callbacks and observers read it.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { DevSettingsAdapter(viewModel::onReadOnlySettingClicked) }

    private val toolbarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        // verticalOffset is zero or negative, so the sum is the visible toolbar height: below twice
        // the minimum height the title replaces the name and avatar (R8 ToolbarOffsetListener case 0).
        if (collapsingToolbar.height + verticalOffset < collapsingToolbar.minimumHeight * 2) {
            // For example, with a height of 300 px, a minimum height of 100 px and an offset of
            // -150, the visible height of 150 is below 200, so the collapsed title shows.
            collapsedTitleView.visible(animate = true)
            userNameView.gone(animate = true)
            avatarView.gone(animate = true)
        } else {
            // At full expansion the offset is 0, so the name and avatar return whenever the height
            // is at least twice the minimum.
            collapsedTitleView.gone(animate = true)
            userNameView.visible(animate = true)
            avatarView.visible(animate = true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel or adapterLazy is touched.
        appScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.appbar) as AppBarLayout)
            .addOnOffsetChangedListener(toolbarOffsetListener)
        collapsingToolbar = this.view?.findViewById<View>(R.id.collapsing_toolbar) as CollapsingToolbarLayout
        expandedToolbar = this.view?.findViewById<View>(R.id.content_expanded_toolbar) as View
        collapsedTitleView = this.view?.findViewById<View>(R.id.tv_title_collapsed) as View
        avatarView = this.view?.findViewById<View>(R.id.iv_user_avatar) as ImageView
        userNameView = this.view?.findViewById<View>(R.id.tv_user_name) as TextView


        (this.view?.findViewById<View>(R.id.settings_view) as RecyclerView).apply {
            // The first read creates the adapter once per fragment; later view creations reuse it.
            adapter = this@DevSettingsFragment.adapterLazy.value
            // Uses the RecyclerView's own context, which an inflated view has.
            addItemDecoration(LineDividerItemDecoration(context!!))
        }
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { viewModel.onBackPressed() }

        // Each action is performed with the shared ticker, so any progress it shows keeps the
        // latch's timing.
        viewModel.action.observe(viewLifecycleOwner, EventObserver { action -> performAction(action, ticker) })
        // The header shows while either the name or the avatar is shown; the list is replaced whole.
        viewModel.contentState.observe(viewLifecycleOwner) { state ->
            userNameView.bindTextValue(state.userName)
            // goneOnNullValue hides the avatar for a null value, and the next line depends on that
            // visibility.
            avatarView.bindImageValue(state.userAvatar, goneOnNullValue = true)
            // Evaluated after both binds, so the condition reflects this state rather than the
            // previous one.
            expandedToolbar.visible { userNameView.visibility == View.VISIBLE || avatarView.visibility == View.VISIBLE }
            adapterLazy.value.setItems(state.items)
        }

        // The result bundle stores the value under the request key itself, so key both matches the
        // request and reads the value.
        setResultListener("endpoint") { key, bundle -> bundle.parcelable<ApiEndpoint>(key)?.let(viewModel::onEndpointChanged) }
        setResultListener("custom endpoint url") { key, bundle ->
            bundle.parcelable<StringToggleDecision>(key)?.let { viewModel.onCustomDevUrlChanged(it.toToggle().value) }
        }

        // Unlike the custom url, toggle results pass the decision itself, so the view model
        // handles Local and Remote.
        setResultListener("boolean toggle") { key, bundle -> bundle.parcelable<BooleanToggleDecision>(key)?.let(viewModel::onBooleanToggleChanged) }
        setResultListener("string toggle") { key, bundle -> bundle.parcelable<StringToggleDecision>(key)?.let(viewModel::onStringToggleChanged) }

    }

    override fun onDestroyView() {
        (this.view?.findViewById<View>(R.id.settings_view) as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

}
