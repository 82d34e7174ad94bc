/*
 * Pre-initialises the Umeng SDK as soon as the application process starts, and offers a method
 * that registers WeChat credentials chosen by the installed package name. onCreate runs the base
 * Application setup and then calls initUMeng. onCreate does not call SetWechatID, so WeChat
 * credentials are registered only when something else invokes it.
 */
package com.selnoren.locojoy.migu;

import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class LocojoyBaseMutilApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        // The base class setup must finish before any SDK receives this application as its
        // context.
        super.onCreate();
        initUMeng();
    }

    public void initUMeng(){
        // This only pre-initialises Umeng. The arguments are the app key and a channel label.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    // Picks the WeChat app id and secret that belong to the channel build's package name.
    public void SetWechatID() {
        // This stays null if the package lookup below throws.
        String packageName = null;
        try {
            // The lookup is for this app's own package, so the name returned is the one the
            // current channel build was installed under.
            packageName = this.getPackageManager().
                    getPackageInfo(this.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        switch (packageName) {
            // A String switch compares with equals, so each case must match a package name
            // exactly, including case.
            case "com.selnoren.blocks.lenovo":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_LENOVO", "YOUR_WECHAT_APP_SECRET_LENOVO");
                break;
            case "com.selnoren.blocks.coolpad":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_COOLPAD", "YOUR_WECHAT_APP_SECRET_COOLPAD");
                break;
            case "com.selnoren.blocks.mi":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_MI", "YOUR_WECHAT_APP_SECRET_MI");
                break;
            case "com.selnoren.blocks.mz":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_MZ", "YOUR_WECHAT_APP_SECRET_MZ");
                break;
            case "com.selnoren.blocks.pptv":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_PPTV", "YOUR_WECHAT_APP_SECRET_PPTV");
                break;
            case "com.selnoren.blocks.sina":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_SINA", "YOUR_WECHAT_APP_SECRET_SINA");
                break;
            case "com.selnoren.blocks.vivo":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_VIVO", "YOUR_WECHAT_APP_SECRET_VIVO");
                break;
            case "com.selnoren.blocks.tencent":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_TENCENT", "YOUR_WECHAT_APP_SECRET_TENCENT");
                break;
            case "com.selnoren.blocks.aorayyh":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_AORAYYH", "YOUR_WECHAT_APP_SECRET_AORAYYH");
                break;
            case "com.selnoren.blocks.anzhi":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_ANZHI", "YOUR_WECHAT_APP_SECRET_ANZHI");
                break;
            case "com.selnoren.blocks.baidu":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_BAIDU", "YOUR_WECHAT_APP_SECRET_BAIDU");
                break;
            case "com.selnoren.blocks.egame":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_EGAME", "YOUR_WECHAT_APP_SECRET_EGAME");
                break;
            case "com.selnoren.blocks.jinli":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_JINLI", "YOUR_WECHAT_APP_SECRET_JINLI");
                break;
            case "com.selnoren.blocks.youku":
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_YOUKU", "YOUR_WECHAT_APP_SECRET_YOUKU");
                break;
            // Any package name not listed above, for example a build under a new application id,
            // falls back to the default credentials.
            default:
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_DEFAULT", "YOUR_WECHAT_APP_SECRET_DEFAULT");
                break;
        }
    }
}
