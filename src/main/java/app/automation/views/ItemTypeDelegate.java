/*
 * Adapts one kind of list row to a RecyclerView adapter, with the kind chosen by the integer
 * viewType given at construction. Each method switches on that number. createViewHolder inflates a
 * layout and wraps it in the matching holder. bindViewHolder and bindItem cast the item and holder
 * to that kind's pair and copy item values into the holder's views, and type() reports the item
 * class the kind expects. The attach, detach, recycle and failure callbacks only cast the holder.
 * Any viewType outside 0 through 10 falls to the default branch, a plain text row.
 */
package app.automation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.billing.plan.DispatchLambda;
import app.charts.ChartItem;
import app.charts.ValueViewHolder;
import app.checkable.CheckableSettingHolder;
import app.checkable.CheckableSettingItem;
import app.checkable.CheckableSettingListener;
import app.cuf.CufFolderVs;
import app.cuf.SimpleSectionItem;
import app.profile.fields.EmptyViewHolder;
import app.profile.fields.FolderViewHolder;
import app.progress.LoadMoreViewHolder;
import app.progress.ProgressItem;
import app.setting.ValueSettingHolder;
import app.setting.ValueSettingVs;
import app.statistics.model.BubbleHeaderItem;
import app.statistics.model.StatisticsValueItem;
import app.statistics.view.BubbleHeaderHolder;
import app.statistics.view.StatisticsValueHolder;
import app.title.TitleVs;
import app.title.TitleViewHolder;
import app.ui.attachments.ComposeUtils;
import app.ui.pageheader.PageHeaderItem;
import app.ui.pageheader.PageHeaderViewHolder;
import app.ui.textitem.TextItemViewHolder;
import app.ui.textitem.TextItemViewState;

import automations.starter.items.HeaderTwoTitlesVs;

import com.evrilin.R;
import com.evrilin.design.value.ColorStateListUtils;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import java.util.List;

/**
 * Holds no state besides viewType. All per-row view state lives in the holders it creates, and
 * bindItem's value-setting branch also stores the bound item on its holder.
 */
public final class ItemTypeDelegate implements AdapterItem {
    /**
     * Selects the branch in every method: 0 two-label header, 1 load-more progress, 2 checkable
     * setting, 3 chart value, 4 value setting, 5 title, 6 page header, 7 folder, 8 secondary
     * section, 9 bubble header and 10 statistics value. Any other value, negative ones included,
     * gets the text row.
     */
    public final int viewType;

