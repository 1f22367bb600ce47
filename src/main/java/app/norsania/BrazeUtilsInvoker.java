/*
 * Defers a no-argument call into one of the Braze utility classes (images, logging, dates,
 * intents, JSON, packages, permissions, reflection, strings, validation) behind a Kotlin
 * Function0. Only the index is stored. invoke switches on it and returns whatever the selected
 * static method returns, so repeated invocations repeat the call.
 */
package app.norsania;

import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PackageUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeUtilsInvoker implements Function0 {
    /**
     * Chooses the call; the cases are grouped by class, for example 0 to 4 cover BrazeImageUtils
     * and 14 to 21 cover PermissionUtils.
     */
    public final int index;

    public BrazeUtilsInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases run in class order, so inserting a call by renumbering would shift every later
        // index and change which method existing numbers reach.
        switch (this.index) {
            case 0:
                return BrazeImageUtils.w();
            case 1:
                return BrazeImageUtils.o();
            case 2:
                return BrazeImageUtils.a();
            case 3:
                return BrazeImageUtils.n();
            case 4:
                return BrazeImageUtils.u();
            case 5:
                return BrazeLogger.d();
            case 6:
                return DateTimeUtils.c();
            case 7:
                return DateTimeUtils.a();
            case 8:
                return IntentUtils.a();
            case 9:
                return JsonUtils.g();
            case 10:
                return JsonUtils.c();
            case 11:
                return JsonUtils.a();
            case 12:
                return JsonUtils.f();
            case 13:
                return PackageUtils.a();
            case 14:
                return PermissionUtils.l();
            case 15:
                return PermissionUtils.a();
            case 16:
                return PermissionUtils.e();
            case 17:
                return PermissionUtils.k();
            case 18:
                return PermissionUtils.j();
            case 19:
                return PermissionUtils.i();
            case 20:
                return PermissionUtils.g();
            case 21:
                return PermissionUtils.d();
            case 22:
                return ReflectionUtils.d();
            case 23:
                return ReflectionUtils.g();
            case 24:
                return ReflectionUtils.a();
            case 25:
                return ReflectionUtils.f();
            case 26:
                return ReflectionUtils.c();
            case 27:
                return StringUtils.a();
            case 28:
                return ValidationUtils.f();
            // Index 29, any higher index and any negative index all call ValidationUtils.g, so an
            // out-of-range index never fails here.
            default:
                return ValidationUtils.g();
        }
    }
}
