/*
 * Robolectric tests of the first-start flow, each with a fresh Application and empty preferences.
 * The manifest's launcher activity shows the agreement dialog unless an agreement is stored, and
 * confirm stays disabled until the agree box is ticked. Confirming stores the agreement, tells
 * vivo, starts Umeng, and one second later on the main looper opens LocojoyMainActivity and
 * finishes the splash. Cancelling, by button or by back key, finishes the splash and opens
 * nothing.
 */
package com.selnoren.locojoy.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.selnoren.blocks.R;
import com.selnoren.locojoy.migu.util.PreferencesUtils;
import com.selnoren.locojoy.migu.util.ProtocolDialog;
import com.selnoren.locojoy.migu.util.SharedInfoService;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Application Robolectric built from the manifest and has already created, so
     * LocoJoyApplication's onCreate has run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity that the manifest names, as Android does. */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Takes the class from the launch intent rather than naming it, so the test follows
        // whatever launcher the manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent startedAfterOneSecond(Activity splash) {
        // The main looper is paused under Robolectric, so delayed work runs only when its clock is
        // moved; one second covers the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartSetsInstanceAndPreInitialisesUmeng() {
        assertSame(app, LocoJoyApplication.instance);
        // These static fields hold what the Application passed to Umeng's pre-initialisation.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("Umeng", UMConfigure.sChannel);
    }

    @Test
    public void firstRunAgreementConfirmOpensMainActivity() throws Exception {
        Activity splash = launch();
        ProtocolDialog dialog = (ProtocolDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.protocol_title), text(dialog, R.id.uniform_dialog_title));
        assertEquals(app.getString(R.string.protocol_content), text(dialog, R.id.center_content));
        assertEquals(app.getString(R.string.protocol_user_text), text(dialog, R.id.user_text));
        assertEquals(app.getString(R.string.protocol_private_text), text(dialog, R.id.private_text));
        assertEquals(app.getString(R.string.protocol_realname_text), text(dialog, R.id.realname_text));
        assertEquals(app.getString(R.string.protocol_netconvertion_title), text(dialog, R.id.netconvertion_text));
        assertEquals(app.getString(R.string.notip), text(dialog, R.id.prompt_check_box));

        // Confirm starts disabled, and ticking the agree box enables it.
        assertFalse(dialog.findViewById(R.id.base_okBtn).isEnabled());
        dialog.findViewById(R.id.agree_check_box).performClick();
        assertTrue(dialog.findViewById(R.id.base_okBtn).isEnabled());
        dialog.findViewById(R.id.prompt_check_box).performClick();
        // Ticking boxes alone reaches nothing in vivo; the privacy call happens only on confirm.
        assertTrue(Logs.of("VivoUnionSDK").isEmpty());
        dialog.findViewById(R.id.base_okBtn).performClick();

        assertEquals(Arrays.asList("onPrivacyAgreed"), Logs.of("VivoUnionSDK"));
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertTrue(PreferencesUtils.getBoolean(app, PreferencesUtils.HAS_SHOW_PREMISSION_DIALOG, false));
        assertEquals("init vivo", Logs.of("UMU3DCommonSDK").get(0));
        // Nothing has started before the clock moves, which shows the start is delayed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = startedAfterOneSecond(splash);
        assertEquals(LocojoyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void confirmBeforeAgreeIsRefused() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick runs the listener even on a disabled view, which reaches the refusal path.
        dialog.findViewById(R.id.base_okBtn).performClick();

        // A toast refuses the confirm, the dialog stays up, no flag is written, and the splash
        // keeps waiting.
        assertEquals("需要先同意用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(PreferencesUtils.getBoolean(app, PreferencesUtils.HAS_SHOW_PREMISSION_DIALOG, false));
        assertNull(startedAfterOneSecond(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void cancelOrBackFinishesSplashAndOpensNothing() throws Exception {
        Activity splash = launch();
        // The cancel button dismisses the dialog and then reports through the click listener,
        // which finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_cancelBtn).performClick();
        assertTrue(splash.isFinishing());
        assertNull(startedAfterOneSecond(splash));

        splash = launch();
        ShadowDialog.getLatestDialog().onBackPressed();
        // Back cancels the dialog, and Dialog delivers the cancel as a posted message, so the
        // looper must idle before the close listener has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(startedAfterOneSecond(splash));
        // Neither path told vivo of any agreement.
        assertTrue(Logs.of("VivoUnionSDK").isEmpty());
    }

    @Test
    public void confirmTellsTheCallbackThatThePromptBoxIsTicked() throws Exception {
        Activity splash = launch();
        // Built by hand with a freshly inflated content view to check the callback argument on its
        // own; the splash's own dialog is unused here.
        ProtocolDialog dialog = new ProtocolDialog(splash, "", LayoutInflater.from(splash).inflate(R.layout.protocol_dialog_content, null));
        // A one-element array, so the anonymous callback can write back a result.
        final boolean[] dontTip = {false};
        dialog.setCallback(new ProtocolDialog.ProtocalDialogCallback() {
            @Override
            public void okCallback(boolean cbChecked) {
                dontTip[0] = cbChecked;
            }

            @Override
            public void cancelCallback() {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.agree_check_box).performClick();
        dialog.findViewById(R.id.prompt_check_box).performClick();
        dialog.findViewById(R.id.base_okBtn).performClick();
        assertTrue(dontTip[0]);
    }

    @Test
    public void agreedBeforeGoesStraightOn() throws Exception {
        // A stored agreement skips the dialog and goes straight to the delayed start.
        SharedInfoService.getInstance(app).setIsAgreeProtocl(true);
        Activity splash = launch();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = startedAfterOneSecond(splash);
        assertEquals(LocojoyMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachLinkOpensItsAgreement() throws Exception {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row holds the link to click, then the title and text its detail dialog should show.
        // The network link opens a detail titled protocol_netconvertion_title2, not the link's own
        // text.
        int[][] links = {
                {R.id.user_text, R.string.protocol_user_title, R.string.protocol_user_content},
                {R.id.private_text, R.string.protocol_private_title, R.string.protocol_private_content},
                {R.id.realname_text, R.string.protocol_realname_title, R.string.protocol_realname_content},
                {R.id.netconvertion_text, R.string.protocol_netconvertion_title2, R.string.protocol_netconvertion_text},
        };
        for (int[] link : links) {
            dialog.findViewById(link[0]).performClick();
            Dialog detail = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(link[1]), text(detail, R.id.detail_dialog_title));
            assertEquals(app.getString(link[2]), text(detail, R.id.detail_dialog_content));
            // The detail's back button closes only the detail; the agreement dialog beneath stays
            // shown.
            detail.findViewById(R.id.detail_backBtn).performClick();
            assertFalse(detail.isShowing());
        }
        assertTrue(dialog.isShowing());
    }
}
