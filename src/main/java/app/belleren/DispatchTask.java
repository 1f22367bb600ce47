/*
 * Packs many small deferred actions into one Function0. The constructor stores a target object and
 * an integer selector. invoke() switches on the selector, casts the target to the type that branch
 * expects, and runs that branch's work. Branches range from forwarding to a static helper and
 * building menu or list items, to running an observer's change-delivery loop, enqueuing or
 * cancelling work-manager jobs, and clearing a login callback. Side-effect branches return
 * Unit.INSTANCE, while others return a computed value, or null after a reported failure, and
 * whatever a branch throws leaves invoke() unchanged in type.
 */
package app.belleren;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.work.impl.WorkDatabase;

import app.db.ActionCallbacks;
import app.adapter.AdapterItem;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs;
import app.automation.image.ImageUrlSizeVs;
import app.menu2.ItemBinderDelegate;
import app.collections.CollectionUtils;
import app.mapping.ModelSource;
import app.flow.ItemDelegate;
import app.devmenu.ToggleMenuLabel;
import app.errors.ErrorReporter2;
import app.facebook.FacebookLoginHelper;
import app.ui.screens.HomeEvents;
import app.lambdas.QueryBlock;
import app.livechat.LiveChatWebSocketClient;
import app.menu.MenuActionItem;
import app.imagemessage.ImageMessageVs;
import app.channels.events.NavigationAction;
import app.conversation.tabs.DispatchingCallable;
import app.signout.SignOutViewModelFactory;
import app.snippets.SnippetAction;
import app.snippets.SnippetActionType;
import app.channels.navigation.ChannelTabsList;
import app.utils.AppUtils;

import com.braze.enums.DeviceKey;
import com.braze.managers.d1_2;
import com.braze.managers.g0_2;
import com.braze.managers.h1_2;
import com.braze.managers.l0_2;
import com.braze.managers.v0_2;
import com.braze.models.outgoing.AttributionData;
import com.evrilin.R;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.SnippetBo;
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment;
import com.evrilin.ui.dev.presentation.menu.StringToggleMenu;
import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.signout.SignOutDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONException;

