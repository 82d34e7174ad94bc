/*
 * Main game activity for the vivo channel. It plugs vivo's SDK and ad services into the shared
 * base activity, turns ads on, supplies the privacy protocol texts from resources, and reports
 * whether Umeng was initialised.
 */
package com.selnoren.locojoy.migu;

import android.os.Bundle;

import com.selnoren.locojoy.migu.util.UmengUtils;
import com.dorrivex.sdkbase.R;

public class LocojoyMainActivity extends LocojoyBaseActivity {
    private static final int PermissionCode = 111;
    private static final int UnityPermissionCode = 112;
    private boolean isLoginRequestPermission = false;


    protected String mUnityGo = null;
    protected String mUnityFunc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The services and adEnable are assigned before super.onCreate, so they are already in
        // place when the base class's onCreate runs.
        sdkService = new VivoSDKService(this);
        adService = new VivoAdService(this);
        adEnable = 1;
        super.onCreate(savedInstanceState);
        // Registers this activity with LocoJoyApplication once the base setup is done.
        LocoJoyApplication.addActivity_(this);
    }

    @Override
    public String GerProtocolTitle() {
        return getString(R.string.protocol_private_title);
    };

    @Override
    public String GetProtocolContent() {
        return getString(R.string.protocol_private_content);
    };

    @Override
    public boolean isUmengEnable(){
        // This reflects the flag UmengUtils holds, so it returns true only after Umeng's own
        // initialisation has set it.
        return UmengUtils.Inited;
    }


}
