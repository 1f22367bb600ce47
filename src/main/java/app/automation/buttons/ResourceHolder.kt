/*
 * Bundles many unrelated roles into one class: the integer kind, fixed at construction, picks the
 * role, and primary and secondary hold that role's state. Roles include a size-bounded strong
 * memory cache backed by a weak cache, a slot-reuse policy, an action-mode callback wrapper,
 * lazily resolved fragment navigation params, an extension-backed extractor factory, and a
 * continuation that sends or deletes cached crash reports. Each method casts primary or secondary
 * to the type its own role expects, so a method works only on an instance built for that role.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.automation.buttons

import android.graphics.Typeface
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams
import com.evrilin.ui.imagepreview.ImagePreviewFragment
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewFragment
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewParams
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsParams
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import navigation.getNavigationParams
import navigation.getParamsId
import app.ui.lifecycle.FragmentLifecycleObserver

/**
 * Shared implementation behind several callbacks and delegates; [kind] selects
 * which behaviour an instance provides, [primary] and [secondary] hold its state.
 */
class ResourceHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ReadOnlyProperty<Any?, Any?>, h8.f_2, p.f2_2, ch.i_2<Any?, Any?>, n.a_2, j2.p1_2 {

    /**
     * Builds the memory-cache role as kind 1, with the weak cache in primary and the strong store
     * in secondary. A maxSize of zero or less throws before secondary is assigned.
     */
    constructor(maxSize: Long, weakMemoryCache: r8.v_2) : this(1, weakMemoryCache, null) {
        // LRU map in access order; entries evicted from it go to the weak cache
        val cache = fe.q0_2()
        cache.d = this
        cache.a = maxSize
        // With accessOrder set to true, iteration runs from least to most recently accessed, and
        // every get or put moves its entry to the end.
        cache.c = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        if (maxSize <= 0L) {
            w2.i0_2.f("maxSize <= 0")
            throw NullPointerException()
        }
        secondary = cache
    }

    /**
     * flag is ignored, and this constructor takes secondary before primary, the reverse of the
     * primary constructor.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) : this(kind, primary, secondary)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * primary starts null, so the first getValue call resolves the fragment's params and stores
     * them there.
     */
    constructor(fragment: Fragment, kind: Int) : this(kind, null, fragment)

    /**
     * Bit 4 of mask drops the listener: mask 6 gives 6 and 4 = 4, so secondary is null, while mask
     * 2 gives 0 and keeps the listener.
     */
    constructor(callback: Function1<*, *>, listener: c60.f_2?, mask: Int) :
        this(10, callback, if ((mask and 4) != 0) null else listener)

    constructor(first: fp.a_2, second: ee0.v_2) : this(7, first, second)

    /**
     * The fresh w.h0_2 in secondary is the per-type counter that c resets and refills on each
     * call.
     */
    constructor(contentFactory: k0.d0_2) : this(25, contentFactory, w.h0_2())

    /**
     * The AtomicBoolean starts false and createExtractor sets it once the extension class is found
     * missing.
     */
    constructor(supplier: hd.j_2) : this(8, supplier, AtomicBoolean(false))

    /**
     * Kind 22 gets two counters, and every other kind gets the HashSet that notifyError snapshots
     * and clears.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            22 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            else -> primary = HashSet<Any?>()
        }
    }

    override fun a(): Long {
        return (secondary as fe.q0_2).d()
    }

    /**
     * Entries whose size fits within maxSize go into the strong store, and larger ones go only to
     * the weak cache in primary. For example, with maxSize 100, a size of 120 takes the weak path,
     * and any old strong entry for that key is removed first.
     */
    override fun b(key: h8.a_2, image: y7.j_2, extras: Map<*, *>, size: Long) {
        val cache = secondary as fe.q0_2
        val maxSize = cache.a
        val entries = cache.c as LinkedHashMap<Any?, Any?>
        if (size <= maxSize) {
            val value = h8.d_2(image, extras, size)
            val previous = entries.put(key, value)
            val currentSize = cache.d()
            // Adds the new entry's weight, as measured by j, to the running total. When a previous
            // value was replaced, the next step subtracts that value's weight, so the total stays
            // the sum of the live entries.
            cache.b = cache.j(key, value) + currentSize
            if (previous != null) {
                cache.b = cache.d() - cache.j(key, previous)
                cache.c(key, previous, value)
            }
            // Trims back to maxSize only after the put and the size bookkeeping are done, which
            // may evict the entry just added or older ones.
            cache.l(cache.a)
            return
        }
        // Too large for the strong cache: drop any old entry and keep it weakly only
        val removed = entries.remove(key)
        // The change callback gets null as the new value, so it sees a removal rather than a
        // replacement.
        if (removed != null) {
            cache.b = cache.d() - cache.j(key, removed)
            cache.c(key, removed, null)
        }
        (primary as r8.v_2).v(key, image, extras, size)
    }

