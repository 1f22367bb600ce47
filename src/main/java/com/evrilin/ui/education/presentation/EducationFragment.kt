/*
 * Shows the articles of one page, whose id comes from the navigation arguments, using
 * EducationViewModel. onAttach pulls the shared user component from the application and injects
 * the factory. onViewCreated then looks up the views, hands the page id to the view model and
 * starts observing it. Each content state shows exactly one of the list, the loading view or the
 * empty view, with the switch passed through a ProgressTimeLatch. Navigation events from the view
 * model are forwarded to navigate.
 */
package com.evrilin.ui.education.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userInjector
import com.evrilin.ex.gone
import com.evrilin.ex.navigate
import com.evrilin.ex.visible
import com.evrilin.ui.education.presentation.article.ArticleCallbacks
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.evrilin.widget.adapter.decoration.line.LineItemDecoration
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class EducationFragment : Fragment(R.layout.fragment_education) {

  /**
   * Set by inject in onAttach, which must run before the first use of viewModel, since viewModels
   * reads the factory on first access.
   */
  @Inject
  lateinit var factory: ViewModelProvider.Factory

  private val viewModel by viewModels<EducationViewModel> { factory }
  private lateinit var toolbar: Toolbar
  private lateinit var recyclerView: RecyclerView
  private lateinit var loadingView: View
  private lateinit var emptyView: EmptyView
  private val args: EducationFragmentArgs by navArgs()
  /**
   * Kept lazy so the bound view model references are taken only after injection has happened.
   */
  private val articleCallbacks by lazy {
    ArticleCallbacks(viewModel::onArticleClick, viewModel::onArticleShareClick)
  }
  private val emptyViewCallbacks by lazy {
    EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick)
  }
  private val adapter by lazy { EducationAdapter(articleCallbacks) }
  private lateinit var emptyStateLatch: ProgressTimeLatch

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val activity = requireActivity() as AppCompatActivity
    val application = activity.app()
    val provider = application as DaggerComponentProvider
    // Deferred, so userInjector is called only when no component is cached yet.
    val createComponent = { application.userInjector() }
    // Reuse the cached user component, or create and cache it
    val component = synchronized(UserComponent::class.java) {
      provider.get(UserComponent::class.java)
        ?: createComponent().also { provider.put(UserComponent::class.java, it) }
    }
    (component as UserComponent).inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The cast throws if the layout lacks this id, so a missing view fails here rather than later.
    recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView
    loadingView = this.view?.findViewById<View>(R.id.content_loading) as View
    emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
    toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar

    recyclerView.adapter = adapter
    // With no animator, setItems redraws rows without change animations.
    recyclerView.itemAnimator = null
    recyclerView.addItemDecoration(
      LineItemDecoration(recyclerView.context, RecyclerView.VERTICAL) {
        // The line drawn under a row comes from that item's decoration; an out-of-range position
        // gets null instead of an exception.
        adapter.getItems().getOrNull(it)?.decoration
      }
    )

    // Built again on every view creation and tied to the fragment's lifecycleScope.
    emptyStateLatch = ProgressTimeLatch(scope = lifecycleScope)

    // Passed before observing, so the first emitted state belongs to this page.
    viewModel.setInitialParams(args.pageId)

    observeContent()
    observeNavigation()
  }

  private fun observeContent() {
    viewModel.contentState.observe(
      viewLifecycleOwner,
      Observer { viewState ->
        when (viewState) {
          is ContentVs.Data -> emptyStateLatch.stop {
            adapter.setItems(viewState.value)
            recyclerView.visible()
            loadingView.gone()
            emptyView.gone()
          }
          is ContentVs.Loading -> emptyStateLatch.start {
            recyclerView.gone()
            loadingView.visible()
            emptyView.gone()
          }
          is ContentVs.Error -> emptyStateLatch.stop {
            emptyView.bindViewState(viewState.data, emptyViewCallbacks)
            recyclerView.gone()
            loadingView.gone()
            emptyView.visible()
          }
        }
      }
    )
  }

  private fun observeNavigation() {
    viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
  }

  companion object {

    @JvmStatic
    operator fun invoke(args: EducationFragmentArgs) = EducationFragment().apply {
      arguments = args.toBundle()
    }
  }
}