public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke(); 0 through 28 each have a case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int classId;
    public final Object target;

    /**
     * Argument order is target then id, and nothing is checked here, so a target of the wrong type
     * for its id only fails, with ClassCastException, when invoke() runs.
     */
    public DispatchTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.classId) {
                case 0:
                    return g0_2.a((com.braze.models.dust.f_2) this.target);
                case 1:
                    return h1_2.a((d1_2) this.target);
                case 2:
                    return h1_2.a((com.braze.events.internal.t_2) this.target);
                case 3:
                    return com.braze.managers.j_2.a((com.braze.managers.j_2) this.target);
                case 4:
                    return l0_2.a((ch.j_2) this.target);
                case 5:
                    return com.braze.managers.r_2.b((Throwable) this.target);
                case 6:
                    return v0_2.a((com.braze.models.push.a_2) this.target);
                case 7: {
                    // Builds a two-entry list from the same menu: the label made with index 1 goes
                    // first, wrapped in an ItemDelegate, then the index 0 label in an
                    // ItemBinderDelegate, so swapping them changes the list order.
                    StringToggleMenu menu = (StringToggleMenu) this.target;
                    ToggleMenuLabel title = new ToggleMenuLabel(menu, 0);
                    ToggleMenuLabel subtitle = new ToggleMenuLabel(menu, 1);
                    return new ChannelTabsList(new AdapterItem[]{
                            new ItemDelegate(subtitle, 7),
                            new ItemBinderDelegate(title, 0)
                    });
                }
                case 8:
                    return (c8.h_2) ((y7.q_2) this.target).a_3.d.getValue();
                case 9:
                    ((ActionCallbacks) this.target).onReset();
                    return Unit.INSTANCE;
                case 10: {
                    // Triggers navigation for the fragment with NavigationAction.DEFAULT and
                    // yields no value.
                    InstagramStoryReplyChooseCampaignFragment fragment = (InstagramStoryReplyChooseCampaignFragment) this.target;
                    KProperty[] properties = InstagramStoryReplyChooseCampaignFragment.delegatedProperties;
                    AppUtils.handleNavEvent(fragment, NavigationAction.DEFAULT);
                    return Unit.INSTANCE;
                }
                case 11:
                    ((HomeEvents) this.target).showEmptyState();
                    return Unit.INSTANCE;
                case 12: {
                    he0.m1_2 trigger = ((LiveChatWebSocketClient) this.target).retryPolicy.trigger;
                    trigger.l(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Hands the stored value to the holder's saver together with the holder
                    // itself; when no value is set, w2.i0_2.f gets the message and, should it
                    // return, the branch yields null.
                    k1.c_2 holder = (k1.c_2) this.target;
                    k1.m_2 saver = holder.a;
                    Object value = holder.d;
                    if (value != null) {
                        return saver.b(holder, value);
                    }
                    w2.i0_2.f("Value should be initialized");
                    return null;
                }
                case 14: {
                    k1.l entry = (k1.l) this.target;
                    // Starts from a bundle built from zero pairs and lets entry.b.b fill it; a
                    // bundle still empty afterwards is returned as null, so an empty result always
                    // reaches the caller as null.
                    Bundle bundle = vi.b_2.l(new Pair[0]);
                    entry.b.b(bundle);
                    return bundle.isEmpty() ? null : bundle;
                }
                case 15: {
                    // Unwraps the object held by the callable and wraps it in a new l8.b_2 on
                    // every call; nothing is cached between calls.
                    jf0.x_2 callFactory = (jf0.x_2) ((DispatchingCallable) this.target).target;
                    return new l8.b_2(callFactory);
                }
                case 16:
                    return AttributionData.a((JSONException) this.target);
                case 17:
                    return com.braze.models.outgoing.g_2.a((DeviceKey) this.target);
                case 18: {
                    // The factory field must be set before this runs; when it is null,
                    // Intrinsics.g receives the field name and, should it return, throw null
                    // raises a NullPointerException.
                    SignOutViewModelFactory factory = ((SignOutDialogFragment) this.target).factory;
                    if (factory == null) {
                        Intrinsics.g("factory");
                        throw null;
                    }
                    return factory;
                }
                case 19: {
                    l1.s_2 observer = (l1.s_2) this.target;
                    // Deliver every changed value to its scope map until no changes remain
                    do {
                        // The flag c is read and set under the lock observer.g, and synchronized
                        // is re-entrant, so a call made from a callback on the same thread finds c
                        // already true, skips delivery and only reaches the observer.b() check.
                        // The finally block clears c even when a callback throws; otherwise every
                        // later pass would be skipped.
                        synchronized (observer.g) {
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    c1.e_2 scopeMaps = observer.f;
                                    Object[] content = scopeMaps.a;
                                    // Only the first c entries of the backing array are scope
                                    // maps; slots beyond size are never read.
                                    int size = scopeMaps.c;
                                    for (int index = 0; index < size; index++) {
                                        l1.r_2 scopeMap = (l1.r_2) content[index];
                                        w.o0_2 changes = scopeMap.g;
                                        Function1 callback = scopeMap.a_3;
                                        Object[] elements = changes.b;
                                        long[] metadata = changes.a;
                                        // Metadata is read as 64-bit words of eight one-byte
                                        // slots, and the element index is group * 8 + offset.
                                        // lastIndex is two less than the array length, so with
                                        // three words groups 0 and 1 are scanned and the last word
                                        // never is; fewer than two words means no scan at all.
                                        int lastIndex = metadata.length - 2;
                                        if (lastIndex >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slot = metadata[group];
                                                // A group is skipped only when every one of its
                                                // eight bytes has bit 7 set and bit 0 clear: ~slot
                                                // << 7 moves each byte's inverted bit 0 onto that
                                                // same byte's bit 7, and the mask keeps only those
                                                // top bits.
                                                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    // count is 8 for every group before lastIndex and 7
                                                    // for lastIndex itself: with group 0 and lastIndex
                                                    // 1, ~(-1) is 0 and the shift gives 0, while with
                                                    // group 1, ~0 is -1 and the unsigned shift gives 1.
                                                    // A count other than 8 ends the scan after that
                                                    // group.
                                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                                    for (int offset = 0; offset < count; offset++) {
                                                        // A byte below 128, its high bit clear, marks a slot
                                                        // whose element goes to the callback; shifting slot
                                                        // right by 8 brings the next byte into the low
                                                        // position.
                                                        if ((slot & 0xffL) < 128L) {
                                                            callback.invoke(elements[(group << 3) + offset]);
                                                        }
                                                        slot >>= 8;
                                                    }
                                                    if (count != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Runs once per scope map after its scan, including when
                                        // lastIndex was negative and nothing was scanned.
                                        changes.e();
                                    }
                                } finally {
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.b());
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Returns two menu items for the same snippet, edit first and delete second;
                    // only the edit item carries a line decoration, and the delete item's text
                    // style and icon both use branded_red_300.
                    SnippetBo bo = (SnippetBo) this.target;
                    SnippetAction editAction = new SnippetAction(bo, SnippetActionType.Edit);
                    TextValue.Resource editText = TextViewBinder.formatResource(R.string.action_edit, new Object[0], null, 6);
                    ImageValue.Resource editIcon = ImageValues.resource(R.drawable.ic_edit, null, 3);
                    MenuActionItem[] items = new MenuActionItem[2];
                    LineDecoration decoration = new LineDecoration(R.color.neutral_200, 1, 0, 0, 12, null);
                    items[0] = new MenuActionItem("edit", decoration, editAction, editText, editIcon, 8);
                    SnippetAction deleteAction = new SnippetAction(bo, SnippetActionType.Delete);
                    ColorValue.Resource deleteColor = new ColorValue.Resource(R.color.branded_red_300);
                    TextValue.Resource deleteText = TextViewBinder.formatResource(R.string.action_delete, new Object[0],
                            new TextStyle(null, null, deleteColor, null, null, 27, null), 4);
                    ImageValue.Resource deleteIcon = ImageValues.resource(R.drawable.ic_delete,
                            new ColorValue.Resource(R.color.branded_red_300), 2);
                    items[1] = new MenuActionItem("delete", null, deleteAction, deleteText, deleteIcon, 10);
                    return CollectionUtils.listOfArgs(items);
                }
                case 21: {
                    l6.v_2 state = ((l6.j_2) this.target).a;
                    // l() true with p() false gives false; every other combination gives true.
                    return !(state.l() && !state.p());
                }
                case 22:
                    return com.braze.models.outgoing.event.a_2.b((com.braze.models.q_2) this.target);
                case 23: {
                    // Largest last usage timestamp, a missing one counts as 0
                    Iterator iterator = ((Iterable) ((ModelSource) this.target).getItems()).iterator();
                    // An empty source yields null rather than 0. Items with timestamps 5, null and
                    // 3 give 5, and items that all lack a timestamp give 0.
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    Long lastUsageTs = ((CufBo) iterator.next()).getLastUsageTs();
                    Long max = lastUsageTs != null ? lastUsageTs.longValue() : 0L;
                    while (iterator.hasNext()) {
                        Long lastUsageTs2 = ((CufBo) iterator.next()).getLastUsageTs();
                        Long value = lastUsageTs2 != null ? lastUsageTs2.longValue() : 0L;
                        if (max.compareTo(value) < 0) {
                            max = value;
                        }
                    }
                    return max;
                }
                case 24:
                    return ((ImageUrlSizeVs) ((AutomationImageBlockVs) this.target).getContent()).getUrl();
                case 25:
                    return ((ImageMessageVs) this.target).getImageUrl();
                case 26:
                    return ((l2.q_2) this.target).f(":memory:");
                case 27: {
                    // Enqueues only if none of the strings in continuation.e appear in the set
                    // built by n7.l.b; the do-while stops at the first match and leaves hasCycles
                    // true. With {A} against {B, A}, A matches, the cycle is reported and null is
                    // returned; against {B} the iterator runs out and enqueuing proceeds.
                    n7.l continuation = (n7.l) this.target;
                    String tag = v7.a_2.a;
                    n7.p_2 workManager = continuation.a;
                    HashSet set = new HashSet<>();
                    set.addAll(continuation.e);
                    HashSet allPrerequisites = n7.l.b(continuation);
                    Iterator iterator = set.iterator();
                    boolean hasCycles = true;
                    do {
                        if (!iterator.hasNext()) {
                            set.removeAll(continuation.e);
                            hasCycles = false;
                            break;
                        }
                    } while (!allPrerequisites.contains((String) iterator.next()));
                    if (!hasCycles) {
                        WorkDatabase workDatabase = workManager.c;
                        m7.b_2 configuration = workManager.b;
                        // b(), r() and n() bracket the insert and the scheduling check; n() sits
                        // in finally so it runs even when v7.g_2.c or v7.a_2.a throws, and r() is
                        // reached only when both complete.
                        workDatabase.b();
                        boolean needsScheduling;
                        try {
                            v7.g_2.c(workDatabase, configuration, continuation);
                            needsScheduling = v7.a_2.a(continuation);
                            workDatabase.r();
                        } finally {
                            workDatabase.n();
                        }
                        // Scheduling happens after the database block has ended, and only when
                        // v7.a_2.a returned true.
                        if (needsScheduling) {
                            n7.g_2.b(configuration, workManager.c, workManager.e);
                        }
                        return Unit.INSTANCE;
                    }
                    ErrorReporter2.reportUnexpected(continuation, "WorkContinuation has cycles (", ")");
                    return null;
                }
                case 28: {
                    n7.p_2 workManager = (n7.p_2) this.target;
                    WorkDatabase workDatabase = workManager.c;
                    Context context = workManager.a;
                    String tag = p7.d_2.f;
                    // On API 34 and above, cancelAll() on the object from p7.a_2.a runs first; on
                    // every level the ids of the jobs returned by p7.d_2.e are then cancelled one
                    // by one.
                    if (Build.VERSION.SDK_INT >= 34) {
                        p7.a_2.a(context).cancelAll();
                    }
                    // Cancel every job the job scheduler knows about
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    // A null or empty list skips the loop; the database call with QueryBlock(25)
                    // and then n7.g_2.b still run, in that order.
                    ArrayList jobs = p7.d_2.e(context, jobScheduler);
                    if (jobs != null && !jobs.isEmpty()) {
                        for (JobInfo jobInfo : (ArrayList<JobInfo>) jobs) {
                            p7.d_2.d(jobScheduler, jobInfo.getId());
                        }
                    }
                    ((Number) mb.i_2.w(workDatabase.z().a, false, true, new QueryBlock(25))).intValue();
                    n7.g_2.b(workManager.b, workDatabase, workManager.e);
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached for every classId outside 0 to 28. Both Lazy values are resolved;
                    // with a callback manager present, the entry under the Login request code is
                    // removed from its map a, and a null manager sends the message to hd.j_2.g,
                    // after which null is returned should that call return.
                    FacebookLoginHelper helper = (FacebookLoginHelper) this.target;
                    fc.v_2 loginManager = (fc.v_2) ((Lazy) helper.loginStore).getValue();
                    xb.h_2 callbackManager = (xb.h_2) ((Lazy) helper.callbackRegistry).getValue();
                    if (callbackManager != null) {
                        int requestCode = xb.g_2.Login.a();
                        callbackManager.a.remove(Integer.valueOf(requestCode));
                        return Unit.INSTANCE;
                    }
                    hd.j_2.g("Unexpected CallbackManager, please use the provided Factory.");
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, leaves through rethrow unchanged and unwrapped; the
            // throw keyword only satisfies the compiler, since rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
