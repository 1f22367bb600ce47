/*
 * Fills an Android autofill ViewStructure from the Compose semantics of one layout node. A first
 * scan reads the node's own semantics properties: it keeps most of them in locals and sets a few
 * structure flags directly. When the node merges its descendants, their configurations are
 * combined, and a second scan takes the disabled flag and text from that result. The collected
 * locals then decide the ids, autofill type, hints, checked state, sensitivity, visibility, text
 * and class name. The structure is also registered in autofillTypes.registry under the node's b
 * value.
 */
package compose.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.node.LayoutNode
import app.graphics.render.AutofillCallbackRunnable
import common.AnnotatedString
import containers.ObjectCollector
import hints.AutofillHintsUtils
import kotlin.collections.c_2
import lists.ListUtils
import nodes.NodeChildren
import registration.AutofillTypeValue
import app.coroutines4.ClassNameResolver
import semantics.DrawDefaults
import semantics.RoleValue
import semantics.SemanticsActions
import semantics.SemanticsNode2
import toggle.ImageResource

object AutofillStructureUtils {

    fun populateAutofillStructure(
        structure: ViewStructure,
        semanticsNode: SemanticsNode2,
        autofillId: AutofillId,
        packageName: String,
        autofillTypes: AutofillTypeValue,
    ) {
        val layoutNode = semanticsNode as LayoutNode
        val semanticsConfiguration = layoutNode.w()

        // These locals hold, in order, the contentDataType value, whether password was seen, the
        // contentType, the selected flag, whether a setText action exists, the toggleableState,
        // the role, the editable text and the maximum length.
        var theTraversedSemantics: ListFragmentAction? = null
        var password = false
        var text: EmailCreator? = null
        var paneTitle: Boolean? = null
        var isOverlapped = false
        var heading: ImageResource? = null
        var liveRegion: RoleValue? = null
        var inputText: AnnotatedString? = null
        var maxTextLength: Int? = null

        // Walks the occupied slots of the configuration's property map
        val props = semanticsConfiguration?.props
        if (props != null) {
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            // Metadata packs one Long per group of eight slots, one byte per slot; a metadata
            // array of fewer than two entries leaves lastGroup negative and skips the scan.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // A full slot's byte is below 0x80; this test fails only when every byte in
                    // the group has its high bit set and its low bit clear, so groups without a
                    // full slot are skipped.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The last group reads 7 slots and every other group reads 8: with
                        // lastGroup 2, group 0 gives inv(-2)=1, shifted to 0, so 8; group 2 gives
                        // inv(0)=-1, shifted to 1, so 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xFFL) < 0x80L) {
                                // Eight slots per group, so slot 3 of group 2 is index 19.
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val value = values[index]
                                when (key) {
                                    DrawDefaults.contentDataType -> theTraversedSemantics = value as ListFragmentAction
                                    DrawDefaults.contentDescription -> {
                                        // Only the first description in the list is used, and a
                                        // null first entry sets nothing.
                                        val contentDescription = ListUtils.firstOrNull(value as List<*>) as String?
                                        contentDescription?.let { structure.setContentDescription(it) }
                                    }
                                    DrawDefaults.contentType -> text = value as EmailCreator
                                    DrawDefaults.editableText -> inputText = value as AnnotatedString
                                    DrawDefaults.focused -> structure.setFocused(value as Boolean)
                                    DrawDefaults.maxTextLength -> maxTextLength = value as Int
                                    // The property's value is ignored; its presence alone marks
                                    // the node as password.
                                    DrawDefaults.password -> password = true
                                    DrawDefaults.role -> liveRegion = value as RoleValue
                                    DrawDefaults.selected -> paneTitle = value as Boolean
                                    DrawDefaults.toggleableState -> heading = value as ImageResource
                                    SemanticsActions.onClick -> structure.setClickable(true)
                                    SemanticsActions.onLongClick -> structure.setLongClickable(true)
                                    SemanticsActions.requestFocus -> structure.setFocusable(true)
                                    SemanticsActions.setText -> isOverlapped = true
                                }
                            }
                            // Brings the next slot's byte into the low eight bits.
                            slots = slots shr 8
                        }
                        // Only the last group reads fewer than eight slots, so the scan ends after
                        // it.
                        if (slotCount != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
        }

