/*
 * Character span that paints text with a shader taken from a ShaderState and applies a fixed alpha
 * on each draw. The ShaderState is built at construction from a provider bound to this span, and a
 * MutableState holding a Size2 sits beside it.
 */
package ui.text;

import androidx.compose.runtime.MutableState;
import app.callbacks.ShaderState;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.d_2;

import app.graphics.render.TextAlpha;

import app.geometry.Size2;

import app.drawing.BrushValue;

import app.coroutine.ProviderLambda;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final BrushValue brush;
    public final MutableState colorState;
    public final ShaderState shaderState;

    public GradientTextSpan(BrushValue brushValue, float f) {
        this.brush = brushValue;
        this.alpha = f;
        this.colorState = d_2.j(new Size2(9205357640488583168L));
        this.shaderState = d_2.e(new ProviderLambda(this, 28));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        TextAlpha.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
