/*
 * Launch screen that collects privacy consent before the game starts. onCreate shows the splash
 * layout and then checks the stored consent. If consent has not been given, a protocol dialog is
 * shown. Accepting it leads to jump, and declining or closing it finishes the activity. When
 * consent is already on record, jump runs at once. jump reports consent to vivo, initialises
 * Umeng, and after one second starts the main activity and finishes the splash.
 */
package com.selnoren.locojoy.migu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.anthonycr.grant.PermissionsManager;
import com.selnoren.blocks.R;
import com.selnoren.locojoy.migu.util.ICloseDlgListener;
import com.selnoren.locojoy.migu.util.PreferencesUtils;
import com.selnoren.locojoy.migu.util.ProtocolDialog;
import com.selnoren.locojoy.migu.util.SharedInfoService;
import com.selnoren.locojoy.migu.util.UmengUtils;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    private static final String TAG = "com.selnoren.blocks";
    private ImageView iv=null;
    /**
     * Holds the current splash instance so the dialog callbacks can finish it. It is reassigned
     * each time onCreate runs.
     */
    public static Activity context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        this.setContentView(R.layout.splash);
        showProtocol();

    }
    /**
     * Reports the privacy consent to vivo, initialises Umeng and waits 1000 ms before opening the
     * main activity. Finishing the splash keeps it out of the back stack.
     */
    void jump(){
        VivoUnionSDK.onPrivacyAgreed(LocoJoyApplication.instance);
        UmengUtils.initUmeng(this);
        Log.e(TAG, "jump");
        // A Handler built with no arguments uses the looper of the calling thread. jump runs on
        // the UI thread here, so the delayed start also runs on it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){
                Intent mintent = new Intent(SplashActivity.this, LocojoyMainActivity.class);
                SplashActivity.this.startActivity(mintent);
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * The hasshow argument is ignored, and this goes straight to jump.
     */
    private void showPermission(boolean hasshow){
        jump();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "Activity-onRequestPermissionsResult() PermissionsManager.notifyPermissionsChange()");
        // Permission results are handed to the grant library so its pending requests can complete,
        // and then startup continues whatever was granted.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        jump();
    }

    private void showProtocol() {

        boolean isAgreeProtocol = SharedInfoService.getInstance(SplashActivity.this).getIsAgreeProtocol();
        boolean showPermission=PreferencesUtils.getBoolean(this, PreferencesUtils.HAS_SHOW_PREMISSION_DIALOG, false);

        // Consent is read from SharedInfoService, while the dialog's OK only writes
        // HAS_SHOW_PREMISSION_DIALOG to PreferencesUtils.
        if (!isAgreeProtocol) {
            View view = LayoutInflater.from(this).inflate(R.layout.protocol_dialog_content, null);
            ProtocolDialog dlg = new ProtocolDialog(SplashActivity.this, getString(R.string.protocol_title), view);
            dlg.setCallback(new ProtocolDialog.ProtocalDialogCallback() {
                @Override
                public void okCallback(boolean isDontTip) {
                    PreferencesUtils.putBoolean(SplashActivity.this,  PreferencesUtils.HAS_SHOW_PREMISSION_DIALOG,  true);
                    jump();


                }

                @Override
                public void cancelCallback() {
                    // Declining finishes the splash without calling jump, so the main activity is
                    // never started.
                    context.finish();
                }
            });
            dlg.setICloseDlgListener(new ICloseDlgListener() {
                @Override
                public void onCloseDlg() {
                    context.finish();
                }
            });
            // With outside touches disabled, the dialog can only be left through its OK, cancel or
            // close paths.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        } else {
            jump();
        }
    }
}
