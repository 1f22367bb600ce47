/*
 * Adapts payload items to Android views for a ComponentRenderer, with one fixed pairing per
 * instance: EvroLin items on CheckableView, IconVs items on ImageView, and RadioButtonVs items on
 * RadioButton. createView builds the view and bindView casts both the view and the item to that
 * same pairing, so both must match this instance's type code or a ClassCastException follows. For
 * the checkable kinds, bindView detaches the view's listener before restoring its state, then
 * installs a fresh listener that holds this binder and the item.
 */
package evrolin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import app.design.icon.IconColorBackground;
import com.evrilin.design.component.icon.IconVs;
import app.profile.listeners.ProfileClickListener;
import app.ui.listener.RadioButtonVs;
import app.ui.listener.ToggleListener;
import app.ui.result.PayloadItem;
import app.view.ComponentRenderer;

import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValues;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function1;

import selector.CardGroupKeySelector;

import widget.CheckableView;

public final class ItemBinder extends ComponentRenderer {

    // 0 binds switch rows, 1 binds icons, any other value binds radio buttons
    public final int type;

    public final Function1 onCheckedChange;

    /**
     * Returned by getDecorator for every type; in the radio-button mode it must be a
     * CardGroupKeySelector.
     */
    public final Function1 onItemClick;

    public ItemBinder(final Function1 onCheckedChange,
                      final Function1 onItemClick,
                      final int type) {
        this.type = type;
        this.onCheckedChange = onCheckedChange;
        this.onItemClick = onItemClick;
    }

    @Override
    public final View bindView(@NonNull final View view, @NonNull final PayloadItem item) {
        switch (type) {
            case 0: {
                final CheckableView checkableView = (CheckableView) view;

                final EvroLin evroLin = (EvroLin) item;
                final boolean isChecked = evroLin.isChecked;

                // Clearing the listener first keeps the state changes below from firing a listener
                // left from an earlier bind of the same view.
                checkableView.setOnCheckedChangeListener(null);
                checkableView.setVisibility(View.VISIBLE);

                final boolean isEnabled = evroLin.isEnabled;
                // Enabled and checked are written only when they differ from the view's current
                // values, so a rebind with equal state changes nothing.
                if (isEnabled != checkableView.isEnabled()) {
                    checkableView.setEnabled(isEnabled);
                }

                if (isChecked != checkableView.isChecked()) {
                    checkableView.setChecked(isChecked);
                }

                // Installed last, after the state is in place, so only later changes reach it.
                checkableView.setOnCheckedChangeListener(
                        new ToggleListener(
                                1,
                                evroLin,
                                this
                        )
                );

                return checkableView;
            }
            case 1: {
                final ImageView imageView = (ImageView) view;
                final IconVs iconVs = (IconVs) item;

                ImageValues.setImageValue(imageView, iconVs.image, false, null, 4);

                final IconColorBackground background = iconVs.background;
                // Without a background the view keeps the background it already has.
                if (background != null) {
                    if (!(background instanceof IconColorBackground)) {
                        ErrorReporter2.reportUnexpectedBranch();
                        return null;
                    }
                    final ColorValue.Resource color = background.color;
                    final Context context = imageView.getContext();
                    // The color resource is resolved through the image view's context.
                    imageView.setBackgroundColor(color.getColor(context));
                }

                imageView.setOnClickListener(new ProfileClickListener(11, this, iconVs));
                return imageView;
            }
            default: {
                final RadioButton button = (RadioButton) view;
                final RadioButtonVs radioButtonVs = (RadioButtonVs) item;

                // Same order as the switch case: detach the listener, apply enabled and checked
                // unconditionally, then attach a new ToggleListener.
                button.setOnCheckedChangeListener(null);
                button.setEnabled(radioButtonVs.isEnabled);
                button.setChecked(radioButtonVs.isChecked);
                button.setOnCheckedChangeListener(new ToggleListener(0, this, radioButtonVs));
                return button;
            }
        }
    }

    /**
     * Every branch returns onItemClick; the default branch casts it, so a radio-button binder
     * built with any other Function1 throws ClassCastException here.
     */
    @Override
    public final Function1 getDecorator() {
        switch (type) {
            case 0:
                return this.onItemClick;
            case 1:
                return this.onItemClick;
            default:
                return (CardGroupKeySelector) this.onItemClick;
        }
    }

    @NonNull
    @Override
    public final View createView(@NonNull final Context context, @NonNull final PayloadItem item) {
        switch (type) {
            case 0:
                return new CheckableView(context);
            case 1:
                return new ImageView(context);
            default:
                return new RadioButton(context);
        }
    }

    /**
     * Despite the name, returns the payload item class each type binds, not the view class that
     * createView builds.
     */
    @NonNull
    @Override
    public final Class getViewClass() {
        switch (type) {
            case 0:
                return EvroLin.class;
            case 1:
                return IconVs.class;
            default:
                return RadioButtonVs.class;
        }
    }
}
