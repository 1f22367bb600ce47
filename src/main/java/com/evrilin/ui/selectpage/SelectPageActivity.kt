/*
 * Shows the user's connected pages, lets them pick one, and opens live chat for the chosen page.
 * Dependencies are injected before super.onCreate, then the views are bound, then three view model
 * streams are observed: list state, the chosen page and navigation. Every state change goes
 * through a progress latch: loading uses start, and every result uses stop. An unauthorized error
 * calls clearAll on the sign-out view model and replaces this screen with sign-in.
 */
package com.evrilin.ui.selectpage

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoPages
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.api.ApiError
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.navigate
import com.evrilin.ex.visible
import com.evrilin.ui.livechat.LiveChatActivity
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class SelectPageActivity : AppCompatActivity(R.layout.activity_select_page) {

    /**
     * Both delegates read the injected factory when first accessed, so neither view model may be
     * touched before inject(this) runs in onCreate.
     */
    val vm: SelectPageViewModel by viewModels { factory }
    val signOutVm: SignOutViewModel by viewModels { factory }

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var prefs: AppPrefs

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView

    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var progressLatch: ProgressTimeLatch

    private lateinit var pagesAdapter: SelectPageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // init di component for inject viewmodel
        val application = app()
        val provider = application as DaggerComponentProvider
        val createUserComponent: () -> UserComponent = userInjector(application)
        // the user component is created once and shared through the provider
        val user = synchronized(UserComponent::class.java) {
            provider.get(UserComponent::class.java)
                ?: createUserComponent().also { provider.put(UserComponent::class.java, it) }
        }
        (user as UserComponent).inject(this)

        // Injection comes first so that factory and prefs are set before any later step reads
        // these lateinit fields.
        super.onCreate(savedInstanceState)
        // The observer callbacks use the view fields and the adapter, so those must be assigned
        // before the observers are registered.
        onCreateViews()

        observeConnectedPages()
        observeActivePage()
        observeNavigation()
    }

    private fun onCreateViews() {
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.content_pages)

        loadingView = findViewById(R.id.content_loading)
        emptyView = findViewById(R.id.content_error)

        // A tap sends the page id to setActivePage, and the result comes back through the
        // activePage observer.
        pagesAdapter = SelectPageListAdapter { vm.setActivePage(it.id) }

        // The click listener is attached only when the toolbar menu already contains the logout
        // item; otherwise the toolbar handles no menu clicks.
        if (toolbar.menu.findItem(R.id.action_logout) != null) {
            toolbar.setOnMenuItemClickListener {
                vm.onLogout()
                true
            }
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = pagesAdapter

        progressLatch = ProgressTimeLatch(scope = lifecycleScope)
    }

    private fun observeActivePage() {
        vm.activePage.observe(this, EventObserver {
            // The page id travels as the "pageId" extra, and finishing this activity removes the
            // selection screen from the back stack.
            val intent = Intent(this, LiveChatActivity::class.java).apply {
                putExtra("pageId", it)
            }
            startActivity(intent)
            finish()
        })
    }

    private fun observeNavigation() {
        vm.navigation.observe(this, EventObserver {
            navigate(it)
        })
    }

    private fun observeConnectedPages() {
        vm.state.observe(this) {
            // A null state is skipped, so the screen keeps whatever it last rendered.
            if (it == null) return@observe
            renderState(it)
        }
    }

    private fun renderState(state: UiState<List<Page>>) = when (state) {
        // Idle changes nothing, so the current views stay as they are.
        UiState.Idle -> Unit

        UiState.Empty -> renderEmptyState()
        UiState.EmptyProgress -> renderLoadingState()
        is UiState.EmptyError -> renderErrorState(state.error)
        is UiState.Data -> renderDataState(state.value)

    }.checkAllMatched

    private fun renderEmptyState() {
        // The layout change is handed to the latch as a lambda rather than being applied here
        // directly.
        progressLatch.stop {
            loadingView.gone()
            recyclerView.gone()
            emptyView.bindNoPages()
        }
    }

    private fun renderLoadingState() {
        progressLatch.start {
            loadingView.visible()
            recyclerView.gone()
            emptyView.gone()
        }
    }

    private fun renderDataState(data: List<Page>) {
        progressLatch.stop {
            loadingView.gone()
            recyclerView.visible()
            emptyView.gone()
            pagesAdapter.setItems(data)
        }
    }

    private fun renderErrorState(throwable: Throwable) {
        progressLatch.stop {
            // Only the list and loader are hidden here, because each error branch decides what
            // happens to the empty view.
            recyclerView.gone()
            loadingView.gone()

            when (throwable) {
                // Only the ApiError.Unauthorized value matches this branch; other ApiError values
                // fall through to the later branches.
                ApiError.Unauthorized -> {
                    signOutVm.clearAll()
                    val intent = Intent(this, SignInActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                is IOException -> emptyView.bindNoConnection { vm.retryConnectedPages() }
                else -> {
                    // Any other error is logged as a warning, and its retry calls the same
                    // retryConnectedPages as the connection case.
                    Timber.w(throwable, "Oops: select pages")
                    emptyView.bindOops { vm.retryConnectedPages() }
                }
            }
        }
    }

}
