/*
 * Bundles many unrelated zero-argument callbacks into one Function0. The constructor stores a
 * receiver object and a branch number. invoke() switches on that number, casts the receiver to the
 * type that branch expects, and computes a value from it. The branches take a few shapes: reading
 * a fragment's arguments Bundle and reporting when it is absent, wrapping a provider in a
 * ViewModelFactory, returning a fragment's ViewModelStore, building argument maps for Java
 * retention and target annotations, collecting package member scopes, and grouping keyed entries.
 * Nothing is cached between calls, so each invocation recomputes its value from the receiver.
 */
package app.conversation.tabs;

import app.callbacks.a1_2;
import app.callbacks.w1_2;
import app.callbacks.z0_2;

import android.os.Bundle;

import app.di.ViewModelFactory;

import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment;
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment;
import com.evrilin.ui.dashboard.presentation.ChartFragment;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment;
import com.evrilin.ui.profile.sequences.SequencesFragment;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountFragment;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment;

import app.chat.invideomessage.InVideoMessageVs;

import app.devsettings.DevSettingsViewModel;

import errors.ErrorReporter2;

import app.chat.compose.LiveChatHostProvider;

import app.compose.ConnectInstagramFactory;

import app.flow.FragmentAction;

import app.ui.screens.HomeViewModelProvider;

import app.settings.SettingsViewModelProvider;

import fensalia.accounts.ConnectInstagramMultiAccountViewModelProvider;

import app.fennoza.trigger.CommentsTriggerViewModelProvider;

import app.channels.navigation.ConnectedChannelsAction;

import app.channels.events.NavigationAction;

import app.livechat.settings.LiveChatSettingsAction;

import app.signin.tiktok.ConnectTikTokViewModelInit;

import app.automation.dialogs.FlowRenameLambda;

import app.automations.ui.KeywordEditFragmentAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPackageMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;

import subscribers.Subscriber;

