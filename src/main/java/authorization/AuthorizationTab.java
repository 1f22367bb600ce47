package authorization;

/**
 * The tab of the channel-connection screen a connect flow starts from. The order is read by
 * AnalyticsParamMappersKt.toSourceParamFromAuthTab (ordinal 0 "authorization", 1 "accountChannels").
 */
public enum AuthorizationTab {
    AUTHORIZATION,
    ACCOUNT_CHANNELS
}
