/*
 * Implements one Function1 whose integer kind, fixed at construction, picks one of 30 unrelated
 * behaviours, and whose receiver is the captured object that each branch casts to its own type.
 * One group of branches serves Android screens: they read a GlobalAction out of a result Bundle,
 * route navigation or screen actions, or start the next activity. The other group works on Kotlin
 * reflection descriptors: filtering Java methods, resolving type parameters, looking up members,
 * building annotations and deserializing classes. Any kind outside 0 to 28 falls into the
 * class-deserialization branch. A kind paired with the wrong receiver or argument type fails with
 * ClassCastException on the first cast.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.GlobalActionHandler
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyAction
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.launch.LaunchActivity
import com.evrilin.ui.launch.NeedUpdateActivity
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment
import com.evrilin.ui.signin.base.presentation.SignInActivity
import com.evrilin.ui.signin.base.presentation.SignInFragment
import com.evrilin.ui.warning.PlayServicesWarningActivity
import app.bundle.util.AppUtils
import app.checks.Preconditions
import app.deserialization.ClassKey
import app.di.ViewModelFactory
import app.dialogs.DiscardChangesDialog
import app.lists.ListUtils
import app.resolve.DescriptorResolverCallback
import app.state.BooleanFlag
import app.util7.Avatar
import app.channels.events.Action2
import app.chat.compose.HostFragmentLambda
import app.coroutine.cancel.ResumableSuspension
import app.livechat.settings.LiveChatSettingsViewModel
import java.util.HashMap
import java.util.Objects
import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.`AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

class FunctionDispatcher : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke; the secondary constructors fix it to 0, 12 or 11, and any
     * other value must come through the primary constructor.
     */
    val kind: Int
    /**
     * Captured context cast by each branch; it can be reassigned after construction, and the new
     * value must still match the kind.
     */
    var receiver: Any?

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Kind 0 wraps another function, which receives the argument divided by one million.
     */
    constructor(function: Function1<*, *>) : this(function, 0)

    /**
     * Kind 12 with a null receiver, so invoke ignores the Boolean it is given and only returns
     * Unit.
     */
    constructor() : this(null, 12)

    /**
     * Only the descriptor is kept; it becomes the receiver of kind 11, and the substitution, type
     * and attributes are not stored.
     */
    constructor(descriptor: ClassDescriptor, substitution: RawSubstitution, type: SimpleType, attr: JavaTypeAttributes) : this(descriptor, 11)

    /**
     * Returns Unit for callbacks that exist only for their effect, null where nothing is found or
     * where a null argument is rejected, and a computed object otherwise.
     */
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Any Number is widened to Long before dividing, so fractions in the input are
                // dropped first.
                var value = (o as Number).toLong();
                var function = receiver as Function1<Any?, Any?>;
                // Integer division truncates toward zero: 2,500,000 becomes 2, and 999,999 becomes
                // 0.
                return function.invoke(value / 1000000L)
            }
            1 -> {
                var arg = o as Bundle;
                // A bundle without a GlobalAction under this key yields null, and the branch then
                // only returns Unit; kinds 4, 7, 18, 20 and 23 follow the same pattern for other
                // screens.
                var domain = AppUtils.getParcelableCompat(arg, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (domain != null) {
                    var fragment = receiver as LiveChatHostFragment;
                    fragment.getViewModel().globalActionDelegate.onGlobalAction(domain);

                }
                return Unit
            }
            2 -> {
                var hostFragmentFunction = receiver as HostFragmentLambda;
                // The wrapped call is deferred: the host lambda runs on the captured argument each
                // time the factory invokes this closure, not when the factory is created.
                var hostFragmentMultiFunction = { (hostFragmentFunction as Function1<Any?, Any?>).invoke(o) };
                return ViewModelFactory(hostFragmentMultiFunction, 1)
            }
            3 -> {
                var descriptor = o as CallableMemberDescriptor?;
                if (descriptor != null) {
                    var callback = receiver as DescriptorResolverCallback;
                    // The descriptor goes straight to the callback's reporter; the branch reports
                    // nothing on its own.
                    callback.reporter.report(descriptor)
                    return Unit
                } else {
                    // A null descriptor is reported as a violated not-null contract, and the
                    // branch returns null instead of Unit.
                    Preconditions.reportNullArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils\$1\$1.invoke must not be null");
                    return null
                }
            }
            4 -> {
                var domain2 = AppUtils.getParcelableCompat(o as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?;
                if (domain2 != null) {
                    var receiverFragment = receiver as HomeFragment;
                    receiverFragment.getViewModel().globalActionDelegate.onGlobalAction(domain2)
                }
                return Unit
            }
            5 -> {
                var receiverAnnotations = receiver as LazyJavaAnnotations;
                var javaAnnotation = o as JavaAnnotation;
                // Maps one Java annotation to a descriptor using two pieces of state held by the
                // receiving LazyJavaAnnotations; the result may be null and is returned as is.
                var javan = JavaAnnotationMapper.b(receiverAnnotations.a, javaAnnotation, receiverAnnotations.c);
                return javan
            }
            6 -> {
                var resolver = this.receiver as LazyJavaTypeParameterResolver;
                var oTp = o as JavaTypeParameter;
                var typeParamresolver = null as LazyJavaTypeParameterDescriptor?;
                var indexedTParameters = resolver.d;
                var typeParamDescr = resolver.b;
                // The resolver's map d decides which type parameters it owns; a parameter that is
                // not in it yields null, so another resolver can handle it.
                var index = indexedTParameters.get(oTp) as Int?;
                if (index != null) {
                    var context = resolver.a;
                    // The descriptor index is the resolver's base offset c plus the parameter's
                    // position; for example, an offset of 2 and a map index of 1 give index 3. A
                    // child context over this resolver carries the owner's annotations.
                    typeParamresolver = LazyJavaTypeParameterDescriptor(ContextKt.b(LazyJavaResolverContext(context.a, resolver, context.c), typeParamDescr.annotations), oTp, resolver.c + index, typeParamDescr);
                }
                return typeParamresolver
            }
            7 -> {
                var rotateDialog = o as Bundle;
                var domain3 = AppUtils.getParcelableCompat(rotateDialog, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?;
                if (domain3 != null) {
                    var dialogreceiver = receiver as LiveChatSettingsFragment;
                    (dialogreceiver.viewModelLazy.value as LiveChatSettingsViewModel).globalActionDelegate.onGlobalAction(domain3)
                }
                return Unit
            }
            8 -> {
                // true unless the method is toString(), hashCode() or equals(Object) declared on an interface
                var memberIndex = this.receiver as ClassDeclaredMemberIndex;
                var method = o as JavaMethod;
                // Every method must first pass the member index's own filter b; a method it
                // rejects returns false without the name checks below.
                var resIn = memberIndex.b.invoke(method) as Boolean;
                var continueRun = resIn;
                if (continueRun) {
                    // Only methods declared on an interface reach the name checks; methods of
                    // classes keep whatever the filter returned.
                    var jclass = method.k().a.isInterface;
                    var shouldProcess: Boolean = false;
                    if (jclass) {
                        var methodName: String;
                        methodName = method.name.c();

                        val hashCode = methodName.hashCode();
                        // The hash comparison only narrows the candidates; the string equality
                        // that follows each match decides, so a different name with the same hash
                        // is kept.
                        if (hashCode == -1776922004) {

                            if (methodName == "toString") {
                                // Only the parameterless toString is excluded; an overload such as
                                // toString(int) stays.
                                shouldProcess = method.f().isEmpty()

                            } else {
                                shouldProcess = false;
                            }
                        } else if (hashCode == -1295482945) {
                            if (methodName == "equals") {
                                // A missing first parameter gives a null type, which fails the
                                // classifier cast below and keeps the method.
                                var parameter = ListUtils.firstOrNull(method.f()) as JavaValueParameter?;
                                var methodType: JavaType? = parameter?.type;
                                var objectType = methodType as? JavaClassifierType;
                                if (objectType == null) {
                                    shouldProcess = false;
                                } else {
                                    var objectClass: JavaClassifier? = objectType.e();
                                    var fqName: FqName? = if (objectClass is JavaClass) objectClass.c() else null;
                                    // Only an equals whose single parameter resolves to a class
                                    // named java.lang.Object is excluded. A missing parameter or a
                                    // non-classifier type keeps the method.
                                    shouldProcess = fqName != null && method.f().size == 1 && fqName.a.a == "java.lang.Object";
                                }
                            } else {
                                shouldProcess = false;

                            }
                        } else if (hashCode == 147696667) {
                            if (methodName == "hashCode") {
                                // As with toString, only the parameterless hashCode is excluded.
                                shouldProcess = method.f().isEmpty();

                            } else {
                                shouldProcess = false;

                            }
                        } else {
                            shouldProcess = false;

                        }
                    }
                    if (shouldProcess) {
                        // shouldProcess marks a method to exclude, so a true value here flips the
                        // returned result to false.
                        continueRun = false;
                    }
                }
                return continueRun
            }
            9 -> {
                var descriptor = receiver as LazyJavaClassDescriptor;
                // The fourth argument is true exactly when the descriptor's field i is non-null;
                // the scope is built fresh on every call.
                var scope = LazyJavaClassMemberScope(descriptor.j, descriptor, descriptor.h, descriptor.i != null, descriptor.q);
                return scope
            }
            10 -> {

                var staticName = receiver as Name;
                var scope = o as MemberScope;
                // The lookup location tags this name search as coming from a search for super
                // members.
                return scope.b(staticName, NoLookupLocation.WHEN_GET_SUPER_MEMBERS);

            }
            11 -> {
                var descriptor = receiver as ClassDescriptor;
                var refiner = o as KotlinTypeRefiner;
                var classId = DescriptorUtilsKt.f(descriptor);
                if (classId != null) {
                    // The refiner receives the class id only for its side effect; the branch
                    // returns null whether or not an id was found.
                    refiner.b(classId)
                }
                return null
            }
            12 -> {
                var value = o as Boolean;
                var flag = receiver as BooleanFlag?;
                if (flag != null) {
                    // The flag takes the incoming value exactly; a null receiver makes this a
                    // no-op.
                    flag.value = value;
                }
                return Unit

            }
            13 -> {
                var parameter = receiver as ValueParameterDescriptor;
                var val1 = o as CallableMemberDescriptor;
                // Takes the type of the parameter at the same position in another callable: for
                // index 2 it reads the third value parameter. A callable with fewer parameters
                // makes the list access throw.
                var type = (val1.f()[parameter.index] as ValueParameterDescriptor).type;
                return type

            }
            14 -> {
                var value = o as Action;
                if (value is EditKeywordAction.ShowDiscardDialog) {
                    var fragment = receiver as EditKeywordFragmentV2;
                    // The keyboard is hidden before the dialog opens, and the dialog is attached
                    // to the child fragment manager under a fixed tag.
                    Avatar.hideKeyboard(fragment);
                    DiscardChangesDialog().show(fragment.childFragmentManager, "confirm_discard_changes")
                } else {
                    var fragment2 = receiver as EditKeywordFragmentV2;
                    // Every other action goes to the shared handler without a throttler.
                    GlobalActionHandler.handle(fragment2, value, null)
                }
                return Unit

            }
            15 -> {
                var loader = receiver as AbstractBinaryClassAnnotationAndConstantLoader;
                var cache = o as KotlinJvmBinaryClass;
                var map = HashMap<Any,Any>();
                var m = HashMap<Any,Any>();
                var f = HashMap<Any,Any>()
                // The visitor fills map and m while it walks the binary class; only after the walk
                // do they become the container's contents.
                cache.b(`AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`(loader, map, cache, m));

                return AnnotationsContainerWithConstants(map ,m ,f)
            }
            16 -> {
                var t = o as Throwable?;
                (receiver as ResumableSuspension).resumeWith(Result.success(Unit));
                return Unit
            }
            17 -> {
                var action = o as Action2;
                // Navigation is delegated entirely to the shared handler with the receiving
                // fragment as host.
                app.util3.AppUtils.handleNavEvent(receiver as Fragment, action);
                return Unit

            }
            18 -> {
                var snippetAction = AppUtils.getParcelableCompat(o as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?;
                if (snippetAction != null) {
                    (receiver as SelectSnippetFragment).getViewModel().globalActionDelegate.onGlobalAction(snippetAction)
                }
                return Unit
            }
            19 -> {
                (receiver as SmartSet<Any>).add(o!!);
                return Unit
            }
            20 -> {

                var promoAction = AppUtils.getParcelableCompat(o as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?;
                if (promoAction != null) {
                    (receiver as AutomationPromoFragment).getViewModel().globalActionDelegate.onGlobalAction(promoAction)
                }
                return Unit
            }
            21 -> {
                var act = o as Action;
                // Same split as kind 14: the discard request hides the keyboard and shows the
                // confirmation dialog, and all other actions go to the shared handler.
                if (act is EditStoryReplyAction.ShowDiscardDialog) {
                    var f = receiver as EditStoryReplyFragment;
                    Avatar.hideKeyboard(f);
                    DiscardChangesDialog().show(f.childFragmentManager, "confirm_discard_changes")
                } else {
                    var f = receiver as EditStoryReplyFragment;
                    GlobalActionHandler.handle(f, act, null)
                }
                return Unit

            }
            22 -> {
                var act = o as Action;
                var fragment = receiver as EditSnippetFragment;
                // Unlike kinds 14 and 21, this fragment passes its own throttler to the handler.
                GlobalActionHandler.handle(fragment, act, fragment.throttler)
                return Unit
            }
            23 -> {
                var fragment = receiver as SignInFragment;
                var signInAction = AppUtils.getParcelableCompat(o as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?;
                if (signInAction != null) {
                    fragment.getViewModel().globalActionDelegate.onGlobalAction(signInAction)
                }
                return Unit
            }
            24 -> {
                var direct = o as ModuleDescriptor;
                var type = receiver as PrimitiveType;
                // Resolves the primitive type against the built-ins of whichever module is passed
                // in, so the same receiver can serve several modules.
                var out = direct.e().r(type);
                return out
            }
            25 -> {
                var direct = receiver as KotlinType;
                // Ignores its argument and always returns the captured type, acting as a constant
                // function.
                return direct
            }
            26 -> {
                var action = o as Action2;
                var launchActivity = receiver as LaunchActivity;

                // The two routes without data are compared by equality; the others are matched by
                // type so their properties can be read.
                if (action == app.screens.SignInRoute) {
                    var signInIntent = Intent(launchActivity, SignInActivity::class.java);
                    launchActivity.startActivity(signInIntent, null);
                } else if (action == app.screens.SelectPageRoute) {
                    var selectPageIntent = Intent(launchActivity, SelectPageActivity::class.java);
                    launchActivity.startActivity(selectPageIntent, null);
                } else if (action is app.screens.NeedUpdate) {
                    var updateIntent = Intent(launchActivity, NeedUpdateActivity::class.java);
                    updateIntent.putExtra("updateScreen", action.appUpdateInfo)
                    launchActivity.startActivity(updateIntent, null);
                } else if (action is app.screens.MainRoute) {
                    var homeIntent = Intent(launchActivity, MainActivity::class.java);
                    // Deep-link data and extras from the launching intent are forwarded, so
                    // MainActivity sees the original request, and pageId is then added on top.
                    var link = launchActivity.intent.data;
                    if (link != null) {
                        homeIntent.data = link
                    }
                    var extras = launchActivity.intent.extras;
                    if (extras != null) {
                        homeIntent.putExtras(extras)
                    }
                    homeIntent.putExtra("pageId", action.pageId);
                    launchActivity.startActivity(homeIntent, null);
                } else if (action is app.screens.PlayServicesWarning) {
                    var serviceIntent = Intent(launchActivity, PlayServicesWarningActivity::class.java);
                    // The status is stored as a Parcelable, so the warning screen must read it
                    // back under the key "status".
                    serviceIntent.putExtra("status", action.status as Parcelable)
                    launchActivity.startActivity(serviceIntent, null);

                }
                // Runs for every action, including one that matches no route: the transition
                // animation is suppressed and the launch activity finishes, so it does not stay on
                // the back stack.
                launchActivity.overridePendingTransition(0, 0)
                launchActivity.finish()

                return Unit
            }
            27 -> {
                var customizer = receiver as JvmBuiltInsCustomizer;
                var pair = o as Pair<*, *>;
                var firstName = pair.first as String;
                val tSecond = pair.second as String;
                // Wraps a single deprecation annotation at level HIDDEN into an Annotations
                // object; the message names both members, and the replacement expression is the
                // second name followed by "()".
                return Annotations.Companion.a(
                    app.collections2.AppUtils.singletonListOf(
                        AnnotationUtilKt.a(
                            customizer.a.d,
                            app.util.AuthHeaders.concat(
                                "'",
                                firstName,
                                "()' member of List is redundant in Kotlin and might be removed soon. Please use '",
                                tSecond,
                                "()' stdlib extension instead"
                            ), (tSecond + "()"), "HIDDEN"
                        )
                    )
                )
            }
            28 -> {
                var fqName = o as FqName;
                var provider = receiver as AbstractDeserializedPackageFragmentProvider;
                var pkeFragment = provider.d(fqName);
                if (pkeFragment != null) {
                    pkeFragment.I0(provider.c)
                    return pkeFragment
                }
                return null
            }
            else -> {
                var pair = o as ClassKey;
                val _this_ = receiver as ClassDeserializer;
                var aClassId = pair.classId;
                var components = _this_.a;
                var factories = components.k as Iterable<ClassDescriptorFactory>;
                for (it in factories) {
                    // Registered factories are tried in order, and the first non-null descriptor
                    // wins without any deserialization.
                    var tmpReturn = it.c(aClassId);
                    if (tmpReturn != null) {
                        return tmpReturn
                    }
                }

                // Class ids in the deserializer's set c are never deserialized, even when class
                // data exists for them.
                if (ClassDeserializer.c.contains(aClassId)) {
                    return null
                }
                // Class data carried by the key is used first; otherwise it is looked up through
                // the components, and with neither the result is null.
                val value = pair.classData ?: components.d.a(aClassId) ?: return null;
                val nameResolver = value.a;
                val classProto = value.b;
                val debugBinaryVersion = value.c;
                val sourceElement = value.d;
                // A non-null outer class id means the class is nested, so it is resolved through
                // its outer class instead of through a package.
                val outerClassId = aClassId.e();
                val localContext: DeserializationContext;
                if (outerClassId != null) {
                    val outerClass =
                        _this_.b.invoke(ClassKey(outerClassId, null)) as ClassDescriptor?;
                    val outerDeserializedClass = outerClass as? DeserializedClassDescriptor
                        ?: return null
                    val name = aClassId.f();
                    // A nested class is created only if its name is among the class names the
                    // outer class declares; otherwise null is returned.
                    if (!outerDeserializedClass.I0().m().contains(name)) {
                        return null
                    }
                    // Nested classes reuse the outer class's context instead of building a new
                    // one.
                    localContext = outerDeserializedClass.l;
                } else {
                    // first package fragment that is not deserialized or that declares the class name
                    var packageFragment: PackageFragmentDescriptor? = null;
                    var allDescriptors =
                        PackageFragmentProviderKt.c(components.f, aClassId.a)
                    for (candidate in allDescriptors) {
                        var descriptor = candidate as PackageFragmentDescriptor;
                        if (descriptor !is DeserializedPackageFragment ||
                            ((descriptor as DeserializedPackageFragmentImpl).r() as DeserializedMemberScope).m()
                                .contains(aClassId.f())) {
                            packageFragment = descriptor;
                            break
                        }
                    }
                    // When no package fragment qualifies, the class cannot be placed, and null is
                    // returned.
                    if (packageFragment == null) {
                        return null
                    }
                    // A top-level class gets a fresh context with type and version-requirement
                    // tables read from its own proto; a null type table in the proto makes
                    // requireNonNull throw.
                    localContext = DeserializationContext(
                        components,
                        nameResolver,
                        packageFragment,
                        TypeTable(Objects.requireNonNull(classProto.A)),
                        VersionRequirementTable.Companion.a(classProto.C),
                        debugBinaryVersion,
                        null,
                        null,
                        emptyList()
                    );
                }

                // Both paths end here, with the proto and name resolver taken from the class data
                // and the context chosen above.
                return DeserializedClassDescriptor(
                    localContext,
                    classProto,
                    nameResolver,
                    debugBinaryVersion,
                    sourceElement
                );
            }
        }
    }
}
