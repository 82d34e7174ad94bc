/*
 * Contract for a channel SDK wrapper. Its first group of methods takes lifecycle calls named after
 * the Activity callbacks, including activity results. The second group carries the game's
 * requests: init, server choice, login, role updates, payment, order completion, more games, the
 * player's open id and exit.
 */
package com.selnoren.locojoy.migu;

import android.content.Intent;

public interface SDKService {

    public void onCreate();
    public void onResume();
    public void onPause();
    public void onStart();
    public void onStop();
    public void onRestart();
    public void onDestroy();
    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void init(String appId, String appKey);
    public void setServer(int serverId);
    /**
     * The gameObject and method name the target that the login result is reported back to.
     */
    public void login(int loginType, String gameObject, String method);
    public void updateRoleInfo(int level, String roleId, String roleName, int serverId);
    public void pay(int type, String code, String channel, String name, String price, String showChannel);
    public void orderComplete(int orderType, String price, String orderid, String itemCode, String itemName, String showChannel);
    public void viewMoreGame();
    String getOpenId();


    public void exitGame();
}
