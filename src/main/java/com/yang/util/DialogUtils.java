/*
 * Static helpers that show date and time pickers, progress and message dialogs, a
 * call-confirmation dialog and a full-screen list popup. Progress, message and call dialogs are
 * tracked in dialogRegistry by the activity's hashCode, one weak reference per activity. Showing
 * one first dismisses the activity's previous tracked dialog, then registers and shows the new
 * one, and dismissDialog closes and unregisters it. Pickers and the list popup are not tracked.
 */
package com.yang.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class DialogUtils {
	public static interface ResultCallback {
		void onResult(Object data);
		void onCancel(Object data);
	}
	
	@SuppressWarnings("deprecation")
	public static void showDatePicker(Activity activity , DatePickerDialog.OnDateSetListener listener) {
		// Opens on today's date in the default time zone; Calendar.MONTH is zero-based, which is
		// what DatePickerDialog expects.
		Calendar calendar = Calendar.getInstance();
		showDatePicker(activity, listener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), 
				calendar.get(Calendar.DAY_OF_MONTH));
	}
	
	@SuppressWarnings("deprecation")
	public static void showDatePicker(Activity activity , DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {		
		// The picker is not put in dialogRegistry, so dismissDialog never closes it.
		NoStopDatePickerDialog picker = new NoStopDatePickerDialog(activity , listener, year, monthOfYear, dayOfMonth);
		picker.show();
	}
	public static void showTimePicker(Context context , TimePickerDialog.OnTimeSetListener listener, boolean b) {
		Calendar calendar = Calendar.getInstance();
		showTimePicker(context, listener,
				calendar.get(Calendar.HOUR_OF_DAY), 
				calendar.get(Calendar.MINUTE),
				b);
	}
	

	
	public static void showDatePicker(Activity activity , long timeMillis, final com.telderex.mall.auth2.ResultCallback<Long, Long> callback, boolean is24Hour) {
		DatePickerDialog.OnDateSetListener listener = null;
		// A timeMillis of zero or below starts from the current time. The calendar is shared with
		// DateSelectListener, which later reads its hour and minute to preset the time picker. For
		// example, 0 passed at 14:30 opens on today's date, then a time picker at 14:30, and the
		// picked instant reaches callback.onSuccess in milliseconds.
		long time = timeMillis > 0 ? timeMillis : System.currentTimeMillis();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		listener = new DateSelectListener(activity, callback, calendar, is24Hour);
		showDatePicker(activity,
				listener, 
				calendar.get(Calendar.YEAR), 
				calendar.get(Calendar.MONTH), 
				calendar.get(Calendar.DAY_OF_MONTH));
	}
	public static void showTimePicker(Context context , TimePickerDialog.OnTimeSetListener listener, int hourOfDay, int minute, boolean is24Hour) {
		NoStopTimePickerDialog picker = new NoStopTimePickerDialog(context, listener, hourOfDay, minute , is24Hour);
		picker.show();
	}
	
	/**
	 * Maps activity.hashCode() to a weak reference to the last tracked dialog for that activity,
	 * so the registry alone does not keep the dialog alive. Two activities with equal hash codes
	 * would share one slot.
	 */
	static SparseArray<WeakReference<Dialog>> dialogRegistry = new SparseArray<WeakReference<Dialog>>();
	public static Dialog showProgressDialog(Activity activity, String message) {
		// Dismissing first keeps at most one tracked dialog per activity, because the old one is
		// closed before its slot is overwritten.
		dismissDialog(activity);
		
		ProgressDialog progressDialog = new ProgressDialog(activity);    
		progressDialog.setIndeterminate(true);
		WeakReference<Dialog> weakRef = new WeakReference<Dialog>(progressDialog);
		dialogRegistry.put(activity.hashCode(), weakRef);
		
		message = message == null ? "" : message;

		progressDialog.setMessage(message);
		progressDialog.show();
		return progressDialog;
	}

	public static Dialog showProgress(Activity activity, String message) {
		return showProgressDialog(activity, message);
	}

	public static Dialog showLoading(Activity activity, String message) {
		return showProgressDialog(activity, message);
	}
	
	public static Dialog showMessage(Activity activity,String message , boolean isConfirm) {
		return showMessage(activity, null, message, isConfirm);
	}
	/**
	 * title may be null, as the three-argument overload passes it. With isConfirm false the dialog
	 * has no button, so it closes only when cancelled or through dismissDialog.
	 */
	public static Dialog showMessage(Activity activity,String title ,String message , boolean isConfirm) {
		dismissDialog(activity);
		
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		WeakReference<Dialog> weakRef = new WeakReference<Dialog>(dialog);
		dialogRegistry.put(activity.hashCode(), weakRef);
		
		message = message == null ? "" : message;
		
		if(isConfirm) {
			// DismissOnClickListener closes the dialog but leaves its registry entry until the
			// next show or dismissDialog for this activity.
			dialog.setButton(AlertDialog.BUTTON_POSITIVE,
					activity.getResources().getString(R.string.str_telderex_common_confirm), new DismissOnClickListener());
		}

		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}

	public static Dialog showMessageDialog(Activity activity, String message, boolean isConfirm) {
		return showMessage(activity, message, isConfirm);
	}

	public static Dialog showMessageDialog(Activity activity, String title, String message, boolean isConfirm) {
		return showMessage(activity, title, message, isConfirm);
	}

	public static Dialog showErrorMessage(Activity activity, String message, boolean isConfirm) {
		return showMessage(activity, message, isConfirm);
	}
	
	/**
	 * Applies the same dismiss, register and show steps to a dialog built elsewhere, such as the
	 * one from callPhone.
	 */
	public static Dialog showDialog(Activity activity, Dialog dialog) {
		dismissDialog(activity);
		
		WeakReference<Dialog> weakRef = new WeakReference<Dialog>(dialog);
		dialogRegistry.put(activity.hashCode(), weakRef);
		
		dialog.show();
		return dialog;
	}
	
	/**
	 * A null activity, a missing slot or a cleared reference does nothing. The entry is removed
	 * only when the dialog was still reachable; a slot whose reference was cleared stays until a
	 * later show overwrites it.
	 */
	public static void dismissDialog(Activity activity) {
		if(activity != null) {
			// 关闭上个对话框
			WeakReference<Dialog> weakReference = dialogRegistry.get(activity.hashCode());
			if(weakReference != null) {
				Dialog dialog = weakReference.get();
				if(dialog != null) {
					dialog.dismiss();
					dialogRegistry.remove(activity.hashCode());
				}
			}
		}
	}

	public static void dismissProgress(Activity activity) {
		dismissDialog(activity);
	}

	public static void dismissLoading(Activity activity) {
		dismissDialog(activity);
	}
	
	
	public static void callPhone(Activity activity,String message , String phoneNumber) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		
		// Both buttons share one CallOnClickListener: confirm dials phoneNumber, and cancel
		// dismisses the registered dialog, which is this one because showDialog registers it. With
		// a null message, the number itself becomes the dialog text.
		CallOnClickListener l = new CallOnClickListener(phoneNumber, activity);
			dialog.setButton(AlertDialog.BUTTON_POSITIVE,
					"确定", l);			
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
			"取消",  l);
			
		final String finalizePhoneNumber = phoneNumber;
		
		if(message != null) dialog.setMessage(message);
		else dialog.setMessage("" + finalizePhoneNumber + "");
	
		showDialog(activity,dialog);
	}

	
	
	public static void showListDialog(Context context ,String[] valueStrings,  View.OnClickListener listener,View parent) {
		
		// Fills the layout's ll_popup container with one full-width row per string. Each row is
		// tagged with its index as text ("0", "1", ...) so the listener can tell rows apart
		// through v.getTag(). An empty array shows the popup with no rows.
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View contentView =inflater.inflate(R.layout.item_popupwindows, null);
		PopupWindow mPopupWindow= new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	
		
 		LinearLayout ll_popupLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
 		

 		for (int i = 0; i < valueStrings.length; i++) {
			TextView addTextView2 = new TextView(context);
			// Sizes scale by ScreenUtil.getDensity; at 2.0 a row is 96 px tall with 16 px of top
			// and bottom padding.
			addTextView2.setPadding(0, (int)(8.0f*ScreenUtil.getDensity(context)),0, (int)(8.0f*ScreenUtil.getDensity(context)));
			addTextView2.setBackgroundResource(R.drawable.selector_common_btn_white_bg);
 	    	addTextView2.setGravity(Gravity.CENTER);
 		    addTextView2.setTextColor(context.getResources().getColor(
 		    					R.color.color_common_textblack));	
 		    addTextView2.setText(valueStrings[i]);
 		    addTextView2.setLayoutParams(new LinearLayout.LayoutParams(
 		    						LinearLayout.LayoutParams.MATCH_PARENT,
 		    						(int)(48.0f*ScreenUtil.getDensity(context))));  
 		    addTextView2.setTag(i+"");
 		    
 		    addTextView2.setOnClickListener(new PopupItemClickListener(listener,mPopupWindow));
			
 		    			 	
 		    ll_popupLinearLayout.addView(addTextView2);
		}

 		// The translucent full-screen backdrop fades in while the row container slides up from the
 		// bottom.
 		Animation contentViewAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
 		contentView.startAnimation(contentViewAnim);

 		Animation layoutAnim = AnimationUtils.loadAnimation(context, R.anim.abc_slide_in_bottom);
 		ll_popupLinearLayout.startAnimation(layoutAnim);

 		mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_common_translucent_black_20)));
 		mPopupWindow.setFocusable(true);
 		mPopupWindow.setOutsideTouchable(true);
 		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 10);

	}
}
