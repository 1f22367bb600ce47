/*
 * Collects small helpers for an Android app: Compose UI pieces, copy-on-write edits of
 * pair-laid-out Object arrays, dependency-definition lookups, a view-tree search, link opening,
 * preference storage and DTO mapping. The UI pieces nest: ToggleableSwitchRow draws
 * SettingsRowLayout and owns its menu's open state, while LayoutWithDefaults fills in defaults and
 * forwards to LayoutWithAlignment, which hands every setting to FlowRowMeasurePolicy. The abstract
 * AppHelpers class checks a metadata input buffer before passing it to the subclass's
 * decodeBuffer. The other functions are independent of one another and keep no state between
 * calls.
 */
package app.util4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.savedstate.SavedStateRegistryOwner
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.util.Assertions
import com.evrilin.R
import com.evrilin.data.api.dto.keyword.KeywordDto
import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import com.squareup.moshi.JsonWriter
import app.automation.AutomationHostCallback
import app.automation.image.AutomationImageBlockVs
import app.automation.item.AutomationItemContent
import app.conversations.ConversationFilterListener
import app.di.definition.DependencyDefinition
import app.di.qualifier.DefinitionQualifier
import app.di.qualifier.InstanceQualifier
import app.di.registry.DefinitionRegistry
import app.di.registry.throwDefinitionNotFound
import app.flowlayout.FlowCrossAlignment
import app.flowlayout.FlowMainAxisAlignment
import app.flowlayout.FlowRowMeasurePolicy
import app.flowlayout.FlowSizeMode
import app.i18n.LocalizedStrings
import app.keyword2.KeywordBo
import app.keywordrule.mapKeywordRuleDto
import app.logging.ErrorLogger
import app.request.AnalyticsSdk
import app.text.wrapWith
import app.ui.menu.AutomationItemMenu
import app.ui.progress.LoadingDots
import app.ui.sheet.ActionMenuItem
import app.ui.surface.AppSurface
import app.ui.theme2.LocalAppColors
import app.util5.UriUtils2
import app.view.viewTreeParent
import app.workdb.GenerationalJobId
import app.workdb.JobSpec
import java.io.File
import java.nio.ByteBuffer

/**
 * Starts false; no function in this file reads or writes it.
 */
var debugEnabled = false

/**
 * True when both are the same reference (so both null gives true); otherwise uses a's equals only
 * when a is non-null, so (null, x) is false.
 */
fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    return a === b || (a != null && a == b)
}

/**
 * The long-press handler first runs the caller's onLongClick and then opens the menu; dismissing
 * the menu closes it again. The Box stacks the menu over the row so that it is placed relative to
 * the row.
 */
@Composable
fun ToggleableSwitchRow(
    state: AutomationImageBlockVs,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    menu: AutomationHostCallback?
) {
    // Survives recomposition but resets to closed when the row leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }
    Box {
        SettingsRowLayout(state, onClick, {
            onLongClick()
            menuExpanded = true
        })
        AutomationItemMenu(
            expanded = menuExpanded,
            menu = menu,
            onAction = state.onMenuAction,
            onDismiss = { menuExpanded = false }
        )
    }
}

/**
 * With density and font scale both 1, one dp maps to one pixel and one sp to one dp.
 */
fun defaultScale(): Density = Density(1f, 1f)

@Composable
fun LayoutWithAlignment(
    modifier: Modifier,
    mainAxisSize: FlowSizeMode,
    mainAxisAlignment: FlowMainAxisAlignment,
    mainAxisSpacing: Dp,
    crossAxisAlignment: FlowCrossAlignment,
    crossAxisSpacing: Dp,
    lastLineMainAxisAlignment: FlowMainAxisAlignment,
    content: @Composable () -> Unit
) {
    // The policy takes its arguments in a different order from this function's parameters (main
    // spacing, size, cross spacing, main alignment, last-line alignment, cross alignment), so any
    // reordering here must follow the policy's constructor.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = FlowRowMeasurePolicy(
            mainAxisSpacing,
            mainAxisSize,
            crossAxisSpacing,
            mainAxisAlignment,
            lastLineMainAxisAlignment,
            crossAxisAlignment
        )
    )
}

