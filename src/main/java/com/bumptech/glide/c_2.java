package com.bumptech.glide;

import com.evrilin.kotlin.ex.BooleanExKt;

/**
 * The app's Boolean.toLong() under the R8 name its Java/Kotlin callers use (analytics params take
 * flags as 1L/0L). Other members of this merged class are added as their callers come in.
 */
public class c_2 {

    protected c_2() {
    }

    public static long q(boolean value) {
        return BooleanExKt.toLong(value);
    }
}
