/*
 * Applies one of thirty operations to a stored String when invoked as a Kotlin Function0, chosen
 * by the index from the constructor. Most branches pass the string to a static helper, and two
 * compute their result inline. Any index outside 0 to 28 takes the default branch.
 */
package app.lambdas2;

import app.bundle.util.LinearBarcodeWriter;

import com.braze.storage.t2_2;
import com.braze.storage.u3_2;
import com.braze.storage.u_2;
import com.braze.storage.w1_2;
import com.braze.storage.w2_2;
import com.braze.storage.x1_2;
import com.braze.storage.z2_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

import input.Cursor2;

public final class StringUtilsCall implements Function0 {
    public final int caseIndex;
    /**
     * The only input every branch takes, read afresh on each invoke.
     */
    public final String text;

    public StringUtilsCall(String str, int i) {
        this.caseIndex = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return t2_2.b(this.text);
            case 1:
                return u_2.a(this.text);
            case 2:
                return u3_2.a(this.text);
            case 3:
                return w1_2.a(this.text);
            case 4:
                return w2_2.a(this.text);
            case 5:
                return w2_2.b(this.text);
            case 6:
                return w2_2.c(this.text);
            case 7:
                return x1_2.a(this.text);
            case 8:
                return z2_2.a(this.text);
            case 9:
                // Returns a Boolean that is true for any non-empty string: "a" gives true and ""
                // gives false. A null text throws here, since length() is called on it.
                return this.text.length() > 0;
            case 10:
                // The cursor is built from the whole string, with packRange given its length for
                // both arguments; for "abc" that is packRange(3, 3).
                String str = this.text;
                int length = str.length();
                return androidx.compose.runtime.d_2.j(new Cursor2(str, LinearBarcodeWriter.packRange(length, length), 4));
            case 11:
                return BrazeFileUtils.a(this.text);
            case 12:
                return BrazeFileUtils.b(this.text);
            case 13:
                return BrazeImageUtils.p(this.text);
            case 14:
                return BrazeLogger.g(this.text);
            case 15:
                return BrazeLogger.c(this.text);
            case 16:
                return BrazeLogger.e(this.text);
            case 17:
                return BrazeLogger.a(this.text);
            case 18:
                return BrazeLogger.h(this.text);
            case 19:
                return DateTimeUtils.b(this.text);
            case 20:
                return JsonUtils.b(this.text);
            case 21:
                return JsonUtils.e(this.text);
            case 22:
                return PermissionUtils.h(this.text);
            case 23:
                return PermissionUtils.c(this.text);
            case 24:
                return ReflectionUtils.b(this.text);
            case 25:
                return ValidationUtils.a(this.text);
            case 26:
                return ValidationUtils.k(this.text);
            case 27:
                return ValidationUtils.i(this.text);
            case 28:
                return WebContentUtils.g(this.text);
            default:
                return WebContentUtils.l(this.text);
        }
    }
}