    /**
     * Accepts any int without checking. An unknown value such as 42 is not rejected; every switch
     * handles it as a text row.
     */
    public ItemTypeDelegate(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each branch passes parent and false to ComposeUtils.inflateView and wraps the resulting
     * view. The holder class returned here is the class that bindViewHolder and bindItem later
     * cast to, so changing a holder class in one branch means changing the same case in those
     * methods too.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        switch (viewType) {
            // The default branch is written first, but it still only receives values with no case
            // label. Java matches labeled cases regardless of where they sit in the switch.
            default:
                // getClass() serves only as a null check: a null parent throws
                // NullPointerException before anything is inflated. The same idiom recurs
                // throughout this file on views, items and holders.
                parent.getClass();
                return new TextItemViewHolder(ComposeUtils.inflateView(parent, R.layout.item_text, false));
            // The load-more holder gets no extra setup here; its progress bar is configured in
            // bindItem.
            case 1:
                parent.getClass();
                View loadingMoreView = ComposeUtils.inflateView(parent, R.layout.item_loading_more, false);
                LoadMoreViewHolder loadMoreHolder = new LoadMoreViewHolder(loadingMoreView);
                return loadMoreHolder;
            // One of two creation branches that do more than wrap the view. It inflates the
            // checkable layout and wires a listener to its checkbox.
            case 2:
                parent.getClass();
                View checkableSettingView = ComposeUtils.inflateView(parent, R.layout.item_checkable_setting, false);
                CheckableSettingHolder checkableHolder = new CheckableSettingHolder(checkableSettingView);
                // One listener instance is created per holder and set on the checkbox. Check
                // changes from every item later bound to this holder therefore reach the same
                // listener.
                CheckableSettingListener checkedChangeListener = new CheckableSettingListener();
                // The lookup fails fast if the layout does not match. A layout without title_view
                // throws NullPointerException at getClass(), and a view under that id that is not
                // a TextView throws ClassCastException.
                View foundTitleView = checkableHolder.itemView.findViewById(R.id.title_view);
                foundTitleView.getClass();
                TextView titleView = (TextView) foundTitleView;
                View foundCheckBox = checkableHolder.itemView.findViewById(R.id.check_box);
                foundCheckBox.getClass();
                CheckBox checkBox = (CheckBox) foundCheckBox;
                // The listener is attached at creation rather than in bindItem, so it stays in
                // place across every rebind and recycle of this holder.
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
                return checkableHolder;
            case 3:
                parent.getClass();
                View chartView = ComposeUtils.inflateView(parent, R.layout.item_chart, false);
                ValueViewHolder chartHolder = new ValueViewHolder(chartView);
                return chartHolder;
            case 4:
                parent.getClass();
                View valueSettingView = ComposeUtils.inflateView(parent, R.layout.item_value_setting, false);
                ValueSettingHolder valueSettingHolder = new ValueSettingHolder(valueSettingView);
                return valueSettingHolder;
            case 5:
                parent.getClass();
                View titleItemView = ComposeUtils.inflateView(parent, R.layout.item_title, false);
                TitleViewHolder titleHolder = new TitleViewHolder(titleItemView);
                return titleHolder;
            case 6:
                parent.getClass();
                View pageHeaderView = ComposeUtils.inflateView(parent, R.layout.item_header_page, false);
                PageHeaderViewHolder pageHeaderHolder = new PageHeaderViewHolder(pageHeaderView);
                return pageHeaderHolder;
            case 7:
                parent.getClass();
                View folderView = ComposeUtils.inflateView(parent, R.layout.item_cuf_folder, false);
                FolderViewHolder folderHolder = new FolderViewHolder(folderView);
                return folderHolder;
            // The second creation branch with extra work: besides wrapping the view, it fills in
            // the section title.
            case 8:
                parent.getClass();
                View sectionView = ComposeUtils.inflateView(parent, R.layout.item_simple_section_secondary, false);
                EmptyViewHolder sectionHolder = new EmptyViewHolder(sectionView);
                // The title view is found on the freshly inflated view rather than through the
                // holder. A missing tv_section_title throws NullPointerException at getClass()
                // below.
                View foundSectionTitle = sectionView.findViewById(R.id.tv_section_title);
                foundSectionTitle.getClass();
                TextView sectionTitleView = (TextView) foundSectionTitle;
                // The text is set once, when the holder is made, and never in bindItem. Every row
                // of this kind shows the same string, whatever SimpleSectionItem it is bound to.
                sectionTitleView.setText(R.string.title_other);
                return sectionHolder;
            case 9:
                parent.getClass();
                View bubbleHeaderView = ComposeUtils.inflateView(parent, R.layout.item_bubble_header, false);
                BubbleHeaderHolder bubbleHeaderHolder = new BubbleHeaderHolder(bubbleHeaderView);
                return bubbleHeaderHolder;
            case 10:
                parent.getClass();
                View statisticsView = ComposeUtils.inflateView(parent, R.layout.item_statistics_value, false);
                StatisticsValueHolder statisticsHolder = new StatisticsValueHolder(statisticsView);
                return statisticsHolder;
            // Case 0 is written last, but as with every labeled case, its position does not change
            // which value reaches it.
            case 0:
                parent.getClass();
                View twoLabelView = ComposeUtils.inflateView(parent, R.layout.item_section_two_lables, false);
                TwoLabelViewHolder twoLabelHolder = new TwoLabelViewHolder(twoLabelView);
                return twoLabelHolder;
        }
    }

