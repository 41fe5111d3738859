// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the
// application base class a game's application extends. The stand-in needs nothing from it.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