    /**
     * Edits slotIds in place, keeping only the slots that fit under a per-content-type cap. The
     * factory in primary maps each slot id to its content type.
     */
    override fun c(slotIds: j2.o1_2) {
        val counts = secondary as w.h0_2
        // The counts are reset on every call, so the cap applies within one batch of slot ids and
        // not across calls.
        counts.b()
        for (slotId in slotIds) {
            val type = (primary as k0.d0_2).b(slotId)
            val index = counts.a(type)
            var count: Int
            // A negative index means this content type has not been counted yet in this pass. For
            // example, the eighth slot of one type reads a count of 7 here and is removed.
            if (index >= 0) {
                count = counts.c[index]
            } else {
                count = 0
            }
            // Keep at most 7 slots of each content type
            if (count == 7) {
                slotIds.remove(slotId)
                continue
            }
            count++
            counts.g(count, type)
        }
    }

    override fun clear() {
        (secondary as fe.q0_2).l(-1L)
    }

    override fun d(size: Long) {
        (secondary as fe.q0_2).l(size)
    }

    override fun e(mode: n.b_2, menu: Menu): Boolean {
        return (primary as n.a_2).e(mode, menu)
    }

    /**
     * A slot can be reused for another only when the factory maps both ids to the same content
     * type.
     */
    override fun f(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentFactory = primary as k0.d0_2
        return contentFactory.b(slotId) == contentFactory.b(reusableSlotId)
    }

    override fun g(query: String) {
        (primary as SelectUserSequenceFragment).viewModel.searchQuery.i(ce0.k_2.S0(query).toString())
    }

    /**
     * Runs m4.f0_2.c on the delegate's group before forwarding to the wrapped callback.
     */
    override fun h(mode: n.b_2, menu: Menu): Boolean {
        val group = (secondary as k.b0_2).A
        m4.f0_2.c(group)
        return (primary as n.a_2).h(mode, menu)
    }

    override fun i(mode: n.b_2, item: MenuItem): Boolean {
        return (primary as n.a_2).i(mode, item)
    }

