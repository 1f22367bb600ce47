package signin

import addresssearch.LocationAction
import addresssearch.RecentLocations
import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import buttonparts.ButtonStyle
import buttonstyle.ListFactoryDependencies
import com.bumptech.glide.DarkThemeCheck
import com.bumptech.glide.Dividers
import com.google.android.gms.internal.measurement.AnalyticsHelper
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import app.ui.lambdas.HashUtils
import app.contact.item.ContactItemVs
import contactreferences.ContactClickReference
import contactrows.AppHelpers
import contactslist.ContactsCallbacks
import customfields.FieldCallbacks
import customfields.FieldList
import customfields.FieldPage
import customfields.FieldPages
import app.ui.theme3.AppColors
import app.ui.theme2.ThemeSwitcher
import fieldreferences.FieldClickReference
import footerclicks.FooterClick
import footeritems.FooterItemVs
import footers.FooterButtons
import immutablelist.ImmutableItems
import layout.Arrangements
import layout.ColumnPolicies
import layout.ContentPadding
import listitems.ListItemVs
import listutil.ListAccess
import loadingitems.LoadingItemVs
import navigation.NavigationAction
import node.NodeSetters
import progress.LoadingIndicators
import app.network.model.StringResources
import runtime.ComposerSentinels
import runtime.NodeUpdater
import runtime.UiComposer
import runtimeinternal.ComposableLambdas
import screenblocks.ScreenBody
import screenblocks.ScreenCallback
import screenhost.ScreenHost
import screens.ScreenEntry
import screenstyles.ScreenDefaults
import shapes.RoundedShapes
import signinstate.SignInButtonsState
import signinstate.SignInProvider
import textvalues.TextValues
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import kotlin.jvm.functions.Function4

/**
 * One Function4 serves several list and screen bodies, chosen by caseIndex. The meaning and type
 * of first, second and third depend on the case. In every case p2 is the per-call value, p3 the
 * composer and p4 the changed flags, and p1 is never read.
 */
class SignInLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val caseIndex = this.caseIndex
        val modifierCompanion = EmptyModifier.instance
        // In bits 4-6, 16 marks the p2 value as unchanged and 32 marks it as changed.
        val unchangedFlag = 16
        val empty = ComposerSentinels.empty
        val unit = Unit
        val third = this.third
        val second = this.second
        val first = this.first
        when (caseIndex) {
            0 -> {
                val onGoogle = first as () -> Unit
                val onApple = second as () -> Unit
                val onFacebook = third as () -> Unit
                val state = p2 as SignInButtonsState
                val composer = p3 as UiComposer
                var flags = p4 as Int
                // Each provider button shows loading only when pending equals its own provider.
                // Since pending holds one value, at most one button loads at a time.
                val pending = state.pendingProvider
                // p2 is compared here only when bits 4-5 are clear. If the caller already set
                // them, its answer is kept.
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(state)) 32 else unchangedFlag)
                }
                // 0x91 keeps bits 0, 4 and 7, and 144 = 16 + 128. Skipping is allowed only when p2
                // is unchanged, bit 7 is set and bit 0 is clear. For example, flags = 160 masks to
                // 128, so the body runs.
                if (composer.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    val dark = DarkThemeCheck.isDark(composer)
                    val policy = ColumnPolicies.create(Arrangements.spacedBy(12), Alignments.start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifierCompanion)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    if (state.googleAvailable) {
                        // Both branches open a replace group with different keys and close it with
                        // the single end(false) below. This keeps the group stack balanced whether
                        // or not the Google button is shown.
                        composer.startReplaceGroup(-267448160)
                        val googleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                        val googleStyle = ButtonStyle(8, composer)
                        val googleText = StringResources.string(R.string.btn_google_sign_in, composer)
                        ProviderButtons.providerButton(
                            ImageValues.resource(R.drawable.ic_google, null, 3), googleText, googleStyle,
                            googleModifier, pending == SignInProvider.GOOGLE, onGoogle, composer,
                            ImageValue.Resource.`$stable` or 0xc00
                        )
                    } else {
                        composer.startReplaceGroup(-271994217)
                    }
                    composer.end(false)
                    val appleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    val appleStyle = ListFactoryDependencies()
                    appleStyle.darkTheme = dark
                    appleStyle.containerColor = (composer.consume(ThemeSwitcher.localColors) as AppColors).backgroundColor()
                    val appleText = StringResources.string(R.string.btn_apple_sign_in, composer)
                    // The Apple icon tint follows the theme: black when dark, white otherwise. The
                    // container takes the theme background color.
                    val appleIcon = ImageValues.tinted(
                        if (dark) R.color.black else R.color.white,
                        R.drawable.ic_apple
                    )
                    val appleLoading = pending == SignInProvider.APPLE
                    // The same flags value is reused for the Facebook button.
                    val buttonFlags = ImageValue.Resource.`$stable` or 0xc00
                    ProviderButtons.providerButton(
                        appleIcon, appleText, appleStyle, appleModifier, appleLoading, onApple, composer, buttonFlags
                    )
                    val facebookModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    val facebookStyle = ButtonStyle(7, composer)
                    val facebookText = StringResources.string(R.string.btn_fb_sign_in, composer)
                    ProviderButtons.providerButton(
                        ImageValues.tinted(R.color.white, R.drawable.ic_facebook), facebookText, facebookStyle,
                        facebookModifier, pending == SignInProvider.FACEBOOK, onFacebook, composer, buttonFlags
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val pages = first as FieldPages
                val padding = second as ContentPadding
                val callbacks = third as FieldCallbacks
                val page = p2 as Int
                val composer = p3 as UiComposer
                // An out-of-range page gives null. That page then renders only an empty replace
                // group.
                val current = ListAccess.getOrNull(page, pages.pages) as FieldPage?
                if (current != null) {
                    composer.startReplaceGroup(1598726691)
                    val fields = current.fields
                    val changed = composer.changed(callbacks)
                    var reference = composer.rememberedValue()
                    // The field click reference is rebuilt only when callbacks changed or the slot
                    // is still empty. Otherwise fieldList receives the same remembered instance on
                    // each pass.
                    if (changed || reference === empty) {
                        val created = FieldClickReference(
                            1, callbacks, FieldCallbacks::class.java, "onFieldClick",
                            "onFieldClick-HXz5vQg(Ljava/lang/String;)V", 0, 26
                        )
                        composer.updateRememberedValue(created)
                        reference = created
                    }
                    FieldList.fieldList(fields, padding, reference as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.startReplaceGroup(1592532922)
                }
                composer.end(false)
                return unit
            }
            2 -> {
                val onBack = first as Function0<*>
                val padding = second as ContentPadding
                val content = third as Function1<*, *>
                val entry = p2 as ScreenEntry
                val composer = p3 as UiComposer
                val flags = p4 as Int
                val changed = composer.changed(onBack)
                var callback = composer.rememberedValue()
                // The callback is recreated only when onBack changes, so ScreenHost gets a stable
                // instance.
                if (changed || callback === empty) {
                    callback = ScreenCallback(10, onBack)
                    composer.updateRememberedValue(callback)
                }
                val onAction = callback as Function1<*, *>
                val action = NavigationAction(onAction, null, 2)
                // The body lambda is remembered under a fixed key and captures padding and
                // content.
                val body = ComposableLambdas.remember(-1149002215, ScreenBody(28, padding, content), composer)
                // flags shr 3 and 0xe moves entry's field from bits 4-6 down to bits 1-3. For
                // example, 32 shr 3 = 4.
                ScreenHost.show(
                    entry, action, ScreenDefaults.style, null, body, composer,
                    flags shr 3 and 0xe or 0x6180, 8
                )
                return unit
            }
            3 -> {
                val list = first as ImmutableItems
                val onSelect = second as Function1<*, *>
                val onRemove = third as Function1<*, *>
                val index = p2 as Int
                val composer = p3 as UiComposer
                var flags = p4 as Int
                if ((flags and 0x30) == 0) {
                    // The index is compared as a plain Int. A row is rerendered for a new index
                    // even if the item there is equal.
                    flags = flags or (if (composer.changedInt(index)) 32 else unchangedFlag)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    // The index must lie within list, and the element must be a RecentLocationBo,
                    // or the cast throws.
                    val location = list[index] as RecentLocationBo
                    val rowModifier = AnalyticsHelper.clip(modifierCompanion, RoundedShapes.rounded(12))
                    // Both actions are keyed on their callback and on the location instance. A
                    // different location at the same index therefore gets fresh actions.
                    val selectChanged = composer.changed(onSelect) or composer.changedInstance(location)
                    var selectAction = composer.rememberedValue()
                    if (selectChanged || selectAction === empty) {
                        selectAction = LocationAction(onSelect, location, 0)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onSelectClick = selectAction as () -> Unit
                    val removeChanged = composer.changed(onRemove) or composer.changedInstance(location)
                    var removeAction = composer.rememberedValue()
                    if (removeChanged || removeAction === empty) {
                        removeAction = LocationAction(onRemove, location, 1)
                        composer.updateRememberedValue(removeAction)
                    }
                    RecentLocations.locationRow(
                        rowModifier, location, onSelectClick, removeAction as () -> Unit, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val list = first as ImmutableItems
                val callbacks = second as ContactsCallbacks
                val context = third as Context
                val index = p2 as Int
                val composer = p3 as UiComposer
                var flags = p4 as Int
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else unchangedFlag)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    // Contact, loading and footer items each render their own group. Any other
                    // item type renders only an empty replace group.
                    val item = list[index] as ListItemVs
                    if (item is ContactItemVs) {
                        composer.startReplaceGroup(-1399940854)
                        val changed = composer.changedInstance(callbacks)
                        var reference = composer.rememberedValue()
                        // The contact click reference depends only on callbacks, so it survives
                        // changes of item.
                        if (changed || reference === empty) {
                            reference = ContactClickReference(
                                1, callbacks, ContactsCallbacks::class.java, "onContactClick",
                                "onContactClick(Lcom/evrilin/ui/automations/results/metrics/contacts/presentation/state/ContactItemVs;)V",
                                0, 25
                            )
                            composer.updateRememberedValue(reference)
                        }
                        AppHelpers.contactRow(item, reference as Function1<Any?, Unit>, composer, 0)
                        // Every contact row is followed by a divider in the theme divider color.
                        Dividers.divider(
                            null, (composer.consume(ThemeSwitcher.localColors) as AppColors).dividerColor(),
                            0.0f, 0.0f, composer, 0, 13
                        )
                        composer.end(false)
                    } else if (item is LoadingItemVs) {
                        composer.startReplaceGroup(-1707720454)
                        LoadingIndicators.loadingRow(0, 3, 0L, composer, null)
                        composer.end(false)
                    } else {
                        if (item is FooterItemVs) {
                            composer.startReplaceGroup(-1707718446)
                            // The footer label is resolved against context on every pass and is
                            // not remembered.
                            val label = TextValues.resolve(item.label, context)
                            val callbacksChanged = composer.changedInstance(callbacks)
                            val changed = composer.changedInstance(item) or callbacksChanged
                            var action = composer.rememberedValue()
                            // The footer action is rebuilt when either the item or callbacks
                            // instance changes.
                            if (changed || action === empty) {
                                action = FooterClick(6, callbacks, item)
                                composer.updateRememberedValue(action)
                            }
                            FooterButtons.footerButton(0, 1, composer, label, action as () -> Unit, null)
                        } else {
                            composer.startReplaceGroup(-1406749322)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
