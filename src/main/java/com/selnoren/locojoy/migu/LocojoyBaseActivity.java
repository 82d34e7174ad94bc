/*
 * Hosts a Unity player and passes the game's calls, made through short-named public methods, on to
 * a channel SDK service and an ad service that subclasses provide. onCreate reads manifest
 * meta-data first, then creates the Unity player, then starts the SDK service, and uses a default
 * ad service if none was set. The lifecycle overrides forward to both services. Results go back to
 * Unity through UnitySendMessage, using a game object and method name stored in fields. Static
 * parallel tables map internal item ids to operator item codes, and checkSIM chooses which table
 * is used.
 */
package com.selnoren.locojoy.migu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.selnoren.locojoy.migu.util.PermissionUtil;
import com.selnoren.locojoy.migu.util.ProtocolDialog;
import com.selnoren.locojoy.migu.util.UmengUtils;
import com.umeng.socialize.UMShareAPI;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.dorrivex.sdkbase.R;

public abstract class LocojoyBaseActivity extends UnityPlayerActivity {
    private int channel = -1;
    /**
     * Parallel arrays: index i of s_RItemIDs pairs with index i of each operator code table below,
     * so all four tables must keep the same length (11 each) and the same order.
     */
    private static int[] s_RItemIDs = {0, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13};
    private static String[] s_CMItemIds = {"014", "013", "020", "001", "026", "008", "007", "021", "022", "023", "024"};
    private static String[] s_UnicomItemIds = {"011", "014", "015", "009", "021", "007", "006", "016", "017", "018", "019"};
    private static String[] s_EGameItemIds = {"TOOL11", "TOOL14", "TOOL15", "TOOL1", "TOOL21", "TOOL8", "TOOL7", "TOOL16", "TOOL17", "TOOL18", "TOOL19"};
    /**
     * Assigned only in checkSIM and null until then; getVItemIdByRItemId and getSwitch both read
     * it.
     */
    private static String[] s_VItemIds;

    public String TAG = "com.selnoren.blocks";
    private boolean enableLog = true;
    protected int adEnable = 0;

    /**
     * Static reference to the most recently created instance; onRequestPermissionsResult passes it
     * to UmengUtils.initUmeng.
     */
    public static Activity mActivity;
    /**
     * The PermissionCode result only triggers Umeng init and the replayed login while this is
     * true, and that branch resets it to false.
     */
    private boolean isLoginRequestPermission = false;

    public static void h(Activity act) {
    }

    public static void s(Activity act, String cn, int res) {
    }


    private void log(String msg) {
        if (enableLog) {
            Log.v(this.TAG, msg);

        }
    }

    public void a() {
    }

    public int ae() {
        log("");
        return 1;
    }

    public void c(String str) {
    }

    public String gt() {
        return "";
    }

    public void ik(String key, String value) {

    }

    /**
     * 渠道SDK
     */
    protected SDKService sdkService;