    /**
     * Forwards to the wrapped callback first, then tears down the delegate's action-mode UI. That
     * means cancelling the pending x runnable and, when v exists, starting a fade of v to alpha 0
     * that is stored in y.
     */
    override fun j(mode: n.b_2) {
        (primary as n.a_2).j(mode)
        val delegate = secondary as k.b0_2
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            // Any earlier animation in y gets b() before being replaced, so y only ever holds the
            // newest fade.
            val animation = delegate.y
            if (animation != null) {
                animation.b()
            }
            val fadeOut = m4.p0_2.a(delegate.v)
            fadeOut.a(0.0f)
            delegate.y = fadeOut
            fadeOut.d(k.s_2(this, 2))
        }
        (delegate.n as k.l).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        val group = delegate.A
        m4.f0_2.c(group)
        delegate.J()
    }

    /**
     * The query text is not used; only the fragment and its SearchView are passed on.
     */
    override fun k(query: String) {
        rf0.k_2.n(primary as SelectUserSequenceFragment, secondary as SearchView)
    }

    /**
     * Creates an empty file, named by primary, inside the file store's directory. An IOException
     * is logged and swallowed, and a file that already exists is left as it is.
     */
    fun createMarkerFile() {
        val name = primary as String
        try {
            val fileStore = secondary as pj.c_2
            File(fileStore.c as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    /**
     * Reading through the access-ordered map counts as a use, which moves the key to most recently
     * used. Only the strong store is consulted, and a missing key returns null.
     */
    override fun m(key: h8.a_2): h8.b_2? {
        val value = ((secondary as fe.q0_2).c as LinkedHashMap<*, *>)[key] as h8.d_2?
        if (value != null) {
            return h8.b_2(value.a, value.b)
        }
        return null
    }

    /**
     * Returns true only when the key was present in the strong store, after subtracting its weight
     * and reporting the removal.
     */
    override fun n(key: h8.a_2): Boolean {
        val cache = secondary as fe.q0_2
        val removed = (cache.c as LinkedHashMap<Any?, Any?>).remove(key)
        if (removed != null) {
            cache.b = cache.d() - cache.j(key, removed)
            cache.c(key, removed, null)
        }
        return removed != null
    }

    /**
     * Looks up the extension constructor through the supplier in primary and builds an extractor
     * from args. It returns null when the class is missing or construction throws.
     */
    fun createExtractor(vararg args: Any?): id.j_2? {
        val loadFailed = secondary as AtomicBoolean
        // A missing extension class is remembered so the lookup is not retried
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as hd.j_2).b()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        // A failing constructor is logged and returns null rather than propagating its exception.
        try {
            return constructor.newInstance(*args) as id.j_2?
        } catch (e: Exception) {
            cg0.t0_2.l("Unexpected error creating extractor", e)
            return null
        }
    }

    /**
     * Each listed kind pairs a fragment type with its params type and a distinct observer id. Any
     * unlisted kind falls through to the ImagePreviewFragment branch.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = when (kind) {
        0 -> {
            val fragment = secondary as EditScheduledMessageFragment
            resolveParams<EditScheduledMessageParams>(fragment, 18)
        }
        2 -> {
            val fragment = secondary as BillingWebViewFragment
            resolveParams<BillingWebViewParams>(fragment, 19)
        }
        3 -> {
            val fragment = secondary as SubscriptionsFragment
            resolveParams<SubscriptionsSettingsParams>(fragment, 20)
        }
        6 -> {
            val fragment = secondary as AutomationHostFragment
            resolveParams<AutomationHostParams>(fragment, 21)
        }
        11 -> {
            val fragment = secondary as InstagramStoryReplyChooseCampaignFragment
            resolveParams<Page.Id>(fragment, 23)
        }
        13 -> {
            val fragment = secondary as LivechatAiAssistantFragment
            resolveParams<LivechatAiAssistantParams>(fragment, 24)
        }
        16 -> {
            val fragment = secondary as ScheduledMessagesListFragment
            resolveParams<ScheduledMessagesListParams>(fragment, 25)
        }
        19 -> {
            val fragment = secondary as UpdateIgPermissionsFragment
            resolveParams<UpdateIgPermissionsParams>(fragment, 26)
        }
        27 -> {
            val fragment = secondary as SelectStoryFragment
            resolveParams<SelectStoryParams>(fragment, 27)
        }
        else -> {
            val fragment = secondary as ImagePreviewFragment
            resolveParams<ImagePreviewParams>(fragment, 28)
        }
    }

    // Reads the fragment's navigation params once and caches them in primary
    private inline fun <reified T : Any> resolveParams(fragment: Fragment, observerId: Int): T? {
        // Runs only while nothing is cached, registering a lifecycle observer on the fragment and
        // reading the params stored under the fragment's params id.
        if (primary as T? == null) {
            fragment.lifecycle.addObserver(FragmentLifecycleObserver(fragment, observerId))
            val navigationParams = getNavigationParams(fragment)
            val found: Parcelable?
            if (navigationParams != null) {
                found = navigationParams[getParamsId(fragment)] as Parcelable?
            } else {
                found = null
            }
            // A value of the wrong type is treated as absent, so primary stays null.
            primary = if (found is T) found else null
        }

        var params = primary as T?
        if (params == null) {
            // When no params are found, the message is reported through that call and the method
            // returns null.
            com.braze.j2_2.b("NavigationParamsContext has no desired params!")
            params = null
        }

        return params
    }

    /**
     * Each session in primary is notified once with the error, with code 1 when fatal and 3
     * otherwise.
     */
    fun notifyError(error: Exception, fatal: Boolean) {
        secondary = null
        val sessions = primary as HashSet<*>
        // Copies the set before clearing it, so sessions that touch the set from j cannot disturb
        // the loop.
        val snapshot = si.g0_2.v(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.j(error, if (fatal) 1 else 3)
        }
    }

    /**
     * Status 0 means success and posts the typeface to the callback on the executor. Any other
     * status posts only the status code.
     */
    fun dispatchResult(result: j4.f_2) {
        val executor = secondary as cg0.i0_2
        val callback = primary as wk.c_2
        val status = result.b
        if (status == 0) {
            val typeface: Typeface = result.a
            executor.execute(vi.c_2(11, callback, typeface))
            return
        }
        executor.execute(ai.b_2(status, 1, callback))
    }

    /**
     * primary and secondary are parallel arrays, and the first matching track type wins. For
     * example, with types [1, 2], type 2 returns secondary[1].
     */
    fun getTrackOutput(trackType: Int): id.u_2 {
        var index = 0
        while (true) {
            val trackTypes = primary as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[index]) {
                return (secondary as Array<fe.v0_2>)[index]
            }
            index++
        }
        ef.b_2.q("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        // An unmatched type is logged and gets a new id.i_2 rather than null.
        return id.i_2()
    }

    /**
     * Receives whether cached crash reports should be sent. Either way, it returns the task that
     * the caller chains on.
     */
    override fun then(result: Any?): ch.j_2<Any?>? {
        val send = result as Boolean
        val controller = secondary as jj.l
        // When sending is refused, it deletes the cached files matched by the filter and the files
        // in the three report directories, completes q with null, and returns a task already
        // completed with null.
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = jj.l.r
            for (file in pj.c_2.r((fileStore.c as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = (controller.m.b as pj.a_2).b
            pj.a_2.a(pj.c_2.r((reportStore.e as File).listFiles()))
            pj.a_2.a(pj.c_2.r((reportStore.f as File).listFiles()))
            pj.a_2.a(pj.c_2.r((reportStore.g as File).listFiles()))
            controller.q.d(null)
            return d2.c_2.p(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = send
        val dataCollection = controller.b
        if (booleanValue) {
            (dataCollection.e as ch.k_2).d(null)
            return (primary as ch.j_2<Any?>).l(controller.e.a, hb0.d_2(this, 17))
        }
        com.braze.j2_2.b("An invalid data collection token was used.")
        return null
    }
}
