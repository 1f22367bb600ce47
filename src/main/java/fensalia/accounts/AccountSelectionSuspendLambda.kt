package fensalia.accounts

import api.ApiFailureBadRequest
import api.ApiFailureUrl
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.mobile.analytics.generated.FensaLiaMetaUoAccountSelection
import com.mobile.analytics.generated.IsErrorParam
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository
import app.tiktok.auth.ConnectionLoadLambda
import domain.DirectMessageThreadContext
import app.channels.events.SnackbarAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.compose.InstagramOAuthRoutes
import app.util.TrackedArrayList

/**
 * Stores the returned auth state, if any, and publishes the current one.
 */
internal fun ConnectInstagramMultiAccountViewModel.onAuthResult(result: Map<String, String?>) {
  // A missing or null state keeps the previous auth state; the current value is emitted either
  // way, even when unchanged.
  val key = result["state"]
  if (key != null) {
    authState = key
  }
  authStateFlow.tryEmit(authState)
}

/**
 * Loads the accounts for the given auth state on the repository's dispatcher.
 */
internal fun ConnectInstagramMultiAccountViewModel.loadAccounts(contextData: String): Flow<List<DirectMessageThreadContext>> {
  // The repository must be a ConnectInstagramRepository, or this cast throws.
  val connectRepository = repository as ConnectInstagramRepository
  // Nothing is fetched until the flow is collected; the fetch then runs on the repository's
  // dispatcher.
  return flow { emit(connectRepository.fetchAccounts(contextData)) }
    .flowOn(connectRepository.dispatcher)
}

/**
 * Reports the account list and shows it.
 */
internal fun ConnectInstagramMultiAccountViewModel.showAccounts(items: List<DirectMessageThreadContext>) {
  analytics.track(FensaLiaMetaUoAccountSelection.ViewedEvent(IsErrorParam(false)))
  val shownItems: TrackedArrayList<AccountItem> = TrackedArrayList(
    items.map { e ->
      AccountItem(e.igBusinessId, e.name, e.username, e.avatarUrl, e.isAvailable)
    })
  // A freshly shown list starts with no account connecting.
  val nextState = Accounts(
    items = shownItems,
    connectingIgBusinessId = null,
  )
  connectState.value = nextState
}

/**
 * Handles a failed account retrieval: a retrieval failure that carries a url
 * opens it, anything else shows an error.
 */
internal fun ConnectInstagramMultiAccountViewModel.onAccountsError(error: Throwable) {
  val failure = error as? ApiFailureBadRequest
  val type = failure?.info?.spec?.title
  val context = failure?.info?.context
  // Only a bad request titled ig_account_list_retrieval with a url context opens the web view;
  // every other error, of any type, is tracked and shows a snackbar.
  if (type != "ig_account_list_retrieval" || context !is ApiFailureUrl) {
    analytics.track(FensaLiaMetaUoAccountSelection.ViewedEvent(IsErrorParam(true)))
    connectState.value = ChannelIdCompanion
    events.post(SnackbarAction(TextViewBinder.fromResource(R.string.unknown_error)))
  } else {
    connectState.value = EmailCreator
    events.post(InstagramOAuthRoutes.createWebViewRoute(context.url))
  }
}

/**
 * Stores the returned auth state, if any, and opens the returned url.
 */
internal fun ConnectInstagramMultiAccountViewModel.onConnectionResult(state: ConnectionLoadLambda) {
  // A null label keeps the previous auth state; the route is posted regardless.
  val nextAuthState = state.label
  if (nextAuthState != null) {
    authState = nextAuthState
  }
  val action = InstagramOAuthRoutes.createWebViewRoute(state.kind)
  events.post(action)
}
