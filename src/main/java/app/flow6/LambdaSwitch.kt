/*
 * Serves as one function object for many small bodies, with `caseIndex` fixed at construction
 * choosing which body `invoke` runs. Most cases treat `p1` as the `Composer` and `p2` as changed
 * flags, and draw one element or skip it. Others call a composable again with forced flags. The
 * rest are plain two-argument operations: an equality test, an increment, building paired lambdas,
 * folding coroutine contexts over thread-locals, and saving text-field state. Apart from
 * `caseIndex` an instance holds no state, so one instance can be shared.
 */
package app.flow6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.internal.throwIllegalArgumentException
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.dp
import billing.activeContactsUsage
import billing.nextPaymentSection
import billing.shareFeedbackCard
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.imageResource
import components.OptionalSubtitle
import components.ProgressIndicator
import composition.PairedLambda
import images.TintedImage
import indexed.IntArgLambda
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.internal.ThreadState
import labels.TagLabel
import livechat.AiSectionTitle
import livechat.loadingIndicator
import media.showExclamationIcon
import painters.painterResource
import placeholders.PlaceholderContent
import prompts.ResourceClickLambda
import prompts.TextValueLambda
import samples.SampleCardPreview
import samples.SampleListPreview
import samples.SamplePreview
import skeleton.renderSkeletonList
import strings.stringResource
import tags.TagSize
import tags.TagStyles
import theme.LocalAppColors
import app.compose.image.ResourceImage
import kotlin.coroutines.CoroutineContext

