/*
 * Writes one AutomationDbo into the automations table. q supplies an INSERT OR REPLACE with
 * fifteen placeholders, and j binds them in that same column order. Channels are flattened into
 * one ';'-joined string, enum-like fields are stored under fixed names chosen from their ordinals,
 * and absent optional values become SQL NULL. AutomationQuery reads these same columns back.
 */
package app.automation3;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.domain.entity.ChannelId;

import java.util.ArrayList;

import com.evrilin.ui.automations.list2.base.domain.AutomationBo;
import collections.CollectionUtils;
import collections.ListUtils;
import database.SqlStatement;
import errors.ErrorReporter2;
import pagejson.PageAbilityCodec;

public final class AutomationInsertAdapter extends z3_2 {
    public AutomationInsertAdapter() {
    }

    @Override
    public final void j(SqlStatement statement, Object obj) {
        AutomationDbo entity = (AutomationDbo) obj;
        statement.bindText(1, PageAbilityCodec.idToString(entity.pageId));
        statement.bindText(2, entity.alias);
        statement.bindText(3, entity.path);
        statement.bindText(4, entity.name);
        statement.bindText(5, entity.namespace);
        statement.bindLong(6, entity.lastUpdate);
        Iterable channels = entity.channels;
        // Collects each channel's name in iteration order, so two channels named a and b are
        // stored as the text a;b.
        ArrayList channelNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channels, 10));
        for (ChannelId channelId : (Iterable<ChannelId>) channels) {
            channelNames.add(channelId.getName());
        }
        statement.bindText(7, ListUtils.joinToString(channelNames, ";", null, null, null, 62));
        AutomationBo.Status status = entity.status;
        if (status == null) {
            statement.bindNull(8);
        } else {
            String statusName;
            // Status names are chosen by ordinal, so reordering the status enum changes what is
            // stored. Any ordinal past 3 is reported through ErrorReporter2, and the remaining
            // placeholders stay unbound.
            switch (status.ordinal()) {
                case 0:
                    statusName = "Stopped";
                    break;
                case 1:
                    statusName = "Live";
                    break;
                case 2:
                    statusName = "Draft";
                    break;
                case 3:
                    statusName = "Unknown";
                    break;
                default:
                    ErrorReporter2.noWhenBranchMatched();
                    return;
            }
            statement.bindText(8, statusName);
        }
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        statement.bindLong(9, entity.isProcessingLocally ? 1L : 0L);
        // stats must be non-null, but runs and clicks may each be null and then map to NULL
        // columns independently.
        Statistics statistics = entity.stats;
        Long l = statistics.runs;
        if (l == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, l.longValue());
        }
        Long l2 = statistics.clicks;
        if (l2 == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, l2.longValue());
        }
        PostRef postRef = entity.post;
        // Media URL and media type are bound together: a post writes both columns, and no post
        // writes NULL to both.
        if (postRef != null) {
            statement.bindText(12, postRef.image);
            String typeName;
            switch (postRef.type.ordinal()) {
                case 0:
                    typeName = "Carousel";
                    break;
                case 1:
                    typeName = "Image";
                    break;
                case 2:
                    typeName = "Video";
                    break;
                case 3:
                    typeName = "Unknown";
                    break;
                default:
                    ErrorReporter2.noWhenBranchMatched();
                    return;
            }
            statement.bindText(13, typeName);
        } else {
            statement.bindNull(12);
            statement.bindNull(13);
        }
        SyvoTroConfig syvoTroConfig = entity.builder;
        String builderName;
        // builder must be non-null; ordinal 0 stores BasicBuilder and ordinal 1 stores WebSyvoTro,
        // matching the order of BuilderKind.
        switch (syvoTroConfig.type.ordinal()) {
            case 0:
                builderName = "BasicBuilder";
                break;
            case 1:
                builderName = "WebSyvoTro";
                break;
            default:
                ErrorReporter2.noWhenBranchMatched();
                return;
        }
        statement.bindText(14, builderName);
        String str = syvoTroConfig.syvoTroCampaign;
        // A missing campaign becomes NULL in builder_eb_campaign, which is the last placeholder,
        // so returning here leaves nothing unbound.
        if (str == null) {
            statement.bindNull(15);
            return;
        }
        statement.bindText(15, str);
    }

    @Override
    public final String q() {
        return "INSERT OR REPLACE INTO `automations` (`page_id`,`alias`,`path`,`name`,`namespace`,`last_update`,`channels`,`status`,`processing_locally`,`stats_runs`,`stats_clicks`,`post_media_url`,`post_media_type`,`builder_type`,`builder_eb_campaign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
