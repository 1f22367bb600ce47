/*
 * Packs many zero-argument lambdas into one Function0 class. The id given at construction picks a
 * branch in invoke, and target is cast there to the type that branch expects. The branches fall
 * into four groups: building a ViewModelFactory around a target, returning a fragment's
 * ViewModelStore, returning a fragment's arguments Bundle, and computing Kotlin reflection data
 * such as member name sets, type alias constructors, scopes and error types. The two final fields
 * are the only state, and invoke recomputes its result on every call.
 */
package automation.cards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.addresssearch.state.ConfirmationClickHandler;
import app.collections2.AppUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import collections.SetUtils;
import app.livechat.conversation.ConversationFragmentProvider;
import app.livechat.conversation.MessageListFragmentAction;
import descriptors.ClassDescriptorHolder;
import app.di.ViewModelFactory;
import errors.Failures;
import howtoconnect.HowToConnectArgs;
import app.automations.results.ResultsMediatorLambda;
import scopes.LazyScopeAdapter;
import scopes.TypeParameterHolder;
import supertypes.CollectionWrapper;

import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectEmailFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectSmsFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.NameUtils;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextClassReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.text.Regex;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the branch in invoke. The values 0 to 28 pick named cases, and any other value falls
     * through to the EditFlowTextBlockFragment branch.
     */
    public final int id;
    /**
     * Passed into every branch and cast there to that branch's one expected type, so an id paired
     * with a target of another type throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object target;

    public SwitchSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            // Cases 0, 2, 4, 5, 20 and 22 all wrap their target in a new ViewModelFactory with the
            // same second argument 1, and differ only in the target's type.
            case 0:
                CombinedState combinedState = (CombinedState) obj;
                return new ViewModelFactory(combinedState, 1);
            case 1:
                // Cases 1, 3 and 21 hand back the fragment's own ViewModelStore instead of
                // building anything.
                return ((TemplatesListFragment) obj).getViewModelStore();
            case 2:
                ConversationFragmentProvider conversationFragmentProvider = (ConversationFragmentProvider) obj;
                return new ViewModelFactory(conversationFragmentProvider, 1);
            case 3:
                return ((ConversationFragment) obj).getViewModelStore();
            case 4:
                MessageListFragmentAction messageListFragmentAction = (MessageListFragmentAction) obj;
                return new ViewModelFactory(messageListFragmentAction, 1);
            case 5:
                HowToConnectArgs howToConnectArgs = (HowToConnectArgs) obj;
                return new ViewModelFactory(howToConnectArgs, 1);
            case 6:
                // Cases 6 to 9, 19, 23 to 25 and the default branch share one pattern: return the
                // fragment's arguments Bundle, and when it is null, pass the fragment and the
                // pieces "Fragment " and " has null arguments" to Failures.fail; if that call
                // returns, invoke returns null.
                Fragment howToConnectEmailFragment = (HowToConnectEmailFragment) obj;
                Bundle emailArguments = howToConnectEmailFragment.getArguments();
                if (emailArguments == null) {
                    Failures.fail(howToConnectEmailFragment, "Fragment ", " has null arguments");
                    emailArguments = null;
                }
                return emailArguments;
            case 7:
                Fragment howToConnectSmsFragment = (HowToConnectSmsFragment) obj;
                Bundle smsArguments = howToConnectSmsFragment.getArguments();
                if (smsArguments == null) {
                    Failures.fail(howToConnectSmsFragment, "Fragment ", " has null arguments");
                    smsArguments = null;
                }
                return smsArguments;
            case 8:
                Fragment howToConnectTelegramFragment = (HowToConnectTelegramFragment) obj;
                Bundle telegramArguments = howToConnectTelegramFragment.getArguments();
                if (telegramArguments == null) {
                    Failures.fail(howToConnectTelegramFragment, "Fragment ", " has null arguments");
                    telegramArguments = null;
                }
                return telegramArguments;
            case 9:
                Fragment howToConnectWhatsAppFragment = (HowToConnectWhatsAppFragment) obj;
                Bundle whatsAppArguments = howToConnectWhatsAppFragment.getArguments();
                if (whatsAppArguments == null) {
                    Failures.fail(howToConnectWhatsAppFragment, "Fragment ", " has null arguments");
                    whatsAppArguments = null;
                }
                return whatsAppArguments;
            case 10:
                // Uses only the descriptor's own fields a and b as inputs.
                return ((BuiltInAnnotationDescriptor) obj).a.j(((BuiltInAnnotationDescriptor) obj).b).t();
            case 11:
                ClassDescriptorHolder classDescriptorHolder = (ClassDescriptorHolder) obj;
                // A HashSet, so a name found both in a supertype and in the class's own proto
                // lists is kept once.
                HashSet hashSet = new HashSet();
                DeserializedClassDescriptor deserializedClassDescriptor = classDescriptorHolder.classDescriptor;
                AbstractTypeConstructor typeConstructor = deserializedClassDescriptor.n;
                DeserializationContext context = deserializedClassDescriptor.l;
                ProtoBuf.Class classProto = deserializedClassDescriptor.e;
                // First pass: each supertype of the class's type constructor, keeping from its
                // member scope only simple functions and properties, whose names are added; other
                // descriptors are skipped.
                Iterator it = ((Collection) typeConstructor.a()).iterator();
                while (it.hasNext()) {
                    for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) ResolutionScope.DefaultImpls.a(((KotlinType) it.next()).r(), null, 3)) {
                        if ((declarationDescriptor instanceof SimpleFunctionDescriptor) || (declarationDescriptor instanceof PropertyDescriptor)) {
                            hashSet.add(((CallableMemberDescriptor) declarationDescriptor).getName());
                        }
                    }
                }
                // Second pass adds the names of the functions declared in the class proto,
                // resolved through NameResolverUtilKt.b with the context's b.
                List functionList = classProto.q;
                for (ProtoBuf.Function function : (List<ProtoBuf.Function>) functionList) {
                    hashSet.add(NameResolverUtilKt.b(context.b, function.f));
                }
                // Third pass does the same for declared properties, so names from all three passes
                // end up in one set.
                List propertyList = classProto.r;
                for (ProtoBuf.Property property : (List<ProtoBuf.Property>) propertyList) {
                    hashSet.add(NameResolverUtilKt.b(context.b, property.f));
                }
                return SetUtils.plus(hashSet, hashSet);
            case 12:
                DeserializedMemberScope deserializedMemberScope = (DeserializedMemberScope) obj;
                KProperty[] kPropertyArr = DeserializedMemberScope.f;
                // When n() yields null the whole result is null rather than an empty set, so
                // callers of this case must handle null.
                Set<Name> n = deserializedMemberScope.n();
                if (n == null) {
                    return null;
                }
                // Otherwise the result is the union of m(), the names from c.e() and n; for
                // example {x}, {y} and {x, z} give {x, y, z}.
                return SetUtils.plus(SetUtils.plus(deserializedMemberScope.m(), (Iterable) deserializedMemberScope.c.e()), (Iterable) n);
            case 13:
                DeserializedTypeParameterDescriptor deserializedTypeParameterDescriptor = (DeserializedTypeParameterDescriptor) obj;
                DeserializationContext typeParameterContext = deserializedTypeParameterDescriptor.k;
                return ListUtils.toList(typeParameterContext.a.e.a(deserializedTypeParameterDescriptor.l, typeParameterContext.b));
            case 14:
                AbstractTypeAliasDescriptor abstractTypeAliasDescriptor = (AbstractTypeAliasDescriptor) obj;
                KProperty[] kPropertyArr2 = AbstractTypeAliasDescriptor.i;
                // The cast assumes that each AbstractTypeAliasDescriptor reaching this case is a
                // DeserializedTypeAliasDescriptor; any other subclass throws ClassCastException.
                DeserializedTypeAliasDescriptor deserializedTypeAliasDescriptor = (DeserializedTypeAliasDescriptor) abstractTypeAliasDescriptor;
                ClassDescriptor classDescriptor = deserializedTypeAliasDescriptor.s();
                // With no class behind the alias there are no constructors to carry over, so the
                // result is the shared empty list.
                if (classDescriptor == null) {
                    return EmptyList.a;
                }
                Collection constructors = classDescriptor.l();
                // Gets one TypeAliasConstructorDescriptorImpl per class constructor that survives
                // every step below. Constructors that fail a step are dropped, so this list can be
                // shorter than constructors.
                ArrayList arrayList = new ArrayList();
                for (ClassConstructorDescriptor classConstructorDescriptor : (Iterable<ClassConstructorDescriptor>) constructors) {
                    TypeAliasConstructorDescriptorImpl.Companion companion10 = TypeAliasConstructorDescriptorImpl.H;
                    StorageManager storageManager = abstractTypeAliasDescriptor.e;
                    companion10.getClass();
                    // The substitutor is rebuilt for each constructor from S(). It is null when
                    // s() is null, and that skips the constructor.
                    TypeSubstitutor substitutor = deserializedTypeAliasDescriptor.s() == null ? null : TypeSubstitutor.d(deserializedTypeAliasDescriptor.S());
                    TypeAliasConstructorDescriptorImpl typeAliasConstructorDescriptorImpl = null;
                    // A null substituted constructor leaves typeAliasConstructorDescriptorImpl
                    // null, so this constructor is not added.
                    ClassConstructorDescriptor expandedConstructor = substitutor == null ? null : classConstructorDescriptor.b(substitutor);
                    if (expandedConstructor != null) {
                        Annotations annotations = classConstructorDescriptor.getAnnotations();
                        CallableMemberDescriptor.Kind kind = classConstructorDescriptor.getKind();
                        SourceElement source = abstractTypeAliasDescriptor.i();
                        // The new descriptor keeps the original constructor's annotations and
                        // kind, but takes its storage manager and source element from the alias.
                        TypeAliasConstructorDescriptorImpl typeAliasConstructorDescriptorImpl2 = new TypeAliasConstructorDescriptorImpl(storageManager, abstractTypeAliasDescriptor, expandedConstructor, null, annotations, kind, source);
                        List valueParameters = classConstructorDescriptor.f();
                        // If FunctionDescriptorImpl.K0 returns null, this constructor is dropped
                        // as well, and the descriptor built just above is discarded unused.
                        ArrayList valueParameterList = FunctionDescriptorImpl.K0(typeAliasConstructorDescriptorImpl2, valueParameters, substitutor, false, false, null);
                        if (valueParameterList != null) {
                            SimpleType returnType = SpecialTypesKt.c(FlexibleTypesKt.a(((CallableDescriptor) expandedConstructor).getReturnType().N0()), deserializedTypeAliasDescriptor.t());
                            ValueDescriptor receiverDescriptor = classConstructorDescriptor.b0();
                            Variance variance = Variance.INVARIANT;
                            Annotations emptyAnnotations = Annotations.Companion.a;
                            // A dispatch receiver is made only when the original constructor has
                            // one. Its type goes through the same substitutor with INVARIANT
                            // variance and gets empty annotations.
                            ReceiverParameterDescriptorImpl dispatchReceiver = receiverDescriptor == null ? null : DescriptorFactory.h(typeAliasConstructorDescriptorImpl2, substitutor.f(receiverDescriptor.getType(), variance), emptyAnnotations);
                            ClassDescriptor classDescriptor2 = deserializedTypeAliasDescriptor.s();
                            List contextReceiverParameters;
                            // Context receivers are rebuilt only while the alias still yields a
                            // class; otherwise the list is the shared empty list.
                            if (classDescriptor2 != null) {
                                List contextReceivers = classConstructorDescriptor.n0();
                                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) contextReceivers, 10));
                                int i3 = 0;
                                for (Object next : (Iterable) contextReceivers) {
                                    int i4 = i3 + 1;
                                    // i3 turns negative only after the counter wraps past
                                    // Integer.MAX_VALUE, and the loop then stops by throwing
                                    // instead of naming a receiver with a negative index.
                                    if (i3 < 0) {
                                        AppUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    ReceiverParameterDescriptor receiverParameterDescriptor = (ReceiverParameterDescriptor) next;
                                    KotlinType substitutedType = substitutor.f(receiverParameterDescriptor.getType(), variance);
                                    ReceiverValue value = receiverParameterDescriptor.getValue();
                                    // The cast assumes that each context receiver's value is an
                                    // ImplicitContextReceiver; its name is carried into the new
                                    // ContextClassReceiver.
                                    Name receiverName = ((ImplicitContextReceiver) value).a();
                                    ContextClassReceiver contextClassReceiver = new ContextClassReceiver(classDescriptor2, substitutedType, receiverName);
                                    Regex regex = NameUtils.a;
                                    // Each receiver is named from NameUtils.b, an underscore and
                                    // its zero-based position, so the third context receiver gets
                                    // the suffix _2.
                                    Name identifier = Name.g(NameUtils.b + "_" + i3);
                                    arrayList2.add(new ReceiverParameterDescriptorImpl(classDescriptor2, contextClassReceiver, emptyAnnotations, identifier));
                                    i3 = i4;
                                }
                                contextReceiverParameters = arrayList2;
                            } else {
                                contextReceiverParameters = EmptyList.a;
                            }
                            // Completes the descriptor with null as the second argument, the
                            // alias's u() and f, and modality fixed to FINAL; only after this is
                            // it assigned for adding.
                            typeAliasConstructorDescriptorImpl2.L0(dispatchReceiver, null, contextReceiverParameters, abstractTypeAliasDescriptor.u(), valueParameterList, returnType, Modality.FINAL, abstractTypeAliasDescriptor.f);
                            typeAliasConstructorDescriptorImpl = typeAliasConstructorDescriptorImpl2;
                        }
                    }
                    // Only constructors that reached the end of the steps above are kept; null is
                    // never added to the list.
                    if (typeAliasConstructorDescriptorImpl != null) {
                        arrayList.add(typeAliasConstructorDescriptorImpl);
                    }
                }
                return arrayList;
            case 15:
                TypeParameterHolder typeParameterHolder = (TypeParameterHolder) obj;
                // Builds an intersection scope over the type parameter's upper bounds, named
                // "Scope for type parameter " followed by source.describe().
                return TypeIntersectionScope.Companion.a("Scope for type parameter " + typeParameterHolder.source.describe(), typeParameterHolder.typeParameter.getUpperBounds());
            case 16:
                LazyScopeAdapter lazyScopeAdapter = (LazyScopeAdapter) obj;
                // A HashSet merges the results for all names, so a descriptor returned more than
                // once is held only once.
                Collection hashSet2 = new HashSet();
                for (Name name : (Set<Name>) lazyScopeAdapter.declarations.names.invoke()) {
                    // Both the function lookup and the variable lookup for each name use
                    // FOR_NON_TRACKED_SCOPE.
                    NoLookupLocation noLookupLocation = NoLookupLocation.FOR_NON_TRACKED_SCOPE;
                    hashSet2.addAll(lazyScopeAdapter.contributedFunctions(name, noLookupLocation));
                    hashSet2.addAll(lazyScopeAdapter.contributedVariables(name, noLookupLocation));
                }
                return hashSet2;
            case 17:
                // Returns the target itself cast to List; this case makes no copy.
                return (List) obj;
            case 18:
                ValueParameterDescriptorImpl.WithDestructuringDeclaration withDestructuringDeclaration = (ValueParameterDescriptorImpl.WithDestructuringDeclaration) obj;
                // Returns l.getValue() cast to List; a value that is not a List throws
                // ClassCastException.
                return (List) withDestructuringDeclaration.l.getValue();
            case 19:
                Fragment buttonSettingsFragment = (ButtonSettingsFragment) obj;
                Bundle buttonArguments = buttonSettingsFragment.getArguments();
                if (buttonArguments == null) {
                    Failures.fail(buttonSettingsFragment, "Fragment ", " has null arguments");
                    buttonArguments = null;
                }
                return buttonArguments;
            case 20:
                ResultsMediatorLambda resultsMediatorLambda = (ResultsMediatorLambda) obj;
                return new ViewModelFactory(resultsMediatorLambda, 1);
            case 21:
                return ((AutomationResultsMediatorFragment) obj).getViewModelStore();
            case 22:
                ConfirmationClickHandler confirmationClickHandler = (ConfirmationClickHandler) obj;
                return new ViewModelFactory(confirmationClickHandler, 1);
            case 23:
                Fragment mainFragment = (MainFragment) obj;
                Bundle mainArguments = mainFragment.getArguments();
                if (mainArguments == null) {
                    Failures.fail(mainFragment, "Fragment ", " has null arguments");
                    mainArguments = null;
                }
                return mainArguments;
            case 24:
                Fragment mainNavigationFragment = (MainNavigationFragment) obj;
                Bundle mainNavigationArguments = mainNavigationFragment.getArguments();
                if (mainNavigationArguments == null) {
                    Failures.fail(mainNavigationFragment, "Fragment ", " has null arguments");
                    mainNavigationArguments = null;
                }
                return mainNavigationArguments;
            case 25:
                Fragment storyPageFragment = (StoryPageFragment) obj;
                Bundle storyPageArguments = storyPageFragment.getArguments();
                if (storyPageArguments == null) {
                    Failures.fail(storyPageFragment, "Fragment ", " has null arguments");
                    storyPageArguments = null;
                }
                return storyPageArguments;
            case 26:
                // Wraps the type constructor's h() result in a new CollectionWrapper on every
                // call.
                return new CollectionWrapper(((AbstractTypeConstructor) obj).h());
            case 27:
                // Passes the projection's field a to StarProjectionImplKt.a and returns that
                // result.
                return StarProjectionImplKt.a(((StarProjectionImpl) obj).a);
            case 28:
                // The eraser's toString is the only entry in the array passed with the
                // CANNOT_COMPUTE_ERASED_BOUND kind.
                String[] eraserDescription = {((TypeParameterUpperBoundEraser) obj).toString()};
                return ErrorUtils.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, eraserDescription);
            default:
                // Any id outside 0 to 28 lands here, so a wrong id shows up as a
                // ClassCastException unless the target happens to be an EditFlowTextBlockFragment.
                Fragment editFlowTextBlockFragment = (EditFlowTextBlockFragment) obj;
                Bundle editFlowTextBlockArguments = editFlowTextBlockFragment.getArguments();
                if (editFlowTextBlockArguments == null) {
                    Failures.fail(editFlowTextBlockFragment, "Fragment ", " has null arguments");
                    editFlowTextBlockArguments = null;
                }
                return editFlowTextBlockArguments;
        }
    }
}
