/*
 * Routes the game's account and payment calls to VivoUnionSDK and turns the SDK callbacks into
 * UnitySendMessage calls. login must run first. It stores the Unity target that later login and
 * pay answers use and, on success, the openId that setServer and getOpenId return. Before any
 * login, sendToUnity drops answers and setServer reports a null openId. The lifecycle hooks,
 * updateRoleInfo and viewMoreGame do nothing for this channel.
 */
package com.selnoren.locojoy.migu;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The vivo channel's SDKService, over the vivo union SDK. Login and pay results go back to the
 * Unity object and method that login was given, as "Success" or "-1".
 */
public class VivoSDKService implements SDKService {
    private Activity mActivity;
    /**
     * Unity target of every answer. Each login call replaces it, so a later pay answers whichever
     * target the last login gave.
     */
    private String mUObject;
    private String mCBFuncName;
    /**
     * Null until the first successful login; a cancelled login leaves any earlier value in place.
     */
    private String openId;

    public VivoSDKService(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void init(String appId, String appKey) {
        VivoUnionSDK.initSdk(mActivity, appId, appKey);
    }

    @Override
    public void setServer(int serverId) {
        // serverId is sent as its decimal text, e.g. 7 becomes "7", together with whatever openId
        // the last successful login stored.
        VivoUnionSDK.reportRoleInfo(openId, String.valueOf(serverId));
    }

    @Override
    public void login(int loginType, String gameObject, String method) {
        mUObject = gameObject;
        mCBFuncName = method;
        VivoUnionSDK.login(mActivity, new VivoUnionSDK.AccountCallback() {
            @Override
            public void onLogin(String accountOpenId) {
                openId = accountOpenId;
                sendToUnity("Success");
            }

            @Override
            public void onLoginCancel() {
                sendToUnity("-1");
            }
        });
    }

    @Override
    public void updateRoleInfo(int level, String roleId, String roleName, int serverId) {
    }

    @Override
    public void pay(int type, String code, String channel, String name, String price, String showChannel) {
        // Only code, name and price reach the SDK; type, channel and showChannel play no part
        // here.
        VivoUnionSDK.pay(mActivity, code, name, price, new VivoUnionSDK.PayCallback() {
            @Override
            public void onPayResult(boolean paid) {
                sendToUnity(paid ? "Success" : "-1");
            }
        });
    }

    @Override
    public void orderComplete(int orderType, String price, String orderid, String itemCode, String itemName, String showChannel) {
        // The arguments are reordered for the SDK as orderid, itemCode, then price.
        VivoUnionSDK.reportOrderComplete(orderid, itemCode, price);
    }

    @Override
    public void viewMoreGame() {
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public void exitGame() {
        // Only a confirmed exit finishes the registered activities; no other outcome is handled
        // here.
        VivoUnionSDK.exit(mActivity, new VivoUnionSDK.ExitCallback() {
            @Override
            public void onExitConfirm() {
                LocoJoyApplication.finishActivities_();
            }
        });
    }

    private void sendToUnity(String message) {
        // Skips the message until login has set both the object and the method name that
        // UnitySendMessage needs.
        if (mUObject != null && mCBFuncName != null) {
            UnityPlayer.UnitySendMessage(mUObject, mCBFuncName, message);
        }
    }
}
