package com.selnedex.xiaohuaxian;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.TextView;

public class DialogUtils {
	public static void showAbout(Context context) {
		Dialog localDialog = new Dialog(context);
		localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		localDialog.setContentView(R.layout.dialog_about);
		localDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		localDialog.setCancelable(true);

		TextView localTextView = (TextView) localDialog
				.findViewById(R.id.about_version);

		// The dialog is shown only after the version name is read. If the package lookup fails,
		// nothing appears.
		try {
			String str = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			localTextView.setText("version " + str);
			localDialog.show();
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	}
}
