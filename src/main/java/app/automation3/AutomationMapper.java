/*
 * Converts automations between three shapes: the network AutomationDto, the domain AutomationBo
 * and the stored AutomationDbo. fromDto and fromEntity build a domain object and fill a missing
 * run count with 0. toEntity goes the other way and needs the page id and alias that the domain
 * object lacks. Status strings, media types and builder types are normalized here, and
 * unrecognized text falls back to an Unknown value rather than failing.
 */
package app.automation3;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowMappersKt;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.list2.base.data.AutomationDto;

import java.util.List;
import java.util.Locale;

import automation.model.AutomationBo;
import automation.model.AutomationStatus;
import automation.model.Post;
import automation.model.PostType;
import errors.ErrorReporter2;

public abstract class AutomationMapper {
    public static final AutomationStatus toStatus(String status) {
        // The hash comparison only narrows the candidates, and equals confirms the match. Matching
        // is exact and case-sensitive, so "live" gives Live, but "LIVE" or any other text gives
        // Unknown.
        int hashCode = status.hashCode();
        if (hashCode != -1884319283) {
            if (hashCode != 3322092) {
                if (hashCode == 95844769 && status.equals("draft")) {
                    return AutomationStatus.Draft;
                }
            } else if (status.equals("live")) {
                return AutomationStatus.Live;
            }
        } else if (status.equals("stopped")) {
            return AutomationStatus.Stopped;
        }
        return AutomationStatus.Unknown;
    }

    public static final AutomationBo fromDto(AutomationDto automationDto) {
        String path = automationDto.getPath();
        String name = automationDto.getFlow().getName();
        String namespace = automationDto.getFlow().getNamespace();
        long lastUpdate = automationDto.getLastUpdate();
        List channelIds = FlowMappersKt.toChannelIds(automationDto.getFlow());
        AutomationDto.Statistics stats = automationDto.getStats();
        Long runs = stats.getRuns();
        // A missing run count becomes 0, while clicks stay nullable.
        automation.model.Statistics statistics = new automation.model.Statistics(runs != null ? runs.longValue() : 0L, stats.getClicks());
        String status = automationDto.getStatus();
        // A missing status stays null rather than becoming Unknown.
        AutomationStatus automationStatus = status != null ? toStatus(status) : null;
        BuilderType builderType = FlowMappersKt.toBuilderType(automationDto.getFlow().getSyvoTro());
        Post post = null;
        AutomationDto.PostData postData = automationDto.getPostData();
        // A post is built only when the DTO has a media URL; a media type on its own is dropped.
        if (postData != null) {
            String mediaUrl = postData.getMediaUrl();
            if (mediaUrl != null) {
                PostType postType;
                String mediaType = postData.getMediaType();
                // The media type is upper-cased with Locale.ROOT before matching, so "video" maps
                // to Video, "CAROUSEL_ALBUM" maps to Carousel, and a null or unlisted type maps to
                // Unknown.
                switch (mediaType != null ? mediaType.toUpperCase(Locale.ROOT) : "") {
                    case "CAROUSEL_ALBUM":
                        postType = PostType.Carousel;
                        break;
                    case "IMAGE":
                        postType = PostType.Image;
                        break;
                    case "VIDEO":
                        postType = PostType.Video;
                        break;
                    default:
                        postType = PostType.Unknown;
                        break;
                }
                post = new Post(mediaUrl, postType);
            }
        }
        // DTOs carry no processing-locally flag, so it is set to false here.
        return new AutomationBo(path, name, namespace, lastUpdate, channelIds, automationStatus, statistics, builderType, post, false);
    }

    /**
     * Rebuilds the domain object from a stored row, passing status and channels through unchanged.
     */
    public static final AutomationBo fromEntity(AutomationDbo automationDbo) {
        automation.model.Statistics statistics;
        Post post;
        String str = automationDbo.path;
        String str2 = automationDbo.name;
        String str3 = automationDbo.namespace;
        long j = automationDbo.lastUpdate;
        List list = automationDbo.channels;
        Statistics statistics2 = automationDbo.stats;
        Long l = statistics2.runs;
        if (l != null) {
            statistics = new automation.model.Statistics(l.longValue(), statistics2.clicks);
        } else {
            statistics = new automation.model.Statistics(0L, statistics2.clicks);
        }
        AutomationStatus automationStatus = automationDbo.status;
        SyvoTroConfig syvoTroConfig = automationDbo.builder;
        // Ordinal 0 is BasicBuilder and ordinal 1 is WebSyvoTro, matching the order of
        // BuilderKind; any other ordinal is reported and the method returns null.
        int i = syvoTroConfig.type.ordinal();
        BuilderType webSyvoTro;
        if (i != 0) {
            if (i != 1) {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            String subtype = syvoTroConfig.syvoTroCampaign;
            if (subtype == null) {
                // A stored NULL campaign becomes an empty subtype, so WebSyvoTro always receives a
                // non-null string.
                subtype = "";
            }
            webSyvoTro = new BuilderType.WebSyvoTro(subtype);
        } else {
            webSyvoTro = BuilderType.BasicBuilder.INSTANCE;
        }
        PostRef postRef = automationDbo.post;
        // Post fields are copied directly, with no media-type conversion for stored rows.
        if (postRef != null) {
            post = new Post(postRef.image, postRef.type);
        } else {
            post = null;
        }
        // Unlike fromDto, this passes the stored processing-locally flag through.
        return new AutomationBo(str, str2, str3, j, list, automationStatus, statistics, webSyvoTro, post, automationDbo.isProcessingLocally);
    }

    /**
     * The caller supplies the page id and alias, which become the row's page_id and alias columns.
     * The domain statistics are copied field by field into the stored Statistics.
     */
    public static final AutomationDbo toEntity(AutomationBo automationBo, Page.Id pageId, String alias) {
        BuilderKind builderKind;
        String str = automationBo.path;
        String str2 = automationBo.name;
        String str3 = automationBo.namespace;
        long j = automationBo.lastUpdate;
        List list = automationBo.channels;
        automation.model.Statistics statistics = automationBo.stats;
        Statistics statistics2 = new Statistics(statistics.runs, statistics.clicks);
        AutomationStatus automationStatus = automationBo.status;
        Post post = automationBo.post;
        PostRef postRef = null;
        if (post != null) {
            postRef = new PostRef(post.image, post.type);
        }
        BuilderType builderType = automationBo.builderType;
        // A null builder type is saved as BasicBuilder.
        if (builderType == null || builderType instanceof BuilderType.BasicBuilder) {
            builderKind = BuilderKind.BasicBuilder;
        } else {
            if (builderType instanceof BuilderType.WebSyvoTro) {
                builderKind = BuilderKind.WebSyvoTro;
            } else {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
        }
        // The campaign is kept only for WebSyvoTro, and the processing-locally flag is always
        // written as false.
        return new AutomationDbo(pageId, alias, str, str2, str3, j, list, automationStatus, statistics2, postRef, new SyvoTroConfig(builderKind, builderType instanceof BuilderType.WebSyvoTro ? ((BuilderType.WebSyvoTro) builderType).getSubtype() : null), false);
    }
}
