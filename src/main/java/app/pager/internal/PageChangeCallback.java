/*
 * Page change listener whose subclasses must handle selection, while the scroll state and scroll
 * progress hooks do nothing unless overridden.
 */
package app.pager.internal;

public abstract class PageChangeCallback {
    public abstract void onPageSelected(int position);

    public void onPageScrollStateChanged(int arg1) {
    }

    public void onPageScrolled(int arg1, float arg2, int arg3) {
    }
}
