/*
 * Builds a title-less, cancelable about dialog on a transparent background that shows "version "
 * plus the installed version name.
 */
package com.selnedex.xiaohuaxian;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.TextView;

public class DialogUtils {
	public static void showAbout(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_about);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		dialog.setCancelable(true);

		TextView versionText = (TextView) dialog
				.findViewById(R.id.about_version);

		// The dialog is shown only if the package lookup succeeds; on NameNotFoundException the
		// trace is printed and nothing appears.
		try {
			String versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			versionText.setText("version " + versionName);
			dialog.show();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
