/*
 * Resolves a selector to one value. Most cases return the result of a no-argument static call on a
 * manager, card, location or properties class, while a few build a fresh object, return a
 * constant, or only read a static field. The selector is the only state, set either directly or,
 * by the Context constructor, fixed to the layout-manager case.
 */
package app.belleren;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braze.managers.y0_2;
import com.braze.managers.z0_2;
import com.braze.models.cards.Card;
import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;

import app.callbacks.CompositionLocal;

import defaults.DefaultValue;

import app.network.okhttp.CallFactory;

import app.network.call.CallFactoryNetworkClient;

import app.saveable.FlowTransform;
import saveable.SaveableLocals;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class BrazeSwitchThunk implements Function0 {

    public final int selector;

    public BrazeSwitchThunk(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Object-building cases construct new instances on every invoke, so two invocations never
        // return the same object for those selectors.
        switch (this.selector) {
            case 0:
                return com.braze.managers.s_2.d();
            case 1:
                return com.braze.managers.t_2.a();
            case 2:
                return com.braze.managers.u_2.a();
            case 3:
                return com.braze.managers.v_2.a();
            case 4:
                return com.braze.managers.w_2.d();
            case 5:
                return com.braze.managers.w_2.a();
            case 6:
                return com.braze.managers.w_2.k();
            case 7:
                return com.braze.managers.w_2.n();
            case 8:
                return com.braze.managers.w_2.q();
            case 9:
                return com.braze.managers.w_2.r();
            case 10:
                return com.braze.managers.w_2.f();
            case 11:
                return com.braze.managers.w_2.c();
            case 12:
                return com.braze.managers.x_2.i();
            case 13:
                return com.braze.managers.x_2.g();
            case 14:
                return com.braze.managers.x_2.a();
            case 15:
                return y0_2.b();
            case 16:
                return com.braze.managers.z_2.a();
            case 17:
                return z0_2.a();
            case 18:
                // Autoboxing false goes through Boolean.valueOf, so every invoke returns the
                // shared Boolean.FALSE object.
                return false;
            case 19:
                // A new layout manager is built on each invoke, so callers never share one
                // instance.
                return new LinearLayoutManager(1);
            case 20:
                return DefaultValue.INSTANCE;
            case 21:
                return Card.h();
            case 22:
                return Card.c();
            case 23:
                return Card.j();
            case 24:
                return Card.e();
            case 25:
                // Each invoke wraps its own empty LinkedHashMap, so no entries carry over between
                // results.
                return new FlowTransform(new LinkedHashMap());
            case 26:
                // The static read makes SaveableLocals initialize before null is returned.
                CompositionLocal local = SaveableLocals.local;
                return null;
            case 27:
                // Both the network client and its call factory are newly built per invoke.
                return new CallFactoryNetworkClient(new CallFactory());
            case 28:
                return BrazeLocation.c();
            default:
                return BrazeProperties.e();
        }
    }

    /**
     * The context argument is neither stored nor read; the selector is set to 19, so invoke
     * returns a new LinearLayoutManager.
     */
    public BrazeSwitchThunk(Context context) {
        this.selector = 19;
    }
}
