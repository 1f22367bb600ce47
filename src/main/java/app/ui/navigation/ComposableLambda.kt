/*
 * Packs six different Compose content blocks into one Function2<Composer, Int, Unit> class. Each
 * constructor stores its arguments in the shared primary, secondary, number and color fields and
 * fixes kind at a value from 0 to 5. invoke then switches on kind and casts those fields back to
 * the types that constructor stored. A field's meaning therefore depends on kind, and the casts
 * hold only because each kind is set by exactly one constructor.
 */
package app.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import button.ButtonSize
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.design.value.ImageValue
import controls.ButtonContent
import controls.ControlState
import g0.w1_2
import icons.IconButtonContent
import app.compose.image.ResourceImage
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import texts.ColoredText
import theme.LocalAppColors
import app.ui.b2_2
import app.ui.z1_2
import app.ui.lambdas.c1_2
import app.ui.lambdas.s1_2

@Suppress("all")
public class ComposableLambda : Function2<Composer, Int, Unit> {
  @JvmField
  public val kind: Int

  /**
   * This is the icon resource id for kinds 1 and 4, the changed flags for kinds 0, 2 and 3, and a
   * plain value for kind 5.
   */
  @JvmField
  public val number: Int

  @JvmField
  public val color: Long

  /**
   * Its real type depends on kind: for example, kind 3 keeps the String here and the Modifier in
   * secondary, while kind 0 keeps the ImageValue here.
   */
  @JvmField
  public val primary: Any

  @JvmField
  public val secondary: Any

  public constructor(
    iconRes: Int,
    color: Long,
    content: ButtonContent,
    text: String,
  ) : super() {
    this.kind = 1
    number = iconRes
    this.color = color
    primary = content
    secondary = text
  }

  public constructor(
    iconRes: Int,
    color: Long,
    onClick: Function0<*>,
    modifier: Modifier,
  ) : super() {
    this.kind = 4
    secondary = modifier
    primary = onClick
    number = iconRes
    this.color = color
  }

  public constructor(
    image: ImageValue,
    color: Long,
    modifier: Modifier,
    flags: Int,
  ) : super() {
    this.kind = 0
    primary = image
    this.color = color
    secondary = modifier
    number = flags
  }

  public constructor(
    modifier: Modifier,
    color: Long,
    text: String,
    flags: Int,
  ) : super() {
    this.kind = 3
    secondary = modifier
    this.color = color
    primary = text
    number = flags
  }

  public constructor(
    modifier: Modifier,
    image: ImageValue.Resource,
    color: Long,
    flags: Int,
  ) : super() {
    this.kind = 2
    secondary = modifier
    primary = image
    this.color = color
    number = flags
  }

  public constructor(
    content: c1_2,
    value: Int,
    modifier: Modifier,
    color: Long,
    ignoredFlags: Int,
  ) : super() {
    this.kind = 5
    primary = content
    number = value
    secondary = modifier
    this.color = color
  }

  public override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        val image = primary as ImageValue
        val modifier = secondary as Modifier
        // Branches 0, 2 and 3 ignore invoke's changed argument. They pass the flags given at
        // construction, with bit 0 set, through updateChangedFlags; for example, 6 becomes 7 and 0
        // becomes 1.
        val flags = updateChangedFlags(number or 1)
        PromoImage(image, color, modifier, composer, flags)
      }
      1 -> {
        val content = primary as ButtonContent
        val text = secondary as String
        // When changed has 2 in its low two bits, the first argument is false and the body may be
        // skipped; skipToGroupEnd then keeps the earlier output. When changed is 1, it always
        // runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Row: icon, spacer and button laid out as one layout node.
          val measurePolicy = w1_2.a(g0.j_2.a, n1.c_2.k, composer, 48)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val modifier = Modifier
          val materialized = composer.materializeModifier(modifier)
          val factory = ComposeUiNode.Constructor
          // Node setup must keep this order: start the reusable node, then either create it on
          // first insertion or reuse the existing one. Next apply the measure policy, locals, key
          // hash and modifier, emit the children, and finish with endNode.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written only on insertion or when the remembered value differs, so an
          // unchanged node is not rewritten.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // The icon id and color from the constructor go to the first child, and the stored
          // content and text go to the last call.
          b2_2.a(fu.g_2.w(number, 0, composer), null, null, color, composer, 48, 4)
          g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8f))
          h5_2.l(null, ButtonSize.MEDIUM, content, ControlState.Enabled, text, 0, composer, 3120, 33)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val modifier = secondary as Modifier
        val image = primary as ImageValue.Resource
        val flags = updateChangedFlags(number or 1)
        ResourceImage(modifier, image, color, composer, flags)
      }
      3 -> {
        val modifier = secondary as Modifier
        val text = primary as String
        val flags = updateChangedFlags(number or 1)
        ColoredText(modifier, color, text, composer, flags)
      }
      4 -> {
        val modifier = secondary as Modifier
        val onClick = primary as Function0<*>
        // Kind 4 uses the same skip rule as kind 1, keyed on invoke's changed rather than on
        // stored flags.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val size = 40f
          // The background color is read from LocalAppColors each time this runs, so a theme
          // change shows up on the next recomposition. The icon content is built from the stored
          // icon id and color.
          z1_2.a(
              onClick,
              androidx.compose.foundation.a_2.b(
                  androidx.compose.foundation.layout.d_2.m(modifier, 48f, size),
                  composer.consume(LocalAppColors).background,
                  o0.g_2.b(size)
              ),
              false,
              i1.c_2.e(1547561226, IconButtonContent(number, color), composer),
              composer,
              24576,
              12
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Kind 5 ignores both invoke's changed and the last constructor argument and passes a
        // fixed flags value instead. It hands over number, color and modifier in content.b's own
        // argument order.
        val content = primary as c1_2
        val modifier = secondary as Modifier
        val flags = updateChangedFlags(3121)
        content.b(number, flags, color, composer, modifier)
      }
    }
  }
}
