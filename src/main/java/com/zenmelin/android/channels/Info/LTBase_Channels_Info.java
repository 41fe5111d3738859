package com.zenmelin.android.channels.Info;

/**
 * Fixed channel description. The package and class name together give LTBase_YouMeng_Charging in
 * com.zenmelin.android.channels.YouMeng.
 */
public class LTBase_Channels_Info {
    public static final String CHANNELS_VER = "10587.001";//渠道版本号

    public static final String Other_VER = "v2.7.4";//第三方版本号

    private static final String PackageName = "com.zenmelin.android.channels.YouMeng";//渠道包名

    private static final String ClassName = "LTBase_YouMeng_Charging";//渠道类名

    //获取渠道包名
    public String getPackageName() {
        return PackageName;
    }

    //获取渠道类名
    public String getClassName() {
        return ClassName;
    }

    //获取渠道版本号
    public String getChannelsVer() {
        return CHANNELS_VER;
    }


}