    /**
     * payloads is ignored, so a partial update rebinds the whole row exactly like a full bind.
     * Each branch casts item and holder to the kind's classes before calling bindItem, so a
     * mismatched pair fails here with ClassCastException; bindItem then casts them again.
     */
    @Override
    public final void bindViewHolder(int position, Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        // Cases appear out of numeric order; only the labels matter, so reordering them is
        // harmless as long as each label keeps its cast pair.
        switch (viewType) {
            case 0:
                bindItem(position, (HeaderTwoTitlesVs) item, (TwoLabelViewHolder) viewHolder);
                return;
            case 1:
                bindItem(position, (ProgressItem) item, (LoadMoreViewHolder) viewHolder);
                return;
            // Sits among the labeled cases but only catches viewType values with no label. It
            // casts to the same text-row holder that the default creation branch builds.
            default:
                bindItem(position, (TextItemViewState) item, (TextItemViewHolder) viewHolder);
                return;
            case 3:
                bindItem(position, (ChartItem) item, (ValueViewHolder) viewHolder);
                return;
            case 4:
                bindItem(position, (ValueSettingVs) item, (ValueSettingHolder) viewHolder);
                return;
            case 5:
                bindItem(position, (TitleVs) item, (TitleViewHolder) viewHolder);
                return;
            case 6:
                bindItem(position, (PageHeaderItem) item, (PageHeaderViewHolder) viewHolder);
                return;
            case 7:
                bindItem(position, (CufFolderVs) item, (FolderViewHolder) viewHolder);
                return;
            case 8:
                bindItem(position, (SimpleSectionItem) item, (EmptyViewHolder) viewHolder);
                return;
            case 9:
                bindItem(position, (BubbleHeaderItem) item, (BubbleHeaderHolder) viewHolder);
                return;
            case 10:
                bindItem(position, (StatisticsValueItem) item, (StatisticsValueHolder) viewHolder);
                return;
            // For this kind, bindViewHolder throws ClassCastException for every item, null
            // included. bindItem differs: there, a null item gives NullPointerException instead.
            case 2:
                throw new ClassCastException();
        }
    }

