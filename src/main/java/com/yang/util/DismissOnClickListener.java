package com.yang.util;

import android.content.DialogInterface;

/**
 * Closes whichever dialog fired the click, whatever the button.
 */
final class DismissOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
