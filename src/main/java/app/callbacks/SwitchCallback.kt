/*
 * Dispatches on an integer kind to one of many unrelated behaviours, using the fields target and
 * extra as kind-specific inputs that are cast on every call and the invoke argument as the
 * per-call input. The kinds cover class lookup in reflection member and package scopes, choosing
 * and propagating Java type qualifiers, forwarding UI actions to handlers, starting sign-out work,
 * allocating ids under a lock, cancelling, linking layout anchors and refining a Kotlin type. The
 * same object also serves as a network call callback: its success and failure methods resume the
 * continuation held in extra. Callers must pair each kind with the types that branch casts target
 * and extra to, because a mismatch fails only at invoke time with a ClassCastException. Kind 18 is
 * meant to come from the secondary constructor, which also stores the attributes and nullability
 * that only that branch reads.
 */
package app.callbacks

import app.callbacks.c1_2
import androidx.compose.runtime.MutableState

import actions.ActionDelegate

import androidx.fragment.app.o0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.y_2
import androidx.work.impl.WorkerStoppedException

import app.coroutines.ActionSuspendLambda

import com.evrilin.ui.action.Action
import com.evrilin.ui.action.ActionHandler
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment
import com.evrilin.ui.signout.SignOutDialogFragment

import events.SignOutEvent

import java.io.IOException

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Named
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope.KotlinClassLookupResult
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

import layout.ItemLayoutConfig

import app.ui.lambdas.j7_2

/**
 * Shared function object whose behaviour is selected by [kind]; it also acts as a
 * call callback that resumes the continuation held in [extra].
 */