    /**
     * Casting the holder is the entire effect. A holder of the wrong class throws
     * ClassCastException, and a correct one returns with nothing changed.
     */
    @Override
    public final void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        // Branch order mirrors the creation switch, with default last, so each label pairs with
        // the holder class created for it.
        switch (viewType) {
            case 0:
                TwoLabelViewHolder twoLabelHolder = (TwoLabelViewHolder) viewHolder;
                return;
            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
                return;
            case 2:
                CheckableSettingHolder checkableHolder = (CheckableSettingHolder) viewHolder;
                return;
            case 3:
                ValueViewHolder chartHolder = (ValueViewHolder) viewHolder;
                return;
            case 4:
                ValueSettingHolder valueSettingHolder = (ValueSettingHolder) viewHolder;
                return;
            case 5:
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                return;
            case 6:
                PageHeaderViewHolder pageHeaderHolder = (PageHeaderViewHolder) viewHolder;
                return;
            case 7:
                FolderViewHolder folderHolder = (FolderViewHolder) viewHolder;
                return;
            case 8:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
                return;
            case 9:
                BubbleHeaderHolder bubbleHeaderHolder = (BubbleHeaderHolder) viewHolder;
                return;
            case 10:
                StatisticsValueHolder statisticsHolder = (StatisticsValueHolder) viewHolder;
                return;
            default:
                TextItemViewHolder textItemHolder = (TextItemViewHolder) viewHolder;
                return;
        }
    }

    /**
     * Nearly every branch calls getClass() on both item and holder. A null item or holder
     * therefore throws NullPointerException before any view is touched. The secondary-section
     * branch is the exception, checking only the holder.
     */
    @Override
    public final void bindItem(int position, Object item, RecyclerView.ViewHolder viewHolder) {
        switch (viewType) {
            case 0:
                HeaderTwoTitlesVs headerItem = (HeaderTwoTitlesVs) item;
                TwoLabelViewHolder twoLabelHolder = (TwoLabelViewHolder) viewHolder;
                headerItem.getClass();
                twoLabelHolder.getClass();
                // Both labels go through TextViewBinder with the same flag and number as every
                // other text binding in this file, so all text rows are bound alike.
                TextViewBinder.bindText(twoLabelHolder.rightText, headerItem.textRight, false, 14);
                TextViewBinder.bindText(twoLabelHolder.leftText, headerItem.textLeft, false, 14);
                return;
            // For progress rows, the bar is the only view touched.
            case 1:
                ProgressItem progressItem = (ProgressItem) item;
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
                progressItem.getClass();
                loadMoreHolder.getClass();
                ProgressBar progressBar = loadMoreHolder.progressBar;
                // Indeterminate mode is forced on every bind. A reused bar therefore never shows a
                // determinate value left from earlier use.
                progressBar.setIndeterminate(true);
                ColorValue progressColor = progressItem.progressColor;
                // With no progressColor the tint is cleared, so a reused holder does not keep the
                // tint of the last item that had a color.
                if (progressColor != null) {
                    Context progressBarContext = progressBar.getContext();
                    progressBarContext.getClass();
                    // The item's ColorValue is resolved with the bar's own context into a
                    // ColorStateList, which then becomes the indeterminate tint.
                    ColorStateList progressTint = ColorStateListUtils.toColorStateList(progressColor, progressBarContext);
                    progressBar.setIndeterminateTintList(progressTint);
                    return;
                }
                progressBar.setIndeterminateTintList(null);
                return;
            case 2:
                // Binding this view type always fails: a null item throws NullPointerException, any other item ClassCastException.
                if (item == null) {
                    CheckableSettingHolder checkableHolder = (CheckableSettingHolder) viewHolder;
                    throw null;
                }
                throw new ClassCastException();
            case 3:
                ChartItem chartItem = (ChartItem) item;
                ValueViewHolder chartHolder = (ValueViewHolder) viewHolder;
                chartItem.getClass();
                chartHolder.getClass();
                View chartItemView = chartHolder.itemView;
                // Clickability is reset to false on every bind, so a reused holder does not stay
                // clickable if something else set it.
                chartItemView.setClickable(false);
                TextViewBinder.bindText(chartHolder.titleView, chartItem.title, false, 14);
                TextViewBinder.bindText(chartHolder.subtitleView, chartItem.subtitle, false, 14);
                // A new DispatchLambda wrapping this holder is created on each bind and handed to
                // the image binder, unlike the page-header branch, which passes null there.
                ImageValues.bindImage(chartHolder.imageView, chartItem.image, false, new DispatchLambda(chartHolder, 18), 2);
                ProgressBar chartProgressBar = chartHolder.progressBar;
                // The max is set before the progress, so the item's progress is measured against
                // 100. ProgressBar clamps the value into 0..100: 40 fills 40% of the bar, 150
                // shows as full and -5 as empty.
                chartProgressBar.setMax(100);
                chartProgressBar.setProgress(chartItem.progress);
                return;
            case 4:
                ValueSettingVs valueSettingItem = (ValueSettingVs) item;
                ValueSettingHolder valueSettingHolder = (ValueSettingHolder) viewHolder;
                valueSettingItem.getClass();
                valueSettingHolder.getClass();
                // The holder keeps a reference to the most recently bound item, replaced on each
                // bind, so code in the holder sees the current row's item.
                valueSettingHolder.item = valueSettingItem;
                TextView settingTitleView = valueSettingHolder.titleView;
                TextValue.Resource settingTitle = valueSettingItem.title;
                // Title and value are both resolved with the holder's context field, cast to
                // Context here. If that field holds anything else, this line throws
                // ClassCastException.
                Context settingContext = (Context) valueSettingHolder.context;
                CharSequence settingTitleText = settingTitle.getText(settingContext);
                settingTitleView.setText(settingTitleText);
                TextView settingValueView = valueSettingHolder.valueView;
                TextValue settingValue = valueSettingItem.value;
                // The value text is written only if both the TextValue and its resolved text are
                // non-null. Otherwise the view is cleared to an empty string. For example, a row
                // showing "On" that is rebound to an item with no value shows blank rather than
                // the stale "On".
                if (settingValue != null) {
                    CharSequence settingValueText = settingValue.getText(settingContext);
                    if (settingValueText != null) {
                        settingValueView.setText(settingValueText);
                        return;
                    }
                }
                settingValueView.setText("");
                return;
            // Title rows bind a single text through the shared binder.
            case 5:
                TitleVs titleItem = (TitleVs) item;
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                titleItem.getClass();
                titleHolder.getClass();
                TextViewBinder.bindText(titleHolder.title, titleItem.title, false, 14);
                return;
            case 6:
                PageHeaderItem pageHeaderItem = (PageHeaderItem) item;
                PageHeaderViewHolder pageHeaderHolder = (PageHeaderViewHolder) viewHolder;
                pageHeaderItem.getClass();
                pageHeaderHolder.getClass();
                ImageValue.Resource headerImage = pageHeaderItem.image;
                // The icon is bound with a null callback argument, in contrast to the chart
                // branch.
                ImageValues.bindImage(pageHeaderHolder.icon, headerImage, false, null, 6);
                TextViewBinder.bindText(pageHeaderHolder.title, pageHeaderItem.title, false, 14);
                TextViewBinder.bindText(pageHeaderHolder.subtitle, pageHeaderItem.subtitle, false, 14);
                return;
            case 7:
                CufFolderVs folderItem = (CufFolderVs) item;
                FolderViewHolder folderHolder = (FolderViewHolder) viewHolder;
                folderItem.getClass();
                folderHolder.getClass();
                TextView folderNameView = folderHolder.folderNameView;
                TextValue.Chars folderTitle = folderItem.title;
                // The folder name and the count are both resolved with the holder's context field,
                // cast to Context. The count's result goes straight to setText, and a null
                // CharSequence there leaves the TextView empty.
                Context folderContext = (Context) folderHolder.context;
                CharSequence folderTitleText = folderTitle.getText(folderContext);
                folderNameView.setText(folderTitleText);
                TextView folderCountView = folderHolder.countView;
                folderCountView.setText(folderItem.count.getText(folderContext));
                return;
            // The item is only cast, never read, so a null item passes. Only the holder is
            // null-checked, and the row keeps the title text set when it was created.
            case 8:
                SimpleSectionItem sectionItem = (SimpleSectionItem) item;
                EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
                emptyHolder.getClass();
                return;
            case 9:
                BubbleHeaderItem bubbleHeaderItem = (BubbleHeaderItem) item;
                BubbleHeaderHolder bubbleHeaderHolder = (BubbleHeaderHolder) viewHolder;
                bubbleHeaderItem.getClass();
                bubbleHeaderHolder.getClass();
                TextView bubbleTitleView = bubbleHeaderHolder.titleView;
                // This holder's title view may be null. In that case the row is left as it was,
                // and no error is raised.
                if (bubbleTitleView != null) {
                    TextViewBinder.bindText(bubbleTitleView, bubbleHeaderItem.text, false, 14);
                    return;
                }
                return;
            // Title and value go through the same binder, with the same arguments as the other
            // text rows.
            case 10:
                StatisticsValueItem statisticsItem = (StatisticsValueItem) item;
                StatisticsValueHolder statisticsHolder = (StatisticsValueHolder) viewHolder;
                statisticsItem.getClass();
                statisticsHolder.getClass();
                TextViewBinder.bindText(statisticsHolder.titleView, statisticsItem.title, false, 14);
                TextViewBinder.bindText(statisticsHolder.valueView, statisticsItem.value, false, 14);
                return;
            // Fallback for every unknown viewType. The item must be a TextItemViewState and the
            // holder the TextItemViewHolder made by the default creation branch.
            default:
                TextItemViewState textItem = (TextItemViewState) item;
                TextItemViewHolder textItemHolder = (TextItemViewHolder) viewHolder;
                textItem.getClass();
                textItemHolder.getClass();
                TextViewBinder.bindText(textItemHolder.textView, textItem.text, false, 14);
                return;
        }
    }

    /**
     * Same cast-only pattern as onViewAttached; a holder of the matching class passes through with
     * its views untouched.
     */
    @Override
    public final void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        switch (viewType) {
            case 0:
                TwoLabelViewHolder twoLabelHolder = (TwoLabelViewHolder) viewHolder;
                return;
            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
                return;
            case 2:
                CheckableSettingHolder checkableHolder = (CheckableSettingHolder) viewHolder;
                return;
            case 3:
                ValueViewHolder chartHolder = (ValueViewHolder) viewHolder;
                return;
            case 4:
                ValueSettingHolder valueSettingHolder = (ValueSettingHolder) viewHolder;
                return;
            case 5:
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                return;
            case 6:
                PageHeaderViewHolder pageHeaderHolder = (PageHeaderViewHolder) viewHolder;
                return;
            case 7:
                FolderViewHolder folderHolder = (FolderViewHolder) viewHolder;
                return;
            case 8:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
                return;
            case 9:
                BubbleHeaderHolder bubbleHeaderHolder = (BubbleHeaderHolder) viewHolder;
                return;
            case 10:
                StatisticsValueHolder statisticsHolder = (StatisticsValueHolder) viewHolder;
                return;
            default:
                TextItemViewHolder textItemHolder = (TextItemViewHolder) viewHolder;
                return;
        }
    }

    /**
     * Nothing is reset on recycle. Branches that need a clean view, such as the progress tint and
     * the setting value, reset it in bindItem instead.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (viewType) {
            case 0:
                TwoLabelViewHolder twoLabelHolder = (TwoLabelViewHolder) viewHolder;
                return;
            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
                return;
            case 2:
                CheckableSettingHolder checkableHolder = (CheckableSettingHolder) viewHolder;
                return;
            case 3:
                ValueViewHolder chartHolder = (ValueViewHolder) viewHolder;
                return;
            case 4:
                ValueSettingHolder valueSettingHolder = (ValueSettingHolder) viewHolder;
                return;
            case 5:
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                return;
            case 6:
                PageHeaderViewHolder pageHeaderHolder = (PageHeaderViewHolder) viewHolder;
                return;
            case 7:
                FolderViewHolder folderHolder = (FolderViewHolder) viewHolder;
                return;
            case 8:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
                return;
            case 9:
                BubbleHeaderHolder bubbleHeaderHolder = (BubbleHeaderHolder) viewHolder;
                return;
            case 10:
                StatisticsValueHolder statisticsHolder = (StatisticsValueHolder) viewHolder;
                return;
            default:
                TextItemViewHolder textItemHolder = (TextItemViewHolder) viewHolder;
                return;
        }
    }

    /**
     * Only the holder's class is checked; this method changes no view and, being void, returns
     * nothing to the caller.
     */
    @Override
    public final void onViewFailed(RecyclerView.ViewHolder viewHolder) {
        switch (viewType) {
            case 0:
                TwoLabelViewHolder twoLabelHolder = (TwoLabelViewHolder) viewHolder;
                return;
            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) viewHolder;
                return;
            case 2:
                CheckableSettingHolder checkableHolder = (CheckableSettingHolder) viewHolder;
                return;
            case 3:
                ValueViewHolder chartHolder = (ValueViewHolder) viewHolder;
                return;
            case 4:
                ValueSettingHolder valueSettingHolder = (ValueSettingHolder) viewHolder;
                return;
            case 5:
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                return;
            case 6:
                PageHeaderViewHolder pageHeaderHolder = (PageHeaderViewHolder) viewHolder;
                return;
            case 7:
                FolderViewHolder folderHolder = (FolderViewHolder) viewHolder;
                return;
            case 8:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
                return;
            case 9:
                BubbleHeaderHolder bubbleHeaderHolder = (BubbleHeaderHolder) viewHolder;
                return;
            case 10:
                StatisticsValueHolder statisticsHolder = (StatisticsValueHolder) viewHolder;
                return;
            default:
                TextItemViewHolder textItemHolder = (TextItemViewHolder) viewHolder;
                return;
        }
    }

    /**
     * Maps the view type to the item class its branch expects. As in the other methods, an unknown
     * view type yields TextItemViewState.
     */
    @Override
    public final Class type() {
        switch (viewType) {
            case 0:
                return HeaderTwoTitlesVs.class;
            case 1:
                return ProgressItem.class;
            // The default here is the same text-row fallback as in createViewHolder and bindItem,
            // so all three agree for unknown values.
            default:
                return TextItemViewState.class;
            // Kind 2 reports CheckableSettingItem, pairing with the checkable layout and holder
            // built in createViewHolder.
            case 2:
                return CheckableSettingItem.class;
            case 3:
                return ChartItem.class;
            case 4:
                return ValueSettingVs.class;
            case 5:
                return TitleVs.class;
            case 6:
                return PageHeaderItem.class;
            case 7:
                return CufFolderVs.class;
            case 8:
                return SimpleSectionItem.class;
            case 9:
                return BubbleHeaderItem.class;
            case 10:
                return StatisticsValueItem.class;
        }
    }
}
