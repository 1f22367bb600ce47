/*
 * Packs a color into one long and decodes it back. The low 6 bits hold a color space id, and the
 * upper bits hold the components. With id 0, the components are 8-bit alpha, red, green and blue,
 * running from bit 56 down to bit 32. With any other id, red, green and blue are half-precision
 * floats at bits 48, 32 and 16, and alpha is a 10-bit value at bit 6. The getters decode one
 * component per layout, withAlpha rebuilds a color from them, and compositeOver converts a color
 * into another space through cached transforms.
 */
package app.drawing;

import app.auth.AuthHeaders;
import app.collections.SparseCache;
import app.range.ColorConverter;
import app.range.ColorSpaces;
import app.range.ColorTransform;
import app.range.ColorTransformCache;
import app.range.ColorTransformFactory;
import kotlin.UnsignedKt;

public final class Color2 {

    public static final int ZeroValue;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unspecified;
    /**
     * The packed color that equals, hashCode and toString use; the static methods take such values
     * as plain longs.
     */
    public final long value;

    static {
        ZeroValue = 0;
        Black = ColorUtils.ofLong(0xFF000000L);
        ColorUtils.ofLong(0xFF444444L);
        ColorUtils.ofLong(0xFF888888L);
        ColorUtils.ofLong(0xFFCCCCCCL);
        White = ColorUtils.ofLong(0xFFFFFFFFL);
        Red = ColorUtils.ofLong(0xFFFF0000L);
        ColorUtils.ofLong(0xFF00FF00L);
        Blue = ColorUtils.ofLong(0xFF0000FFL);
        ColorUtils.ofLong(0xFFFFFF00L);
        ColorUtils.ofLong(0xFF00FFFFL);
        ColorUtils.ofLong(0xFFFF00FFL);
        Transparent = ColorUtils.ofInt(0);
        // Unspecified has all-zero components in ColorSpaces.unspecified rather than in the space
        // with id 0.
        Unspecified = ColorUtils.ofComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified);
    }

    public Color2(long value) {
        this.value = value;
    }

    public static final long compositeOver(long source, ColorConverter destination) {
        ColorConverter sourceSpace = getColorSpace(source);
        int sourceId = sourceSpace.id;
        int destinationId = destination.id;
        ColorTransform transform;
        // A negative id on either side skips the cache and builds a fresh transform that is used
        // for this call only.
        if ((sourceId | destinationId) < 0) {
            transform = ColorTransformFactory.create(sourceSpace, destination);
        } else {
            SparseCache cache = ColorTransformCache.cache;
            // << binds tighter than |, so the key is sourceId | (destinationId << 6); for example,
            // source 3 and destination 1 give 3 | 64 = 67. Each pair gets its own key while
            // sourceId fits in 6 bits.
            int key = sourceId | destinationId << 6;
            Object cached = cache.get(key);
            // On a miss, the transform is created once and stored, so later conversions between
            // the same pair reuse it.
            if (cached == null) {
                cached = ColorTransformFactory.create(sourceSpace, destination);
                cache.set(key, cached);
            }
            transform = (ColorTransform) cached;
        }
        return transform.transform(source);
    }

    public static long withAlpha(float f, long j) {
        // Red, green, blue and the color space are decoded from j and repacked with f as the new
        // alpha.
        return ColorUtils.ofComponents(getRed(j), getGreen(j), getBlue(j), f, getColorSpace(j));
    }

    public static final boolean isSameColor(long color1, long color2) {
        // Compares the raw packed bits, so the same visible color in two spaces counts as
        // different.
        return color1 == color2;
    }

    public static final float getAlpha(long j) {
        float component;
        float max;
        // Id 0 selects the 8-bit layout, whose alpha is the top byte; any other id reads the
        // 10-bit field at bit 6. For example, a top byte of 0x80 gives 128 / 255 ≈ 0.502, and a
        // 10-bit field of 1023 gives 1.0.
        if ((0x3fL & j) == 0L) {
            component = (float) UnsignedKt.ulongToDouble(j >>> 56 & 0xffL);
            max = 255.0f;
        } else {
            component = (float) UnsignedKt.ulongToDouble(j >>> 6 & 0x3ffL);
            max = 1023.0f;
        }
        return component / max;
    }

    public static final float getBlue(long j) {
        if ((0x3fL & j) == 0L) {
            return (float) UnsignedKt.ulongToDouble(j >>> 32 & 0xffL) / 255.0f;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (j >>> 16 & 0xffffL);
        // Bit 15 is the half's sign, bits 10 to 14 its exponent and bits 0 to 9 its mantissa, as
        // in IEEE 754 half precision.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int outMantissa;
        // Exponent 0 means zero or subnormal. A nonzero mantissa goes through a separate float
        // computation with the sign applied afterwards, and a zero mantissa yields a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalFloat;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            // Exponent 31 marks infinity or NaN and maps to float exponent 255; a NaN's mantissa
            // also gets bit 22 set.
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                // Adding 112 rebases the exponent from the half bias of 15 to the float bias of
                // 127; for example, half 1.0 has exponent 15 and becomes float exponent 127.
                exponent += 112;
            }
        }
        // The sign moves from bit 15 to bit 31 through the shift by 16, and the mantissa was
        // shifted by 13 to fill the float's 23-bit field.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static final ColorConverter getColorSpace(long j) {
        float[] primaries = ColorSpaces.primaries;
        // The low 6 bits index ColorSpaces.byId directly, so only entries 0 to 63 can be reached.
        return ColorSpaces.byId[(int) (j & 0x3fL)];
    }

    public static final float getGreen(long j) {
        // Same decoding as getBlue, reading the 8-bit green at bit 40 or the half float at bit 32.
        if ((0x3fL & j) == 0L) {
            return (float) UnsignedKt.ulongToDouble(j >>> 40 & 0xffL) / 255.0f;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (j >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalFloat;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static final float getRed(long j) {
        // Same decoding as getBlue, with red at bit 48 in both layouts.
        if ((0x3fL & j) == 0L) {
            return (float) UnsignedKt.ulongToDouble(j >>> 48 & 0xffL) / 255.0f;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (j >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalFloat;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static String toColorString(long j) {
        // Prints red, green, blue and alpha as decoded floats, then passes the color space name
        // and a closing parenthesis to finish the string.
        return AuthHeaders.appendWithSuffix(new StringBuilder("Color(").append(getRed(j)).append(", ").append(getGreen(j))
                .append(", ").append(getBlue(j)).append(", ").append(getAlpha(j)).append(", "), getColorSpace(j).name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is on the packed bits, matching isSameColor.
        return (obj instanceof Color2) && value == ((Color2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return toColorString(value);
    }
}