/**
 * The last line defaults to the same alignment as the other lines; the two spacings have no
 * default and must be given.
 */
@Composable
fun LayoutWithDefaults(
    modifier: Modifier,
    mainAxisSize: FlowSizeMode = FlowSizeMode.Wrap,
    mainAxisAlignment: FlowMainAxisAlignment = FlowMainAxisAlignment.Start,
    mainAxisSpacing: Dp,
    crossAxisAlignment: FlowCrossAlignment = FlowCrossAlignment.Start,
    crossAxisSpacing: Dp,
    lastLineMainAxisAlignment: FlowMainAxisAlignment = mainAxisAlignment,
    content: @Composable () -> Unit
) {
    LayoutWithAlignment(
        modifier,
        mainAxisSize,
        mainAxisAlignment,
        mainAxisSpacing,
        crossAxisAlignment,
        crossAxisSpacing,
        lastLineMainAxisAlignment,
        content
    )
}

@Composable
fun SettingsRowLayout(state: AutomationImageBlockVs, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Padding comes before clip and combinedClickable, so both the rounded clip and the touch area
    // lie inside the 16dp/8dp margin; clip comes before the click handler so the bounded ripple
    // stays within the rounded corners.
    AppSurface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onLongClick = onLongClick,
                onClick = onClick
            ),
        color = LocalAppColors.current.cardBackground
    ) {
        AutomationItemContent(state)
    }
}

/**
 * Shows three entries in a fixed order (open, closed, all); each one calls its listener method
 * with no arguments.
 */
@Composable
fun ConversationTabs(listener: ConversationFilterListener) {
    Column {
        ActionMenuItem(
            iconRes = R.drawable.ic_inbox,
            title = stringResource(R.string.title_conversations_open),
            onClick = { listener.onOpenSelected() }
        )
        ActionMenuItem(
            iconRes = R.drawable.ic_checkmark_outlined,
            title = stringResource(R.string.title_conversations_close),
            onClick = { listener.onClosedSelected() }
        )
        ActionMenuItem(
            iconRes = R.drawable.ic_all,
            title = stringResource(R.string.title_conversations_all),
            onClick = { listener.onAllSelected() }
        )
    }
}

/**
 * The default color is read from the theme at the call site; the box is at least 40dp tall, has
 * 10dp of padding and keeps the 20dp dots centered.
 */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier, color: Color = LocalAppColors.current.accent) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 40.dp)
            .padding(10.dp)
    ) {
        LoadingDots(color = color, modifier = Modifier.size(20.dp).align(Alignment.Center))
    }
}

/**
 * Returns a new array two slots longer and leaves the input untouched: elements before index stay
 * in place, those from index on move right by two, and the pair fills the gap. Example: [a, b, c]
 * with index 1 gives [a, value, value2, b, c]. index must lie in 0..size, or copyInto throws.
 */
fun insertPair(array: Array<Any?>, index: Int, value: Any?, value2: Any?): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(newArray, endIndex = index)
    array.copyInto(newArray, index + 2, index, array.size)
    newArray[index] = value
    newArray[index + 1] = value2
    return newArray
}

/**
 * Drops the elements at index and index + 1; [a, b, c, d] with index 1 gives [a, d]. Requires
 * index + 2 <= size; on a shorter array, creating or copying the new array throws.
 */
fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(newArray, endIndex = index)
    array.copyInto(newArray, index, index + 2, array.size)
    return newArray
}

/**
 * Drops the element at index only; [a, b, c] with index 1 gives [a, c].
 */
fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(newArray, endIndex = index)
    array.copyInto(newArray, index, index + 1, array.size)
    return newArray
}

/**
 * Copies the scope's min and max width and height into widthIn and heightIn bounds.
 */
fun toPaddingModifier(scope: BoxWithConstraintsScope): Modifier {
    val modifier = Modifier
    // Unbounded constraints map to Dp.Infinity.
    return modifier.widthIn(scope.minWidth, scope.maxWidth)
        .then(modifier.heightIn(scope.minHeight, scope.maxHeight))
}

