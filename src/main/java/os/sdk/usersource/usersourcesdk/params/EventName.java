/*
 * Builds analytics event names by appending a fixed suffix to the game name in one shared
 * StringBuffer, then trimming the buffer back to the bare name so the next call starts clean.
 * setGameName must run before any getter, because it creates the buffer. An eventVersion string is
 * stored alongside for callers to check and read. Getters that take arguments join them with
 * underscores after the suffix.
 */
package os.sdk.usersource.usersourcesdk.params;

import os.sdk.usersource.usersourcesdk.utils.LogUtil;

public class EventName {

    /**
     * Defaults to the text "gameName", but the buffer stays null until setGameName runs.
     */
    private static String gameName = "gameName";
    private static String eventVersion;

    private final static String LEVEL = "_level_play";
    private final static String LUCK_BALANCE = "_luck_balance";
    private final static String LUCK_BALANCE_ = "_luck_balance_";

    private final static String AF_CHANNEL_BUY = "_af_channel_buy";
    private final static String AF_SAFE_CHANNEL = "_af_safe_channel"; //安全渠道
    private final static String AF_SUCC = "_af_succ"; //AF广告归因成功
    private final static String AF_FAIL = "_af_fail"; //AF广告归因失败

    private final static String GAMETIME = "_gametime";



    /**
     * Between calls this holds exactly gameName; every getter depends on that length to trim its
     * suffix back off.
     */
    private static StringBuffer stringBuffer;

    //检查事件是否存在eventVersion字段
    public static boolean checkEventVersion(){
        // True once setEventVersion has stored a non-null value; the field starts as null.
        if (eventVersion == null){
            return false;
        }else{
            return true;
        }
    }

    public static void setEventVersion(String eventVersion){
        EventName.eventVersion = eventVersion;
    }

    public static String getEventVersion(){
        return eventVersion;
    }

    /**
     * Replaces the buffer with a fresh one holding only the new name; gameName and the buffer
     * change together so the trim length stays correct.
     */
    public static void setGameName(String gameName) {
        EventName.gameName = gameName;
        stringBuffer = new StringBuffer(gameName);
    }

    /**
     * 购买渠道(normal)
     */
    public static String getAfChannelBuy() {
        String eventName = stringBuffer.append(AF_CHANNEL_BUY).toString();
        //每次返回eventName时,为保证eventName正确性,都需要把重新初始化eventName
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    /**
     * 安全使用渠道(ok)【渠道已经成功即可】
     */
    public static String getAfSafeChannel() {
        String eventName = stringBuffer.append(AF_SAFE_CHANNEL).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    /**
     * 渠道信息参数【渠道已经成功即可】
     */
    public static String getAfSucc() {
        String eventName = stringBuffer.append(AF_SUCC).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    public static String getAfFail() {
        String eventName = stringBuffer.append(AF_FAIL).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    public static String getLuckBalance() {
        String eventName = stringBuffer.append(LUCK_BALANCE).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    /**
     * 根据下注前后的余额,返回eventName
     */
    public static String getLuckBalance_balance(String balance, String betTotal) {
        // For game name "slots", balance "100" and betTotal "20" this yields
        // "slots_luck_balance_100_20".
        String eventName = stringBuffer.append(LUCK_BALANCE_).append(balance).append("_").append(betTotal).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        LogUtil.d("trackLuckBalance:", "eventName:" + eventName);
        return eventName;
    }

    public static String getLEVEL() {
        String eventName = stringBuffer.append(LEVEL).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }

    public static String getGameTime() {
        String eventName = stringBuffer.append(GAMETIME).toString();
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        return eventName;
    }


    /**
     * 获取玩家次数时间
     */
    public static String getGameTime_Count(long count) {
        // For game name "slots" and count 5 this yields "slots_gametime_5", the name AlarmManager
        // sends at its fifth tick.
        String eventName = stringBuffer.append(GAMETIME).append("_").append(count).toString();
        // Deleting from gameName.length() to the end trims "slots_gametime_5" back to "slots".
        stringBuffer.delete(gameName.length(), stringBuffer.length());
        LogUtil.d("getGameTime_Count:", "eventName:" + eventName);
        return eventName;
    }
}
