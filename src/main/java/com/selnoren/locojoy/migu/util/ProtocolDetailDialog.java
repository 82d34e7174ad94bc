/*
 * Read-only viewer opened above the agreement dialog. It inflates its own layout and fills the
 * title and text. It takes its width from the rule the agreement dialogs use, and its height is
 * fixed.
 */
package com.selnoren.locojoy.migu.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selnoren.blocks.R;

/**
 * Shows one agreement, its title and its scrolling text, until its back button is pressed.
 */
public class ProtocolDetailDialog extends Dialog {
    private Activity mContext;
    private String title;
    private String content;

    public ProtocolDetailDialog(Activity activity, String title, String content) {
        super(activity);
        this.mContext = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.private_protocol_dialog_content);
        ((TextView) findViewById(R.id.detail_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.detail_dialog_content)).setText(content);
        findViewById(R.id.detail_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, not cancel, so no cancel listener fires; the back key still cancels by
                // Dialog's default.
                dismiss();
            }
        });

        // Height is 300 dp converted to pixels, and the int cast drops any fraction.
        getWindow().setLayout(ProtocolBaseDialog.dialogWidth(mContext), (int) UiHelper.dp2px(mContext, 300));
    }
}
