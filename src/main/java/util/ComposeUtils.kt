/*
 * Collects static helpers for a Compose-based Android UI and its support code: small composables
 * for a dialog header, a row with an optional trailing accessory, a lightning badge and a snapping
 * recent-automations carousel; attribute readers that try a resource-id lookup before falling back
 * to the TypedArray; custom-field value formatting; and RSA public-key parsing, fetching and
 * SHA256withRSA verification. The carousel gets its fling from rememberSpringScrollState, and
 * releasePoolingContainers depends on getPoolingContainerListener creating a holder on any view
 * that lacks one. fetchPublicKeyPem blocks its caller while a task on another executor fills a
 * shared reference.
 */
package util

import accessory.Accessory
import accessoryview.AccessoryIcon
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.resources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import com.bumptech.glide.f_2
import com.evrilin.R
import com.evrilin.domain.entity.TimeZoneInfo
import com.evrilin.ui.livechat.conversation.base.domain.CufType
import components.PainterIconButton
import components.SectionHeader
import dates.DateFormatting
import format.Formatters
import itemrow.ItemRowActions
import itemrow.ItemRowModel
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import recentautomations.RecentAutomationsHeaderAction
import recentautomations.RecentAutomationsHeaderStyle
import recentautomations.RecentAutomationsListener
import recentautomations.RecentAutomationsMode
import recentautomations.RecentAutomationsState
import recentautomations.RecentAutomationsVisibility
import recentautomations.recentAutomationItems
import rowdefaults.LocalItemRowDefaults
import rows.ItemRowContent
import text.RawTextValue
import text.TextValue
import theme.LocalAppColors
import tracking.TrackVisibleItems

object ComposeUtils {

    @JvmStatic
    @Composable
    fun showDialogContent(
        modifier: Modifier = Modifier,
        title: String,
        isFontDetailsScreenDisplayed: Boolean,
        onCloseButtonClick: () -> Unit,
        onBackPress: () -> Unit,
    ) {
        // The bar is a fixed 44dp tall, and each child is aligned on its own inside the Box, so
        // the title stays centred whether or not the back button is shown.
        Box(modifier = modifier.height(44.dp).fillMaxWidth()) {
            // The back button appears only while isFontDetailsScreenDisplayed is true, fading in
            // and out over 250 ms; the close button at the end is always shown.
            AnimatedVisibility(
                visible = isFontDetailsScreenDisplayed,
                modifier = Modifier.align(Alignment.CenterStart),
                enter = fadeIn(animationSpec = tween(durationMillis = 250)),
                exit = fadeOut(animationSpec = tween(durationMillis = 250)),
            ) {
                PainterIconButton(
                    Modifier.padding(horizontal = 16.dp),
                    painterResource(R.drawable.ic_arrow_back),
                    onBackPress
                )
            }
            f_2.f(
                modifier = Modifier.align(Alignment.Center),
                text = RawTextValue(title),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
            PainterIconButton(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp),
                painterResource(R.drawable.ic_close),
                onCloseButtonClick
            )
        }
    }

