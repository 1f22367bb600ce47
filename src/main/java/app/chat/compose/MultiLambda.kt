/*
 * Bundles many small deferred actions into one Function0 type: the kind chosen at construction
 * selects which branch invoke runs, and first and second hold the two values that branch casts and
 * uses. The branches fall into a few groups: Kotlin reflection and Java-descriptor resolution
 * steps, list refreshes that diff an adapter's items against new content, click handlers that
 * forward a payload to a callback, automation-starter clicks that log analytics before navigating,
 * and an HTTP/2 frame reading loop. Nothing is stored on the instance by invoke, so each call
 * recomputes its result from first and second. A caller must pair each kind with values of the
 * types its branch casts to, or invoke fails with ClassCastException.
 */
package app.chat.compose

import androidx.recyclerview.widget.DiffUtil
import annotationformat.AnnotationFormatters
import builtinsupport.BuiltInsLambda
import cardclick.CardItem
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment
import com.mobile.analytics.generated.AutomationStarterChannelParam
import com.mobile.analytics.generated.AutomationStarterIdParam
import com.mobile.analytics.generated.AutomationStarterSectionParam
import com.mobile.analytics.generated.AutomationStarterSubtypeParam
import com.mobile.analytics.generated.AutomationStarterTypeParam
import com.mobile.analytics.generated.AutomationStarters
import destinations.Destinations
import diagnostics.Diagnostics
import diffcallback.ListDiffCallback
import entryhandler.EntryHandler
import entryitem.EntryItem
import failure.Failures
import http2.FrameReader
import http2.FramedConnection
import ioutil.CloseUtils
import listclick.ClickItem
import navrequests.NavigationRequest
import newautomation.NewAutomationViewModel
import reflectlambdas.ArgumentTypeLambda
import reflectlambdas.KTypeLambda
import reflectlambdas.ReflectFormatters
import rowclick.RowItem
import starters.StarterItem
import templates.SyvoTroKind
import templates.QuickCampaignKind
import app.template.TemplateItem
import textaction.TextChosen
import textbuild.TextBuilders
import textoption.TextOption
import valueclick.ValueItem
import viewstate.ContentState
import errors.WhenErrors
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.CreateKCallableVisitor
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.KTypeParameterOwnerImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * Deferred action whose behaviour is chosen by [kind]; [first] and [second] are the captured values.
 */
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    // Runs the HTTP/2 frame reading loop for the given connection and reader.
    constructor(connection: FramedConnection, reader: FrameReader) : this(24, reader, connection)

    /**
     * Dispatches on kind, and every branch casts first and second to the types it expects, so a
     * mismatched pair throws here rather than at construction. Side-effect branches return Unit.
     * The paths after WhenErrors.noBranchMatched, Failures.fail or Diagnostics.failWith return
     * null if those calls come back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 hands second to the ViewModelCreator held in first and returns whatever it
            // produces.
            0 -> return (first as ViewModelCreator).invoke(second)
            1 -> {
                val context = first as LazyJavaResolverContext
                val descriptor = second as JavaAnnotationDescriptor
                // Kind 1 returns the end of a call chain on the context's components, fed with the
                // annotation descriptor's field a.
                return context.a.o.e().j(descriptor.a).t()
            }
            2 -> {
                val context = first as LazyJavaResolverContext
                val annotations = (second as ClassOrPackageFragmentDescriptor).annotations
                // Kinds 2 and 3 make the same call and differ only in where the annotations come
                // from: a class or package fragment here, a bare Annotations value in kind 3. The
                // context's c field is read through Lazy.value, so its qualifiers are computed on
                // first use and reused afterwards.
                return context.a.q.b((context.c as Lazy<*>).value as JavaTypeQualifiersByElementType?, annotations)
            }
            3 -> {
                val context = first as LazyJavaResolverContext
                val annotations = second as Annotations
                return context.a.q.b((context.c as Lazy<*>).value as JavaTypeQualifiersByElementType?, annotations)
            }
            4 -> {
                val provider = first as LazyJavaPackageFragmentProvider
                // Kind 4 builds a fresh package fragment on every call, pairing the provider's
                // field a with the Java package in second.
                return LazyJavaPackageFragment(provider.a, second as JavaPackage)
            }
            5 -> {
                val context = first as LazyJavaResolverContext
                val scope = second as LazyJavaPackageScope
                // Kind 5 runs only for its side effect and returns null, not Unit.
                context.a.b.c(scope.o.e)
                return null
            }
            6 -> {
                (first as EntryHandler).handle((second as EntryItem).key)
                return Unit
            }
            7 -> {
                val types = first as List<KotlinTypeMarker>
                val parts = second as AbstractSignatureParts<*>
                // mapNotNull drops every type that parts.f maps to null. Three input types with
                // one null result give a two-element list, and an empty input gives an empty list.
                return types.mapNotNull { parts.f(it) }
            }
            8 -> {
                (first as Function1<Any?, Any?>).invoke((second as ClickItem).payload)
                return Unit
            }
            9 -> {
                val viewModel = first as NewAutomationViewModel
                val template = second as TemplateItem
                val navigator = viewModel.navigator
                val params = viewModel.params
                val analytics = viewModel.analytics
                val templateKind = template.kind

                // Kind 9 logs a template click and then navigates, so any template that reaches
                // navigation has had its event tracked first.
                val idParam = AutomationStarterIdParam(template.id.toString())
                // Only the first channel is reported. A template with no channels reports an empty
                // name, because channel is null and orEmpty replaces the null name.
                val channel = template.channels.firstOrNull()
                val channelParam = AutomationStarterChannelParam(channel?.name.orEmpty())
                // The section is fixed to Templates here, unlike kind 12, which derives it from
                // the starter.
                val sectionParam = AutomationStarterSectionParam.Templates
                // The template kind is checked three times: here, for the subtype and for
                // navigation. Any kind other than QuickCampaignKind or SyvoTroKind returns
                // null before analytics is tracked.
                val typeParam = AutomationStarterTypeParam(
                    when (templateKind) {
                        is QuickCampaignKind -> "quick_campaign"
                        is SyvoTroKind -> "easy_builder"
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                )
                // For quick campaigns the subtype is the campaign id as text; for the builder kind
                // it is the kind's own campaignType.
                val subtypeParam = AutomationStarterSubtypeParam(
                    when (templateKind) {
                        is QuickCampaignKind -> template.quickCampaignId.toString()
                        is SyvoTroKind -> templateKind.campaignType
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                )
                analytics.track(
                    AutomationStarters.Automation.ClickedEvent(
                        idParam,
                        channelParam,
                        sectionParam,
                        typeParam,
                        subtypeParam
                    )
                )
                when (templateKind) {
                    is QuickCampaignKind -> {
                        val campaignId = template.quickCampaignId
                        val pageId = params.pageId
                        // The promo screen gets the page from the view model's params,
                        // CreateNewAutomation as the screen, the literal trigger_changed and the
                        // template's campaign id; the last argument is null.
                        val campaign = AutomationPromoParams.QuickCampaign(
                            pageId,
                            ScreenName.CreateNewAutomation,
                            "trigger_changed",
                            campaignId,
                            null
                        )
                        navigator.navigate(NavigationRequest(Destinations.AUTOMATION_PROMO, campaign, 4))
                    }
                    is SyvoTroKind -> {
                        val campaignType = templateKind.campaignType
                        val pageId = params.pageId
                        // The builder opens in create mode for the same page. It wraps the
                        // template's campaign type in the Other variant rather than one of the
                        // named campaign objects used by kind 12.
                        val create = SyvoTroWebParams.Create(
                            pageId,
                            SyvoTroWebCampaignBo.Other(campaignType)
                        )
                        navigator.navigate(NavigationRequest(Destinations.EASY_BUILDER_WEB, create, 4))
                    }
                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                // Unit marks a handled click; null comes back only on the unmatched-kind paths
                // above.
                return Unit
            }
            10 -> {
                // Kinds 10, 18 and 27 refresh an adapter the same way and differ only in the
                // fragment and the number passed to ListDiffCallback.
                val sequencesAdapter = (first as SelectUserSequenceFragment).sequencesAdapter
                // The content is cast to a list, so a ContentState whose content is not a List
                // fails here with ClassCastException.
                val newItems = (second as ContentState).content as List<Any?>
                val items = sequencesAdapter.items
                // The diff is computed while items still holds the old content, since items itself
                // is what the callback receives as the old list. Clear and addAll then swap in the
                // new content before dispatchUpdatesTo notifies the adapter, so its data already
                // matches the diff when it rebinds.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, newItems, 2))
                items.clear()
                items.addAll(newItems)
                diff.dispatchUpdatesTo(sequencesAdapter)
                return Unit
            }
            11 -> {
                (first as Function1<Any?, Any?>).invoke((second as RowItem).payload)
                return Unit
            }
            12 -> {
                val viewModel = first as NewAutomationViewModel
                val starter = second as StarterItem
                val channel = starter.channel
                val analytics = viewModel.analytics
                // Kind 12 maps the starter's section by ordinal. Positions 0 to 2 map to analytics
                // sections, positions 3 to 5 give null and skip tracking, and any higher ordinal
                // ends the call with null before anything is opened.
                val sectionParam: AutomationStarterSectionParam? =
                    when (starter.section.ordinal) {
                        0 -> AutomationStarterSectionParam.Templates
                        1 -> AutomationStarterSectionParam.Popular
                        2 -> AutomationStarterSectionParam.Alwayson
                        3, 4, 5 -> null
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                if (sectionParam != null) {
                    val idParam = AutomationStarterIdParam(starter.id.toString())
                    val channelParam = AutomationStarterChannelParam(channel?.name.orEmpty())
                    // Unlike kind 9, type and subtype come straight from the starter's own
                    // strings.
                    val typeParam = AutomationStarterTypeParam(starter.type)
                    val subtypeParam = AutomationStarterSubtypeParam(starter.subtype)
                    analytics.track(
                        AutomationStarters.Automation.ClickedEvent(
                            idParam,
                            channelParam,
                            sectionParam,
                            typeParam,
                            subtypeParam
                        )
                    )
                }
                // The starter kind is also matched by ordinal, so reordering either enum changes
                // which branch runs without any compile error.
                when (starter.kind.ordinal) {
                    0 -> {
                        viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramCgt)
                        return Unit
                    }
                    1 -> {
                        viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramStoryReply)
                        return Unit
                    }
                    2 -> {
                        // Keyword starters depend on the channel. Instagram opens the builder,
                        // WhatsApp and TikTok open keyword trigger setup, and any other channel,
                        // including null, opens nothing but still returns Unit.
                        if (channel == ChannelId.Instagram) {
                            viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramDm)
                        } else if (channel == ChannelId.Whatsapp) {
                            viewModel.openTriggerSetup(TriggerType.Keywords, ChannelId.Whatsapp)
                        } else if (channel == ChannelId.TikTok) {
                            viewModel.openTriggerSetup(TriggerType.Keywords, ChannelId.TikTok)
                        }
                        return Unit
                    }
                    3 -> {
                        // A default-reply starter without a channel does nothing; otherwise
                        // trigger setup opens for that channel.
                        if (channel != null) {
                            viewModel.openTriggerSetup(TriggerType.DefaultReply, channel)
                        }
                        return Unit
                    }
                    4 -> {
                        viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramFollowToDm)
                        return Unit
                    }
                    5 -> {
                        // This branch always uses Instagram, whatever channel the starter carries.
                        viewModel.openTriggerSetup(TriggerType.LanviNia(false), ChannelId.Instagram)
                        return Unit
                    }
                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
            }
            13 -> {
                // Kind 13 looks for the single member whose mapped JVM signature equals the string
                // in function.i. It searches the collection from container.w() when the name is
                // <init>, and container.y with that name otherwise.
                val function = first as KFunctionImpl
                val name = second as String
                val container = function.h
                val signature = function.i
                val members: Collection<Any?>
                val matching = ArrayList<Any?>()
                if (name == "<init>") {
                    members = container.w().toList()
                    for (member in members) {
                        val constructor = member as ConstructorDescriptor
                        val memberSignature: String
                        // A constructor's signature is rewritten only when y() is true and its
                        // owner passes InlineClassesUtilsKt.c. All other constructors use the
                        // mapped signature as is.
                        if (constructor.y()) {
                            val owner = constructor.d()
                            if (InlineClassesUtilsKt.c(owner)) {
                                val rawSignature = RuntimeTypeMapper.c(constructor).a()
                                // The mapped signature must start with constructor-impl and end
                                // with )V. Anything else is reported through Failures.fail and
                                // returns null.
                                if (!rawSignature.startsWith("constructor-impl") || !rawSignature.endsWith(")V")) {
                                    Failures.fail("Invalid signature of ", constructor, ": ", rawSignature)
                                    return null
                                }
                                // removeSuffix drops only the final V, and the owner's mapped
                                // class id is appended in its place. For example,
                                // constructor-impl(I)V becomes constructor-impl(I) followed by
                                // that mapped name, and that string is what gets compared.
                                val withoutReturn = rawSignature.removeSuffix("V")
                                val classId = DescriptorUtilsKt.f(constructor.d())
                                memberSignature = withoutReturn + ClassMapperLite.b(classId.b())
                            } else {
                                memberSignature = RuntimeTypeMapper.c(constructor).a()
                            }
                        } else {
                            memberSignature = RuntimeTypeMapper.c(constructor).a()
                        }
                        // Duplicates are all kept, so two members with the same signature make the
                        // size check below fail.
                        if (memberSignature == signature) {
                            matching.add(member)
                        }
                    }
                } else {
                    members = container.y(Name.g(name))
                    for (member in members) {
                        if (RuntimeTypeMapper.c(member as FunctionDescriptor).a() == signature) {
                            matching.add(member)
                        }
                    }
                }
                // Exactly one match is required. Zero or several matches throw
                // KotlinReflectionInternalError listing every candidate one per line, or the words
                // no members found when the joined text is empty.
                if (matching.size != 1) {
                    val allMembers = members.joinToString(
                        "\n",
                        transform = ReflectFormatters.MEMBER_LINE as (Any?) -> CharSequence
                    )
                    val message = TextBuilders.builderOf("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container)
                        .append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                        .toString()
                    throw KotlinReflectionInternalError(message)
                }
                // single() cannot fail after the size check; the cast expects a constructor match
                // to be a FunctionDescriptor as well.
                return matching.single() as FunctionDescriptor
            }
            14 -> {
                val type = first as KTypeImpl
                val computeJavaType = second as Function0<*>?
                val arguments = type.a.I0()
                // Kind 14 turns the type's arguments into KTypeProjection values. A type with no
                // arguments returns an empty list before any lazy value is created.
                if (arguments.isEmpty()) {
                    return emptyList<Any?>()
                }
                // The parameterized type arguments are computed on first demand and shared by
                // every argument. With PUBLICATION, concurrent first reads may each compute them,
                // but all end up with the one published value.
                val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, KTypeLambda(type, 1))
                return arguments.mapIndexed { index, projection ->
                    if (projection.c()) {
                        KTypeProjection.STAR
                    } else {
                        // An argument gets a Java type lambda only when the outer type had
                        // computeJavaType; with null, every argument type gets null too.
                        val argumentType = KTypeImpl(
                            projection.type,
                            if (computeJavaType == null) null else ArgumentTypeLambda(type, index, parameterizedTypeArguments),
                            false
                        )
                        // Variance is matched by ordinal: 0 is invariant, 1 is in, 2 is out. The
                        // return null below leaves invoke entirely, not just this element, because
                        // mapIndexed is inline.
                        when (projection.a().ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, argumentType)
                            1 -> KTypeProjection(KVariance.IN, argumentType)
                            2 -> KTypeProjection(KVariance.OUT, argumentType)
                            else -> {
                                WhenErrors.noBranchMatched()
                                return null
                            }
                        }
                    }
                }
            }
            15 -> {
                val owner = first as KTypeParameterOwnerImpl?
                val parameter = second as KTypeParameterImpl
                // Kind 15 returns the owner in first when one is already known, and only otherwise
                // works it out from the type parameter's container.
                if (owner != null) {
                    return owner
                }
                val container = parameter.a.d_4()
                val result: Any?
                if (container is ClassDescriptor) {
                    result = KTypeParameterImpl.b(container)
                } else {
                    // Containers that are neither classes nor callable members are reported and
                    // yield null.
                    if (container !is CallableMemberDescriptor) {
                        Diagnostics.failWith(container, "Unknown type parameter container: ")
                        return null
                    }
                    val callableContainer = container.d_4()
                    val klass: KClassImpl<*>
                    // A callable whose own container is not a class must be deserialized. Its
                    // JvmPackagePartSource must hold a ReflectKotlinClass with a non-null Java
                    // class, and each missing link is reported with the same message and returns
                    // null.
                    if (callableContainer !is ClassDescriptor) {
                        val deserialized = container as? DeserializedMemberDescriptor
                        if (deserialized == null) {
                            Diagnostics.failWith(container, "Non-class callable descriptor must be deserialized: ")
                            return null
                        }
                        val packagePartSource = deserialized.Y() as? JvmPackagePartSource
                        val binaryClass = packagePartSource?.e
                        val reflectClass = binaryClass as? ReflectKotlinClass
                        if (reflectClass == null) {
                            Diagnostics.failWith(deserialized, "Container of deserialized member is not resolved: ")
                            return null
                        }
                        val jClass: Class<*>? = reflectClass.a
                        if (jClass == null) {
                            Diagnostics.failWith(deserialized, "Container of deserialized member is not resolved: ")
                            return null
                        }
                        // The Java class's kotlin view is cast to KClassImpl, the type
                        // CreateKCallableVisitor is built with.
                        klass = jClass.kotlin as KClassImpl<*>
                    } else {
                        klass = KTypeParameterImpl.b(callableContainer)
                    }
                    // The member accepts the visitor, and the result is cast to
                    // KTypeParameterOwnerImpl, so a visitor result of any other type fails here.
                    result = container.H(CreateKCallableVisitor(klass), Unit)
                }
                return result as KTypeParameterOwnerImpl
            }
            16 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // Kind 16 renders an annotation as text: @, then the canonical name, then the
                // entries in parentheses separated by a comma and a space, each formatted by
                // AnnotationFormatters.ENTRY. The parentheses are written even for no entries, so
                // an empty map gives @, the name and ().
                val builder = StringBuilder()
                builder.append('@')
                // canonicalName is null for local and anonymous classes, and append then writes
                // the text null.
                builder.append(annotationClass.canonicalName)
                values.entries.joinTo(
                    builder,
                    ", ",
                    "(",
                    ")",
                    transform = AnnotationFormatters.ENTRY as (Map.Entry<Any?, Any?>) -> CharSequence
                )
                return builder.toString()
            }
            17 -> {
                (first as Function1<Any?, Any?>).invoke((second as CardItem).payload)
                return Unit
            }
            18 -> {
                val tagsAdapter = (first as EditTagsFragment).tagsAdapter
                val newItems = (second as ContentState).content as List<Any?>
                val items = tagsAdapter.items
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, newItems, 4))
                items.clear()
                items.addAll(newItems)
                diff.dispatchUpdatesTo(tagsAdapter)
                return Unit
            }
            19 -> {
                val factory = first as JvmBuiltInClassDescriptorFactory
                val storageManager = second as LockBasedStorageManager
                val computeContainingDeclaration = factory.b
                val module = factory.a
                // Kind 19 builds a new abstract interface descriptor under the declaration that
                // factory.b computes from the module, with one supertype, the value of
                // module.d.e().
                val containingDeclaration = computeContainingDeclaration.invoke(module) as DeclarationDescriptor
                val cloneable = ClassDescriptorImpl(
                    containingDeclaration,
                    JvmBuiltInClassDescriptorFactory.g,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(module.d.e()),
                    storageManager
                )
                // The scope is built over the descriptor it belongs to, so the descriptor has to
                // exist first. I0 receives both before the descriptor is returned.
                cloneable.I0(CloneableClassScope(storageManager, cloneable), emptySet<Any?>(), null)
                return cloneable
            }
            20 -> {
                val builtIns = first as JvmBuiltIns
                val storageManager = second as LockBasedStorageManager
                val module = builtIns.l()
                val settings = BuiltInsLambda(builtIns, 22)
                // Kind 20 gives the customizer the built-ins' module, the storage manager from
                // second and a BuiltInsLambda over the same built-ins.
                return JvmBuiltInsCustomizer(module, storageManager, settings)
            }
            21 -> {
                val customizer = first as JvmBuiltInsCustomizer
                val storageManager = second as LockBasedStorageManager
                val module = customizer.g().a
                val classId = JvmBuiltInClassDescriptorFactory.h
                val ownerModule = customizer.g().a
                // Kind 21 passes the class id from JvmBuiltInClassDescriptorFactory.h and a
                // NotFoundClasses made with the storage manager from second, then returns the
                // result of t().
                return FindClassInModuleKt.c(module, classId, NotFoundClasses(storageManager, ownerModule)).t()
            }
            22 -> {
                val javaClassDescriptor = first as LazyJavaClassDescriptor
                val additionalSupertype = second as ClassDescriptor
                val outerContext = javaClassDescriptor.j
                val source = outerContext.a
                // Kind 22 builds a fresh JavaResolverComponents from the fields of the
                // descriptor's outer context. They are passed by position, so their order must
                // match the constructor's parameter order exactly.
                val components = JavaResolverComponents(
                    source.a,
                    source.b,
                    source.c,
                    source.d,
                    source.e,
                    source.f,
                    source.h,
                    source.i,
                    source.j,
                    source.k,
                    source.l,
                    source.m,
                    source.n,
                    source.o,
                    source.p,
                    source.q,
                    source.r,
                    source.s,
                    source.t,
                    source.u,
                    source.v,
                    source.w
                )
                // The new context keeps the outer context's b and passes the same lazy qualifiers
                // object c, so both contexts share one lazy value.
                val context = LazyJavaResolverContext(
                    components,
                    outerContext.b,
                    outerContext.c as Lazy<JavaTypeQualifiersByElementType?>
                )
                val containingDeclaration = javaClassDescriptor.d_4()
                val javaClass = javaClassDescriptor.h
                // The result describes the same Java class inside the same containing declaration,
                // differing in the additional supertype from second and the rebuilt components.
                return LazyJavaClassDescriptor(context, containingDeclaration, javaClass, additionalSupertype)
            }
            23 -> {
                val deserializer = first as TypeDeserializer
                val type = second as ProtoBuf.Type
                val context = deserializer.a
                // Kind 23 hands the proto type and the context's b to a call on the deserializer's
                // context.
                return context.a.e.e(type, context.b)
            }
            24 -> {
                // Kind 24 is the only kind with its own constructor, which puts the reader in
                // first and the connection in second.
                val connection = second as FramedConnection
                val reader = first as FrameReader
                try {
                    // The first frame is read with true and must succeed; after that, frames are
                    // read with false until readFrame returns false. This instance is passed to
                    // every readFrame call.
                    if (!reader.readFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.readFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException, including the missing-preface one thrown above, shuts the
                    // connection down with the error attached and closes the reader. The exception
                    // is swallowed, so invoke returns Unit normally.
                    connection.shutdown(2, 2, e)
                    CloseUtils.closeQuietly(reader)
                    return Unit
                } catch (e: Throwable) {
                    // Any other throwable shuts the connection down without a cause, closes the
                    // reader and is rethrown.
                    connection.shutdown(3, 3, null)
                    CloseUtils.closeQuietly(reader)
                    throw e
                }
                // A clean end of frames uses a third pair of shutdown codes, and in all three
                // paths the reader is closed only after shutdown.
                connection.shutdown(1, 9, null)
                CloseUtils.closeQuietly(reader)
                return Unit
            }
            25 -> {
                val classDescriptor = first as DeserializedClassDescriptor
                val entry = second as ProtoBuf.EnumEntry
                // Kind 25 returns a list built from the result for the enum entry, computed
                // through the class descriptor's components and its field v.
                return classDescriptor.l.a.e.g(classDescriptor.v, entry).toList()
            }
            26 -> {
                val callback = first as Function1<Any?, Any?>
                val text = (second as TextOption).text
                // Kind 26 wraps the option's text in TextChosen before handing it on, unlike the
                // kinds that forward a raw payload.
                callback.invoke(TextChosen(text))
                return Unit
            }
            27 -> {
                val tagsAdapter = (first as SelectUserTagFragment).tagsAdapter
                val newItems = (second as ContentState).content as List<Any?>
                val items = tagsAdapter.items
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, newItems, 6))
                items.clear()
                items.addAll(newItems)
                diff.dispatchUpdatesTo(tagsAdapter)
                return Unit
            }
            28 -> {
                val typeAliasConstructor = first as TypeAliasConstructorDescriptorImpl
                val underlyingConstructor = second as ClassConstructorDescriptor
                // Kind 28 builds a new type-alias constructor over the underlying constructor from
                // second. It reuses that constructor's annotations and kind and the alias's
                // source, and passes first itself as the fourth argument.
                val storageManager = typeAliasConstructor.E
                val typeAlias = typeAliasConstructor.F
                val annotations = underlyingConstructor.annotations
                val memberKind = underlyingConstructor.kind
                val source = typeAlias.i()
                val substituted: FunctionDescriptorImpl = TypeAliasConstructorDescriptorImpl(
                    storageManager,
                    typeAlias,
                    underlyingConstructor,
                    typeAliasConstructor,
                    annotations,
                    memberKind,
                    source
                )
                // When typeAlias.s() is null no substitutor is built, and the branch returns null,
                // leaving the new descriptor unused.
                val substitutor = if (typeAlias.s() == null) null else TypeSubstitutor.d(typeAlias.S())
                if (substitutor == null) {
                    return null
                }
                var dispatchReceiver: AbstractReceiverParameterDescriptor? = null
                // The dispatch receiver is substituted only when the underlying constructor has
                // one. Each context receiver is substituted in order, and an empty list stays
                // empty.
                val receiver = underlyingConstructor.b0()
                if (receiver != null) {
                    dispatchReceiver = receiver.b(substitutor)
                }
                val contextReceivers = underlyingConstructor.n0().map { it.b(substitutor) }
                // Modality is always FINAL and visibility is the alias's own, whatever the
                // underlying constructor declares.
                substituted.L0(
                    null,
                    dispatchReceiver,
                    contextReceivers,
                    typeAlias.u(),
                    typeAliasConstructor.f(),
                    typeAliasConstructor.g,
                    Modality.FINAL,
                    typeAlias.visibility
                )
                return substituted
            }
            else -> {
                (first as Function1<Any?, Any?>).invoke((second as ValueItem).payload)
                return Unit
            }
        }
    }
}
