/*
 * A FrameLayout button that inflates a text label and an indeterminate progress bar, reads text,
 * shape, size, color scheme and style from XML attributes, and paints itself with a RippleDrawable
 * whose content is a ButtonBackground and whose mask is a rounded-rect ShapeDrawable. The init
 * block resolves the attributes, builds those drawables once, then applies margins, loading state,
 * colors and background in that order. The public properties variant, colorScheme, size and shape
 * write the underscored backing fields and then call updateTextMargins and/or updateBackground,
 * which read the current values back through those same properties as defaults.
 * drawableStateChanged hands the view's state to the shared ButtonBackground, and onSizeChanged
 * reruns updateBackground so corner radii follow the measured height.
 */
package com.evrilin.design.component.button

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import button.ButtonBackground
import button.ButtonColorScheme
import button.ButtonShape
import button.ButtonSize
import button.ButtonStyle
import button.ButtonStyles
import button.ColorSchemeType
import button.Outlined
import button.Primary
import button.PrimaryVariantColors
import button.Secondary
import button.SecondaryVariantColors
import button.Tertiary
import button.TertiaryVariantColors
import ui.ViewUtils

class ButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val progressBar: ProgressBar
    // Holds the loading flag last passed to updateLoading; setLoading compares against it to skip
    // repeated calls.
    private var loadingState: Boolean
    // These lateinit fields are all assigned in init before updateTextMargins and updateBackground
    // read them through the public properties.
    private lateinit var _shape: ButtonShape
    private lateinit var _size: ButtonSize
    private lateinit var _colorScheme: ColorSchemeType
    private lateinit var _variant: ButtonStyle
    // The three drawables are created once in init and later only recolored or reshaped in place,
    // never replaced.
    private val rippleDrawable: RippleDrawable
    private val shapeDrawable: ShapeDrawable
    private val backgroundState: ButtonBackground

    init {
        inflate(context, R.layout.view_button, this)
        setWillNotDraw(false)

        textView = findViewById(R.id.tv_text)
        progressBar = findViewById(R.id.pb_progress)

        // Attributes are read by their index within R.styleable.ButtonView
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ButtonView, 0, R.style.EvriLinTheme_ButtonView
        )
        val text = a.getString(2)
        val allCaps = a.getBoolean(3, false)
        val appearanceId = a.getResourceId(
            0,
            R.style.TextAppearance_EvriLinTheme_Button
        )
        // A null text leaves whatever the inflated layout already shows.
        if (text != null) textView.setText(text)
        if (appearanceId != -1) textView.setTextAppearance(appearanceId)
        textView.isAllCaps = allCaps

        loadingState = a.getBoolean(5, false)

        // An absent attribute gives -1, and like any index outside ButtonShape's two entries it
        // falls back to DEFAULT_SHAPE, e.g. 7 yields DEFAULT_SHAPE.
        val shapeIndex = a.getInt(7, -1)
        _shape = shapeIndex.takeIf { it in ButtonShape.values().indices }
            ?.let { ButtonShape.values()[it] }
            ?: DEFAULT_SHAPE

        val sizeIndex = a.getInt(8, -1)
        _size = sizeIndex.takeIf { it in ButtonSize.values().indices }
            ?.let { ButtonSize.values()[it] }
            ?: DEFAULT_SIZE
        // The size setter repeats these same steps when size changes after construction.
        minimumHeight = with(ViewUtils) { getThemeDimension(_size.minHeight) }
        textView.letterSpacing = _size.letterSpacing
        textView.textSize = _size.textSize
        progressBar.layoutParams.width = with(ViewUtils) { getThemeDimension(_size.progressSize) }
        progressBar.layoutParams.height = with(ViewUtils) { getThemeDimension(_size.progressSize) }

        // Both an absent attribute (-1) and any value above 2 end up as the DEFAULT scheme.
        val colorSchemeIndex = a.getInt(4, -1)
        _colorScheme = when (colorSchemeIndex) {
            -1 -> DEFAULT_COLOR_SCHEME
            0 -> ButtonColorScheme.DEFAULT
            1 -> ButtonColorScheme.ALTERNATIVE
            2 -> ButtonColorScheme.CONTRAST
            else -> ButtonColorScheme.DEFAULT
        }

        // Primary under the resolved scheme is kept when no variant attribute is set; otherwise
        // index 0 to 3 picks a style family and the scheme picks its member, e.g. index 1 with
        // CONTRAST gives SecondaryVariantColors.forContrast(), while index 4 or more makes styles
        // null and falls back to the matching PrimaryVariantColors style.
        _variant = Primary(_colorScheme)
        val variantIndex = a.getInt(9, -1)
        if (variantIndex >= 0) {
            val scheme = _colorScheme
            val styles = when (variantIndex) {
                0 -> PrimaryVariantColors
                1 -> SecondaryVariantColors
                2 -> TertiaryVariantColors
                3 -> ButtonStyles
                else -> null
            }
            _variant = when (scheme) {
                ButtonColorScheme.DEFAULT -> {
                    styles?.forDefault() ?: PrimaryVariantColors.defaultStyle
                }
                ButtonColorScheme.CONTRAST -> {
                    styles?.forContrast() ?: PrimaryVariantColors.contrastStyle
                }
                ButtonColorScheme.ALTERNATIVE -> {
                    styles?.forAlternative() ?: PrimaryVariantColors.alternativeStyle
                }
            }
        }

        // Every attribute has been read by this point; the TypedArray must not be used after
        // recycling.
        a.recycle()

        progressBar.isIndeterminate = true

        // For CIRCULAR this radius is 0, since the view has no height yet; onSizeChanged later
        // recomputes it.
        val radius = cornerRadius(_shape, _size)
        val radii = floatArrayOf(
            radius, radius, radius, radius, radius, radius, radius, radius
        )
        // checkNotNull throws IllegalStateException if a style yields no color list.
        val bgColor = checkNotNull(_variant.backgroundColor.getColorSL(this.context))
        val borderColor = checkNotNull(_variant.borderColor.getColorSL(this.context))
        val borderRadius = cornerRadius(_shape, _size)
        val borderWidth = with(ViewUtils) { getThemeDimension(1) }.toFloat()
        val bg = ButtonBackground().apply {
            this.bgColor = bgColor
            this.borderColor = borderColor
            this.borderRadius = borderRadius
            this.borderWidth = borderWidth
            fillAlpha = 255
        }
        val drawable = RoundRectShape(radii, null, radii)
        val shapeDrawable = ShapeDrawable(drawable)
        val rippleColor = checkNotNull(_variant.rippleColor.getColorSL(this.context))
        // The ShapeDrawable is the ripple mask, so the ripple stays inside the same rounded
        // corners as the background.
        val rippleDrawable = RippleDrawable(rippleColor, bg, shapeDrawable)

        this.backgroundState = bg
        this.shapeDrawable = shapeDrawable
        this.rippleDrawable = rippleDrawable

        // updateBackground runs last, and only here does the ripple become the view's background.
        updateTextMargins()
        updateLoading(loadingState)

        textView.setTextColor(_variant.textColor.getColorSL(context))
        progressBar.indeterminateTintList = _variant.progressColor.getColorSL(context)

        updateBackground()
    }

    // Recolors and reshapes the existing drawables from the given style, shape and size; callers
    // pass the new value explicitly, but the defaults read the current properties.
    private fun updateBackground(
        shape: ButtonShape = this.shape,
        variant: ButtonStyle = this.variant,
        size: ButtonSize = this.size
    ) = with(ViewUtils) {
        val color = rippleDrawable
        val radius = cornerRadius(shape, size)
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val bg = backgroundState
        bg.bgColor = checkNotNull(variant.backgroundColor.getColorSL(context))
        bg.borderColor = checkNotNull(variant.borderColor.getColorSL(context))
        bg.borderRadius = radius
        bg.borderWidth = getThemeDimension(1).toFloat()
        // The background is handed its own current state.
        bg.updateState(bg.state)
        color.setColor(checkNotNull(variant.rippleColor.getColorSL(context)))
        shapeDrawable.shape = RoundRectShape(radii, null, radii)
        // The same RippleDrawable is reassigned each time.
        background = color
    }

    private fun updateTextMargins(
        size: ButtonSize = this.size,
        variant: ButtonStyle = this.variant
    ) = with(ViewUtils) {
        // The variant's extra padding widens only the sides, e.g. a horizontal padding of 16 plus
        // an extra of 4 gives 20 on left and right, before getThemeDimension converts both values.
        val px = size.horizontalPadding + variant.extraHorizontalPadding
        val py = size.verticalPadding
        val params = textView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            getThemeDimension(px),
            getThemeDimension(py),
            getThemeDimension(px),
            getThemeDimension(py)
        )
        textView.requestLayout()
    }

    // While loading the label is INVISIBLE, not GONE, so it keeps its space and the button's width
    // does not change; clicks are off until loading ends.
    private fun updateLoading(loading: Boolean) {
        isClickable = !loading
        textView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // Does not store the variant; the variant and colorScheme setters assign _variant before
    // calling this.
    private fun applyVariant(variant: ButtonStyle) = with(ViewUtils) {
        updateTextMargins(variant = variant)
        textView.setTextColor(variant.textColor.getColorSL(context))
        progressBar.indeterminateTintList = variant.progressColor.getColorSL(context)
        updateBackground(variant = variant)
    }

    // Passes the view's combined drawable state (pressed, enabled and so on) to the background, so
    // its colors follow the state.
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        backgroundState.updateState(drawableState)
    }

    // RECTANGULAR uses 8 for LARGE and 6 for every other size before getThemeDimension; CIRCULAR
    // uses half the height, e.g. a height of 48 gives 24 and fully rounded ends.
    private fun cornerRadius(shape: ButtonShape, size: ButtonSize) = when (shape) {
        ButtonShape.RECTANGULAR -> {
            val px = if (size == ButtonSize.LARGE) 8 else 6
            with(ViewUtils) { getThemeDimension(px) }.toFloat()
        }
        ButtonShape.CIRCULAR -> {
            val height = height
            (height / 2).toFloat()
        }
    }

    // Rerunning updateBackground here keeps a CIRCULAR radius at half of each new height.
    override fun onSizeChanged(
        newWidth: Int,
        newHeight: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        updateBackground()
    }

    // Setting an equal style returns early; otherwise margins, colors and background are
    // reapplied.
    var variant: ButtonStyle
        get() = _variant
        set(value) {
            if (_variant == value) return
            _variant = value
            applyVariant(value)
        }

    // Keeps the current style family and swaps only its scheme, e.g. a Secondary style switched to
    // CONTRAST becomes SecondaryVariantColors.forContrast(); _variant is written directly, not
    // through the variant setter.
    var colorScheme: ColorSchemeType
        get() = _colorScheme
        set(value) {
            if (_colorScheme == value) return
            _colorScheme = value
            val styles = when (_variant) {
                is Primary -> PrimaryVariantColors
                is Secondary -> SecondaryVariantColors
                is Tertiary -> TertiaryVariantColors
                is Outlined -> ButtonStyles
            }
            _variant = when (value) {
                ButtonColorScheme.DEFAULT -> styles.forDefault()
                ButtonColorScheme.CONTRAST -> styles.forContrast()
                ButtonColorScheme.ALTERNATIVE -> styles.forAlternative()
            }
            applyVariant(_variant)
        }

    // Mirrors the size steps in init, then refreshes margins and corner radius, since both depend
    // on size.
    var size: ButtonSize
        get() = _size
        set(value) {
            if (_size == value) return
            _size = value
            minimumHeight = with(ViewUtils) { getThemeDimension(value.minHeight) }
            textView.letterSpacing = value.letterSpacing
            textView.textSize = value.textSize
            val progressParams = progressBar.layoutParams
            progressParams.width = with(ViewUtils) { getThemeDimension(value.progressSize) }
            progressParams.height = with(ViewUtils) { getThemeDimension(value.progressSize) }
            updateTextMargins(size = value)
            updateBackground(size = value)
        }

    var shape: ButtonShape
        get() = _shape
        set(value) {
            if (_shape == value) return
            _shape = value
            updateBackground(shape = value)
        }

    // The label and progress bar get the same enabled flag, so their state-based colors match the
    // button's.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        progressBar.isEnabled = enabled
    }

    val text: CharSequence
        get() = textView.text

    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * Applies a design-system [Variant] (the form TextButtonVs carries): its background, text and
     * loader colors by state. The border takes the background color, the ripple stays.
     */
    fun setVariant(variant: Variant) {
        // The border is given the background color so no separate edge shows, and drawableState is
        // applied at once so the colors match the current state.
        val bgColor = variant.bgColor.getColorSL(context)
        backgroundState.bgColor = bgColor
        backgroundState.borderColor = bgColor
        backgroundState.updateState(drawableState)
        textView.setTextColor(variant.textColor.getColorSL(context))
        progressBar.indeterminateTintList = variant.progressColor.getColorSL(context)
        invalidate()
    }

    /** The design-system [Size] as this view's size (same heights, paddings and text). */
    fun setSize(size: Size) {
        // Matching is by constant name, so a Size name that ButtonSize lacks makes valueOf throw
        // IllegalArgumentException.
        this.size = ButtonSize.valueOf(size.name)
    }

    /** The design-system [Shape]: ROUNDED is the pill (CIRCULAR) corner. */
    fun setShape(shape: Shape) {
        this.shape = when (shape) {
            Shape.RECTANGULAR -> ButtonShape.RECTANGULAR
            Shape.ROUNDED -> ButtonShape.CIRCULAR
        }
    }

    // Repeating the current loading value does nothing.
    fun setLoading(loading: Boolean) {
        if (loadingState == loading) return
        loadingState = loading
        updateLoading(loading)
    }

    // Fallbacks used when the matching attribute is absent or out of range.
    companion object {
        private val DEFAULT_COLOR_SCHEME = ButtonColorScheme.DEFAULT
        private val DEFAULT_SIZE = ButtonSize.LARGE
        private val DEFAULT_SHAPE = ButtonShape.RECTANGULAR
    }

}
