/*
 * Holds the state of one panel as plain public fields: its feature id, views, presenters and menu,
 * saved menu state, look and open, prepared or handled flags.
 */
package appcompat.dialog;

import android.os.Bundle;
import android.view.View;

public final class PanelFeatureState {
    public int featureId;

    public View createdPanelView;
    public View shownPanelView;
    public ConversationChannelInstagramCreator decorPresenter;
    public n.d_2 listMenuPresenter;

    public o.m_2 menuBuilder;
    public o.i_2 menuPresenter;

    public Bundle frozenMenuState;

    public int background;
    public int gravity;
    public int windowAnimations;
    public boolean isPrepared;
    public boolean isExpanded;
    public boolean isOpen;
    public boolean isSelected;
    public boolean isHandled;
}
