package com.evrilin.ui.livechat.conversation.base.presentation

import activities.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import args.ParamsDelegate
import app.ui.state.ViewClickListener
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.component.emptyview.EmptyView2
import app.livechat.conversation.ChannelHolder
import app.di.ViewModelFactories
import app.discard.DiscardChangesClickListener
import fragment.BaseFragment
import fragment.FragmentDelegate
import app.inbox.SessionPrefs
import app.conversation5.DismissForUser
import push.PushMessageDismisser
import push.PushMessageDismisserImpl
import results.listenFromChildFragments

class ConversationFragment : BaseFragment(R.layout.fragment_top_conversation) {

    //region DI
    private val params: ConversationParams by ParamsDelegate(this, 6, false)
    /**
     * Scoped to this fragment's own store, so the view model lives as long as the fragment, not
     * the activity. It is built from params with no extra creation arguments.
     */
    val viewModel: ConversationViewModel by ViewModelLazy(
        ConversationViewModel::class,
        { viewModelStore },
        { ConversationViewModel.Factory(params) },
        { CreationExtras.Empty },
    )
    /**
     * These read the fragment arguments, so they must not be touched before arguments are set.
     * NONE is enough because they are only read on the main thread.
     */
    private val conversationId by lazy(LazyThreadSafetyMode.NONE) { params.conversationId }
    private val channelId by lazy(LazyThreadSafetyMode.NONE) { params.channelId }
    private val messageId by lazy(LazyThreadSafetyMode.NONE) { params.messageId }

    lateinit var prefs: SessionPrefs

    lateinit var pushMessageDismisser: PushMessageDismisser

    lateinit var navigator: ChannelHolder
    //endregion

    //region VIEWS
    private lateinit var appBar: ComposeView
    lateinit var emptyView: EmptyView2
    //endregion

    override val delegates: List<FragmentDelegate> = listOf(
        DiscardChangesClickListener(this) {
            // Back navigation goes through the discard-changes check before reaching the view
            // model.
            viewModel.goBack()
        },
        ViewClickListener(
            { view },
            { viewModel.onManageLostConnectionClick() },
            { viewLifecycleOwner },
        )
    )

    /**
     * All lateinit dependencies are assigned here, so they must not be read before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = e_2.i(requireActivity() as BaseActivity)
        val createComponent = { ViewModelFactories(application) }
        // The component is cached on the application and created on first use.
        val componentClass = ViewModelFactories::class.java
        // Locking on the class object keeps two fragments attaching at once from each creating and
        // storing a separate component.
        val component = synchronized(componentClass) {
            var instance = application.getComponent(componentClass)
            if (instance == null) {
                instance = createComponent()
                application.putComponent(componentClass, instance)
            }
            instance
        } as ViewModelFactories

        component.appComponent.let {
            prefs = it.createAppPreferences()
            pushMessageDismisser = it.pushHandlerProvider.get()
            it.sharedPrefsProvider.get()
        }
        navigator = component.channelHolderFactory.instance
    }
    override fun onStart() {
        super.onStart()

        // Posts the dismissal straight to the dismisser's channel.
        e_2.A(
            (pushMessageDismisser as PushMessageDismisserImpl).channelFlow,
            DismissForUser(conversationId.pageId, conversationId.userId)
        )

        // Set while visible and cleared in onStop. It becomes null when the conversation has no
        // userId.
        prefs.storage["last_active_conversation_id"] =
            conversationId.userId?.asStringId()
    }

    override fun onStop() {
        super.onStop()

        prefs.storage["last_active_conversation_id"] = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts throw if the layout lacks these ids or the views have other types.
        appBar = this.view?.findViewById<View>(R.id.app_bar) as ComposeView
        emptyView = this.view?.findViewById<View>(R.id.empty_view) as EmptyView2

        // The composition is disposed with the view, not the fragment, so it does not outlive the
        // view while the fragment sits on the back stack.
        appBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        appBar.setContent {
            ConversationAppBar(viewModel)
        }

        // Tied to the view lifecycle so a recreated view does not add a second observer.
        viewModel.events.observe(viewLifecycleOwner) {
            emptyView.bind(it)
        }

        // Any child fragment result under this key forces a refresh. Its payload is ignored.
        listenFromChildFragments("channels_affected") { _, _ ->
            viewModel.onNeedRefreshList()
        }
    }

}
