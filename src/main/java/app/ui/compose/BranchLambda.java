/*
 * A Compose content lambda holding a tint and up to four captured arguments. When invoked with a
 * composer and changed bits, it renders one of four composables chosen by branch. Each constructor
 * fixes branch and fills first through fourth in its own order, and invoke casts them back in that
 * order, so constructors and cases must agree. Cases 0, 1 and 3 forward to another composable,
 * while case 2 builds a measured row inline and remembers its helpers in the composer.
 */
package app.ui.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.d_2;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.design.value.ImageValue;

import app.belleren.DispatchTask;

import autofill.AutofillHintsUtils;
import app.bundle.util.LinearBarcodeWriter;
import app.chat.invideomessage.ConfigApplier;
import layout.ItemRow;
import app.compose.layout.MeasurePolicy;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import pointer.PointerModifiers;
import app.compose5.NumericalItemContent;
import app.design.composables.ValueComposables;
import app.lambdas.ConstraintState;
import app.lambdas.WidgetMeasurer;
import rules.RuleSetFactory;
import app.util.TrackedArrayList;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import message.menu.MenuCallbacks;
import message.menu.MenuVisibility;

import textvalue.Text;

import popup.ConversationChannelInstagramCreator;

public final class BranchLambda implements Function2 {
  // Selects which composable invoke() renders; set by the constructor used.
  public final int branch;
  public final long tint;
  /**
   * These are generic slots whose types depend on branch; each case casts them to exactly what its
   * constructor stored.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public BranchLambda(MutableState mutableState, Modifier2 modifier2, long tint, ConversationChannelInstagramCreator conversationChannelInstagramCreator, ComposableLambdaImpl composableLambdaImpl, int changed) {
    this.branch = 0;
    this.first = mutableState;
    this.second = modifier2;
    this.tint = tint;
    this.third = conversationChannelInstagramCreator;
    this.fourth = composableLambdaImpl;
  }

  public BranchLambda(ImageValue.Resource resource, Function0 function0, DispatchTask dispatchTask, long tint, Function1 function1, int changed) {
    this.branch = 3;
    this.first = resource;
    this.second = function0;
    this.third = dispatchTask;
    this.tint = tint;
    this.fourth = function1;
  }

  public BranchLambda(long tint, LinearBarcodeWriter linearBarcodeWriter, Integer number, String text, String secondaryText) {
    this.branch = 2;
    this.tint = tint;
    this.first = linearBarcodeWriter;
    this.second = number;
    this.third = text;
    this.fourth = secondaryText;
  }

  public BranchLambda(long tint, Text text, MenuVisibility menuVisibility, MenuCallbacks menuCallbacks, TrackedArrayList list, int changed) {
    this.branch = 1;
    this.tint = tint;
    this.first = text;
    this.second = menuVisibility;
    this.third = menuCallbacks;
    this.fourth = list;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // Only case 2 reads the caller's changed bits from the second argument. The other cases pass a
    // fixed constant through ComposeUtils.toChangedBits.
    switch (this.branch) {
      case 0:
        {
          MutableState state = (MutableState) this.first;
          Modifier2 modifier = (Modifier2) this.second;
          ConversationChannelInstagramCreator slot = (ConversationChannelInstagramCreator) this.third;
          ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
          Composer composer = (Composer) object;
          int changed = ComposeUtils.toChangedBits(24583);
          z3_2.c(state, modifier, this.tint, slot, content, composer, changed);
          break;
        }
      case 1:
        {
          Text text = (Text) this.first;
          MenuVisibility visibility = (MenuVisibility) this.second;
          MenuCallbacks callbacks = (MenuCallbacks) this.third;
          TrackedArrayList list = (TrackedArrayList) this.fourth;
          Composer composer2 = (Composer) object;
          int changed = ComposeUtils.toChangedBits(1);
          RuleSetFactory.create(this.tint, text, visibility, callbacks, list, composer2, changed);
          break;
        }
      case 2:
        {
          LinearBarcodeWriter writer = (LinearBarcodeWriter) this.first;
          Integer number = (Integer) this.second;
          String text = (String) this.third;
          String secondaryText = (String) this.fourth;
          Composer composer3 = (Composer) object;
          int changedBits = (Integer) object2;
          // The low bit, and whether the low two bits equal 2, decide whether the body runs;
          // changedBits 2 passes 0 and false. Otherwise skipToGroupEnd skips the body.
          if (composer3.shouldExecute(changedBits & 1, (changedBits & 3) != 2)) {
              // Each startReplaceableGroup here is paired with an endGroup, and the outer group
              // closes after ItemRow.render. Unbalanced groups would break the composer's group
              // structure.
              composer3.startReplaceableGroup(-270267587);
              composer3.startReplaceableGroup(-3687241);
              // Remember idiom: a value equal to the Empty sentinel means first composition, so
              // the object is created and stored once and reused on recomposition. The three
              // remembered values are matched by call order, so reordering them would hand stored
              // objects to the wrong slot.
              Object obj2 = composer3.rememberedValue();
              Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
              if (obj2 == empty) {
                  obj2 = new WidgetMeasurer();
                  composer3.updateRememberedValue(obj2);
              }
              composer3.endGroup(false);
              WidgetMeasurer widgetMeasurer = (WidgetMeasurer) obj2;
              composer3.startReplaceableGroup(-3687241);
              Object obj3 = composer3.rememberedValue();
              if (obj3 == empty) {
                  obj3 = new ConstraintState();
                  composer3.updateRememberedValue(obj3);
              }
              composer3.endGroup(false);
              ConstraintState constraintState = (ConstraintState) obj3;
              composer3.startReplaceableGroup(-3687241);
              Object obj22 = composer3.rememberedValue();
              if (obj22 == empty) {
                  // The stored object is the result of d_2.j applied to FALSE, which is later cast
                  // to MutableState for resolveHints.
                  obj22 = d_2.j(Boolean.FALSE);
                  composer3.updateRememberedValue(obj22);
              }
              composer3.endGroup(false);
              // resolveHints returns the measure policy in a and a Function0 in b. That function
              // goes into the row content together with the tint and this branch's four captured
              // values.
              final Pair resolveHints = AutofillHintsUtils.resolveHints(constraintState, (MutableState) obj22, widgetMeasurer, composer3);
              final MeasurePolicy measurePolicy = (MeasurePolicy) resolveHints.a;
              final Function0 setInvalid = (Function0) resolveHints.b;
              // The same remembered WidgetMeasurer is handed both to this pointer-event handler
              // and to resolveHints.
              ConfigApplier configApplier = new ConfigApplier(widgetMeasurer, 4);
              // The row content is wrapped by rememberComposableLambda under a fixed key, so it is
              // tied to one position in the composition.
              ItemRow.render(
                  PointerModifiers.onPointerEvent(ModifierCompanion.Default, false, configApplier),
                  ComposableLambdaKt.rememberComposableLambda(composer3, -819894182, new NumericalItemContent(constraintState, setInvalid, this.tint, writer, number, text, secondaryText)),
                  measurePolicy, composer3, 48);
              composer3.endGroup(false);
          }
          else {
              composer3.skipToGroupEnd();
          }
          break;
        }
      // Branch 3 reaches this case because it is the only constructor value that none of the cases
      // above match.
      default:
        {
          ImageValue.Resource resource = (ImageValue.Resource) this.first;
          Function0 onClick = (Function0) this.second;
          DispatchTask task = (DispatchTask) this.third;
          Function1 callback = (Function1) this.fourth;
          Composer composer4 = (Composer) object;
          int changed = ComposeUtils.toChangedBits(1);
          ValueComposables.imageResource(resource, onClick, task, this.tint, callback, composer4, changed);
          break;
        }
    }
    // Every branch renders only for its effect, so invoke always returns Unit.
    return Unit.INSTANCE;
}
}
