/*
 * Acts as the application class that passes each lifecycle event on to a second Application built
 * by reflection from a fixed class name. attachBaseContext creates that delegate once, calls its
 * setApplication with this wrapper, and then invokes its attachBaseContext reflectively. If the
 * delegate could not be built, a static hook that only logs runs instead. Each later callback runs
 * the superclass first and then repeats the call on the delegate when one exists.
 */
package com.zenmelin.android.channels.Info;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenmelin.sdk.utils.Log.Logs;
import com.quicksdk.QuickSdkApplication;

import java.lang.reflect.Method;

public class LTBase_Channels_Application extends QuickSdkApplication {
    /**
     * Fully qualified name loaded with Class.forName. The class needs a public no-argument
     * constructor and public setApplication(Application) and attachBaseContext(Context) methods,
     * because lookup goes through getMethod.
     */
    private static final String Application_Name = "com.zenmelin.sdk.base.application.LTSdkApplication";

    /**
     * Delegate created in attachBaseContext. It stays null if loading or construction failed, and
     * every forwarding callback checks for that.
     */
    private Application mBaseApplication;

    @Override
    public void onCreate() {
        super.onCreate();


        Logs.i("LTBaseSDKLog", "LTBase_Channels_Application, onCreate");

        // The delegate's onCreate runs after the superclass's and before the static Init hook.
        if (mBaseApplication != null) {
            mBaseApplication.onCreate();
        }

        Init(this);

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Logs.i("LTBaseSDKLog", "LTBase_Channels_Application, attachBaseContext");

        // Keeps the delegate from being built twice if attachBaseContext is entered again.
        if (mBaseApplication == null)
        {
            mBaseApplication = (Application)init_Application(Application_Name,
                    "setApplication",
                    new Class[]{Application.class},
                    this);
        }

        if (mBaseApplication != null)
        {
            // Passes this wrapper, not the incoming base, as the Context argument to the
            // delegate's attachBaseContext.
            Application_invoke(mBaseApplication, Application_Name,
                    "attachBaseContext",new Class[]{Context.class},
                    this);
        }else{
            attachBaseContext(this, base);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        if (mBaseApplication != null) {
            mBaseApplication.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mBaseApplication != null) {
            mBaseApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mBaseApplication != null) {
            mBaseApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (mBaseApplication != null) {
            mBaseApplication.onTrimMemory(level);
        }
    }

    //需要什么系统服务在此创建
    public static void Init(Context context)
    {
        Logs.i("LTBaseSDKLog", "LTBase_Channels_Application, Init");
    }

    public static void attachBaseContext(Application context, Context base)
    {
        Logs.i("LTBaseSDKLog", "LTBase_Channels_Application, attachBaseContext");
    }

    /**
     * Builds an instance with newInstance and calls funcName on it. Every exception is logged and
     * swallowed. The result is null when the class cannot be loaded or built, but a failure inside
     * the follow-up call still returns the new instance, because Application_invoke catches its
     * own errors.
     */
    private Object init_Application(String className, String funcName, Class<?>[] ClassTypes, Object... values) {
        Object init_Application = null;
        try {
            Class aClass = Class.forName(className);

            if (aClass != null) {
                init_Application = aClass.newInstance();

                Application_invoke(init_Application, className, funcName,ClassTypes, values);
            }

        } catch (InstantiationException e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application base InstantiationException e = " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application base IllegalAccessException e = " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application base ClassNotFoundException e = " + e.getMessage());
        } catch (Exception e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application base Exception e = " + e.getMessage());
        }

        return init_Application;
    }

    private void Application_invoke(Object init_Application,String className, String funcName, Class<?>[] ClassTypes, Object... values)
    {
        try {
            Class aClass = Class.forName(className);

            if (aClass != null) {
                // getMethod matches public methods only, including inherited ones, by exact
                // parameter types.
                Method aclass_method = aClass.getMethod(funcName, ClassTypes);
                Logs.i("LTBaseSDKLog", " LTBase_Channels_Application Application_invoke init_Application = " + init_Application);

                if (init_Application != null)
                {
                    // values is passed as the varargs array, so its elements become the method's
                    // arguments in order.
                    aclass_method.invoke(init_Application, values);
                }
            }

        } catch (IllegalAccessException e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application Application_invoke IllegalAccessException e = " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application Application_invoke ClassNotFoundException e = " + e.getMessage());
        } catch (Exception e) {
            Logs.i("LTBaseSDKLog", " LTBase_Channels_Application Application_invoke Exception e = " + e.getMessage());
        }
    }
}
