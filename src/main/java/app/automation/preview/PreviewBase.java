/*
 * Common abstract base for preview items, adding nothing beyond DecoratedItem.
 */
package app.automation.preview;

import app.ui.result.DecoratedItem;

public abstract class PreviewBase implements DecoratedItem {

}
