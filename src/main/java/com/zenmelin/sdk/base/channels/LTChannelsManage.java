/*
 * Holds the one channel adapter for the process. The first getInstance call reads the class name
 * from LTBase_Channels_Info and creates the adapter by reflection. A failure there is only logged,
 * and getChannels then returns null for good, since the constructor never runs again.
 */
package com.zenmelin.sdk.base.channels;

import com.zenmelin.android.channels.Info.LTBase_Channels_Info;
import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Makes the channel adapter that LTBase_Channels_Info names (package + "." + class), once, and
 * hands the base SDK's calls on to it.
 */
public class LTChannelsManage {
    private static LTChannelsManage instance;

    private LTChannelsBaseInterface mChannels;

    public static LTChannelsManage getInstance() {
        if (instance == null) {
            instance = new LTChannelsManage();
        }
        return instance;
    }

    private LTChannelsManage() {
        LTBase_Channels_Info info = new LTBase_Channels_Info();
        // For example, package "a.b" and class "C" give "a.b.C". The class must exist, extend
        // LTChannelsBaseInterface and have an accessible no-argument constructor, or the catch
        // below runs.
        String className = info.getPackageName() + "." + info.getClassName();
        try {
            mChannels = (LTChannelsBaseInterface) Class.forName(className).newInstance();
            Logs.i(LTBaseConstant.LTLogTag, "LTChannelsManage " + className + " ver = " + info.getChannelsVer());
        } catch (Exception e) {
            // Without its adapter the channel stays null.
            Logs.i(LTBaseConstant.LTLogTag, "LTChannelsManage load " + className + " e = " + e);
        }
    }

    //当前渠道
    public LTChannelsBaseInterface getChannels() {
        return mChannels;
    }

    public void LoginVerifySuccess() {
        // Without an adapter this does nothing, and LoginCallback still goes on to report
        // LoginSuccess.
        if (mChannels != null) {
            mChannels.LoginVerifySuccess();
        }
    }
}
