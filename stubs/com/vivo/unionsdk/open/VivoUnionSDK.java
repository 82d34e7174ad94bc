package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo union SDK (sign-in and billing), which is not served. Each call is logged
 * under the tag "VivoUnionSDK". Login answers cancelled and payment unpaid, unless a test's own
 * call to setAccount or setPaid says otherwise; exit is confirmed at once.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String accountOpenId;
    private static boolean paid;

    public interface AccountCallback {
        void onLogin(String openId);

        void onLoginCancel();
    }

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    public interface ExitCallback {
        void onExitConfirm();
    }

    public static void setAccount(String openId) {
        accountOpenId = openId;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void initSdk(Context context, String appId, String appKey) {
        Log.i(TAG, "initSdk " + appId + " " + appKey);
    }

    /**
     * Answers at once on the calling thread and shows no sign-in screen, unlike vivo's SDK. The
     * static account from setAccount persists across calls until it is changed.
     */
    public static void login(Activity activity, AccountCallback callback) {
        Log.i(TAG, "login");
        if (accountOpenId == null) {
            callback.onLoginCancel();
        } else {
            callback.onLogin(accountOpenId);
        }
    }

    public static void reportRoleInfo(String roleId, String serverId) {
        Log.i(TAG, "reportRoleInfo " + roleId + " " + serverId);
    }

    public static void pay(Activity activity, String productCode, String productName, String price, PayCallback callback) {
        Log.i(TAG, "pay " + productCode + " " + productName + " " + price);
        callback.onPayResult(paid);
    }

    public static void reportOrderComplete(String orderId, String productCode, String price) {
        Log.i(TAG, "reportOrderComplete " + orderId + " " + productCode + " " + price);
    }

    public static void exit(Activity activity, ExitCallback callback) {
        Log.i(TAG, "exit");
        callback.onExitConfirm();
    }
}
