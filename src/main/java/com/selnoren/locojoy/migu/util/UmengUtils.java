/*
 * Sets up the Umeng analytics and sharing SDKs for the running app. initUmeng reads integer
 * meta-data from the manifest to choose a channel name, then initialises the common SDK and its
 * U3D variant with that channel. It next configures the share API, the QQ keys, and the WeChat
 * keys that SetWechatID picks by package name, and finally the FileProvider authority for both
 * platforms. Inited is the only shared state and is set at the end of initUmeng.
 */
package com.selnoren.locojoy.migu.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.UMU3DCommonSDK;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UmengUtils {
	/**
	 * Public and mutable; set to true at the end of initUmeng and never reset in this class.
	 */
	public static boolean Inited = false;
	/**
	 * Chooses the WeChat id and secret pair by matching the running package name; any name that is
	 * not listed falls through to the default pair.
	 */
	public static void SetWechatID(Activity activity )
	{
		String pkgname = null;
		try {
			pkgname = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// A String switch compares with equals, so a match must be exact and case-sensitive.
		switch(pkgname)
		{
		case "com.selnoren.blocks.lenovo": // 联想
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_LENOVO", "YOUR_WECHAT_APP_SECRET_LENOVO");//微信公众平台
			break;
		case "com.selnoren.blocks.coolpad": // 酷派
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_COOLPAD", "YOUR_WECHAT_APP_SECRET_COOLPAD");//微信公众平台
			break;
			
		case "com.selnoren.blocks.mi": // 小米
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_MI", "YOUR_WECHAT_APP_SECRET_MI");//微信公众平台
			break;
			
		case "com.selnoren.blocks.mz": // 魅族
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_MZ", "YOUR_WECHAT_APP_SECRET_MZ");//微信公众平台
			break;
			
		case "com.selnoren.blocks.vivo": // vivo
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_VIVO", "YOUR_WECHAT_APP_SECRET_VIVO");//微信公众平台
			break;
			
		case "com.selnoren.blocks.pptv": // pptv体育
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_PPTV", "YOUR_WECHAT_APP_SECRET_PPTV");//微信公众平台
			break;
			
		case "com.selnoren.blocks.egame": // egame
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_EGAME", "YOUR_WECHAT_APP_SECRET_EGAME");//微信公众平台
			break;
			
		case "com.selnoren.blocks.sina": // 新浪爱看
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_SINA", "YOUR_WECHAT_APP_SECRET_SINA");//微信公众平台
			break;
			
		case "com.selnoren.blocks.tencent": // 腾讯
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_TENCENT", "YOUR_WECHAT_APP_SECRET_TENCENT");//微信公众平台
			break;
		
		case "com.selnoren.blocks.jinli": // 金立
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_JINLI", "YOUR_WECHAT_APP_SECRET_JINLI");//微信公众平台
			break;
			
		case "com.selnoren.blocks.youku": // 优酷体育
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_YOUKU", "YOUR_WECHAT_APP_SECRET_YOUKU");//微信公众平台
			break;
			
		case "com.selnoren.blocks.aorayyh": // 奥拉游戏厅
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_AORAYYH", "YOUR_WECHAT_APP_SECRET_AORAYYH");//微信公众平台
			break;
			
		case "com.selnoren.blocks.anzhi": // 安智游戏
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_ANZHI", "YOUR_WECHAT_APP_SECRET_ANZHI");//微信公众平台
			break;
			
		case "com.selnoren.blocks.baidu": // 百度游戏
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_BAIDU", "YOUR_WECHAT_APP_SECRET_BAIDU");//微信公众平台
			break;
			
		default:
			PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID_DEFAULT", "YOUR_WECHAT_APP_SECRET_DEFAULT");
		}
	} 
	public static void initUmeng(Activity activity){
		// Both stay 0 if the lookup throws, and channel keeps the fallback "umeng" unless a case
		// below matches.
		int channelid = 0, hassplash = 0;
		String channel = "umeng";
		try {
			ApplicationInfo applicationInfo = activity.getPackageManager().
					getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 for an absent key, so a missing SPECIAL_CHANNEL leads to the
			// fallback channel.
			hassplash = applicationInfo.metaData.getInt("has_splash");
			channelid = applicationInfo.metaData.getInt("SPECIAL_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();		}
		// Maps the numeric id to the channel name passed to Umeng; for example 50 gives "yun",
		// while an unlisted id such as 7 leaves "umeng".
		switch(channelid)
		{
		case 4:
			channel = "vivo";
			break;
		case 5: //华为国内
			channel = "huawei";
			break;
		case 6: //魅族
			channel = "meizu";
			break;
		case 8:
			channel = "xiaomi";
			break;
		case 80: //荣耀
			channel = "honor";
			break;
		case 11:
			channel = "m4399";
			break;
		case 12:
			channel = "uc";
			break;
		case 13:
			channel = "oppo";
			break;
		case 14:
			channel = "tencent";
			break;
		case 50:
			channel = "yun";
			break;
		case 51:
			channel = "m233";
			break;
		case 52:
			channel = "migukuaiyou";
			break;
		case 36:
			channel = "wdj";
			break;
		case 44:
			channel = "hulu";
			break;
		case 48:
			channel = "jvhe";
			break;
		case 102:
			channel = "haoyoukuaibao";
			break;
		case 99:
			channel = "ios";
			break;
		}
		
		// Registers the app key and channel with the phone device type; the U3D call below
		// receives the same key and channel, so both report under one channel.
		UMConfigure.init(activity,"YOUR_UMENG_APPKEY",channel, UMConfigure.DEVICE_TYPE_PHONE,""); //手机普通模式

		UMU3DCommonSDK.init(activity, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        // Set before UMShareAPI.get, so the share API is obtained with the u3d share type already
        // in place.
        Config.shareType = "u3d";
		UMShareAPI.get(activity);
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		SetWechatID(activity);

		// 分享使用的FileProvider
		PlatformConfig.setWXFileProvider(activity.getPackageName()+".fileprovider");
		PlatformConfig.setQQFileProvider(activity.getPackageName()+".fileprovider");
		// Runs last, so Inited becomes true only if every step above returned without throwing.
		Inited= true;
	}
}