class SwitchCallback(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any?, jf0.e_2 {

    /**
     * Always selects kind 18. The type constructor and the argument list go into target and extra;
     * attributes and isNullable are kept for building the refined type.
     */
    constructor(
        typeConstructor: TypeConstructor,
        arguments: List<*>,
        attributes: TypeAttributes,
        isNullable: Boolean,
    ) : this(18, typeConstructor, arguments) {
        // This body runs after the primary constructor and the property initializers, so these
        // assignments are not reset to their declared defaults.
        this.attributes = attributes
        this.isNullable = isNullable
    }

    /**
     * Only kind 18 reads these two fields; for every other kind they keep their defaults. A
     * kind-18 object built through the primary constructor leaves attributes null, and invoke then
     * throws at its non-null assertion.
     */
    private var attributes: TypeAttributes? = null
    private var isNullable: Boolean = false

    /**
     * The parameter target shadows the property: inside this method this.target is the constructor
     * value and the bare target is the per-call argument.
     */
    override operator fun invoke(target: Any?): Any? = when (kind) {

        0 -> {
            // The continuation in extra is removed from the list in latch.c while latch.b is held
            // as the monitor, so the removal is serialized with any other code that locks the same
            // object.
            val latch = this.target as c1_2
            val lock = latch.b
            val continuation = extra as ee0.k_2<*>
            synchronized(lock) {
                (latch.c as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }

        // The name is resolved in a fixed order: first the name set from scope.r, then the name
        // set from scope.s, then the field map from scope.t. The first set that contains the name
        // decides the result, even if that step finds nothing, and the result is null when no set
        // matches.
        1 -> {
            val scope = this.target as LazyJavaClassMemberScope
            val context = extra as LazyJavaResolverContext
            val name = target as Name
            var result: Any? = null
            val ownerDescriptor = scope.n
            if ((scope.r.invoke() as Set<*>).contains(name)) {
                val finder = context.a.b
                // The owner must have a ClassId, because the nested class id is derived from it;
                // if there is none, the assertion throws.
                val classId = DescriptorUtilsKt.f(ownerDescriptor)!!
                val nestedClassId = classId.d(name)
                val javaClass = finder.a(JavaClassFinder.Request(nestedClassId, scope.o, 2))
                if (javaClass != null) {
                    val descriptor = LazyJavaClassDescriptor(context, ownerDescriptor, javaClass, null)
                    // The new descriptor is passed to context.a.s before it is returned, so every
                    // class built here goes through that component.
                    context.a.s.a(descriptor)
                    result = descriptor
                }
            } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                val builder = sb.f_2.x()
                context.a.x.a(ownerDescriptor, name, builder, context)
                val list = sb.f_2.t(builder)
                // Two or more generated classes with the same name leave the result null after
                // hd.j_2.k is called with the message. Exactly one is returned, and none gives
                // null.
                val size = list.j()
                if (size != 0) {
                    if (size == 1) {
                        result = ub0.e_2.O0(list) as ClassDescriptor
                    } else {
                        hd.j_2.k(list, "Multiple classes with same name are generated: ")
                    }
                }
            } else {
                val field = (scope.t.invoke() as Map<*, *>)[name] as JavaField?
                if (field != null) {
                    // A field name in the map becomes a synthetic enum-entry class descriptor,
                    // with annotations read from the field and a source element taken from
                    // components.j.
                    val components = context.a
                    val enumMemberNames = components.a.b(dd0.e_2(scope, 2))
                    result = EnumEntrySyntheticClassDescriptor.I0(
                        components.a,
                        scope.n,
                        name,
                        enumMemberNames,
                        LazyJavaAnnotationsKt.a(context, field),
                        components.j.a(field)
                    )
                }
            }
            result
        }

        2 -> {
            val function: Named = this.target as SimpleFunctionDescriptor
            val scope = extra as LazyJavaClassMemberScope
            val name = target as Name
            // A query for the function's own name is answered from the function itself, so the
            // scope lookups run only for other names.
            if (function.name == name) {
                sb.f_2.G(function)
            } else {
                val list = scope.N(name)
                ub0.e_2.K0(scope.O(name), list)
            }
        }

        3 -> {
            val scope = this.target as LazyJavaPackageScope
            val context = extra as LazyJavaResolverContext
            val request = target as dd0.i_2
            val packageFragment = scope.o
            // The ClassId combines the package fragment's name with the requested name. When the
            // request already carries a Java class, the Kotlin finder is queried through that
            // class, otherwise through the ClassId.
            val classId = ClassId(packageFragment.e, request.a)
            var javaClass: JavaClass? = request.b
            val components = context.a
            val kotlinClass: KotlinClassFinder.Result.KotlinClass? = if (javaClass != null) {
                components.c.b(javaClass, scope.w())
            } else {
                components.c.a(classId, scope.w())
            }
            val reflectClass = kotlinClass?.a
            val foundClassId = if (reflectClass != null) ReflectClassUtilKt.a(reflectClass.a) else null
            var result: Any? = null
            // Lookup proceeds only if no class id was found, or if the found id has neither g()
            // nor c set; in any other case the result is null.
            if (foundClassId == null || !foundClassId.g() && !foundClassId.c) {
                var lookupResult: rf0.c_2 = KotlinClassLookupResult.NotFound.a
                if (reflectClass != null) {
                    // Only a header of kind CLASS is deserialized into a descriptor. Any other
                    // header kind yields SyntheticClass, which returns null and skips the Java
                    // fallback. Example: a found file whose header is not CLASS gives null even if
                    // a Java class with that name exists.
                    if (reflectClass.b.a == KotlinClassHeader.Kind.CLASS) {
                        val resolver = scope.b.a.d
                        val classData = resolver.f(reflectClass)
                        val descriptor = if (classData == null) {
                            null
                        } else {
                            val deserializer = resolver.c().t
                            val dataClassId = ReflectClassUtilKt.a(reflectClass.a)
                            deserializer.b.invoke(qd0.a_2(dataClassId, classData)) as ClassDescriptor?
                        }
                        if (descriptor != null) {
                            lookupResult = KotlinClassLookupResult.Found(descriptor)
                        }
                    } else {
                        lookupResult = KotlinClassLookupResult.SyntheticClass.a
                    }
                }
                if (lookupResult is KotlinClassLookupResult.Found) {
                    result = lookupResult.a
                } else if (lookupResult !is KotlinClassLookupResult.SyntheticClass) {
                    // The Java fallback runs only on NotFound. It accepts a class only if its
                    // fqName is non-null, fqName.a.c() is false and the parent name equals the
                    // package fragment's name, so a class from another package is never attached
                    // here.
                    if (lookupResult is KotlinClassLookupResult.NotFound) {
                        if (javaClass == null) {
                            javaClass = components.b.a(JavaClassFinder.Request(classId, null, 4))
                        }
                        if (javaClass != null) {
                            val fqName = javaClass.c()
                            if (fqName != null && !fqName.a.c() && fqName.b() == packageFragment.e) {
                                val descriptor = LazyJavaClassDescriptor(context, packageFragment, javaClass, null)
                                components.s.a(descriptor)
                                result = descriptor
                            }
                        }
                    } else {
                        ae.a_2.d()
                    }
                }
            }
            result
        }

        4 -> {
            val owner = this.target as fd0.i_2
            val typeInfo = extra as fd0.a_2
            val type = typeInfo.a
            val context = owner.c
            val annotation = target as AnnotationDescriptor
            // The two annotation-kind checks come first and return true without looking at the
            // type; the TYPE-target check applies only when the type is non-null and passes
            // KotlinBuiltIns.G.
            if (annotation is PossiblyExternalAnnotationDescriptor && annotation.b()) {
                true
            } else if (annotation is LazyJavaAnnotationDescriptor
                && (annotation.h || owner.d == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
            ) {
                true
            } else if (type != null && KotlinBuiltIns.G(type as KotlinType)) {
                val resolver = context.a.q
                val targetArgument = resolver.c(annotation, StandardNames.FqNames.t)
                // The annotation applies to types when its targets contain "TYPE"
                targetArgument != null && resolver.a(targetArgument, false).any { it == "TYPE" }
            } else {
                false
            }
        }

        5 -> {
            val info = this.target as TypeEnhancementInfo?
            val qualifiers = extra as Array<JavaTypeQualifiers>
            val index = (target as Number).toInt()
            // The qualifiers recorded in the enhancement info win over the array. Example: with
            // info null, a two-element array and index 3, the index is out of range and
            // JavaTypeQualifiers.e is returned; a negative index gives the same result.
            val fromInfo = if (info != null) info.a.get(index) as JavaTypeQualifiers? else null
            fromInfo
                ?: if (index >= 0 && index < qualifiers.size) {
                    qualifiers[index]
                } else {
                    JavaTypeQualifiers.e
                }
        }

        6 -> {
            val parts = this.target as AbstractSignatureParts
            val context = extra as TypeSystemContext
            val typeInfo = target as fd0.a_2
            val type = typeInfo.a
            var result: Any? = null
            // The result is null when the type is null, when the type has no constructor, or when
            // parts.h() and context.G(type) are both true.
            if ((!parts.h() || type == null || !context.G(type)) && type != null) {
                val constructor = context.t(type)
                if (constructor != null) {
                    val parameters = context.b0(constructor) as Iterable<*>
                    val arguments = context.R(type) as Iterable<*>
                    val parameterIterator = parameters.iterator()
                    val argumentIterator = arguments.iterator()
                    // The capacity is the smaller of two size values, one computed for the
                    // parameters and one for the arguments, which matches the pairing loop that
                    // stops at the shorter sequence. Example: 2 parameters and 3 arguments give a
                    // list of 2 items.
                    val capacity = Math.min(ub0.b_2.Z(parameters, 10), ub0.b_2.Z(arguments, 10))
                    val list = ArrayList<fd0.a_2>(capacity)
                    // Pairs each type parameter with its argument, stopping at the shorter sequence
                    while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                        val nextParameter = parameterIterator.next()
                        val argument = argumentIterator.next() as TypeArgumentMarker
                        val parameter = nextParameter as TypeParameterMarker
                        val argumentType = context.o0(argument)
                        val qualifiers = typeInfo.b
                        // An argument with no type keeps the outer qualifiers unchanged. Otherwise
                        // the outer qualifiers are combined, through parts.b(), with the
                        // qualifiers that parts.c gives for the argument type.
                        val item = if (argumentType == null) {
                            fd0.a_2(null, qualifiers, parameter)
                        } else {
                            fd0.a_2(argumentType, parts.b().b(qualifiers, parts.c(argumentType)), parameter)
                        }
                        list.add(item)
                    }
                    result = list
                }
            }
            result
        }

        7 -> {
            // Kinds 7, 8 and 11 differ only in the fragment type: each passes its fragment, the
            // invoked Action and the delegate from extra to ActionHandler.handle.
            ActionHandler.handle(
                this.target as EditScheduledMessageFragment,
                target as Action,
                extra as ActionDelegate
            )
            Unit
        }

        8 -> {
            ActionHandler.handle(
                this.target as ScheduledMessagesListFragment,
                target as Action,
                extra as ActionDelegate
            )
            Unit
        }

        9 -> {
            val event = target as SignOutEvent
            val owner: y_2 = this.target as o0_2
            // The coroutine is launched in a scope obtained from the owner's lifecycle, and the
            // suspend lambda receives the dialog fragment, the owner and the sign-out event.
            val scope = x0_2.h(owner.lifecycle)
            val fragment = extra as SignOutDialogFragment
            ee0.f0_2.q(
                scope,
                null,
                null,
                ActionSuspendLambda(
                    fragment,
                    owner,
                    event,
                    null,
                    3
                ),
                3
            )
            Unit
        }

        10 -> {
            val invalid = target as l1.k_2
            // The id is the counter value read before the increment, and the read and the write
            // happen under the same lock, so concurrent calls get distinct ids. Example: a counter
            // of 5 gives id 5 and leaves the counter at 6.
            val id = synchronized(l1.m_2.c) {
                val current = l1.m_2.e
                l1.m_2.e = 1 + current
                current
            }
            val readObserver = this.target as (Any?) -> Any?
            val writeObserver = extra as (Any?) -> Any?
            l1.c_2(id, invalid, readObserver, writeObserver)
        }

        11 -> {
            ActionHandler.handle(
                this.target as SelectSnippetFragment,
                target as Action,
                extra as ActionDelegate
            )
            Unit
        }

        12 -> {
            try {
                (this.target as nf0.i_2).cancel()
            } catch (e: Throwable) {
                // Failures while cancelling are ignored
            }
            Unit
        }

        13 -> {
            // The invoke argument is the overridden descriptor, yet strategy.c receives the member
            // from extra first and the overridden descriptor second.
            val overridden = target as CallableMemberDescriptor
            val strategy = this.target as NonReportingOverrideStrategy
            val member = extra as CallableMemberDescriptor
            strategy.c(member, overridden)
            Unit
        }

        14 -> {
            // A null error still reaches the cancel call below, so the object in extra is
            // cancelled after every completion; only a WorkerStoppedException also stops the
            // object in target, passing its value a.
            val error = target as Throwable?
            if (error is WorkerStoppedException) {
                (this.target as m7.w_2).stop(error.a)
            }
            (extra as vi.d_2<*>).cancel(false)
            Unit
        }

        15 -> {
            val scope = target as p3.h_2
            val anchor = scope.d
            val reference = scope.c
            // The anchor is always linked to reference.b. The second link goes to the sibling held
            // in extra when alignToSibling is set, and to reference.d otherwise; both links pass
            // 0.0f and 6 as their last arguments.
            ec.b_2.r(anchor, reference.b, 0.0f, 6)
            ec.b_2.r(
                scope.f,
                if ((this.target as ItemLayoutConfig).alignToSibling) {
                    (extra as p3.i_2).b
                } else {
                    reference.d
                },
                0.0f,
                6
            )
            scope.b(m4.e_2(p3.t_2.j))
            Unit
        }

        16 -> {
            val scope = target as p3.h_2
            // Three links are made with 0.0f and 6 as trailing arguments: scope.e to target's c,
            // scope.d to scope.c.b, and scope.g to the value in extra.
            dg.e_2.F(scope.e, (this.target as p3.i_2).c, 0.0f, 6)
            ec.b_2.r(scope.d, scope.c.b, 0.0f, 6)
            dg.e_2.F(scope.g, extra as p3.k_2, 0.0f, 6)
            Unit
        }

        17 -> {
            val enumEntries = this.target as sd0.f_2
            val classDescriptor = extra as DeserializedClassDescriptor
            val context = classDescriptor.l
            val name = target as Name
            // A name with no proto entry returns null. Otherwise the entry becomes a synthetic
            // class whose annotations are deserialized lazily from that proto entry for this
            // class.
            val entry = enumEntries.a.get(name) as ProtoBuf.EnumEntry?
            if (entry != null) {
                EnumEntrySyntheticClassDescriptor.I0(
                    context.a.a,
                    classDescriptor,
                    name,
                    enumEntries.c,
                    DeserializedAnnotations(
                        context.a.a,
                        a50.l(25, classDescriptor, entry)
                    ),
                    SourceElement.a
                )
            } else {
                null
            }
        }

        // No refinement gives null; an expanded type is returned as is, otherwise the type is
        // rebuilt on the refined constructor with the given refiner.
        18 -> {
            val typeConstructor = this.target as TypeConstructor
            val arguments = extra as List<TypeProjection>
            val refiner = target as KotlinTypeRefiner
            val refined = KotlinTypeFactory.b(typeConstructor, refiner, arguments)
            // Example: if KotlinTypeFactory.b returns null, both sides of the elvis are null and
            // the result is null; if it returns a value with an expanded type, that type is
            // returned and nothing is rebuilt.
            refined?.expandedType ?: refined?.let {
                KotlinTypeFactory.simpleType(attributes!!, it.refinedConstructor!!, arguments, isNullable, refiner)
            }
        }

        else -> {
            // Any kind other than 0 to 18 reaches this branch. It sets the state in extra to false
            // only when target's b() returns false, and it always returns false.
            val expanded = extra as MutableState<Any?>
            if (!(this.target as j7_2).b()) {
                expanded.setValue(false)
            }
            false
        }
    }

    /**
     * A successful call resumes the continuation in extra with the response, so the suspended
     * caller receives it as its return value.
     */
    override fun j(call: jf0.d_2, response: jf0.c0_2) {
        (extra as ee0.k_2<Any?>).resumeWith(Result.success(response))
    }

    /**
     * A failure is delivered as Result.failure, so the suspended caller resumes by throwing the
     * IOException.
     */
    override fun l(call: jf0.d_2, e: IOException) {
        // Failures of a call that was already canceled do not resume the continuation
        if (!(call as nf0.i_2).o) {
            (extra as ee0.k_2<Any?>).resumeWith(Result.failure(e))
        }
    }
}