import w.i0_2;
import w.n0_2;
import w.v0_2;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 27 pick a listed case, and any other value,
     * including a negative one, reaches the default branch, which expects a
     * KeywordEditFragmentAction.
     */
    public final int which;
    /**
     * Cast to a different type in each branch. A receiver that does not match the branch chosen by
     * which fails with ClassCastException only when invoke() runs, not at construction.
     */
    public final Object receiver;

    public SwitchedFunction0(Object receiver, int which) {
        this.which = which;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        Object invoke2;
        // Shared by the argument-reading branches 0, 15, 16, 20, 21 and 28. It stays null when the
        // fragment has no arguments, so those branches return null if the report call returns
        // normally.
        Bundle bundle = null;
        switch (this.which) {
            case 0:
                TabbedConversationFragment tabbedConversationFragment = (TabbedConversationFragment) this.receiver;
                // getArguments() gives null when no Bundle was set on the fragment. That case is
                // passed to ErrorReporter2 with the fragment and the message pieces instead of
                // being returned without notice.
                Bundle arguments = tabbedConversationFragment.getArguments();
                if (arguments != null) {
                    bundle = arguments;
                } else {
                    ErrorReporter2.report(tabbedConversationFragment, "Fragment ", " has null arguments");
                }
                return bundle;
            case 1:
                // Groups the entries by their key; entries sharing a key are collected into a list.
                ArrayList keyInfos = ((w1_2) this.receiver).a;
                n0_2 map = new n0_2(keyInfos.size());
                int size = keyInfos.size();
                for (int i = 0; i < size; i++) {
                    a1_2 keyInfo = (a1_2) keyInfos.get(i);
                    Object value = keyInfo;
                    // An entry with a non-null b gets a composite key built from a and b;
                    // otherwise the boxed a alone is the key. So entries (5, null) and (5, "x")
                    // land in different groups, while two (5, null) entries share one.
                    Object key = keyInfo.b != null ? new z0_2(keyInfo.a, keyInfo.b) : Integer.valueOf(keyInfo.a);
                    // A negative index marks an absent key, and its bitwise complement is the slot
                    // where that key is inserted; for example, -3 gives slot 2.
                    int index = map.i(key);
                    boolean inserting = index < 0;
                    Object existing = inserting ? null : map.c[index];
                    // The first entry for a key is stored bare. The second turns the slot into a
                    // two-element list holding both, and later ones are appended, so a key seen
                    // three times ends as [e1, e2, e3].
                    if (existing != null) {
                        if (existing instanceof i0_2) {
                            i0_2 list = (i0_2) existing;
                            list.f(value);
                            value = list;
                        } else {
                            Object[] emptyArray = v0_2.a;
                            i0_2 list = new i0_2(2);
                            list.f(existing);
                            list.f(value);
                            value = list;
                        }
                    }
                    // Key and value are written straight into the parallel b and c arrays at the
                    // computed slot. A key already present keeps its slot and only has its value
                    // replaced.
                    if (inserting) {
                        int insertIndex = ~index;
                        map.b[insertIndex] = key;
                        map.c[insertIndex] = value;
                    } else {
                        map.c[index] = value;
                    }
                }
                // The filled map is wrapped and returned, and a new one is built on every call.
                return new c1.a_2(map);
            case 2:
                // Each factory branch passes its receiver together with the constant 1 to
                // ViewModelFactory.
                return new ViewModelFactory((LiveChatHostProvider) this.receiver, 1);
            case 3:
                return new ViewModelFactory((ConnectInstagramFactory) this.receiver, 1);
            case 4:
                // Returns the fragment's own ViewModelStore, so view models obtained through it
                // are scoped to this fragment.
                return ((ConnectInstagramFragment) this.receiver).getViewModelStore();
            case 5:
                JavaRetentionAnnotationDescriptor javaRetentionAnnotationDescriptor = (JavaRetentionAnnotationDescriptor) this.receiver;
                KProperty[] properties = JavaRetentionAnnotationDescriptor.h;
                Object targetMapper = JavaAnnotationTargetMapper.a;
                JavaAnnotationArgument firstArgument = javaRetentionAnnotationDescriptor.d;
                // Only an enum-valued argument is considered; any other argument kind leaves
                // enumValue null.
                JavaEnumValueAnnotationArgument javaEnumValueAnnotationArgument = firstArgument instanceof JavaEnumValueAnnotationArgument ? (JavaEnumValueAnnotationArgument) firstArgument : null;
                KotlinRetention kotlinRetention;
                EnumValue enumValue = null;
                // The enum entry's name is looked up in JavaAnnotationTargetMapper.b, and a name
                // with no mapping also leaves enumValue null. Otherwise the matching
                // KotlinRetention's name becomes an EnumValue under the class id built from
                // StandardNames.FqNames.v.
                if (javaEnumValueAnnotationArgument != null && (kotlinRetention = (KotlinRetention) ((Map) JavaAnnotationTargetMapper.b).get(javaEnumValueAnnotationArgument.d().c())) != null) {
                    enumValue = new EnumValue(ClassId.Companion.b(StandardNames.FqNames.v), Name.g(kotlinRetention.name()));
                }
                if (enumValue != null) {
                    Name obj2 = JavaAnnotationMapper.c;
                    // A found value is paired with the name JavaAnnotationMapper.c and passed to
                    // ub0.i_2.E. When no value was found, the branch falls back to ub0.f_2.a.
                    invoke2 = ub0.i_2.E(new Pair<>(obj2, enumValue));
                } else {
                    invoke2 = null;
                }
                if (invoke2 == null) {
                    invoke2 = ub0.f_2.a;
                }
                return invoke2;
            case 6:
                JavaTargetAnnotationDescriptor javaTargetAnnotationDescriptor = (JavaTargetAnnotationDescriptor) this.receiver;
                KProperty[] properties2 = JavaTargetAnnotationDescriptor.h;
                JavaAnnotationArgument javaAnnotationArgument2 = javaTargetAnnotationDescriptor.d;
                ArrayValue arrayValue = null;
                // An array argument has its elements mapped. A single enum argument is first
                // wrapped by sb.f_2.G so the same mapper can take it. Any other argument kind
                // produces no value.
                if (javaAnnotationArgument2 instanceof JavaArrayAnnotationArgument) {
                    Object targetMapper2 = JavaAnnotationTargetMapper.a;
                    arrayValue = JavaAnnotationTargetMapper.a(((JavaArrayAnnotationArgument) javaAnnotationArgument2).getElements());
                } else if (javaAnnotationArgument2 instanceof JavaEnumValueAnnotationArgument) {
                    Object targetMapper3 = JavaAnnotationTargetMapper.a;
                    arrayValue = JavaAnnotationTargetMapper.a(sb.f_2.G(javaAnnotationArgument2));
                }
                if (arrayValue != null) {
                    Name obj3 = JavaAnnotationMapper.b;
                    // Uses the same fallback as the retention branch, but the pair is keyed by
                    // JavaAnnotationMapper.b.
                    invoke = ub0.i_2.E(new Pair<>(obj3, arrayValue));
                } else {
                    invoke = null;
                }
                if (invoke == null) {
                    invoke = ub0.f_2.a;
                }
                return invoke;
            case 7:
                return new ViewModelFactory((FragmentAction) this.receiver, 1);
            case 8:
                return new ViewModelFactory((HomeViewModelProvider) this.receiver, 1);
            case 9:
                return new ViewModelFactory((SettingsViewModelProvider) this.receiver, 1);
            case 10:
                return ((SettingsFragment) this.receiver).getViewModelStore();
            case 11:
                return new ViewModelFactory((ConnectInstagramMultiAccountViewModelProvider) this.receiver, 1);
            case 12:
                return ((ConnectInstagramMultiAccountFragment) this.receiver).getViewModelStore();
            case 13:
                return new ViewModelFactory((CommentsTriggerViewModelProvider) this.receiver, 1);
            case 14:
                return new ViewModelFactory((ConnectedChannelsAction) this.receiver, 1);
            case 15:
                SequencesFragment sequencesFragment = (SequencesFragment) this.receiver;
                Bundle arguments2 = sequencesFragment.getArguments();
                if (arguments2 != null) {
                    bundle = arguments2;
                } else {
                    ErrorReporter2.report(sequencesFragment, "Fragment ", " has null arguments");
                }
                return bundle;
            case 16:
                BulkActionsMenuBottomSheet bulkActionsMenuBottomSheet = (BulkActionsMenuBottomSheet) this.receiver;
                Bundle arguments3 = bulkActionsMenuBottomSheet.getArguments();
                if (arguments3 != null) {
                    bundle = arguments3;
                } else {
                    ErrorReporter2.report(bulkActionsMenuBottomSheet, "Fragment ", " has null arguments");
                }
                return bundle;
            case 17:
                return new ViewModelFactory((LiveChatSettingsAction) this.receiver, 1);
            case 18:
                return ((LiveChatSettingsFragment) this.receiver).getViewModelStore();
            case 19:
                JvmPackageScope jvmPackageScope = (JvmPackageScope) this.receiver;
                LazyJavaPackageFragment packageFragment = jvmPackageScope.c;
                // The package fragment's binary classes come from a stored map read through
                // StorageKt.a with the property LazyJavaPackageFragment.n[0]. Only the map's
                // values are used here.
                Collection<KotlinJvmBinaryClass> values = ((Map) StorageKt.a(packageFragment.j, LazyJavaPackageFragment.n[0])).values();
                ArrayList arrayList = new ArrayList();
                for (KotlinJvmBinaryClass kotlinJvmBinaryClass : values) {
                    // A class for which no member scope is produced is skipped. The result can
                    // therefore hold fewer scopes than there are classes, and it is empty for a
                    // package with no binary classes.
                    DeserializedPackageMemberScope memberScope = jvmPackageScope.b.a.d.a(packageFragment, kotlinJvmBinaryClass);
                    if (memberScope != null) {
                        arrayList.add(memberScope);
                    }
                }
                // The collected scopes pass through ScopeUtilsKt.b before being copied into a
                // MemberScope array.
                List scopes = ScopeUtilsKt.b(arrayList);
                return (MemberScope[]) scopes.toArray(new MemberScope[0]);
            case 20:
                LanviNiaListFragment lanviNiaListFragment = (LanviNiaListFragment) this.receiver;
                Bundle arguments4 = lanviNiaListFragment.getArguments();
                if (arguments4 != null) {
                    bundle = arguments4;
                } else {
                    ErrorReporter2.report(lanviNiaListFragment, "Fragment ", " has null arguments");
                }
                return bundle;
            case 21:
                ChartFragment chartFragment = (ChartFragment) this.receiver;
                Bundle arguments5 = chartFragment.getArguments();
                if (arguments5 != null) {
                    bundle = arguments5;
                } else {
                    ErrorReporter2.report(chartFragment, "Fragment ", " has null arguments");
                }
                return bundle;
            case 22:
                // Returns the url field of the receiver unchanged.
                return ((InVideoMessageVs) this.receiver).url;
            case 23:
                return new ViewModelFactory((ConnectTikTokViewModelInit) this.receiver, 1);
            case 24:
                return ((ConnectTikTokFragment) this.receiver).getViewModelStore();
            case 25:
                return new ViewModelFactory((FlowRenameLambda) this.receiver, 1);
            case 26:
                return ((FlowRenameFragment) this.receiver).getViewModelStore();
            case 27:
                DevSettingsViewModel viewModel = ((DevSettingsFragment) this.receiver).getViewModel();
                // With pending changes, each registered subscriber gets onUpdate in the listener
                // collection's iteration order. Without pending changes, the router navigates with
                // NavigationAction.DEFAULT instead.
                if (viewModel.isDirty) {
                    Iterator it2 = viewModel.listenerRegistry.listeners.iterator();
                    while (it2.hasNext()) {
                        ((Subscriber) it2.next()).onUpdate();
                    }
                } else {
                    viewModel.router.navigate(NavigationAction.DEFAULT);
                }
                // Both paths return FALSE, so the caller gets the same answer whether the branch
                // notified subscribers or navigated.
                return Boolean.FALSE;
            case 28:
                ConfirmChannelReplaceFragment confirmChannelReplaceFragment = (ConfirmChannelReplaceFragment) this.receiver;
                Bundle arguments6 = confirmChannelReplaceFragment.getArguments();
                if (arguments6 != null) {
                    bundle = arguments6;
                } else {
                    ErrorReporter2.report(confirmChannelReplaceFragment, "Fragment ", " has null arguments");
                }
                return bundle;
            default:
                // Reached by every which value not listed above. An unlisted number therefore
                // builds a factory from the receiver cast to KeywordEditFragmentAction, or fails
                // on that cast.
                return new ViewModelFactory((KeywordEditFragmentAction) this.receiver, 1);
        }
    }
}