    @JvmStatic
    @Composable
    fun showWeightedRow(
        modifier: Modifier = Modifier,
        model: ItemRowModel,
        accessory: Accessory?,
        primaryColor: Color = LocalAppColors.current.iconPrimary,
        secondaryColor: Color = LocalAppColors.current.textSecondary,
        tertiaryColor: Color = LocalAppColors.current.textPrimary,
        accentColor: Color = LocalAppColors.current.iconPrimary,
        backgroundColor: Color = LocalAppColors.current.backgroundSecondary,
        accessoryColor: Color = LocalItemRowDefaults.current.accessoryColor,
        actions: ItemRowActions,
    ) {
        // IntrinsicSize.Min makes the row exactly as tall as its tallest child needs, so children
        // that fill the height do not stretch it further.
        Row(
            modifier = modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the content all the width left after the accessory takes its
            // wrapped size, so a wide model never pushes the accessory off screen.
            ItemRowContent(
                Modifier.weight(1f),
                model,
                backgroundColor,
                primaryColor,
                secondaryColor,
                tertiaryColor,
                accentColor,
                actions
            )
            if (accessory != null) {
                // The same accessoryColor is passed for both colour arguments of the icon.
                AccessoryIcon(
                    accessory,
                    Modifier
                        .padding(start = 8.dp)
                        .wrapContentSize(),
                    accessoryColor,
                    accessoryColor
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun showLightningIcon(modifier: Modifier = Modifier) {
        // The background is drawn before the padding, so the rounded fill covers the full 24dp
        // while the glyph is inset to 24 - 2 × 4 = 16dp.
        Icon(
            painter = painterResource(R.drawable.ic_lightning),
            contentDescription = null,
            modifier = modifier
                .size(24.dp)
                .background(color = LocalAppColors.current.backgroundAccent, shape = RoundedCornerShape(4.dp))
                .padding(all = 4.dp),
            tint = LocalAppColors.current.iconPrimary
        )
    }

    @JvmStatic
    @Composable
    fun showRecentAutomations(
        modifier: Modifier,
        state: RecentAutomationsState,
        mode: RecentAutomationsMode,
        listener: RecentAutomationsListener,
    ) {
        // A `when` used as an expression must be exhaustive, so adding a RecentAutomationsMode
        // requires a header style here too.
        val headerStyle = when (mode) {
            RecentAutomationsMode.Primary -> RecentAutomationsHeaderStyle.BlueText
            RecentAutomationsMode.Secondary -> RecentAutomationsHeaderStyle.BlackTextWithArrow
        }
        Column(modifier = modifier) {
            SectionHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                stringResource(R.string.home_screen_title_recent_automations)
            ) {
                RecentAutomationsHeaderAction(headerStyle, listener)
            }

            // This one state is shared by the LazyRow, the snapping fling, the scroll reset below
            // and visibility tracking, so all four see the same scroll position.
            val listState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                flingBehavior = rememberSpringScrollState(listState),
            ) {
                recentAutomationItems(state, mode, listener)
            }

            // Return to the start of the list whenever the first automation changes.
            val firstAutomationId = state.automations.firstOrNull()?.id
            // The effect is keyed on the id, so it runs again only when that id changes; an empty
            // list yields null, so switching to or from empty also scrolls back to item 0.
            LaunchedEffect(firstAutomationId) {
                listState.scrollToItem(0)
            }

            // Visible automations are reported through listener::onRecentAutomationViewed, using
            // the same listState that drives the row.
            TrackVisibleItems(
                listState,
                state.automations,
                RecentAutomationsVisibility,
                listener::onRecentAutomationViewed
            )
        }
    }

    @JvmStatic
    fun createPublicKeyDomException(
        domError: DomError,
        message: String,
        exception: GetPublicKeyCredentialDomException
    ): Exception {
        // The result is built from domError and message alone.
        return GetPublicKeyCredentialDomException(domError, message)
    }

    // Notifies the pooling listeners of the view and all its descendants, last registered first.
    @JvmStatic
    fun releasePoolingContainers(root: View) {
        for (child in root.allViews) {
            // Because the lookup creates a holder when none exists, every visited view ends up
            // with a holder tag even if nothing was ever registered on it.
            val listeners = getPoolingContainerListener(child).listeners
            for (i in listeners.lastIndex downTo 0) {
                listeners[i].onRelease()
            }
        }
    }

    @JvmStatic
    @Composable
    fun colorResource(id: Int): Color {
        val context = LocalContext.current
        // The colour is read with the context's theme so theme-dependent colour resources resolve,
        // then wrapped from its ARGB int into a Compose Color.
        val resources = resources()
        val theme = context.theme
        return Color(resources.getColor(id, theme))
    }

    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createWebViewProviderFactory(): InvocationHandler {
        // The class is loaded with initialize = false through WebView's own class loader, and the
        // static no-argument method is invoked with a null receiver; a missing class or method
        // raises the declared exceptions, and a result that is not an InvocationHandler fails the
        // cast.
        return Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil",
            false,
            WebView.getWebViewClassLoader()
        ).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
    }

    /**
     * Date and date-time custom fields are reparsed from month/day/two-digit-year input and shown
     * as day, month name and four-digit year in the given zone; anything unparseable is returned
     * unchanged, and other field types go through Formatters.plainText.
     */
    @JvmStatic
    fun formatCufValue(value: String, type: CufType, timeZone: TimeZoneInfo): TextValue {
        if (type is CufType.DateTime) {
            // Input must match "MM/dd/yy, hh:mm aa", a 12-hour clock with an AM/PM marker; the
            // output switches to the 24-hour HH:mm form.
            val date = DateFormatting.parse(value, "MM/dd/yy, hh:mm aa")
            if (date != null) {
                val formatted = DateFormatting.format(date, "dd MMM yyyy, HH:mm", Formatters.timeZoneOf(timeZone))
                val label = timeZone.label
                // A non-empty zone label is added through a string resource together with the
                // formatted text; a null or empty label leaves just the formatted date.
                if (!label.isNullOrEmpty()) {
                    return Formatters.resourceText(R.string.sys_message_cuf_datetime_title, formatted, label)
                }
                return RawTextValue(formatted)
            }
            return RawTextValue(value)
        }
        if (type is CufType.Date) {
            val date = DateFormatting.parse(value, "MM/dd/yy")
            if (date != null) {
                val formatted = DateFormatting.format(date, "dd MMM yyyy", Formatters.timeZoneOf(timeZone))
                return RawTextValue(formatted)
            }
            return RawTextValue(value)
        }
        return Formatters.plainText(value)
    }

    /**
     * A non-zero resource id is first resolved through vi.a_2.m; if the attribute is unset, has id
     * 0, or that lookup returns null, the TypedArray's own getColorStateList result is returned,
     * which may itself be null.
     */
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = vi.a_2.m(context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    @JvmStatic
    fun getColorStateList(context: Context, attributes: jf0.t_2, index: Int): ColorStateList? {
        val typedArray = attributes.c as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = vi.a_2.m(context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.h(index)
    }

    @JvmStatic
    fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = tg.c_2.l(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return array.getDrawable(index)
    }

    @JvmStatic
    fun <T> getFuture(resolver: o3.i_2<T>): o3.k_2<T> {
        // The completer is fully wired (c, then b pointing at the future, then a as the default
        // tag) before resolver.c runs, so the resolver already sees the future through the
        // completer when it is called.
        val completer = o3.h_2<T>()
        completer.c = o3.m_2()
        val future = o3.k_2(completer)
        completer.b = future
        completer.a = resolver.javaClass
        // A non-null value from resolver.c replaces the default tag, which is the resolver's
        // class; an exception is not rethrown but passed to future.b.q, so callers always get a
        // future back.
        try {
            val tag = resolver.c(completer)
            if (tag != null) {
                completer.a = tag
            }
        } catch (e: Exception) {
            future.b.q(e)
        }
        return future
    }

    // Get the PoolingContainerListenerHolder from this view's tag,
    // if it doesn't exist create it and set it on this view.
    @JvmStatic
    fun getPoolingContainerListener(view: View): PoolingContainerListenerHolder {
        // The holder is cached in a view tag, so repeated calls on one view return the same holder
        // and its listener list persists.
        var listener = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (listener == null) {
            listener = PoolingContainerListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, listener)
        }
        return listener
    }

    @JvmStatic
    @Throws(InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyPem: String): PublicKey {
        // Remove line breaks and header/footer and parse Base64 body
        val publicKeyPEM = publicKeyPem.replace(oldValue = "\n", newValue = "")
            .replace(oldValue = "-----BEGIN PUBLIC KEY-----", newValue = "")
            .replace(oldValue = "-----END PUBLIC KEY-----", newValue = "")
        // The remaining text must be the Base64 body of an X.509 SubjectPublicKeyInfo for an RSA
        // key; a non-RSA or malformed key makes generatePublic throw InvalidKeySpecException.
        val encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(encoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    // Loads the key on the SDK executor and waits at most five seconds for it.
    @JvmStatic
    @Throws(MalformedURLException::class)
    fun fetchPublicKeyPem(keyId: String): String? {
        val host = Intrinsics.e(ib.t_2.q, "www.")
        // The keys endpoint is always fetched over HTTPS at a fixed well-known path on the
        // computed host.
        val url = URL("https", host, "/.well-known/oauth/openid/keys/")
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        // The task writes its result into this shared reference; if it never does, element stays
        // null and null is returned.
        val result = Ref.ObjectRef<String>()
        // The task receives the lock and condition so it can signal this thread when it finishes.
        ib.t_2.c().execute(PublicKeyFetchTask(url, result, keyId, lock, condition, 0))
        lock.lock()
        try {
            // await's boolean result is ignored, so a timeout and a signal are treated alike and
            // the caller simply returns whatever the reference holds.
            condition.await(5000L, TimeUnit.MILLISECONDS)
        } finally {
            lock.unlock()
        }
        return result.element
    }

    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        // The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f
    }

    @JvmStatic
    fun addItem(
        anchorable: p3.j_2,
        anchor: p3.l,
        margin: Float = 0f,
    ) {
        // Appends one new entry to anchorable.a built from the anchorable, the anchor and the
        // margin, which defaults to 0f.
        anchorable.a.add(
            p3.d_2(
                anchorable,
                anchor,
                margin,
                0f,
                1
            )
        )
    }

    @JvmStatic
    @Composable
    fun rememberSpringScrollState(listState: LazyListState): TargetedFlingBehavior {
        // remember is keyed on listState, so the provider is rebuilt only when a different list
        // state is passed; SnapPosition.Center lines the snapped item's centre up with the
        // viewport centre.
        val snapLayoutInfoProvider = remember(listState) {
            SnapLayoutInfoProvider(listState, SnapPosition.Center)
        }
        return rememberSnapFlingBehavior(snapLayoutInfoProvider)
    }

    @JvmStatic
    fun verifySignature(publicKey: PublicKey, message: String, signature: String): Boolean {
        // Any failure, from an unknown algorithm to a bad key or undecodable signature, yields
        // false, so callers cannot tell an invalid signature apart from an error.
        return try {
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(message.toByteArray(Charsets.UTF_8))
            // The signature must use the URL-safe Base64 alphabet with - and _; the message itself
            // is signed over its UTF-8 bytes.
            val decodedSignature = Base64.decode(signature, Base64.URL_SAFE)
            sig.verify(decodedSignature)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Ensures that [index] specifies a valid *element* i.e. `0 <= index && index < size`.
     *
     * @param index the untrusted index known to specify an element of a list of size [size]
     * @param size the size of the list for which [index] specifies an element
     * @throws IndexOutOfBoundsException if [index] does not specify an element of a list of size [size]
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // For example index 3 with size 3 fails the upper bound and gets the "must be less than
        // size" message, while index -1 always gets the "must not be negative" message whatever
        // the size.
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            // With a non-negative index and a negative size, w2.i0_2.f is called with the size and
            // the method returns here instead of reaching the throw below.
            if (size < 0) {
                w2.i0_2.f("negative size: $size")
                return
            }
            message = fu.g_2.C("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = fu.g_2.C("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Ensures that [start] and [end] specify a valid range in a list of size [size],
     * i.e. `0 <= start <= end <= size`.
     *
     * @throws IndexOutOfBoundsException if the range is not valid
     */
    @JvmStatic
    fun checkRangeBounds(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // Start is checked first: with size 5, start 6 and end 7 reports the start index,
            // start 0 and end 7 reports the end index, and start 2 and end 1 reaches the last
            // branch.
            val message = if (start < 0 || start > size) {
                outOfBoundsMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                outOfBoundsMessage(end, size, "end index")
            } else {
                fu.g_2.C(
                    "end index (%s) must not be less than start index (%s)",
                    Integer.valueOf(end),
                    Integer.valueOf(start)
                )
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    /**
     * Utility function for generating "out of bounds" error messages.
     *
     * **param** index the bad index
     * **param** size the size of the list/array/etc.
     * **param** desc the text to use to describe the bad index in the error message
     */
    @JvmStatic
    fun outOfBoundsMessage(index: Int, size: Int, desc: String): String? {
        // A negative index is reported first, whatever the size; a non-negative size gives the
        // greater-than-size message, and a negative size goes to w2.i0_2.f and yields null.
        if (index < 0) {
            return fu.g_2.C("%s (%s) must not be negative", desc, index)
        }
        if (size >= 0) {
            return fu.g_2.C("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        w2.i0_2.f("negative size: $size")
        return null
    }
}
