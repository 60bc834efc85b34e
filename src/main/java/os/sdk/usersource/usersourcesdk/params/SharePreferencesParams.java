package os.sdk.usersource.usersourcesdk.params;

/**
 *
 * 投放媒体：mediaSource
 * 广告活动：campaign
 */
public class SharePreferencesParams extends BaseParams {

    /**
     * Prefix for buy-channel preference keys.
     */
    public static final String BuyChannelMap = "BuyChannelMap";// 前缀
    public static final String SP_CAMPAIGN = "sp_campaign";// MMP 广告活动投放渠道信息 投放效果跟踪
    public static final String SP_MEDIA_SOURCE = "sp_media_source"; //MMP 投放媒体 投放效果跟踪



}
