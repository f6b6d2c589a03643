/*
 * Static helpers that build Intents to open screens, open a URL, dial a number, open the contact
 * editor or queue an APK download. The showActivity and showActivityForResult overloads store each
 * Intent they build in the shared public field, then route it through the private startActivity
 * helpers. Which overload runs depends on the static type of the first argument. An Activity
 * reference reaches the Activity variant, while a plain Context gets FLAG_ACTIVITY_NEW_TASK added.
 */
package com.jalneria.secol.thirdLibs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityUtil {

	/**
	 * Holds the Intent built by the most recent showActivity or showActivityForResult call; each
	 * such call overwrites it.
	 */
	public static Intent intent;
	
	public static void showActivity(Activity thisClass, Class<?> cls) {
		intent = new Intent(thisClass, cls);
		startActivity(thisClass, intent);
	}
	public static void showActivity(Context thisClass, Class<?> cls) {
		intent = new Intent(thisClass, cls);
		startActivity(thisClass, intent);
	}

	public static void showActivity(Context thisClass, Class<?> cls, Bundle bundle) {
		intent = new Intent(thisClass, cls);
		intent.putExtras(bundle);
		startActivity(thisClass, intent);
	}

	public static void showActivity(Activity thisClass, Class<?> cls, Bundle bundle) {
		intent = new Intent(thisClass, cls);
		// Unlike the Context overload with a Bundle, this Activity variant sets NEW_TASK itself
		// with setFlags, which replaces any flags already on the Intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		startActivity(thisClass, intent);
	}

	public static void showActivityForResult(Activity thisClass,Class<?> cls, int requestCode){
		intent = new Intent(thisClass, cls);
		startActivityForResult(thisClass, intent,requestCode);
	}

	public static void showActivityForResult(Activity thisClass,Class<?> cls, Bundle bundle,int requestCode){
		intent = new Intent(thisClass, cls);
		intent.putExtras(bundle);
		startActivityForResult(thisClass, intent,requestCode);
	}

	/**
     * 添加联系人号码，会拉起通讯录
     *
     * @param phoneNumber
     */
    public static void addContact(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_INSERT);
		// Opens the new-contact editor and passes the number under the "phone" extra.
		intent.setData(Uri.parse("content://com.android.contacts/contacts"));
		intent.putExtra("phone", phoneNumber);
		context.startActivity(intent);
	}

	public static void callWeb(Context context, String url) {
	    Uri uri = Uri.parse(url);
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}

	/**
	 * Id of the last download queued here, kept across calls. Zero means none yet, so a nonzero
	 * value makes the next call clear that task before queueing a new one.
	 */
	private static long mDownloadId;
	private static final String DESC = "下载完成后，点击安装";

	public static void callDownLoadApk(Context context, String downloadUrl,String destination,boolean showNf){
		UpdateManagerUtil manager = new UpdateManagerUtil(context);
		if (mDownloadId!=0) {
			manager.clearCurrentTask(mDownloadId);
		}
		mDownloadId = manager.download(downloadUrl, destination, DESC,destination,showNf);
	}

	public static void callBoard(Context context, String number){
		Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static void startActivity(Activity activity, Intent i){
		activity.startActivity(i);
	}

	/**
	 * Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so it is added
	 * here with addFlags, keeping any flags already set.
	 */
	private static void startActivity(Context context, Intent i){
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
	
	private static void startActivityForResult(Activity thisClass, Intent i,int requestCode){
		thisClass.startActivityForResult(i, requestCode);
	}
}