    /**
     * 广告
     */
    protected AdService adService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // sdkService is dereferenced without a null check, so a subclass must assign it before
        // this runs. loadMainfest runs before super.onCreate so the meta-data fields are filled
        // before the Unity player starts.
        mActivity = this;
        loadMainfest();
        super.onCreate(savedInstanceState);
        cutoutScreenMode(this);
        sdkService.onCreate();
        if (adService == null) {
            adService = new DefaultAdService();
        }
    }

    protected String GetMobilephoneMsg() {
        // For example, model "Pixel 5" with release "13" gives "_Pixel 5-13_".
        return "_" + Build.MODEL + "-" + Build.VERSION.RELEASE + "_";
    }

    /**
     * 是否有开屏
     */
    private boolean isHasSplash;
    /**
     * 特殊渠道
     */
    private int SpQD_Index;

    //包渠道
    private int PackageType;

    private String path_DCIM;

    public boolean hs() {
        return isHasSplash;
    }

    public int gc() {
        return SpQD_Index;
    }

    public int pt() {
        return PackageType;
    }

    public String dc() {
        return path_DCIM;
    }

    public String od() {
        return sdkService.getOpenId();
    }

    /**
     * 读取Manifest中的meta-data
     */
    private String GetXMLmsg(String KEY){
        // Returns "" when the package lookup fails; Bundle.getString returns null when the key is
        // not in the meta-data.
        String s="";
        try {
            ApplicationInfo applicationInfo=getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            s = applicationInfo.metaData.getString(KEY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return s;
    }

    protected void checkSIM() {
        // Absent SIM sets channel to -1, but the operator switch below still runs and can
        // overwrite it.
        switch (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT: // 没有SIM卡
                channel = -1;
                break;
        }
        String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (operator != null) {
            // Operators 46000, 46001, 46002, 46006 and 46007 select channel 1 with s_CMItemIds;
            // 46003, 46005 and 46011 select channel 3 with s_EGameItemIds; any other code keeps
            // channel unchanged but still uses s_CMItemIds.
            switch (operator) {
                case "46000":
                case "46001":
                case "46002":
                case "46006":
                case "46007":
                    channel = 1;
                    s_VItemIds = s_CMItemIds;
                    break;
                case "46003":
                case "46005":
                case "46011":
                    channel = 3;
                    s_VItemIds = s_EGameItemIds;
                    break;
                default:
                    s_VItemIds = s_CMItemIds;
                    break;
            }
        }
    }

    protected void loadMainfest() {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing key, so a missing has_splash means no splash,
            // and missing channel or package keys read as 0.
            isHasSplash = applicationInfo.metaData.getInt("has_splash") == 1;
            SpQD_Index = applicationInfo.metaData.getInt("SPECIAL_CHANNEL");
            PackageType = applicationInfo.metaData.getInt("PACKAGE_TYPE");
            Log.v(TAG, "PackageType：" + PackageType + ",SpQD_Index:" + SpQD_Index);
            path_DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void g(String code, String appid) {
        log("");
        sdkService.init(code, appid);
    }

    String CFN;
    String UGON;

    /**
     * Stores the request so onRequestPermissionsResult can replay sdkService.login with the same
     * type and callback target.
     */
    public void l(int type, String gameObject, String method) {
        log("login");
        loginType = type;
        UGON = gameObject;
        CFN = method;
        sdkService.login(type, gameObject, method);
    }

    public void s(int id) {
        sdkService.setServer(id);
    }

    public void p(int type, String code, String channel, String name, String price, String showChannel) {
        sdkService.pay(type, code, channel, name, price, showChannel);
    }

    public void e() {
        Log.v(TAG, "exitgame");
        sdkService.exitGame();
    }

    public void showProtocol() {
        ProtocolDialog.showProtocol(this, GerProtocolTitle(),
                GetProtocolContent());
    }
    public void sp(){
        showProtocol();
    }
    /**
     * 1 shows the user agreement, 2 the subclass text through showProtocol, and 3 the real-name
     * text; any other value shows nothing.
     */
    public void sp(int type) {
        if (type == 1) {
            ProtocolDialog.showProtocol(this, getString(R.string.protocol_user_title),
                    getString(R.string.protocol_user_content));
        } else if (type == 2) {
            showProtocol();
        } else if (type == 3) {
            ProtocolDialog.showProtocol(this, getString(R.string.protocol_realname_title),
                    getString(R.string.protocol_realname_content));
        }
    }

    public abstract String GerProtocolTitle();

    public abstract String GetProtocolContent();

    /**
     * The two request codes let onRequestPermissionsResult tell the Unity-started request (112)
     * apart from the login permission flow (111).
     */
    private static final int UnityPermissionCode = 112;

    private static final int PermissionCode = 111;

    /**
     * Indexed in step with s_QDItemIDs (24 entries each) by getProductNameById; s_ItemDesc is read
     * the same way by getProductDesById.
     */
    private static String[] s_ItemNames = {"", "", "",
            "", "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", ""};
    private static String[] s_ItemDesc = {"",
            "", "",
            "", "",
            "", "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};

    private static int[] s_QDItemIDs = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24};

    public void rp(String permission) {
        rp(permission, "myAndroidDynamicObject", "onRequestPermissionsResult");
    }

    /**
     * The target is kept in fields, not per call, so if two rp calls overlap, both replies go to
     * the latest target. Below API 23, or when the permission is already granted, "true" is sent
     * at once.
     */
    public void rp(String permission, String gameObject, String functionName) {
        Log.e("Unity", permission);
        mUnityGo = gameObject;
        mUnityFunc = functionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.RequestPermission(LocojoyBaseActivity.this, permission, UnityPermissionCode, new PermissionUtil.Callback() {
                    @Override
                    public void onCallback() {
                        UnityPlayer.UnitySendMessage(mUnityGo, mUnityFunc, "true");
                    }
                });
            } else {
                UnityPlayer.UnitySendMessage(mUnityGo, mUnityFunc, "true");
            }
        } else {
            UnityPlayer.UnitySendMessage(mUnityGo, mUnityFunc, "true");
        }
    }

    /**
     * Finds the permission in permission_text and returns the entry at the same index in
     * permission_desc, or null if it is absent, so both resource arrays must stay aligned.
     */
    protected String GetPermissionDesc(String Permission) {
        String[] txts = getResources().getStringArray(R.array.permission_text);
        String[] keys = getResources().getStringArray(R.array.permission_desc);
        for (int i = 0; i < txts.length; i++) {
            if (Permission.equals(txts[i])) {
                return keys[i];
            }
        }
        return null;
    }

    public void lsc(String type) {
        "Login".equals(type);
    }

    int loginType = 0;

    protected String mUnityGo = null;
    protected String mUnityFunc = null;

    AlertDialog dialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Whatever dialog the field holds is dismissed first, for every request code.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (requestCode == UnityPermissionCode) {
            // Only the first result is checked because rp asks for one permission; an empty result
            // array, as when the request is interrupted, reports "false".
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UnityPlayer.UnitySendMessage(mUnityGo, mUnityFunc, "true");
            } else {
                UnityPlayer.UnitySendMessage(mUnityGo, mUnityFunc, "false");
            }
        }else if (requestCode == PermissionCode && isLoginRequestPermission) {
            isLoginRequestPermission = false;
            /** 初始化友盟sdk*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    UmengUtils.initUmeng(mActivity);
                }
            } else {
                UmengUtils.initUmeng(mActivity);
            }
            sdkService.login(loginType, UGON, CFN);
        }
    }

    public boolean isUmengEnable() {
        return UmengUtils.Inited;
    }

    public void ut(String name) {

    }

    @Override
    protected void onResume() {
        // Both services use adService, which onCreate guarantees is non-null.
        adService.onResume();
        super.onResume();
        sdkService.onResume();
    }

    @Override
    protected void onPause() {
        adService.onPause();
        sdkService.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does only what the ad service does.
        adService.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        sdkService.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        sdkService.onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        sdkService.onRestart();
        super.onRestart();
    }

    /**
     * Example with the CM table: id 6 sits at index 3 of s_RItemIDs, so this returns "001"; an
     * unknown id returns "". getSwitch does the reverse, so "001" gives 6 and an unmatched code
     * gives -1.
     */
    private static String getVItemIdByRItemId(int id) {
        for (int i = 0; i < s_RItemIDs.length; i++) {
            if (id == s_RItemIDs[i]) {
                return s_VItemIds[i];
            }
        }
        return "";
    }

    protected static int getSwitch(String id) {
        int ret = -1;
        for (int i = 0; i < s_VItemIds.length; i++) {
            if (id.equals(s_VItemIds[i])) {
                ret = s_RItemIDs[i];
                break;
            }
        }
        return ret;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkService.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK holds the API level as a string; if it is not numeric the result
            // is 0 and hideSystemUI does nothing.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    private void hideSystemUI() {
        // Applied again on every focus gain, so bars shown while the window was unfocused are
        // hidden once more.
        if (this.getSDKVersionNumber() > Build.VERSION_CODES.GINGERBREAD_MR1) {
            int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            mUnityPlayer.setSystemUiVisibility(visibility);
        }
    }

    protected static void cutoutScreenMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // On API 28+ this lets content extend into the cutout along the short edges.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; //缺角、刘海区域
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Linear search over s_QDItemIDs; an id not in the table, such as 1 (it goes 0, 2, 3…),
     * returns "".
     */
    protected String getProductNameById(int id) {
        String name = "";
        for (int i = 0; i < s_QDItemIDs.length; i++) {
            if (id == s_QDItemIDs[i]){
                name = s_ItemNames[i];
                break;
            }
        }
        return name;
    }

    protected String getProductDesById(int id) {
        String desc = "";
        for (int i = 0; i < s_QDItemIDs.length; i++) {
            if (id == s_QDItemIDs[i]){
                desc = s_ItemDesc[i];
                break;
            }
        }
        return desc;
    }


    // 激励视频广告
    public void la(String gameobjName, String callbackName) {
        Log.v(TAG, "loadad");
        adService.requestVideoAds(gameobjName, callbackName);
    }

    // 播放广告
    public void sa(String gameobjName, String callbackName) {
        Log.v(TAG, "showAd");
        adService.playAds(gameobjName, callbackName);
    }

    public static String userId = "";

    public static void sg(String str) {
        // Static, so the value is shared across instances and outlives any single activity.
        userId = str;
    }

    /**
     * 通知渠道生成订单成功
     *
     * @param price    价格
     * @param orderid  订单id
     * @param itemCode 商品id
     */
    public void oc(int orderType, String price, String orderid, String itemCode, String itemName, String showChannel) {
        sdkService.orderComplete(orderType, price, orderid, itemCode, itemName, showChannel);
    }
}