/**
 * Looks up by qualifier and name and returns the match; when there is none, it falls back to
 * throwDefinitionNotFound with the name and the registry's scope class.
 */
fun requireDefinition(
    registry: DefinitionRegistry,
    qualifier: DefinitionQualifier?,
    name: String?
): DependencyDefinition {
    return registry.findByName(qualifier, name) ?: throwDefinitionNotFound(name, registry.scopeClass())
}

fun requireDefinitionForInstance(
    registry: DefinitionRegistry,
    qualifier: InstanceQualifier?,
    instance: Any
): DependencyDefinition {
    // For the error, the instance's fully qualified class name is used; for classes that have
    // none, such as anonymous or local classes, the KClass's toString is used.
    return registry.findByInstance(qualifier, instance) ?: run {
        val instanceClass = instance::class
        val scopeClass = registry.scopeClass()
        throwDefinitionNotFound(instanceClass.qualifiedName ?: instanceClass.toString(), scopeClass)
    }
}

/**
 * Builds the key from the spec's id and generation only; other spec fields are not carried over.
 */
fun copyState(spec: JobSpec): GenerationalJobId {
    return GenerationalJobId(spec.id, spec.generation)
}

/**
 * Walks upward from the view itself, and the first view whose tag holds a SavedStateRegistryOwner
 * wins. The search stops with null once the parent is not a View.
 */
fun findSavedStateOwner(view: View): SavedStateRegistryOwner? {
    var currentView: View? = view
    while (currentView != null) {
        val obj = currentView.getTag(R.id.view_tree_saved_state_registry_owner)
        if (obj is SavedStateRegistryOwner) {
            return obj
        }
        val parent = viewTreeParent(currentView)
        currentView = if (parent is View) parent else null
    }
    return null
}

/**
 * Keeps the five bits from position shift upward, so the result is always in 0..31. Example: value
 * 108 with shift 2 gives 27, and 27 and 31 is 27.
 */
fun shiftAndMask(value: Int, shift: Int): Int {
    return (value shr shift) and 31
}

/**
 * Each call builds a new queue over HttpURLConnection with a disk cache in cacheDir/volley and
 * starts its dispatcher threads. The application context keeps the cache lambda from holding an
 * Activity. The caller owns the queue and must stop it.
 */
fun createRequestQueue(context: Context): RequestQueue {
    val network = BasicNetwork(HurlStack())
    val applicationContext = context.applicationContext
    val cache = DiskBasedCache { File(applicationContext.cacheDir, "volley") }
    val queue = RequestQueue(cache, network)
    queue.start()
    return queue
}

/**
 * Returns true as soon as an activity starts. The primary link is normalized and then filtered to
 * whitelisted query parameters, but the fallback is only normalized. If the primary fails with
 * ActivityNotFoundException or SecurityException, the error is logged and the fallback is tried,
 * and a failed fallback returns false without a toast. The two catch branches are duplicates, so
 * any change must be made in both. Any other exception propagates.
 */
fun openLinkOrFallback(context: Context, link: String, fallbackLink: String?): Boolean {
    val value = Uri.parse(link)
    val copyWhitelistedQueryParameters =
        UriUtils2.copyWhitelistedQueryParameters(UriUtils2.normalizeUri(value))
    val intent = Intent("android.intent.action.VIEW", copyWhitelistedQueryParameters)
    // Sets the browser application-id extra to this package's name.
    intent.putExtra("com.android.browser.application_id", context.packageName)
    try {
        context.startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        ErrorLogger.logError(e, "No activity to open the link has been found", Pair("link", link))
        if (fallbackLink != null) {
            val value2 = Uri.parse(fallbackLink)
            val normalizedFallback = UriUtils2.normalizeUri(value2)
            val intent2 = Intent("android.intent.action.VIEW", normalizedFallback)
            intent2.putExtra("com.android.browser.application_id", context.packageName)
            try {
                context.startActivity(intent2)
                return true
            } catch (ignored: ActivityNotFoundException) {
            } catch (ignored2: SecurityException) {
            }
            return false
        }
    } catch (e: SecurityException) {
        ErrorLogger.logError(e, "No activity to open the link has been found", Pair("link", link))
        if (fallbackLink != null) {
            val value2 = Uri.parse(fallbackLink)
            val normalizedFallback = UriUtils2.normalizeUri(value2)
            val intent2 = Intent("android.intent.action.VIEW", normalizedFallback)
            intent2.putExtra("com.android.browser.application_id", context.packageName)
            try {
                context.startActivity(intent2)
                return true
            } catch (ignored: ActivityNotFoundException) {
            } catch (ignored2: SecurityException) {
            }
            return false
        }
    }
    // Reached only when the primary link failed and no fallback was given; a duration of 1 is
    // Toast.LENGTH_LONG.
    Toast.makeText(
        context.applicationContext,
        LocalizedStrings.getString(context, R.string.install_app_open_link),
        1
    ).show()
    return false
}

