/*
 * Displays an invite looked up by the code from the navigation arguments and lets the user join or
 * close it. onAttach injects the factory, onCreate hands the code to the view model, and
 * onViewCreated finds the views and observes the view model's state. Each state shows exactly one
 * of a spinner, an error view or the invite. Navigation actions from the view model arrive through
 * a lifecycle delegate, and opening an account leaves this screen for the main activity.
 */
package com.evrilin.ui.invite.accept.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import android.content.Intent
import androidx.core.view.isVisible
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as FragmentDelegate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.component.button.bindVs
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.main.MainActivity
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragmentArgs as AcceptInviteArgs
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.bumptech.glide.Glide
import com.evrilin.R
import com.evrilin.design.component.button.ButtonView
import com.evrilin.widget.EmptyView
import com.evrilin.di.appScopedInjector

class AcceptInviteFragment: BaseFragment(R.layout.fragment_accept_invite) {

    /**
     * The factory for viewModel. It must be set by the injector in onAttach before viewModel is
     * first read in onCreate, or the lateinit access throws.
     */
    lateinit var requestManager: ViewModelFactory
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: EmptyView
    lateinit var contentView: View
    lateinit var accountAvatar: ImageView
    lateinit var userAvatar: ImageView
    lateinit var inviteTitle: TextView
    lateinit var joinButton: ButtonView

    /**
     * The lambdas put off reading viewModel until the delegates run. This list is built when the
     * fragment is constructed, before the injected factory exists.
     */
    override val lifecycleDelegates: List<FragmentDelegate> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation)
    )

    /**
     * Created on first access through the injected factory and kept for as long as this fragment's
     * scope lasts.
     */
    val viewModel: AcceptInviteViewModel by viewModels { requestManager }
    val args: AcceptInviteArgs by navArgs()
    val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dependencies are resolved from the hosting activity's component.
        appScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, so setParams can receive the same
        // code more than once.
        viewModel.setParams(args.code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view comes from the layout given to the constructor. A missing id yields null, and
        // the cast to a non-null type then throws.
        val toolbar = getView()?.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        emptyView = getView()?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = getView()?.findViewById<View>(R.id.content_loading) as ProgressBar
        contentView = getView()?.findViewById<View>(R.id.content) as View
        accountAvatar = getView()?.findViewById<View>(R.id.iv_account_ava) as ImageView
        userAvatar = getView()?.findViewById<View>(R.id.iv_user_ava) as ImageView
        inviteTitle = getView()?.findViewById<View>(R.id.tv_invite_title) as TextView
        val button = getView()?.findViewById<View>(R.id.btn_join) as ButtonView
        button.setOnClickListener { viewModel.onJoinClicked() }
        joinButton = button

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // renderState never writes to views that are gone.
        viewModel.getState().observe(viewLifecycleOwner) { state -> renderState(state) }
    }

    /**
     * Exactly one of the spinner, the error view and the invite shows; the invite binds both
     * avatars, the title and the join button.
     */
    private fun renderState(state: ContentVs<InviteVs>) {
        // The flags are set before the when so a change of state also hides the previous view. For
        // example, going from Error to Data hides emptyView and shows contentView.
        progressBar.isVisible = state is ContentVs.Loading
        emptyView.isVisible = state is ContentVs.Error
        contentView.isVisible = state is ContentVs.Data
        when (state) {
            is ContentVs.Error -> emptyView.bindViewState(
                state.data,
                EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
            )
            is ContentVs.Data -> {
                val vs = state.value
                accountAvatar.bindImageValue(vs.accountAvatar)
                // Unlike the account avatar, the user avatar loads through the context helper, and
                // the same round 40dp drawable is passed for both drawable arguments.
                requireContext().loadAvatar(vs.userAvatar, userAvatar, R.drawable.ic_avatar_round_40dp, R.drawable.ic_avatar_round_40dp)
                inviteTitle.bindTextValue(vs.text)
                joinButton.bindVs(vs.action)
            }
            // Loading needs nothing beyond the visibility flags set above.
            ContentVs.Loading -> Unit
        }
    }

    /**
     * Opening an account starts the main screen on that page (with the message as its snackbar) and
     * closes this one; anything else is ordinary navigation.
     */
    private fun observeNavigation(action: NavigationAction) {
        if (action is AcceptInviteNavigationAction.OpenAccount) {
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.putExtra("pageId", action.pageId)
            intent.putExtra("snackbar_msg", action.snackbarMessage)
            startActivity(intent)
            // Finishing the hosting activity after starting MainActivity takes this screen off the
            // back stack, so Back does not return to the invite.
            requireActivity().finish()
        } else {
            navigate(action)
        }
    }

}
