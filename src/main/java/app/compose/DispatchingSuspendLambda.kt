/*
 * Bundles twenty-three coroutine bodies into one suspend-lambda class, where caseIndex picks the
 * body and payload holds the object that body acts on. Callers start it through invoke, which
 * builds a fresh instance bound to the continuation given as the second argument and runs it at
 * once; create builds the same kind of copy for the coroutine machinery. invokeSuspend rethrows a
 * failed resume result, then runs the chosen body: refreshing state, sending screen actions,
 * writing session preferences, rewriting Ogg recording pages or fetching remote data. Cases 7, 8,
 * 10, 21 and the else branch return a value, and the rest finish with Unit. The suppressions let
 * the code extend the internal SuspendLambda, call throwOnFailure and make the generic
 * continuation casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import androidx.lifecycle.viewModelScope
import app.audience.AudienceViewModel
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import authevents.ErrorEvent
import autofill.AutofillHintsUtils
import automations.AutomationListViewModel
import app.automations.userinput.StateLambda
import callables.IndexedCallable
import channelprefs.ChannelPreferences
import channels.ConnectChannelType
import com.evrilin.R
import com.evrilin.analytics.pageIdParamOf
import com.evrilin.analytics.screenParamOf
import com.evrilin.data.api.dto.ProfileDto
import com.evrilin.design.value.textValue
import com.evrilin.ui.signout.SignOutDialogFragment
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.UpdateIgPermissions
import config.ConfigLoader
import app.api.ConfigApi
import app.devsettings.DevSettingsViewModel
import app.compose.support.ConsumableEvent
import app.automation.dialogs.FlowRenameViewModel
import flowutil.AppHelpersUtil
import googlesignin.GoogleSignInDelegate
import app.permissions.instagram.LoadState
import app.permissions.instagram.PermissionsResult
import igpermissions.PermissionsViewModel
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.messaging.NoLimit
import automation.model.LiveChatFlows
import app.di4.LostTokenViewModel
import dispatch.MappingFunction
import fensalia.accounts.ConnectInstagramMultiAccountViewModel
import multiaccount.ScreenStateHolder
import app.channels.events.BackWithResultAction
import app.channels.events.CloseScreenAction
import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import app.filter.PageViewModel
import page.state.PageSession
import pricing.ConfigHolder
import app.audio2.OggFormat
import app.audio2.OggOpusParser
import app.audio2.RecordingSession
import results.mapToResult
import results.toResult
import app.inbox.SessionPrefs
import app.session.SessionConfigs
import signin.SignInViewModel
import app.signin.tiktok.ConnectTikTokEvents
import app.flow.ops.PageEventHandler
import usecases.UpdateSelfProfileUc

/**
 * Several suspend-lambda bodies sharing one class: [caseIndex] selects the body to run
 * and [payload] holds the receiver that body captured.
 */
