/*
 * Writes one recent entry to the recents table with INSERT OR REPLACE, so under SQLite rules a row
 * that clashes on a key or unique column is replaced instead of failing. The id, page id as a
 * string, timestamp, content as JSON or NULL, and channel name are bound in column order.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import com.google.android.gms.internal.measurement.z3_2;

import pagejson.MoshiHolder;
import pagejson.PageAbilityCodec;

import androidx.sqlite.SQLiteStatement;

import app.ui.attachments.ComposeUtils;

public final class RecentInsertAdapter extends z3_2 {
    public final RecentDaoImpl dao;

    public RecentInsertAdapter(RecentDaoImpl recentDaoImpl) {
        this.dao = recentDaoImpl;
    }

    @Override
    public final String q() {
        return "INSERT OR REPLACE INTO `recents` (`id`,`page_id`,`timestamp`,`content`,`channel`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void j(SQLiteStatement sqlStatement, Object entity) {
        RecentDto recentDto = (RecentDto) entity;
        String jsonObjectEncode$default;
        sqlStatement.bindText(1, recentDto.getId());
        sqlStatement.bindText(2, PageAbilityCodec.idToString(recentDto.getPageId()));
        sqlStatement.bindLong(3, recentDto.getTimestamp());
        // The Moshi holder is read from the dao's property on every bind, so encoding uses the
        // dao's shared instance.
        MoshiHolder moshiHolder = (MoshiHolder) this.dao.moshiLazy.getValue();
        RecentDto.Content content = recentDto.getContent();
        // Content is stored as JSON, or NULL when absent.
        if (content != null) {
            jsonObjectEncode$default = moshiHolder.moshi.adapter(RecentDto.Content.class).toJson(content);
        } else {
            jsonObjectEncode$default = null;
        }
        if (jsonObjectEncode$default == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindText(4, jsonObjectEncode$default);
        }
        // The channel column stores the name given by ComposeUtils, not the ChannelId object.
        sqlStatement.bindText(5, ComposeUtils.channelName(recentDto.getChannelId()));
    }
}
