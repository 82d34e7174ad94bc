/*
 * Builds the shared frame of the agreement dialogs on first show. It inflates dialog_protocol,
 * fills the title, places the given centre view, lets the subclass add its content, then wires the
 * buttons and sizes the window. Confirm only reports, leaving the listener to decide whether to
 * close. Cancel closes first and then reports. The back key goes through cancel and so reaches the
 * ICloseDlgListener. The cancel button dismisses without cancelling, so only the click listener
 * hears of it. Both listeners are read at click time and may be set before or after show.
 */
package com.selnoren.locojoy.migu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnoren.blocks.R;

/**
 * Dialog with a title, a view in its centre and confirm and cancel buttons, which report to the
 * BaseDialogClickListener. Closing it otherwise (the back key cancels it) tells the
 * ICloseDlgListener. Subclasses add their content in addContentView while it builds itself.
 */
public abstract class ProtocolBaseDialog extends Dialog {
    public interface BaseDialogClickListener {
        void performConfirm(View v);

        void performCancel(View v);
    }

    /**
     * Kept for subclasses and for sizing the window against the screen.
     */
    protected Context mContext;
    /**
     * Protected so subclasses can enable or disable confirming. It is assigned only after
     * addContentView returns, so it is still null inside that method.
     */
    protected Button confirmButton;
    private String title;
    private View centerView;
    private FrameLayout centerLayout;
    private BaseDialogClickListener clickListener;
    private ICloseDlgListener closeDlgListener;

    public ProtocolBaseDialog(Activity activity, String title, View view) {
        super(activity);
        this.mContext = activity;
        this.title = title;
        this.centerView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_protocol);
        ((TextView) findViewById(R.id.uniform_dialog_title)).setText(title);
        // Must be looked up before addCenterView runs; calling addCenterView before the dialog is
        // created finds it null.
        centerLayout = findViewById(R.id.center_layout);
        if (centerView != null) {
            addCenterView(centerView);
        }
        // Runs after the centre view is in place, so subclass content can look up views inside it.
        addContentView();

        confirmButton = findViewById(R.id.base_okBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.performConfirm(v);
                }
            }
        });
        findViewById(R.id.base_cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.performCancel(v);
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (closeDlgListener != null) {
                    closeDlgListener.onCloseDlg();
                }
            }
        });

        // Called after setContentView so this width overrides the window's default; the height
        // follows the content.
        getWindow().setLayout(dialogWidth(mContext), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The width of the agreement dialogs: half the screen in landscape, nine tenths in portrait.
     */
    static int dialogWidth(Context context) {
        int width = UiHelper.getScreenWidth(context);
        // Integer arithmetic: a 1920-pixel landscape screen gives 960, and a 1080-pixel portrait
        // screen gives 972. Multiplying before dividing keeps precision, so 1085 gives 976 rather
        // than 972.
        return UiHelper.isLandscape(context) ? width / 2 : width * 9 / 10;
    }

    protected abstract void addContentView();

    public void addCenterView(View view) {
        // Adds to the centre area rather than replacing it, so repeated calls stack views.
        centerLayout.addView(view);
    }

    public void setOnclickListener(BaseDialogClickListener listener) {
        this.clickListener = listener;
    }

    public void setICloseDlgListener(ICloseDlgListener listener) {
        this.closeDlgListener = listener;
    }
}
