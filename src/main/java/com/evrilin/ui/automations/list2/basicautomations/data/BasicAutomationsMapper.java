/*
 * Maps one channel's basic-automation response into a list item in three possible shapes. If the
 * entry has data, the flow's name, namespace, timestamp, channel flags, status, statistics and
 * builder type are copied into a ChannelAutomationData. If there is no data, the error title is
 * searched for known substrings. A title containing "channel_disabled" gives ChannelNotConnected,
 * and either of two not-found substrings gives ChannelNotFound. All other inputs give null.
 */
package com.evrilin.ui.automations.list2.basicautomations.data;

import app.automation.channel.AutomationItemData;
import app.automation.channel.ChannelAutomationData;
import app.automation.channel.ChannelNotConnected;
import app.automation.channel.ChannelNotFound;
import app.automation3.AutomationMapper;
import automation.model.AutomationBo;
import automation.model.Statistics;

import strings.StringUtils2;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.automation.FlowMappersKt;
import com.evrilin.ui.automations.list2.base.data.AutomationDto;

public abstract class BasicAutomationsMapper {
    /**
     * Converts one channel's basic-automation entry into list data, preferring the data block when
     * present and otherwise interpreting the error title.
     */
    public static final AutomationItemData toAutomationItem(BasicAutomationsDto.BasicAutomation basicAutomations, ChannelId channelId) {
        channelId.getClass();
        BasicAutomationsDto.BasicAutomation.Data data = basicAutomations.getData();
        // Data wins over any error: when data is present the error field is not inspected at all.
        if (data != null) {
            BasicAutomationsDto.BasicAutomation.Data.Flow flow = basicAutomations.getData().getFlow();
            // The flow inside the data block is required; a null flow throws NullPointerException
            // here.
            flow.getClass();
            // The last-update value is scaled by 1000, e.g. 1700000000 becomes 1700000000000; the
            // product is a long, so the scaling cannot overflow an int.
            long updatedAt = flow.getLastUpdate() * 1000;
            String namespace = flow.getNamespace();
            String name = flow.getName();
            String status = flow.getStatus();
            return new ChannelAutomationData(
                    channelId,
                    new AutomationBo(
                            "",
                            name,
                            namespace,
                            updatedAt,
                            kotlin.collections.c_2.Q(
                                    flow.getHasFbChannel() ? ChannelId.Facebook.INSTANCE : null,
                                    flow.getHasIgChannel() ? ChannelId.Instagram.INSTANCE : null,
                                    flow.getHasSmsChannel() ? ChannelId.Sms.INSTANCE : null,
                                    flow.getHasTgChannel() ? ChannelId.Telegram.INSTANCE : null,
                                    flow.getHasWaChannel() ? ChannelId.Whatsapp.INSTANCE : null,
                                    flow.getHasTtChannel() ? ChannelId.TikTok.INSTANCE : null),
                            status != null ? AutomationMapper.parseStatus(status) : null,
                            new Statistics(flow.getStats().getRuns() != null ? flow.getStats().getRuns().longValue() : 0L, flow.getStats().getClicks()),
                            FlowMappersKt.toBuilderType(flow.getSyvoTro()),
                            null, false));
        }
        BasicAutomationsDto.BasicAutomation.Error error = basicAutomations.getError();
        // A title containing "channel_disabled" means the channel is not connected; any other
        // error, or no error at all, falls through to the checks below.
        if (error == null || !StringUtils2.contains(error.getTitle(), "channel_disabled", false)) {
            BasicAutomationsDto.BasicAutomation.Error error2 = basicAutomations.getError();
            if (error2 != null) {
                String title = error2.getTitle();
                // Either of these substrings marks the automation as not found for this channel.
                String[] substrings = {"default_reply_not_found", "follow_to_dm_not_found"};
                // Unlike the check above, a null title here throws NullPointerException instead of
                // reaching the substring tests.
                title.getClass();

                for (String substring : substrings) {
                    if (StringUtils2.contains(title, substring, false)) {
                        return new ChannelNotFound(channelId);
                    }
                }
                // An error whose title matches none of the known substrings maps to null, the same
                // result as having neither data nor error.
                return null;
            }
            return null;
        }
        return new ChannelNotConnected(channelId);
    }
}