// Runs one of several lambda bodies, chosen by caseIndex.
class LambdaSwitch(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Composable cases return `Unit` and the others return a value. Each case casts `p1` and `p2`
     * to the types it expects, so an instance invoked with the wrong argument types throws
     * `ClassCastException`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // This gate runs when the "same" bit is clear or the force bit is set. With `changed`
            // equal to 2 and no force, the group is skipped and its earlier output stays.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                OptionalSubtitle(null, stringResource(R.string.notif_settings_notify_admin_description, composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                showUpperLabel(stringResource(R.string.notif_settings_insights_title, composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                OptionalSubtitle(null, stringResource(R.string.notif_settings_insights_description, composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                showExclamationIcon(0, composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = Modifier.size(24.dp, 24.dp)
                ResourceImage(
                    painterResource(R.drawable.ic_add_circle, 0, composer),
                    null,
                    modifier,
                    composer.consume(LocalAppColors).addIconTint(),
                    composer, 432, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // Cases like this one ignore `p2` and call the composable again with changed flags
            // that carry only the force bit, so its body always runs.
            showExclamationIcon(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        6 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ResourceImage(painterResource(R.drawable.ic_calendar, 0, composer), null, null, Color.Transparent, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ResourceImage(painterResource(R.drawable.ic_time, 0, composer), null, null, Color.Transparent, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            activeContactsUsage(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        9 -> {
            shareFeedbackCard(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        10 -> {
            nextPaymentSection(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        // Tests structural equality through `equals`, so two distinct but equal objects give
        // `true`.
        11 -> p1 == p2
        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The Box is 76 dp square and clipped to 12 dp rounded corners before the
                // background is drawn, so the placeholder colour follows the rounded outline.
                val clipped = Modifier.size(76.dp).clip(RoundedCornerShape(12.dp))
                val boxModifier = clipped.background(composer.consume(LocalAppColors).placeholderBackground(), RectangleShape)
                // The steps from here to `endNode` emit a Box layout node by hand. It is created
                // on first insertion and reused afterward, and the progress indicator composes
                // inside it.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                ProgressIndicator(0, 1, composer.consume(LocalAppColors).contentPrimary(), composer, null)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            PlaceholderContent(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        14 -> {
            SamplePreview(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        15 -> {
            SampleListPreview(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        16 -> {
            SampleCardPreview(updateChangedFlags(1), p1 as Composer)
            Unit
        }
        17 -> {
            val value = p1 as TextValue
            val onClick = p2 as Function0<*>
            val textContent = TextValueLambda(value, 1)
            // Returns a pair of lambdas: one that shows the text and one that pairs the same text
            // with the click handler.
            val clickContent = PairedLambda(28, value, onClick)
            PairedLambda(27, textContent, clickContent)
        }
        18 -> {
            val resourceId = p1 as Int
            val onClick = p2 as Function0<*>
            val resourceContent = IntArgLambda(resourceId, 17)
            val clickContent = ResourceClickLambda(resourceId, 0, onClick)
            PairedLambda(27, resourceContent, clickContent)
        }
        // Adds one to an `Int` argument and ignores `p2`.
        19 -> (p1 as Int) + 1
        20 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val text = stringResource(R.string.home_tab_instagram_campaign_tag_new, composer)
                TagLabel(null, text, TagSize.MEDIUM, TagStyles.highlighted, false, false, composer, 384, 49)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                AiSectionTitle(null, stringResource(R.string.livechat_ai_your_message_title, composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                OptionalSubtitle(null, stringResource(R.string.livechat_ai_ai_message_description, composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            // Unlike the other replay cases, these pass 7 to `updateChangedFlags`, so the callee
            // receives more bits than the force flag alone.
            loadingIndicator(updateChangedFlags(7), p1 as Composer)
            Unit
        }
        24 -> {
            renderSkeletonList(updateChangedFlags(7), p1 as Composer)
            Unit
        }
        25 -> {
            // This step folds over a coroutine context, with `p1` as the running result. An
            // element that is not a `ThreadContextElement` leaves that result unchanged.
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }
        26 -> {
            // Keeps the first `ThreadContextElement` found. Once the result is non-null, later
            // elements cannot replace it.
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            found ?: element as? ThreadContextElement<*>
        }
        27 -> {
            val state = p1 as ThreadState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // The cast assumes every thread-context element seen here is a
                // `ThreadLocalElement`; any other kind throws `ClassCastException`.
                val threadLocalElement = element as ThreadLocalElement<Any?>
                val threadLocal = threadLocalElement.threadLocal
                // The old value is read before the element's value is installed, so the
                // thread-local can be put back later.
                val oldValue = threadLocal.get()
                threadLocal.set(threadLocalElement.value)
                // The old value and the element are stored at the same index `i`, which then
                // advances. Both arrays must have room at index `i`, or the write throws.
                val index = state.i
                state.values[index] = oldValue
                state.i = index + 1
                state.elements[index] = element as ThreadContextElement<Any?>
            }
            state
        }
        28 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The overflow icon is sized to 40 dp, turned 90 degrees and padded by 8 dp inside
                // that size, then tinted with the primary content colour.
                TintedImage(
                    Modifier.size(40.dp).rotate(90.0f).padding(8.dp),
                    imageResource(R.drawable.ic_action_overflow, null, 3),
                    composer.consume(LocalAppColors).contentPrimary(),
                    composer,
                    (ImageValue.Resource.`$stable` shl 3) or 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any `caseIndex` not listed above, including a negative one, ends here. This branch
            // acts as a saver for a `MutableState` holding a `TextFieldValue`.
            val scope = p1 as SaverScope
            val state = p2 as MutableState<*>
            if (state is SnapshotMutableState<*>) {
                val value = state.value as TextFieldValue
                // The saved list holds two entries in a fixed order: the annotated string first,
                // then the selection range. A restore must read them back in that order.
                val list = arrayListOf(
                    save(value.annotatedString, AnnotatedStringSaver, scope),
                    save(value.selection, TextRange.Saver, scope)
                )
                // The mutation policy of the original state is carried over, so the saved state
                // decides equality between values in the same way.
                mutableStateOf(list, state.policy as SnapshotMutationPolicy<ArrayList<Any?>>)
            } else {
                // Only snapshot-backed state can be saved here. Any other `MutableState`
                // implementation raises `IllegalArgumentException`.
                throwIllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                null
            }
        }
    }
}
