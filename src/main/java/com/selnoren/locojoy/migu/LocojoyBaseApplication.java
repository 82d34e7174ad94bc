/*
 * An Application subclass that calls Umeng's preInit once, when the process starts and before any
 * activity exists. Full Umeng initialization happens later, in the activity once the permission
 * result arrives. SetWechatID sets the WeChat platform configuration according to the app's
 * package name; onCreate does not call it.
 */
package com.selnoren.locojoy.migu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class LocojoyBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initUMeng();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void initUMeng() {
        // preInit only prepares the SDK; collection starts once UmengUtils.initUmeng runs from the
        // activity.
        UMConfigure.preInit(this, "", "Umeng");
    }

    public void SetWechatID() {
        String pk = null;
        try {
            // The package name comes from the app's own PackageInfo; if the lookup throws, pk
            // stays null when it reaches the switch.
            pk = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each listed package and the default branch call PlatformConfig.setWeixin exactly once.
        switch (pk) {
            case "com.selnoren.blocks.sina":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.lenovo":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.aorayyh":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.mz":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.mi":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.coolpad":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.pptv":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.youku":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.tencent":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.jinli":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.anzhi":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.vivo":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.egame":
                PlatformConfig.setWeixin("", "");
                break;
            case "com.selnoren.blocks.baidu":
                PlatformConfig.setWeixin("", "");
                break;
            default:
                PlatformConfig.setWeixin("", "");
                break;
        }
    }

}
