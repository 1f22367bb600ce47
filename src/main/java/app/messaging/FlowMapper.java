/*
 * Converts a FlowShortDto into a FlowShortBo, copying ns, name and sent count unchanged and
 * turning each channel string into a ChannelId.
 */
package app.messaging;

import com.evrilin.data.api.dto.FlowShortDto;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ChannelIdResolver;

import collections.CollectionUtils;

import java.util.ArrayList;

public abstract class FlowMapper {

    public static final FlowShortBo toFlow(FlowShortDto dto) {
        String ns = dto.getNs();
        String name = dto.getName();
        int sent = dto.getSent();
        Iterable<String> iterable = (Iterable)dto.getChannels();
        ChannelIdResolver resolver = ChannelId.Companion;
        // Initial capacity comes from CollectionUtils.sizeOrDefault, with 10 passed as the
        // default.
        ArrayList arrayList = new ArrayList<ChannelId>(CollectionUtils.sizeOrDefault(iterable, 10));
        for(String str: iterable) {
            // One ChannelId is added per input string, in the same order as the DTO's channels.
            arrayList.add(ChannelIdResolver.findChannelId(str));
        }
        return new FlowShortBo(ns, name, sent, arrayList);
    }
}
