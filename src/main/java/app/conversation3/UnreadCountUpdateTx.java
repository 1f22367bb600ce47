/*
 * Does one of two unrelated jobs, picked by constructor. The (int, int, Page.Id) form takes the
 * app's Room database, reads a string value for the page, updates the page's open thread count
 * depending on that value, and then runs a page update with width plus height. The (int,
 * LayoutItem, int) form takes a ChartUpdateScope and places the item inside a width by height
 * area.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.Page;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.LayoutItem;
import app.filter3.ConversationFilterDao;
import app.conversation4.PageDaoImpl;
import app.coroutines.PageUpdateAction;
import app.db.DbHelper;
import app.queries.ConvertFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class UnreadCountUpdateTx implements Function1 {
    public final int mode;
    public final int width;
    public final int height;
    /**
     * A Page.Id in mode 0 and a LayoutItem in mode 1; invoke casts it according to the mode.
     */
    public final Object target;

    public UnreadCountUpdateTx(int width, LayoutItem placeable, int height) {
        this.mode = 1;
        this.width = width;
        this.target = placeable;
        this.height = height;
    }

    public UnreadCountUpdateTx(int width, int height, Page.Id id) {
        this.mode = 0;
        this.target = id;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Page.Id id = (Page.Id) this.target;
                AppRoomDatabase database = (AppRoomDatabase) obj;
                ConversationFilterDao impl = database.searchDao();
                String asStringId = id.asStringId();
                impl.getClass();
                asStringId.getClass();
                String s = (String) DbHelper.runOnDatabase(
                        impl.database,
                        true,
                        false,
                        new ConvertFunction(asStringId, 20));
                int num = this.width;
                int num2 = this.height;
                // Example with width 3 and height 2: a null value sets the count to 5, an empty
                // string sets it to 2, and any other string leaves the count unchanged.
                if (s == null) {
                    impl = database.searchDao();
                    impl.updateOpenThreadCount(num + num2, id.asStringId());
                } else if (s.equals("")) {
                    ConversationFilterDao filterDao = database.searchDao();
                    filterDao.updateOpenThreadCount(num2, id.asStringId());
                }

                PageDaoImpl pageDao = (PageDaoImpl) database.userDao();
                pageDao.getClass();
                // Runs whatever the lookup returned, with the sum, so in the example it receives
                // 5.
                DbHelper.runOnDatabase(pageDao.database, false, true, new PageUpdateAction(num + num2, 2, id));

                break;
            default:
                // Example: area width 100 and item width 41 give 29.5, rounded to 30; an item
                // wider than the area gets a negative offset.
                LayoutItem placeable = (LayoutItem) this.target;
                ChartUpdateScope scope = (ChartUpdateScope) obj;
                // Centers the item within the available width and height
                ChartUpdateScope.place(
                        scope,
                        placeable,
                        MathKt.roundToInt((this.width - placeable.width) / 2.0F),
                        MathKt.roundToInt((this.height - placeable.height) / 2.0F));
                break;
        }
        return Unit.INSTANCE;
    }
}