        // Collects the semantics of descendants when this node merges them
        val mergedConfig = layoutNode.w()?.let { config ->
            if (config.isMergingSemanticsOfDescendants && !config.isClearingSemantics) {
                val resultConfig = config.copy()
                val collector = ObjectCollector((layoutNode.n() as NodeChildren).vector.size)
                collector.add(layoutNode.n())
                // Depth-first walk from the node's children: a descendant with no configuration,
                // or one that merges its own descendants, is neither merged nor descended into,
                // and a clearing descendant is merged but its children are not.
                while (collector.size != 0) {
                    val node = collector.removeAt(collector.size - 1) as LayoutNode
                    val nodeConfig = node.w()
                    if (nodeConfig != null && !nodeConfig.isMergingSemanticsOfDescendants) {
                        resultConfig.merge(nodeConfig)
                        if (!nodeConfig.isClearingSemantics) {
                            collector.add(node.n())
                        }
                    }
                }
                resultConfig
            } else {
                // Without merging, the node's own configuration is scanned again.
                config
            }
        }

        var textList: List<*>? = null

        // Same slot layout as the first scan, but only disabled and text are read, so both can
        // come from merged descendants.
        val mergedProps = mergedConfig?.props
        if (mergedProps != null) {
            val keys = mergedProps.keys
            val values = mergedProps.values
            val metadata = mergedProps.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xFFL) < 0x80L) {
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val value = values[index]
                                when (key) {
                                    DrawDefaults.disabled -> structure.setEnabled(false)
                                    DrawDefaults.text -> textList = value as List<*>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
        }

        val layoutNodeId = layoutNode.b
        // The virtual id is the node's b value only when u() is non-null; otherwise -1 goes to
        // both setAutofillId and setId.
        val id = if (layoutNode.u() != null) layoutNodeId else null
        val viewPlaceholderId = id ?: -1
        structure.setAutofillId(autofillId, viewPlaceholderId)
        structure.setId(viewPlaceholderId, packageName, null, null)

        // Type 1 when a contentDataType value or a setText action was seen; otherwise 2 when a
        // toggleable state exists; with neither, no type is set.
        var autofillType: Int? = 1
        if (theTraversedSemantics == null && !isOverlapped) {
            autofillType = if (heading != null) 2 else null
        }
        autofillType?.let { structure.setAutofillType(it) }

        text?.let { semanticsText ->
            AutofillHintsUtils.toHintArray(semanticsText)?.let { structure.setAutofillHints(it) }
        }

        // Registered under b even when the virtual id above fell back to -1.
        autofillTypes.registry.register(layoutNode.b, AutofillCallbackRunnable(structure, 3))

        paneTitle?.let { structure.setSelected(it) }

        when {
            // A toggleable state takes precedence: the node is checkable and checked only for
            // ImageResource.On.
            heading != null -> {
                structure.setCheckable(true)
                structure.setChecked(heading == ImageResource.On)
            }
            paneTitle != null -> {
                // Without a toggleable state, a selected value makes the node checkable unless its
                // role value is 4.
                if (liveRegion == null || liveRegion.value != 4) {
                    structure.setCheckable(true)
                    structure.setChecked(paneTitle)
                }
            }
        }

        val passwordHint = c_2.R(AutofillHintsUtils.toHintArray(ChannelIdCompanion.password)) as String?
        val isPasswordType = text != null &&
            AutofillHintsUtils.toHintArray(text)?.let { c_2.L(passwordHint, it) } == true
        // Sensitive when the password property was seen or the content type's hint array passes
        // c_2.L against the first password hint; a null hint array counts as no match.
        val sensitiveData = password || isPasswordType

        if (sensitiveData) {
            structure.setDataIsSensitive(true)
        }

        // 0 unless layoutNode.F.c.b1() returns true, which gives 4.
        val visibility = if (!layoutNode.F.c.b1()) 0 else 4
        structure.setVisibility(visibility)

        val finalTextList = textList
        if (finalTextList != null) {
            // Every entry is followed by a newline, so "a" and "b" give a, newline, b, newline; an
            // empty list still sets empty text and the TextView class name.
            var joinedText = ""
            for (index in 0 until finalTextList.size) {
                // Each entry must be an AnnotatedString, or the cast throws.
                val item = finalTextList[index] as AnnotatedString
                joinedText = joinedText + item.text + '\n'
            }
            structure.setText(joinedText)
            structure.setClassName("android.widget.TextView")
        }

        // Role-based names apply only to nodes without children and come after the TextView name;
        // a null from classNameForRole keeps the earlier name.
        if (layoutNode.n().isEmpty() && liveRegion != null) {
            val className = ClassNameResolver.classNameForRole(liveRegion.value)
            className?.let { structure.setClassName(it) }
        }

        // The EditText class name is set last, after any TextView or role name; max length, the
        // current value and input type 129 for sensitive data are set only for nodes with a
        // setText action.
        if (isOverlapped) {
            structure.setClassName("android.widget.EditText")
            maxTextLength?.let { structure.setMaxTextLength(it) }
            inputText?.let {
                val autofillValue = AutofillValue.forText(it.text)
                structure.setAutofillValue(autofillValue)
            }
            if (sensitiveData) {
                structure.setInputType(129)
            }
        }
    }
}
