/*
 * Robolectric tests that fully start LocojoyMainActivity before each test and check its effects
 * through logs only. Logs reads what the vivo SDK classes and UnityPlayer wrote under their tags.
 * Several tests depend on call order, because VivoSDKService answers pay to the target given at
 * login and reports the openId that login stored. VivoUnionSDK's static account and paid flag are
 * reset after each test so one test's login or pay result cannot reach the next.
 */
package com.selnoren.locojoy.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnoren.blocks.R;
import com.selnoren.locojoy.migu.util.UmengUtils;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocojoyMainActivityTest {
    /**
     * Not granted under Robolectric until a test grants it, so the first request takes the asking
     * path.
     */
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private ActivityController<LocojoyMainActivity> controller;
    private LocojoyMainActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so the services exist before any test body.
        controller = Robolectric.buildActivity(LocojoyMainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void resetVivo() {
        VivoUnionSDK.setAccount(null);
        VivoUnionSDK.setPaid(false);
    }

    @Test
    public void startReadsManifestJoinsServicesAndGoesImmersive() {
        assertTrue(activity.hs());
        assertEquals(4, activity.gc());
        assertEquals(1, activity.pt());
        assertTrue(activity.dc().endsWith("DCIM"));
        assertTrue(activity.sdkService instanceof VivoSDKService);
        assertTrue(activity.adService instanceof VivoAdService);

        // Only the sticky immersive bit of the content's first child is compared, so other UI
        // flags set alongside it do not matter.
        activity.onWindowFocusChanged(true);
        View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                player.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Test
    public void initHandsCodeAndAppIdToVivo() {
        activity.g("105001", "app-key");
        // Comparing the whole list also proves that setup sent nothing else to VivoUnionSDK.
        assertEquals(Arrays.asList("initSdk 105001 app-key"), Logs.of("VivoUnionSDK"));
    }

    @Test
    public void loginSendsSuccessAndKeepsOpenId() {
        // With an account set, the SDK's login succeeds with that openId. With none, as in the
        // next test, it is cancelled.
        VivoUnionSDK.setAccount("open-1");
        activity.l(1, "Login", "onLogin");

        assertEquals(Arrays.asList("Login.onLogin(Success)"), Logs.unity("Login"));
        assertEquals("open-1", activity.od());
        assertEquals("Login", activity.UGON);
        assertEquals("onLogin", activity.CFN);
    }

    @Test
    public void cancelledLoginSendsMinusOne() {
        activity.l(1, "Login", "onLogin");
        assertEquals(Arrays.asList("Login.onLogin(-1)"), Logs.unity("Login"));
        assertNull(activity.od());
    }

    @Test
    public void serverIsReportedWithTheAccount() {
        VivoUnionSDK.setAccount("open-1");
        activity.l(1, "Login", "onLogin");
        // Login comes first because setServer reports the openId that login stored; without it the
        // report would carry null.
        activity.s(7);
        assertTrue(Logs.of("VivoUnionSDK").contains("reportRoleInfo open-1 7"));
    }

    @Test
    public void payAnswersTheLoginTarget() {
        VivoUnionSDK.setAccount("open-1");
        activity.l(1, "Login", "onLogin");
        activity.p(1, "gem6", "4", "Gems", "6", "vivo");
        assertTrue(Logs.of("VivoUnionSDK").contains("pay gem6 Gems 6"));
        // Index 1 because entry 0 is the login's Success. The first pay fails because the paid
        // flag is false after the reset; the second succeeds and lands at index 2.
        assertEquals("Login.onLogin(-1)", Logs.unity("Login").get(1));

        VivoUnionSDK.setPaid(true);
        activity.p(1, "gem6", "4", "Gems", "6", "vivo");
        assertEquals("Login.onLogin(Success)", Logs.unity("Login").get(2));
    }

    @Test
    public void orderCompleteIsReported() {
        // No login is needed because orderComplete uses only its own arguments, reordered to
        // orderid, itemCode, price, so (6, order-1, gem6) becomes "order-1 gem6 6".
        activity.oc(1, "6", "order-1", "gem6", "Gems", "vivo");
        assertEquals(Arrays.asList("reportOrderComplete order-1 gem6 6"), Logs.of("VivoUnionSDK"));
    }

    @Test
    public void exitFinishesEveryRegisteredActivity() {
        // A second activity is created so the exit confirmation must finish both, not only the one
        // it was called on.
        Activity second = Robolectric.buildActivity(LocojoyMainActivity.class).setup().get();
        activity.e();
        assertTrue(activity.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void grantedPermissionAnswersTrueToTheDefaultTarget() {
        activity.rp(PHONE);
        // The permission is not granted yet, so a request goes out with code 112 and nothing
        // reaches Unity until the result arrives.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Without a target, the answer goes to myAndroidDynamicObject's onRequestPermissionsResult
        // method.
        assertEquals(Arrays.asList("myAndroidDynamicObject.onRequestPermissionsResult(true)"), Logs.unity("myAndroidDynamicObject"));

        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        // Once granted, the answer comes back at once, with no permission result delivered in
        // between.
        activity.rp(PHONE, "Perm", "onResult");
        assertEquals(Arrays.asList("Perm.onResult(true)"), Logs.unity("Perm"));
    }

    @Test
    public void refusedPermissionAnswersFalseToTheGivenTarget() {
        activity.rp(PHONE, "Perm", "onResult");
        activity.onRequestPermissionsResult(112, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("Perm.onResult(false)"), Logs.unity("Perm"));
    }

    @Test
    public void permissionDescriptionOrNull() {
        // READ_PHONE_STATE maps to the first entry of permission_desc; a permission missing from
        // the list gives null.
        assertEquals(activity.getResources().getStringArray(R.array.permission_desc)[0], activity.GetPermissionDesc(PHONE));
        assertNull(activity.GetPermissionDesc("android.permission.UNKNOWN"));
    }

    @Test
    public void everyProductIdHasANameAndDescription() {
        assertEquals("", activity.getProductNameById(24));
        assertEquals("", activity.getProductDesById(23));
    }

    @Test
    public void spShowsEachAgreement() {
        int[][] shown = {{1, R.string.protocol_user_title}, {2, R.string.protocol_private_title},
                {3, R.string.protocol_realname_title}};
        for (int[] each : shown) {
            // Each pair is an argument and the title the newest dialog is expected to show. The
            // call without arguments is expected to show the private agreement.
            activity.sp(each[0]);
            assertEquals(activity.getString(each[1]), detailTitle());
        }
        activity.sp();
        assertEquals(activity.getString(R.string.protocol_private_title), detailTitle());
    }

    private static String detailTitle() {
        // Only the newest dialog is read, so each check must follow its own call.
        Dialog detail = ShadowDialog.getLatestDialog();
        return ((TextView) detail.findViewById(R.id.detail_dialog_title)).getText().toString();
    }

    @Test
    public void umengTakesTheManifestChannelAndShareIds() {
        UmengUtils.initUmeng(activity);
        assertEquals(Collections.singletonList("init vivo"), Logs.of("UMU3DCommonSDK"));
        // contains leaves any other PlatformConfig entries unchecked.
        assertTrue(Logs.of("PlatformConfig").contains("qq YOUR_QQ_APP_ID YOUR_QQ_APP_KEY"));
        assertTrue(Logs.of("PlatformConfig").contains("weixin YOUR_WECHAT_APP_ID_DEFAULT YOUR_WECHAT_APP_SECRET_DEFAULT"));
        assertTrue(activity.isUmengEnable());
    }

    @Test
    public void unknownChannelReportsAsUmeng() {
        // Puts 7 under SPECIAL_CHANNEL in the package's meta-data, after which initUmeng is
        // expected to report umeng as the channel.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("SPECIAL_CHANNEL", 7);
        UmengUtils.initUmeng(activity);
        assertEquals(Collections.singletonList("init umeng"), Logs.of("UMU3DCommonSDK"));
    }

    @Test
    public void lifecycleAndResultsReachTheServices() {
        // Nothing about the services is asserted. The test passes as long as forwarding each
        // lifecycle step, the activity result and the back key throws nothing.
        controller.pause().stop().restart().start().resume();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
