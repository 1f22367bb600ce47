/*
 * Declares toggling one label by id and saving the current label selection.
 */
package app.labels.menu;

public interface ConversationLabelsActions {
    public void setLabelChecked(long labelId, boolean checked);
    public void saveLabels();
}
