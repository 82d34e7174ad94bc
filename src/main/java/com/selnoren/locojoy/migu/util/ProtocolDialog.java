/*
 * Builds a consent dialog on top of ProtocolBaseDialog around a view the caller supplies, looking
 * up every view id and string by name at runtime through getIdentifier with the activity's
 * package. addContentView places that view in the base dialog's centre area and fills four link
 * labels from HTML strings; tapping a label opens a ProtocolDetailDialog with its own title and
 * body through showProtocol. onCreate ties the confirm button's enabled state to the agree
 * checkbox and installs confirm and cancel handlers. On confirm, the handler stores the prompt
 * checkbox value in SharedInfoService and reports it to the callback set with setCallback.
 */
package com.selnoren.locojoy.migu.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class ProtocolDialog extends ProtocolBaseDialog {
	/**
	 * Used for resource lookups by name and as the host for detail dialogs and toasts, alongside
	 * the base class's mContext.
	 */
	private Activity activity ;
	/**
	 * Layout supplied by the caller; every view looked up below must exist in it under the names
	 * used, or findViewById returns null and the next call on that view throws.
	 */
	private View contentView;
	/**
	 * Null until setCallback is called; both handlers check for null, so the dialog still works
	 * without a callback.
	 */
	private ProtocalDialogCallback mCallback ;
	
	public interface ProtocalDialogCallback{
		/**
		 * 
		 * @param cbChecked 是否选中不再显示选择
		 */
		void okCallback(boolean cbChecked);
		void cancelCallback();
	}

	/**
	 * The base receives null as its content view; the caller's view is kept here and attached
	 * later in addContentView.
	 */
	public ProtocolDialog(Activity activity, String title, final View contentView) {
		super(activity, title, null);
		this.activity = activity;
		this.contentView = contentView;
	}
	

	@Override
	public void cancel() {

		super.cancel();
	}
	protected void addContentView() {
		super.addCenterView(contentView);
		// getIdentifier returns 0 when no resource of that name and type exists in the package, so
		// a renamed id or string fails only at runtime.
		int id = activity.getResources().getIdentifier("user_text","id",activity.getPackageName());
		int textId = activity.getResources().getIdentifier("protocol_user_text","string",activity.getPackageName());
		TextView user_text = contentView.findViewById(id);
		// Html.fromHtml renders markup stored in the string resource, so the label's styling lives
		// in resources.
		user_text.setText(Html.fromHtml(mContext.getString(textId)));
		user_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resolved at tap time; each label opens its own title and content string pair.
				int titleId = activity.getResources().getIdentifier("protocol_user_title","string",activity.getPackageName());
				int contentId = activity.getResources().getIdentifier("protocol_user_content","string",activity.getPackageName());
				ProtocolDialog.showProtocol(activity, mContext.getString(titleId), mContext.getString(contentId));
			}
		});
		user_text.setClickable(true);

		id = activity.getResources().getIdentifier("private_text","id",activity.getPackageName());
		textId = activity.getResources().getIdentifier("protocol_private_text","string",activity.getPackageName());
		TextView private_text = contentView.findViewById(id);
		private_text.setText(Html.fromHtml(mContext.getString(textId)));
		private_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int titleId = activity.getResources().getIdentifier("protocol_private_title","string",activity.getPackageName());
				int contentId = activity.getResources().getIdentifier("protocol_private_content","string",activity.getPackageName());
				ProtocolDialog.showProtocol(activity, mContext.getString(titleId), mContext.getString(contentId));
			}
		});
		private_text.setClickable(true);
		
		id = activity.getResources().getIdentifier("realname_text","id",activity.getPackageName());
		textId = activity.getResources().getIdentifier("protocol_realname_text","string",activity.getPackageName());
		TextView realname_text = contentView.findViewById(id);
		realname_text.setText(Html.fromHtml(mContext.getString(textId)));
		realname_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int titleId = activity.getResources().getIdentifier("protocol_realname_title","string",activity.getPackageName());
				int contentId = activity.getResources().getIdentifier("protocol_realname_content","string",activity.getPackageName());
				ProtocolDialog.showProtocol(activity, mContext.getString(titleId), mContext.getString(contentId));
			}
		});
		private_text.setClickable(true);

		id = activity.getResources().getIdentifier("netconvertion_text","id",activity.getPackageName());
		// The label shows protocol_netconvertion_title, while the detail dialog uses the
		// separately named title2 and text strings.
		textId = activity.getResources().getIdentifier("protocol_netconvertion_title","string",activity.getPackageName());
		TextView netconvertion_text = contentView.findViewById(id);
		netconvertion_text.setText(Html.fromHtml(mContext.getString(textId)));
		netconvertion_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int titleId = activity.getResources().getIdentifier("protocol_netconvertion_title2","string",activity.getPackageName());
				int contentId = activity.getResources().getIdentifier("protocol_netconvertion_text","string",activity.getPackageName());
				ProtocolDialog.showProtocol(activity, mContext.getString(titleId), mContext.getString(contentId));
			}
		});
		netconvertion_text.setClickable(true);
	}
	
	/**
	 * Static, so any activity can open a single document; the detail dialog receives strings that
	 * are already resolved.
	 */
	public static void showProtocol(final Activity context, String title, String content) { 
		
		int dialogId = context.getResources().getIdentifier("private_protocol_dialog_content","layout",context.getPackageName());
		LayoutInflater.from(context).inflate(dialogId,null);
		// 显示协议Dialog
		ProtocolDetailDialog dialog = new ProtocolDetailDialog(context, title, content);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * The handlers read mCallback only when a button is pressed, so it can be set any time before
	 * then.
	 */
	public void setCallback(ProtocalDialogCallback callback){
		this.mCallback = callback;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int center_contentid = activity.getResources().getIdentifier("center_content","id",activity.getPackageName());
		TextView mainTv = contentView.findViewById(center_contentid);
		// Lets the main text scroll inside its own bounds when it is taller than the view.
		mainTv.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		final int checkBoxid =  activity.getResources().getIdentifier("prompt_check_box","id",activity.getPackageName());
		int agreeCheckBoxid =  activity.getResources().getIdentifier("agree_check_box","id",activity.getPackageName());
		final CheckBox checkBox = contentView.findViewById(checkBoxid);
		final CheckBox agreeCheckBox = contentView.findViewById(agreeCheckBoxid);
		// Takes the initial state from the checkbox, so confirm stays disabled until agreement is
		// checked; the click listener keeps the two in step afterwards.
		confirmButton.setEnabled(agreeCheckBox.isChecked());
		agreeCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmButton.setEnabled(agreeCheckBox.isChecked());
			}
		});
		
		setOnclickListener(new BaseDialogClickListener() {
			@Override
			public void performConfirm(View v) {
				// Checks agreement again at confirm time and shows a toast instead of proceeding
				// when it is unchecked.
				if(agreeCheckBox.isChecked()){
					boolean cbChecked = checkBox.isChecked();
					// Stores the prompt_check_box state, not the agreement box, before the
					// callback receives the same value.
					SharedInfoService.getInstance(mContext).setIsAgreeProtocl(cbChecked);
					if(mCallback != null){
						mCallback.okCallback(cbChecked);
					}
				} else {
					Toast.makeText(activity, "需要先同意用户协议", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void performCancel(View v) {
				// Cancel stores nothing and only notifies the callback.
				if(mCallback != null){
					mCallback.cancelCallback();
				}
			}
		});
	}
}