/**
 * Passes a single quote as both of wrapWith's string arguments.
 */
fun quote(o: Any?): String {
    return wrapWith(o, "'", "'")
}

/**
 * Opens the preferences file in private mode (0). Nothing is written unless all three keys are
 * present; when they are, each value is stored through toString, and apply writes to disk
 * asynchronously.
 */
fun saveCloudCredentials(map: HashMap<String, Any>) {
    val c = AnalyticsSdk.getApplicationContext()
        .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0) ?: return
    val o = map["dataset_id"]
    val o2 = map["endpoint"]
    val o3 = map["access_key"]
    if (o == null || o2 == null || o3 == null) {
        return
    }
    val putString = c.edit().putString("dataset_id", o.toString())
    putString.putString("endpoint", o2.toString())
    putString.putString("access_key", o3.toString())
    putString.apply()
    // Synchronizes with the SDK's logging state.
    synchronized(AnalyticsSdk.loggingLock) {}
}

/**
 * The trim removes characters up to and including space from both ends, so a string of only tabs,
 * newlines and spaces gives false. Non-ASCII whitespace such as a no-break space still counts as
 * content.
 */
fun isNotBlank(s: String?): Boolean {
    return s != null && s.trim { it <= ' ' }.length > 0
}

/**
 * Reads attribute i from the platform's Animation_Activity style and gives -1 when that style does
 * not resolve it to a resource. The TypedArray is recycled before returning and must not be used
 * afterward.
 */
fun resolveAttributeResourceId(context: Context, i: Int): Int {
    val obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(i))
    val resourceId = obtainStyledAttributes.getResourceId(0, -1)
    obtainStyledAttributes.recycle()
    return resourceId
}

/**
 * Copies the id and both flags and maps each rule through mapKeywordRuleDto, keeping their order;
 * an empty rule list gives an empty list.
 */
fun mapKeywordDto(dto: KeywordDto): KeywordBo {
    val id = dto.id
    val isSystem = dto.isSystem
    val isEnabled = dto.isEnabled
    val collection: Iterable<KeywordRuleDto> = dto.keywordRules
    val arrayList = collection.map { keywordRuleDto -> mapKeywordRuleDto(keywordRuleDto) }
    return KeywordBo(id, isSystem, isEnabled, arrayList)
}

/**
 * The block must write only name/value pairs. If it throws, endObject is skipped and the writer
 * stays inside an unclosed object.
 */
fun writeObject(writer: JsonWriter, function: JsonWriter.() -> Unit) {
    writer.beginObject()
    function(writer)
    writer.endObject()
}
/**
 * Subclasses implement decodeBuffer; decode checks the input first and then calls it with the
 * buffer's data.
 */
abstract class AppHelpers(){
    abstract fun decodeBuffer(inputBuffer: MetadataInputBuffer, bb: ByteBuffer): Metadata;fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
                // A buffer with no data throws here, before any checks run.
                val data = inputBuffer.data!!
        // The data must sit at position 0 and be backed by an array with offset 0, so subclasses
        // can read data.array() from index 0; otherwise checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(data.position()== 0 && data.hasArray()&& data.arrayOffset()== 0)
        // Decode-only buffers return null without being decoded.
        return if(inputBuffer.isDecodeOnly){ null } else decodeBuffer(inputBuffer,data)
    }}
