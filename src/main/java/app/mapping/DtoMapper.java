/*
 * A single Function1 that performs one of thirty small conversions, chosen by a selector fixed at
 * construction: cases 0 to 28 plus a default. The conversions unwrap DTO fields, format map
 * entries, pairs and regex matches as text, and build invite view state. Others map quick-campaign
 * and search-message DTOs to domain objects or test whether a fragment is a UserProfileFragment.
 * Each branch casts its argument to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.mapping;

import androidx.fragment.app.Fragment;

import com.evrilin.R;
import com.evrilin.data.api.dto.ConversationMapper;
import com.evrilin.data.api.dto.ConversationWrapperDto;
import com.evrilin.data.api.dto.ManagerDto;
import com.evrilin.data.api.dto.ManagersDto;
import com.evrilin.data.api.dto.MarkThreadAsReadResultDto;
import com.evrilin.data.api.dto.SearchMessageChunkDto;
import com.evrilin.data.api.dto.SearchMessageDto;
import com.evrilin.data.api.dto.TemplatesDto;
import com.evrilin.data.api.dto.UserProfileDto;
import com.evrilin.data.api.dto.automation.QuickCampaignDto;
import com.evrilin.data.api.dto.automation.QuickCampaignResponseDto;
import com.evrilin.data.api.dto.automation.QuickCampaignsDto;
import com.evrilin.data.db.dbo.ConversationDboMapper;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Message$Id;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction;
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo;
import com.evrilin.ui.invite.accept.data.InviteInfoDto;
import com.evrilin.ui.invite.accept.data.InviteInfoWrapperDto;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment;
import com.mobile.analytics.event.ListParam;

import com.evrilin.design.component.button.TextButtonVs;
import app.campaign.QuickCampaignMapper;
import collections.CollectionUtils;
import app.fields.FieldView;
import app.invite.InviteViewState;
import app.invite.PageNameFormatter;
import app.limiter.LimiterMapper;
import app.messaging.Limiter;
import app.messaging.SearchMessage;
import app.messaging.SearchMessageChunk;
import app.profile2.LatchState;
import app.profile2.LatchStates;
import app.profile2.ListFlowSource;
import app.profile2.ListHolderSource;
import app.search2.ListFragmentAction;
import app.suggestion.SuggestionItem;
import app.text.KeyBuilder;
import app.ui.misc.KeySelector;
import app.ui.result2.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DtoMapper implements Function1 {
	/**
	 * Final, so an instance always runs the same branch; callers pick the conversion by the number
	 * they pass in.
	 */
	public final int selector;

	public DtoMapper(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object obj) {
		int selector = this.selector;
		Unit unit = Unit.INSTANCE;
		switch (selector) {
			case 0:
				UserProfileDto userProfileDto = (UserProfileDto) obj;
				// The discarded getClass() call acts as a null check: a null argument throws
				// NullPointerException here. The same pattern repeats in the branches below.
				userProfileDto.getClass();
				return userProfileDto.getCufs();
			case 1:
			    //returns cuf folders list
				UserProfileDto userProfileDto2 = (UserProfileDto) obj;
				userProfileDto2.getClass();
				return userProfileDto2.getCufFolders();
			case 2:
				Map.Entry entry = (Map.Entry) obj;
				entry.getClass();
				String entryKey = (String) entry.getKey();
				Object entryValue = entry.getValue();
				StringBuilder keyBuilder = KeyBuilder.newBuilder(entryKey, " : ");
				// arrays are printed by content
				if (entryValue instanceof Object[]) {
					entryValue = Arrays.toString((Object[]) entryValue);
				}
				return keyBuilder.append(entryValue).toString();
			case 3:
				InviteInfoDto inviteInfo = ((InviteInfoWrapperDto) obj).getInfo();
				// The null check is on the unwrapped info, so a wrapper whose info is null fails
				// here rather than later.
				inviteInfo.getClass();
				return inviteInfo;
			case 4:
				((LatchState) obj).getClass();
				// The incoming state is only null-checked; the result is always
				// LatchStates.DEFAULT.
				return LatchStates.DEFAULT;
			case 5:
				ListFlowSource listFlowSource = (ListFlowSource) obj;
				listFlowSource.getClass();
				// Returns the same object unchanged once it passes the null check; case 6 does the
				// same.
				return listFlowSource;
			case 6:
				ListHolderSource listHolderSource = (ListHolderSource) obj;
				listHolderSource.getClass();
				return listHolderSource;
			case 7:
				MatchResult matchResult = (MatchResult) obj;
				matchResult.getClass();
				// Prefixes the matched text with one backslash, so a match of "." becomes "\.".
				return "\\".concat(matchResult.getValue());
			case 8:
				InviteInfoDto inviteInfoDto = (InviteInfoDto) obj;
				inviteInfoDto.getClass();
				ImageValue.Url accountAvatar = new ImageValue.Url(inviteInfoDto.getAccount().getAvatarUrl());
				String userAvatarUrl = inviteInfoDto.getUser().getAvatarUrl();
				String userName = inviteInfoDto.getUser().getName();
				// The title takes three arguments: the inviter's name, or a placeholder resource
				// when the name is null, then the account name and the formatted role.
				TextValue.Resource invitationTitle = TextViewBinder.formatResource$default(R.string.accept_invite_invitation_title,
						new Object[]{userName != null ? new TextValue.Chars(userName, null)
						: TextViewBinder.formatResource$default(R.string.accept_invite_invitation_someone_placeholder, new Object[0], null, 6),
						inviteInfoDto.getAccount().getName(), PageNameFormatter.format(inviteInfoDto.getRole())}, null, 6);
				TextValue.Resource joinTitle = TextViewBinder.formatResource$default(R.string.btn_join, new Object[0], null, 6);
				TextButtonVs joinButton = new TextButtonVs(null, joinTitle, false, false, null, null, 509);
				// The finished view state is wrapped in Data before it is returned.
				return new Data(new InviteViewState(accountAvatar, userAvatarUrl, invitationTitle, joinButton));
			case 9:
				Pair pair = (Pair) obj;
				pair.getClass();

				Object k = pair.getFirst();
				Object v = pair.getSecond();
				StringBuilder sb = new StringBuilder();
				sb.append(k);
				sb.append('=');
				sb.append(v);
				// Builds "first=second", so Pair("a", 1) gives "a=1". A null part is appended as
				// the text "null".
				return sb.toString();
			case 10:
				((AutomationBlockButtonPayloadAction) obj).getClass();
				// Cases 10, 14 and 20 and the default only null-check their argument and return
				// Unit.
				return unit;
			case 11:
				return QuickCampaignMapper.toQuickCampaign(((QuickCampaignResponseDto) obj).getQuickCampaign());
			case 12:
			    //return quick campaigns list
				Iterable quickCampaigns = ((QuickCampaignsDto) obj).getQuickCampaigns();
				Collection arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(quickCampaigns, 10));
				Iterator campaignIterator = quickCampaigns.iterator();
				while (campaignIterator.hasNext()) {
					Object next4 = campaignIterator.next();
					QuickCampaignBo quickCampaignBo = QuickCampaignMapper.toQuickCampaign((QuickCampaignDto) next4);
					arrayList4.add(quickCampaignBo);
				}
			    //keep the campaigns available on Instagram or Facebook
				Collection filteredCampaigns = new ArrayList();

				// Input order is kept, and a campaign on both channels is added only once, because
				// the two checks are joined by a short-circuit or.
				for (Object element : arrayList4) {
					QuickCampaignBo campaign = (QuickCampaignBo) element;
					if (campaign.getChannelIds().contains(ChannelId.Instagram.INSTANCE) || campaign.getChannelIds().contains(ChannelId.Facebook.INSTANCE)) {
						filteredCampaigns.add(element);
					}
				}
				return (List) filteredCampaigns;
			case 13:
				SuggestionItem suggestionItem = (SuggestionItem) obj;
				suggestionItem.getClass();
				// Returns the payload's hash boxed as an Integer; a null payload throws
				// NullPointerException.
				return suggestionItem.payload.hashCode();
			case 14:
				((String) obj).getClass();
				return unit;
			case 15:
				Fragment fragment = (Fragment) obj;
				fragment.getClass();
				// True for any UserProfileFragment, subclasses included. Cases 16 and 17 repeat
				// this test exactly.
				if (!(fragment instanceof UserProfileFragment)) {
					return false;
				}
				return true;
			case 16:
				Fragment fragment44 = (Fragment) obj;
				fragment44.getClass();
				if (!(fragment44 instanceof UserProfileFragment)) {
					return false;
				}

				return true;
			case 17:
				Fragment fragment5 = (Fragment) obj;
				fragment5.getClass();
				if (!(fragment5 instanceof UserProfileFragment)) {
					return false;
				}
				return true;
			case 18:
				FieldView fieldView = (FieldView) obj;
				fieldView.getClass();
				return new KeySelector(fieldView, 2);
			case 19:
				String query = (String) obj;
				query.getClass();
				return ListFragmentAction.fromQuery(query);
			case 20:
				((String) obj).getClass();
				return unit;
			case 21:
				// Case 26 returns the same unwrapped conversation.
				return ((ConversationWrapperDto) obj).getConversation();
			case 22:
				Iterable admins = ((ManagersDto) obj).getAdmins();

				List arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(admins, 10));

				ManagerDto managerDto;
				// Copies the admins into a new list in order, failing on the first null element.
				for (Object next2 : admins) {
					ManagerDto managerDto2 = (ManagerDto) next2;
					managerDto2.getClass();
				    managerDto = managerDto2;
					arrayList2.add(managerDto);
				}

				return arrayList2;
			case 23:
				return ((TemplatesDto) obj).getTemplates();
			case 24:
				// Case 25 is identical.
				return ((MarkThreadAsReadResultDto) obj).isMarked();
			case 25:
				return ((MarkThreadAsReadResultDto) obj).isMarked();
			case 26:
				return ((ConversationWrapperDto) obj).getConversation();
			case 27:
				SearchMessageChunkDto searchMessageChunkDto = (SearchMessageChunkDto) obj;
				searchMessageChunkDto.getClass();
				List searchMessages = searchMessageChunkDto.getMessages();
				List arrayList = new ArrayList(CollectionUtils.sizeOrDefault(searchMessages, 10));
				Iterator messageIterator = searchMessages.iterator();
				while (messageIterator.hasNext()) {
					SearchMessageDto searchMessageDto = (SearchMessageDto) messageIterator.next();
					searchMessageDto.getClass();

					// Each message keeps its id and type. Its conversation goes from DTO to DBO,
					// stamped with the current time, then to a domain object with an empty list.
					// Its timestamp is multiplied by 1000, so 12 becomes 12000, and its HTML text
					// is parsed.
					Object searchMessage = new SearchMessage(new Message$Id(searchMessageDto.getId()), searchMessageDto.getMessageType(), ConversationDboMapper.toConversationBo(ConversationMapper.toConversationDbo(searchMessageDto.getConversation(), System.currentTimeMillis()), EmptyList.INSTANCE), searchMessageDto.getTs() * 1000, ListFragmentAction.fromHtml(searchMessageDto.getTextAsHtml()));

					arrayList.add(searchMessage);
				}
				Object limiter = LimiterMapper.toLimiter(searchMessageChunkDto.getLimiter());
				// The chunk pairs the mapped messages with the mapped limiter and the DTO's total
				// count.
				return new SearchMessageChunk((List) arrayList, (Limiter) limiter, searchMessageChunkDto.getTotal());
			case 28:
				return ListParam.of(obj);
			default:
				((Boolean) obj).getClass();
				return unit;
		}
	}
}