class DispatchingSuspendLambda(
    val caseIndex: Int,
    val payload: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a new instance with the same caseIndex and payload, bound to the given completion;
     * value is never read. Each branch casts payload to the type its body expects, so a payload of
     * the wrong type throws ClassCastException here. Any caseIndex outside 0 to 21 falls to the
     * else branch and becomes 22.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // This cast only restates the generic type, so at run time it cannot throw.
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> DispatchingSuspendLambda(0, payload as FensaLiaStore, continuation)
            1 -> DispatchingSuspendLambda(1, payload as ConnectInstagramMultiAccountViewModel, continuation)
            2 -> DispatchingSuspendLambda(2, payload as c8.d_2, continuation)
            3 -> DispatchingSuspendLambda(3, payload as GoogleSignInDelegate, continuation)
            4 -> DispatchingSuspendLambda(4, payload as ConnectTikTokEvents, continuation)
            5 -> DispatchingSuspendLambda(5, payload as FlowRenameViewModel, continuation)
            6 -> DispatchingSuspendLambda(6, payload as DevSettingsViewModel, continuation)
            7 -> DispatchingSuspendLambda(7, payload as SessionConfigs, continuation)
            8 -> DispatchingSuspendLambda(8, payload as PageEventHandler, continuation)
            9 -> DispatchingSuspendLambda(9, payload as UpdateSelfProfileUc, continuation)
            10 -> DispatchingSuspendLambda(10, payload as PageSession, continuation)
            11 -> DispatchingSuspendLambda(11, payload as PermissionsViewModel, continuation)
            12 -> DispatchingSuspendLambda(12, payload as RecordingSession, continuation)
            13 -> DispatchingSuspendLambda(13, payload as SignOutDialogFragment, continuation)
            14 -> DispatchingSuspendLambda(14, payload as SignInViewModel, continuation)
            15 -> DispatchingSuspendLambda(15, payload as PageViewModel, continuation)
            16 -> DispatchingSuspendLambda(16, payload as LostTokenViewModel, continuation)
            17 -> DispatchingSuspendLambda(17, payload as StoryPageFragment, continuation)
            18 -> DispatchingSuspendLambda(18, payload as AutomationListViewModel, continuation)
            19 -> DispatchingSuspendLambda(19, payload as w0.j7_2, continuation)
            20 -> DispatchingSuspendLambda(20, payload as AudienceViewModel, continuation)
            21 -> DispatchingSuspendLambda(21, payload as ConfigLoader, continuation)
            else -> DispatchingSuspendLambda(22, payload as ConfigHolder, continuation)
        } as Continuation<Unit>
    }

    /**
     * Serves as the Function2 entry point: the first argument is ignored, and the second must be
     * the caller's continuation or null. Like create, it builds a new instance, then starts it at
     * once with a successful Unit result and hands back whatever invokeSuspend returns. Any
     * caseIndex outside 0 to 21 runs case 22.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> DispatchingSuspendLambda(0, payload as FensaLiaStore, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            1 -> DispatchingSuspendLambda(1, payload as ConnectInstagramMultiAccountViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            2 -> DispatchingSuspendLambda(2, payload as c8.d_2, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            3 -> DispatchingSuspendLambda(3, payload as GoogleSignInDelegate, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            4 -> DispatchingSuspendLambda(4, payload as ConnectTikTokEvents, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            5 -> DispatchingSuspendLambda(5, payload as FlowRenameViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            6 -> DispatchingSuspendLambda(6, payload as DevSettingsViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            7 -> DispatchingSuspendLambda(7, payload as SessionConfigs, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            8 -> DispatchingSuspendLambda(8, payload as PageEventHandler, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            9 -> DispatchingSuspendLambda(9, payload as UpdateSelfProfileUc, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            10 -> DispatchingSuspendLambda(10, payload as PageSession, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            11 -> DispatchingSuspendLambda(11, payload as PermissionsViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            12 -> DispatchingSuspendLambda(12, payload as RecordingSession, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            13 -> DispatchingSuspendLambda(13, payload as SignOutDialogFragment, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            14 -> DispatchingSuspendLambda(14, payload as SignInViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            15 -> DispatchingSuspendLambda(15, payload as PageViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            16 -> DispatchingSuspendLambda(16, payload as LostTokenViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            17 -> DispatchingSuspendLambda(17, payload as StoryPageFragment, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            18 -> DispatchingSuspendLambda(18, payload as AutomationListViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            19 -> DispatchingSuspendLambda(19, payload as w0.j7_2, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            20 -> DispatchingSuspendLambda(20, payload as AudienceViewModel, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            21 -> DispatchingSuspendLambda(21, payload as ConfigLoader, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            else -> DispatchingSuspendLambda(22, payload as ConfigHolder, second as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the body chosen by caseIndex. Branches that return early pass their value back to
     * invoke, and the others fall through to the Unit at the end.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // throwOnFailure rethrows the exception held by a failed result, so no side effect
                // runs; every branch below opens with the same guard.
                result.throwOnFailure()
                (payload as FensaLiaStore).state.refresh()
            }
            1 -> {
                result.throwOnFailure()
                val viewModel = payload as ConnectInstagramMultiAccountViewModel
                // The connect state is reset to ScreenStateHolder first, then a snackbar with the
                // generic account-selection error text is queued.
                viewModel.connectState.value = ScreenStateHolder
                viewModel.actions.send(SnackbarAction(
                    textValue(R.string.connect_ig_select_account_error_generic)
                ))
            }
            2 -> {
                result.throwOnFailure()
                val store = payload as c8.d_2
                // The whole body runs under the lock on store.h, so the checks on m and n and the
                // calls that follow form one step for any other code that locks the same object.
                synchronized(store.h) {
                    // Nothing runs unless m is true and n is false, and this early return still
                    // yields Unit like the other paths.
                    if (!store.m || store.n) {
                        return Unit
                    }
                    // An IOException from J is recorded by setting o and is not rethrown, so the
                    // check on j below still runs.
                    try {
                        store.J()
                    } catch (e: IOException) {
                        store.o = true
                    }
                    try {
                        // O is called only once j has reached 2000. For example, j = 1999 skips it
                        // and j = 2000 calls it.
                        if (store.j >= 2000) {
                            store.O()
                        }
                    } catch (e2: IOException) {
                        // A failure in O sets p and replaces k with the value of
                        // yf0.c0_2(yf0.g_2()). The exception is swallowed.
                        store.p = true
                        store.k = yf0.c0_2(yf0.g_2())
                    }
                }
            }
            3 -> {
                result.throwOnFailure()
                // The current time is added to the loaded timestamps and the whole collection is
                // written back. Nothing is removed, so an empty store ends up holding just this
                // one entry.
                val now = System.currentTimeMillis()
                val delegate = payload as GoogleSignInDelegate
                val store = delegate.sessionStore as SessionPrefs
                val timestamps = store.loadTimestamps()
                store.saveTimestamps(timestamps + now)
            }
            4 -> {
                result.throwOnFailure()
                (payload as ConnectTikTokEvents).state.refresh()
            }
            5 -> {
                result.throwOnFailure()
                val viewModel = payload as FlowRenameViewModel
                // Loading is switched off before the back action is sent. That action carries the
                // caller's resultKey with true as its result.
                viewModel.loading.k(false)
                viewModel.actions.send(BackWithResultAction(viewModel.params.resultKey, true))
            }
            6 -> {
                result.throwOnFailure()
                (payload as DevSettingsViewModel).info.tryEmit(Unit)
            }
            // Returns the payload itself as the coroutine result, with no other effect.
            7 -> { result.throwOnFailure(); return payload as SessionConfigs }
            8 -> {
                result.throwOnFailure()
                // The fetch outcome is turned into a Result. A failure is tracked as an auth error
                // event and is still returned, so the caller sees it too.
                val result2 = (payload as PageEventHandler).api.fetch().toResult()
                result2.exceptionOrNull()?.let {
                    // A null exception message is tracked as an empty string.
                    AuthEventTracker.track(ErrorEvent(it), it.message ?: "", AuthEventStatus.ERROR)
                }
                return result2
            }
            9 -> {
                result.throwOnFailure()
                val update = payload as UpdateSelfProfileUc
                val store = update.sessionStore
                // With no current user id the profile is never fetched, and only a log line is
                // written.
                if ((store as SessionPrefs).currentUserId() == null) {
                    val log = wt.c_2.a
                    log.j("UpdateSelfProfileUc"); log.d("Unable to update self profile, user is not logged in")
                } else {
                    val log = wt.c_2.a
                    log.j("UpdateSelfProfileUc"); log.d("Updating self profile")
                    // The profile fetch is mapped through MappingFunction(23). Success and failure
                    // are then handled by the two separate checks below.
                    val result2 = update.profileApi.fetchProfile().mapToResult(MappingFunction(23))
                    if (result2.isSuccess) {
                        val profile = result2.value as ProfileDto
                        log.j("UpdateSelfProfileUc"); log.d("Successfully updated self profile: $profile")
                        val prefs = store as SessionPrefs
                        // The three profile fields are written between beginEdit and commitEdit.
                        // If any write throws, the edit is cancelled and the exception rethrown,
                        // so commitEdit is reached only after all three writes succeed.
                        prefs.beginEdit()
                        val editor = prefs.store
                        try {
                            editor.putString("my_name", profile.name)
                            editor.putString("my_email", profile.email)
                            editor.putString("my_avatar_url", profile.avatarUrl)
                        } catch (e: Exception) {
                            prefs.cancelEdit()
                            throw e
                        }
                        prefs.commitEdit()
                    }
                    // A failed fetch is only logged with its exception, and the stored name, email
                    // and avatar stay as they were.
                    result2.exceptionOrNull()?.let {
                        log.j("UpdateSelfProfileUc"); log.c(it, "Failed to update self profile")
                    }
                }
            }
            // Returns the version-info fetch as a Result, with the fixed arguments passed as
            // written.
            10 -> { result.throwOnFailure(); return (payload as PageSession).api.fetchVersionInfo("6.12.1", 3).toResult() }
            11 -> {
                result.throwOnFailure()
                val viewModel = payload as PermissionsViewModel
                val tracker = viewModel.analytics
                val updateParams = viewModel.params
                // The success event is tracked first, keyed by the page id from the screen params,
                // before state and results change.
                tracker.track(UpdateIgPermissions.Update.SuccessEvent(pageIdParamOf(updateParams.pageId)))
                viewModel.state.value = LoadState.Idle
                val resultKey = updateParams.resultKey
                // update reapplies the lambda if the value changed concurrently. Each attempt
                // copies the map and puts PermissionsResult.Success under resultKey, replacing any
                // earlier entry for that key.
                viewModel.resultStore.results.update { current ->
                    current.toMutableMap().apply { put(resultKey, PermissionsResult.Success) }
                }
                // Navigation is sent last, only after the result has been stored.
                viewModel.actions.send(NavigationAction.DEFAULT)
            }
            12 -> {
                result.throwOnFailure()
                val session = payload as RecordingSession
                // Only Ogg recordings are patched, and any other format leaves the file untouched.
                if (session.format is OggFormat) {
                    val out = session.outputFile
                    try {
                        // A missing file, or one shorter than 27 bytes, is skipped without being
                        // read.
                        if (out.exists() && out.length() >= 27L) {
                            val pages = OggOpusParser.readPages(out)
                            val size = pages.size
                            // First audio page: skip the header page and tag pages
                            var idx = -1
                            // Walks the pages in order and stops at the first one that is not the
                            // header page, not a tags page and not a continued page that fails to
                            // end a packet. If no page qualifies, idx stays at -1.
                            for (index in 0 until size) {
                                val page = pages[index]
                                val data = page.data
                                val headerMagic = OggOpusParser.headerMagic
                                // A page counts as the header when its data starts with every byte
                                // of headerMagic. Data shorter than the magic never matches, which
                                // also keeps the index checks in range.
                                val isHeader = data.size >= headerMagic.size &&
                                    headerMagic.indices.all { data[it] == headerMagic[it] }
                                if (isHeader) continue
                                val endsPacket = page.endsPacket
                                val tagsMagic = OggOpusParser.tagsMagic
                                val isTags = data.size >= tagsMagic.size &&
                                    tagsMagic.indices.all { data[it] == tagsMagic[it] }
                                // Tag pages, and continued pages that do not end a packet, still
                                // belong to earlier packets. They are
                                // skipped so idx lands on the first page that carries audio.
                                if (isTags || (page.headerType and 1) != 0 && !endsPacket) continue
                                // idx now marks the first audio page, and the loop ends.
                                idx = index
                                break
                            }
                            // The file is rewritten only when an audio page was found and its
                            // granule position is exactly 0. Any other value leaves the file as it
                            // is.
                            if (idx >= 0 && pages[idx].granulePosition == 0L) {
                                // Shift the granule position of every later page by 960
                                RandomAccessFile(out, "rw").use { raf ->
                                    for (i in idx until pages.size) {
                                        val page = pages[i]
                                        val granule = page.granulePosition
                                        // Pages whose granule is -1 keep that value, so it is
                                        // never turned into a position. Other pages shift up: for
                                        // example, 0 becomes 960 and 1920 becomes 2880.
                                        if (granule != -1L) OggOpusParser.writeGranule(raf, page, granule + 960L)
                                    }
                                }
                                // The count includes the first audio page and any -1 pages that
                                // were not rewritten. For example, 10 pages with idx 2 report 8.
                                wt.c_2.a.a("OggOpusGranuleFixer: patched ${pages.size - idx} audio pages in ${out.name}")
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from reading or writing is logged with the file name and
                        // swallowed, so the coroutine still completes with Unit.
                        wt.c_2.a.c(e, "OggOpusGranuleFixer: failed to fix " + out.name)
                    }
                }
            }
            13 -> {
                result.throwOnFailure()
                val dialog = payload as SignOutDialogFragment
                // Reading the two lazies here creates the view model and the arguments on first
                // use.
                val viewModel = dialog.viewModelLazy.value
                val screenName = dialog.argsLazy.value.screenName
                val session = viewModel.sessionStore as SessionPrefs
                // The account id is the current page id parsed as a Long. If there is no page, or
                // the id is not numeric, the log-out event is skipped but sign-out is still
                // triggered below.
                val accountId = session.currentPageId()?.asStringId()?.toLongOrNull()
                if (accountId != null) {
                    viewModel.analytics.track(ActionSheet.LogOutEvent(AccountIdParam(accountId), screenParamOf(screenName)))
                }
                viewModel.signOutTrigger.events.tryEmit(Unit)
            }
            14 -> {
                result.throwOnFailure()
                val viewModel = payload as SignInViewModel
                (viewModel.channelRepository as ChannelPreferences).save(ConnectChannelType.FACEBOOK)
                viewModel.channelSelected.tryEmit(ConnectChannelType.FACEBOOK)
            }
            15 -> { result.throwOnFailure(); (payload as PageViewModel).load(true) }
            16 -> { result.throwOnFailure(); (payload as LostTokenViewModel).actions.send(CloseScreenAction) }
            17 -> {
                result.throwOnFailure()
                val fragment = payload as StoryPageFragment
                val viewModel = fragment.viewModelLazy.value
                val index = fragment.argsLazy.value.story.index
                val viewed = viewModel.viewedIndices
                val value = viewed.value
                // value + index builds a new value with this story's index added and emits it. The
                // earlier value object is not changed.
                viewed.tryEmit(value + index)
            }
            18 -> {
                result.throwOnFailure()
                val viewModel = payload as AutomationListViewModel
                // When params carry no folder path, navigation is reset to the navigator's root
                // before observing starts.
                if (viewModel.params.path == null) {
                    val navigator = viewModel.folderNavigator
                    navigator.navigation.tryEmit(navigator.root)
                }
                // Observes live-chat flows for this source and filter with no item limit, and
                // sends each item through StateLambda inside viewModelScope, so collection stops
                // when the view model is cleared.
                val flow = LiveChatFlows.observe(viewModel.source, viewModel.filter, NoLimit)
                AppHelpersUtil.onEach(StateLambda(viewModel, null, 8), flow)
                    .launchIn(viewModel.viewModelScope)
            }
            19 -> { result.throwOnFailure(); (payload as w0.j7_2).a() }
            // The close signal is sent as Unit wrapped in a ConsumableEvent.
            20 -> { result.throwOnFailure(); (payload as AudienceViewModel).closeEvent.k(ConsumableEvent(Unit)) }
            // Returns the config fetch as a Result.
            21 -> { result.throwOnFailure(); return ((payload as ConfigLoader).api as ConfigApi).fetchConfig().toResult() }
            else -> {
                result.throwOnFailure()
                // This branch also serves any caseIndex outside 0 to 21. It returns whatever this
                // call yields for the pricing DAO's database with the smsMmsCountryPricing table.
                return rf0.c_2.q(
                    (payload as ConfigHolder).database.pricingDao().db,
                    false,
                    arrayOf("smsMmsCountryPricing"),
                    IndexedCallable(10)
                )
            }
        }
        // Branches without their own return end here, so their coroutine completes with Unit.
        return Unit
    }
}
