/*
 * Reads automations rows back into AutomationDbo objects, using a database handed in by the
 * caller, with the kind chosen at construction deciding the query. Kind 0 looks up a single
 * automation by page and namespace and yields it or null. Any other kind lists the
 * automations_list entries lying exactly one path level below the filter, newest first. Both
 * branches resolve column indices by name once, decode each row by reversing
 * AutomationInsertAdapter's encoding, and close the statement in finally.
 */
package app.automation3;

import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.List;

import com.evrilin.ui.automations.list2.base.domain.AutomationBo;
import converters.ChannelListConverter;
import database.SqlDatabase;
import database.SqlStatement;
import dbutil.StatementUtil;
import kotlin.jvm.functions.Function1;
import pagejson.PageAbilityCodec;

public final class AutomationQuery implements Function1 {
    /**
     * 0 selects the single-row namespace lookup, and every other value selects the folder listing.
     */
    public final int kind;
    /**
     * The page whose rows are read; kind 0 encodes it with PageAbilityCodec.idToString, and the
     * listing encodes it with asStringId.
     */
    public final Page.Id pageId;
    /**
     * Holds the namespace for kind 0 and the parent path for the listing.
     */
    public final String filter;
    public final PageRepositoryImpl repository;

    public AutomationQuery(Page.Id pageId, String filter, PageRepositoryImpl repository, int kind) {
        this.kind = kind;
        this.pageId = pageId;
        this.filter = filter;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            SqlDatabase sourceLocked = (SqlDatabase) obj;
            switch (i) {
                case 0: {
                    // Matches on page and namespace; because no ORDER BY is given, LIMIT 1 takes
                    // an arbitrary row if several share that pair.
                    SqlStatement statement = sourceLocked.prepare("SELECT * FROM automations WHERE page_id = ? AND namespace = ? LIMIT 1");
                    try {
                        statement.bindText(1, PageAbilityCodec.idToString(this.pageId));
                        statement.bindText(2, this.filter);
                        // Column indices are looked up by name once, before stepping, so they do
                        // not depend on the column order of SELECT *.
                        int pageIdIndex = StatementUtil.getColumnIndex(statement, "page_id");
                        int aliasIndex = StatementUtil.getColumnIndex(statement, "alias");
                        int pathIndex = StatementUtil.getColumnIndex(statement, "path");
                        int nameIndex = StatementUtil.getColumnIndex(statement, "name");
                        int namespaceIndex = StatementUtil.getColumnIndex(statement, "namespace");
                        int lastUpdateIndex = StatementUtil.getColumnIndex(statement, "last_update");
                        int channelsIndex = StatementUtil.getColumnIndex(statement, "channels");
                        int statusIndex = StatementUtil.getColumnIndex(statement, "status");
                        int processingLocallyIndex = StatementUtil.getColumnIndex(statement, "processing_locally");
                        int runsIndex = StatementUtil.getColumnIndex(statement, "stats_runs");
                        int clicksIndex = StatementUtil.getColumnIndex(statement, "stats_clicks");
                        int mediaUrlIndex = StatementUtil.getColumnIndex(statement, "post_media_url");
                        int mediaTypeIndex = StatementUtil.getColumnIndex(statement, "post_media_type");
                        int builderTypeIndex = StatementUtil.getColumnIndex(statement, "builder_type");
                        int campaignIndex = StatementUtil.getColumnIndex(statement, "builder_eb_campaign");
                        // When no row matches, null is returned, and the finally block still
                        // closes the statement.
                        if (!statement.step()) {
                            return null;
                        }
                        // The stored page id text is turned back into a Page.Id through
                        // PageAbilityCodec.idFromString.
                        Page.Id id = PageAbilityCodec.idFromString(statement.getText(pageIdIndex));
                        String alias = statement.getText(aliasIndex);
                        String path = statement.getText(pathIndex);
                        String name = statement.getText(nameIndex);
                        String namespace = statement.getText(namespaceIndex);
                        long lastUpdate = statement.getLong(lastUpdateIndex);
                        // channels holds the ';'-joined names written by the insert adapter, and
                        // ChannelListConverter turns that text into the list.
                        List channels = ChannelListConverter.channelsFromString(statement.getText(channelsIndex));
                        AutomationBo.Status status;
                        // A NULL status column stays null rather than being parsed.
                        if (statement.isNull(statusIndex)) {
                            status = null;
                        } else {
                            status = PageRepositoryImpl.statusFromString(statement.getText(statusIndex));
                        }
                        // The stored long is narrowed to int before the nonzero test; the insert
                        // adapter writes only 0 or 1, so 1 reads as true.
                        boolean processingLocally = (int) statement.getLong(processingLocallyIndex) != 0;
                        // NULL run and click counts stay null here, and
                        // AutomationMapper.fromEntity later turns a null run count into 0.
                        Long runs = statement.isNull(runsIndex) ? null : Long.valueOf(statement.getLong(runsIndex));
                        Long clicks = statement.isNull(clicksIndex) ? null : Long.valueOf(statement.getLong(clicksIndex));
                        Statistics stats = new Statistics(runs, clicks);
                        PostRef post;
                        // A post is dropped only when both media columns are NULL; if either one
                        // has a value, a PostRef is built from both.
                        if (statement.isNull(mediaUrlIndex) && statement.isNull(mediaTypeIndex)) {
                            post = null;
                        } else {
                            String mediaUrl = statement.getText(mediaUrlIndex);
                            String mediaTypeText = statement.getText(mediaTypeIndex);
                            AutomationBo.Post.MediaType mediaType = PageRepositoryImpl.postTypeFromString(mediaTypeText);
                            post = new PostRef(mediaUrl, mediaType);
                        }
                        // builder_type is always read as text and parsed by
                        // PageRepositoryImpl.builderKindFromString; only the campaign column is
                        // checked for NULL.
                        BuilderKind builderKind = PageRepositoryImpl.builderKindFromString(statement.getText(builderTypeIndex));
                        String campaign = null;
                        // A NULL campaign stays null, and AutomationMapper.fromEntity turns it
                        // into an empty subtype for WebSyvoTro.
                        if (!statement.isNull(campaignIndex)) {
                            campaign = statement.getText(campaignIndex);
                        }
                        SyvoTroConfig builder = new SyvoTroConfig(builderKind, campaign);
                        return new AutomationDbo(id, alias, path, name, namespace, lastUpdate, channels, status, stats, post, builder, processingLocally);
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    // The two LIKE tests keep only direct children of the filter path. For filter
                    // root, root/a matches the first pattern but not root/%/%, while root/a/b
                    // matches both and is excluded, as is root itself. Rows come back with the
                    // newest last_update first.
                    SqlStatement statement = sourceLocked.prepare("SELECT * FROM automations WHERE page_id = ? AND alias = ? AND path LIKE ? || '/%' AND path NOT LIKE ? || '/%' || '/%' ORDER BY last_update DESC");
                    try {
                        statement.bindText(1, this.pageId.asStringId());
                        // Only rows stored under the automations_list alias are listed.
                        statement.bindText(2, "automations_list");
                        // The same filter fills both LIKE placeholders, and any % or _ inside it
                        // acts as a wildcard.
                        statement.bindText(3, this.filter);
                        statement.bindText(4, this.filter);
                        int pageIdIndex = StatementUtil.getColumnIndex(statement, "page_id");
                        int aliasIndex = StatementUtil.getColumnIndex(statement, "alias");
                        int pathIndex = StatementUtil.getColumnIndex(statement, "path");
                        int nameIndex = StatementUtil.getColumnIndex(statement, "name");
                        int namespaceIndex = StatementUtil.getColumnIndex(statement, "namespace");
                        int lastUpdateIndex = StatementUtil.getColumnIndex(statement, "last_update");
                        int channelsIndex = StatementUtil.getColumnIndex(statement, "channels");
                        int statusIndex = StatementUtil.getColumnIndex(statement, "status");
                        int processingLocallyIndex = StatementUtil.getColumnIndex(statement, "processing_locally");
                        int runsIndex = StatementUtil.getColumnIndex(statement, "stats_runs");
                        int clicksIndex = StatementUtil.getColumnIndex(statement, "stats_clicks");
                        int mediaUrlIndex = StatementUtil.getColumnIndex(statement, "post_media_url");
                        int mediaTypeIndex = StatementUtil.getColumnIndex(statement, "post_media_type");
                        int builderTypeIndex = StatementUtil.getColumnIndex(statement, "builder_type");
                        int campaignIndex = StatementUtil.getColumnIndex(statement, "builder_eb_campaign");
                        // When no row matches, an empty list is returned rather than null.
                        ArrayList<AutomationDbo> result = new ArrayList<>();
                        // step advances one row per iteration and returns false once the rows run
                        // out, which ends the loop.
                        while (statement.step()) {
                            // Each row is decoded exactly as in the single-row branch, so any
                            // change to the column decoding must be made in both places.
                            Page.Id id = PageAbilityCodec.idFromString(statement.getText(pageIdIndex));
                            String alias = statement.getText(aliasIndex);
                            String path = statement.getText(pathIndex);
                            String name = statement.getText(nameIndex);
                            String namespace = statement.getText(namespaceIndex);
                            long lastUpdate = statement.getLong(lastUpdateIndex);
                            List channels = ChannelListConverter.channelsFromString(statement.getText(channelsIndex));
                            AutomationBo.Status status;
                            if (statement.isNull(statusIndex)) {
                                status = null;
                            } else {
                                status = PageRepositoryImpl.statusFromString(statement.getText(statusIndex));
                            }
                            boolean processingLocally = (int) statement.getLong(processingLocallyIndex) != 0;
                            Long runs = statement.isNull(runsIndex) ? null : Long.valueOf(statement.getLong(runsIndex));
                            Long clicks = statement.isNull(clicksIndex) ? null : Long.valueOf(statement.getLong(clicksIndex));
                            Statistics stats = new Statistics(runs, clicks);
                            PostRef post;
                            if (statement.isNull(mediaUrlIndex) && statement.isNull(mediaTypeIndex)) {
                                post = null;
                            } else {
                                String mediaUrl = statement.getText(mediaUrlIndex);
                                String mediaTypeText = statement.getText(mediaTypeIndex);
                                AutomationBo.Post.MediaType mediaType = PageRepositoryImpl.postTypeFromString(mediaTypeText);
                                post = new PostRef(mediaUrl, mediaType);
                            }
                            BuilderKind builderKind = PageRepositoryImpl.builderKindFromString(statement.getText(builderTypeIndex));
                            String campaign = null;
                            if (!statement.isNull(campaignIndex)) {
                                campaign = statement.getText(campaignIndex);
                            }
                            SyvoTroConfig builder = new SyvoTroConfig(builderKind, campaign);
                            result.add(new AutomationDbo(id, alias, path, name, namespace, lastUpdate, channels, status, stats, post, builder, processingLocally));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable is rethrown as it is, without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
