package os.sdk.usersource.usersourcesdk.enums;

/**
 * LANG_EG stands for Arabic; LANG_OTH covers any language not listed.
 */
public enum PhoneLanguage {
    LANG_KR , //韩语
    LANG_JP , //日语
    LANG_ZHTW , //中文繁体
    LANG_RU , //俄罗斯
    LANG_PT , //葡萄牙
    LANG_ID , //印尼
    LANG_PH , //菲律宾
    LANG_MX , //墨西哥
    LANG_TH , //泰语
    LANG_VN , //越南语
    LANG_DE , //德语
    LANG_FR , //法语
    LANG_TR , //土耳其
    LANG_EG , //埃及实际为阿拉伯语
    LANG_OTH //其他不在列表中的
}
