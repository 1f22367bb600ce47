/*
 * Supplies one of many fixed values or computed results through a Kotlin Function0, chosen by an
 * index set at construction. Some cases forward to Braze support or Compose runtime methods, and
 * some build objects or return constants. Several read a static field only for its side effect and
 * then return an unrelated constant. Nothing is cached, so each invoke recomputes or re-reads its
 * value.
 */
package app.norsania;

import app.callbacks.o3_2;

import input.z_2;

import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.o_2;
import com.braze.support.p_2;
import com.braze.support.s_2;
import com.braze.support.x_2;

import kotlin.jvm.functions.Function0;

import app.ui.lambdas.j0_2;
import app.ui.lambdas.k0_2;
import app.ui.lambdas.k_2;
import app.ui.lambdas.l2_2;
import app.ui.lambdas.s3_2;
import app.ui.lambdas.x2_2;
import app.ui.lambdas.z2_2;

public final class DefaultValueProvider implements Function0 {
    /**
     * Cases cover 0 to 28; any other value returns s3_2.a.
     */
    public final int index;

    public DefaultValueProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return ValidationUtils.d();
            case 1:
                return ValidationUtils.h();
            case 2:
                return ValidationUtils.l();
            case 3:
                return ValidationUtils.j();
            case 4:
                return WebContentUtils.f();
            case 5:
                return WebContentUtils.k();
            case 6:
                return WebContentUtils.d();
            case 7:
                return com.braze.support.c_2.a();
            case 8:
                return com.braze.support.d_2.b();
            case 9:
                return com.braze.support.d_2.d();
            case 10:
                return com.braze.support.d_2.c();
            case 11:
                return com.braze.support.d_2.a();
            case 12:
                return o_2.a();
            case 13:
                return p_2.b();
            case 14:
                return p_2.c();
            case 15:
                return s_2.b();
            case 16:
                return s_2.a();
            case 17:
                return x_2.a();
            case 18:
                {
                    // The static read only forces the owning class to initialize.
                    o3_2 ignored = ua0.p_2.a;
                    // Callers of index 18 receive null, so the result must not be dereferenced
                    // unchecked.
                    return null;
                }
            case 19:
                return androidx.compose.runtime.d_2.j(null);
            case 20:
                {
                    // As in case 18, the value read is unused, and callers get l2_2.a.
                    float ignored = k_2.a;
                    return l2_2.a;
                }
            case 21:
                {
                    // Each static read copies a long from z0.e_2 into a local before the
                    // constructor call; the locals only rename fields and hold no other logic.
                    long colorZ = z0.e_2.z;
                    long colorJ = z0.e_2.j;
                    long colorUpperA = z0.e_2.A;
                    long colorK = z0.e_2.k;
                    long colorE = z0.e_2.e;
                    long colorUpperE = z0.e_2.E;
                    long colorN = z0.e_2.n;
                    long colorUpperF = z0.e_2.F;
                    long colorO = z0.e_2.o;
                    long colorUpperR = z0.e_2.R;
                    long colorT = z0.e_2.t;
                    long colorUpperS = z0.e_2.S;
                    long colorU = z0.e_2.u;
                    long colorA = z0.e_2.a;
                    long colorG = z0.e_2.g;
                    long colorUpperI = z0.e_2.I;
                    long colorR = z0.e_2.r;
                    long colorUpperQ = z0.e_2.Q;
                    long colorS = z0.e_2.s;
                    long colorF = z0.e_2.f;
                    long colorD = z0.e_2.d;
                    long colorB = z0.e_2.b;
                    long colorH = z0.e_2.h;
                    long colorC = z0.e_2.c;
                    long colorI = z0.e_2.i;
                    long colorX = z0.e_2.x;
                    long colorY = z0.e_2.y;
                    long colorUpperD = z0.e_2.D;
                    long colorUpperJ = z0.e_2.J;
                    long colorUpperK = z0.e_2.K;
                    long colorUpperL = z0.e_2.L;
                    long colorUpperM = z0.e_2.M;
                    long colorUpperN = z0.e_2.N;
                    long colorUpperO = z0.e_2.O;
                    long colorUpperP = z0.e_2.P;
                    long colorUpperB = z0.e_2.B;
                    long colorUpperC = z0.e_2.C;
                    long colorL = z0.e_2.l;
                    long colorM = z0.e_2.m;
                    long colorUpperG = z0.e_2.G;
                    long colorUpperH = z0.e_2.H;
                    long colorP = z0.e_2.p;
                    long colorQ = z0.e_2.q;
                    long colorUpperT = z0.e_2.T;
                    long colorUpperU = z0.e_2.U;
                    long colorV = z0.e_2.v;
                    long colorW = z0.e_2.w;
                    // Arguments follow j0_2's parameter order, not the read order above: colorZ is
                    // passed both first and twentieth, and colorUpperP sits between colorUpperJ
                    // and colorUpperK. Check positions against the constructor when changing any
                    // of them.
                    return new j0_2(colorZ, colorJ, colorUpperA, colorK, colorE, colorUpperE, colorN, colorUpperF, colorO, colorUpperR, colorT, colorUpperS, colorU, colorA, colorG, colorUpperI, colorR, colorUpperQ, colorS, colorZ, colorF, colorD, colorB, colorH, colorC, colorI, colorX, colorY, colorUpperD, colorUpperJ, colorUpperP, colorUpperK, colorUpperL, colorUpperM, colorUpperN, colorUpperO, colorUpperB, colorUpperC, colorL, colorM, colorUpperG, colorUpperH, colorP, colorQ, colorUpperT, colorUpperU, colorV, colorW);
                }
            case 22:
                {
                    // The field read is unused; index 22 always yields Boolean.TRUE.
                    o3_2 ignored = k0_2.a;
                    return Boolean.TRUE;
                }
            case 23:
                // Wraps a new z_2 built from null, 0L and 7, so index 23 returns a fresh object on
                // every call, unlike the shared constants.
                return androidx.compose.runtime.d_2.j(new z_2(null, 0L, 7));
            case 24:
                // Same wrapper as indexes 19 and 23, here around Boolean.FALSE.
                return androidx.compose.runtime.d_2.j(Boolean.FALSE);
            case 25:
                // Boxed through valueOf on each call; callers should compare by value, not
                // identity.
                return Float.valueOf(0.0f);
            case 26:
                {
                    // Like index 22: the read of x2_2.a is discarded and TRUE is returned.
                    j2.p_2 ignored = x2_2.a;
                    return Boolean.TRUE;
                }
            case 27:
                // A new instance is built per call, so index 27 never returns a shared object.
                return new j3.f_2(0x30);
            case 28:
                {
                    // Like indexes 22 and 26, but returns Boolean.FALSE after the read of z2_2.a.
                    o3_2 ignored = z2_2.a;
                    return Boolean.FALSE;
                }
            default:
                // Covers every index outside 0 to 28, negatives included, and returns the shared
                // s3_2.a instance.
                return s3_2.a;
        }
    }
}
