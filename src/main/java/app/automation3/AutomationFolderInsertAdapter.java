/*
 * Binds one AutomationFolderDbo to the four placeholders of an INSERT OR REPLACE into
 * automation_folders, in the column order that q lists.
 */
package app.automation3;

import com.google.android.gms.internal.measurement.z3_2;

import database.SqlStatement;
import pagejson.PageAbilityCodec;

public final class AutomationFolderInsertAdapter extends z3_2 {
    public AutomationFolderInsertAdapter() {
    }

    @Override
    public final void j(SqlStatement statement, Object obj) {
        AutomationFolderDbo entity = (AutomationFolderDbo) obj;
        // The page id is stored as text through PageAbilityCodec, and items_count is stored as an
        // integer.
        statement.bindText(1, PageAbilityCodec.idToString(entity.pageId));
        statement.bindText(2, entity.path);
        statement.bindText(3, entity.title);
        statement.bindLong(4, entity.itemsCount);
    }

    @Override
    public final String q() {
        return "INSERT OR REPLACE INTO `automation_folders` (`page_id`,`path`,`title`,`items_count`) VALUES (?,?,?,?)";
    }
}
