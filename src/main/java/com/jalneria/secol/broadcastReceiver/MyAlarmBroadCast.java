/*
 * Rings and vibrates for an alarm broadcast, and stops it on a stop broadcast or after a timeout.
 * On "dyalarm" it loops the default alarm sound, starts a repeating vibration and posts a
 * notification that opens the current activity or MainActivity. If an activity is in front, it
 * also shows a non-cancelable AlarmDialog and starts a 60-second countdown. The "stopdyalarm"
 * action, the dialog's close button and the end of the countdown each call stopPlaying and then
 * cancel and clear the vibrator.
 */
package com.jalneria.secol.broadcastReceiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;

import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.component.AlarmDialog;
import com.jalneria.secol.util.ActivityManager;
import com.jalneria.secol.util.LogUtil;
import com.jalneria.secol.util.NotificationUtil;

import java.io.IOException;

 /**
 * 

* @Description 自定义闹钟广播接受者

 */
public class MyAlarmBroadCast extends BroadcastReceiver{
	/**
	 * Receiver for the "dyalarm" and "stopdyalarm" actions. A receiver instance normally lives for
	 * one onReceive call, so the player, vibrator and timer are static: a later broadcast (stopdyalarm,
	 * the next alarm) reaches the ones an earlier one started.
	 */
	private Context mCtx;
	private static Vibrator mVibrator;
	private static MediaPlayer mPlayer;
	/**
	 * Instance field, unlike the player, vibrator and timer, so it only ever holds a dialog that
	 * this same receiver object showed.
	 */
	private AlarmDialog mAlarmDialog;
	private static CountDownTimer mCountDownTimer;
    private String mFileName = "bird_05_collision.wav";
	private final String TAG = "MyAlarmBroadCast";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Must be set before startPlaying and stopPlaying run, because both read mCtx for the data
		// source and the notification cancel.
		mCtx = context;
		Log.e(TAG, intent.getAction());
		if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("dyalarm")) {
			String title = intent.getStringExtra("title");
			String content=intent.getStringExtra("content");
			// startPlaying first calls stopPlaying, which releases any earlier player and cancels
			// and nulls the countdown, so toNotice below always builds a fresh 60-second timer for
			// each new alarm.
			startPlaying();
			mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

			// The pattern alternates off and on times, starting with off: wait 500 ms, vibrate
			// 1000 ms. Repeat index 0 loops the pattern from the start until cancel is called.
			mVibrator.vibrate(new long[] { 500, 1000 }, 0);
			Activity curActivity = com.jalneria.secol.util.ActivityManager.getInstance().getCurrentActivity();
			// With no tracked activity, the notification falls back to opening MainActivity.
			Class curCls = curActivity != null ? curActivity.getClass() : null;
			if (curCls == null) {
				curCls = MainActivity.class;
			}
			NotificationUtil.sendNotification(context,title,content,PendingIntent.getActivity(context, 0, new Intent(context, curCls), 0));
			toNotice(context,intent,title,content);
		}else if(intent.getAction() != null && intent.getAction().equalsIgnoreCase("stopdyalarm")){
			stopPlaying();
			if (mVibrator != null) {
				mVibrator.cancel(); // 停止震动
				mVibrator = null;
			}
		}
	}


	public void toNotice(Context context,Intent intent,final String title,final String content) {
		// Without a foreground activity, neither the countdown nor the dialog is created, so sound
		// and vibration run until a stopdyalarm broadcast arrives.
		final Activity activity = com.jalneria.secol.util.ActivityManager.getInstance().getCurrentActivity();
		if (activity != null) {
			if (mCountDownTimer == null) {
				// Runs 60000 ms in total with a tick every 1000 ms. The ticks only log; onFinish
				// does the actual stopping.
				mCountDownTimer = new CountDownTimer(60000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						if (!activity.isFinishing()) {
							// Whole seconds left, truncated; for example 59500 ms gives 59.
							int remainTime = (int) (millisUntilFinished / 1000);
							LogUtil.LogI(TAG, "======remainTime=====" + remainTime);
						}
					}

					@Override
					public void onFinish() {
						LogUtil.LogI(TAG, "======onFinish=====");
						try {
							stopPlaying();
							if (mVibrator != null) {
								mVibrator.cancel(); // 停止震动
								mVibrator = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				mCountDownTimer.start();
			}

			if (mAlarmDialog != null) {
				mAlarmDialog.cancel();
			}
			// The dialog is attached to whatever activity is current at this moment, looked up
			// again rather than reusing the captured one.
			mAlarmDialog = new AlarmDialog(ActivityManager.getInstance().getCurrentActivity(), title, content, new AlarmDialog.OnClickListener() {
				@Override
				public void close() {
					// The dialog does not close itself on the close tap, so this listener cancels
					// it before stopping sound and vibration.
					mAlarmDialog.cancel();
					stopPlaying();
					if (mVibrator != null) {
						mVibrator.cancel(); // 停止震动
						mVibrator = null;
					}
				}
			});
			mAlarmDialog.setCancelable(false);
			mAlarmDialog.setCanceledOnTouchOutside(false);
			mAlarmDialog.show();
		} else {
			LogUtil.LogI(TAG, "======Activity== null =====");
		}
	}

	/*
     * 启动播放
     */
	private int startPlaying() {
		// Clears any earlier alarm first, so a repeated "dyalarm" never leaves two looping
		// players.
		stopPlaying();

		mPlayer = new MediaPlayer();
		mPlayer.reset();
		try {
			Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			// Plays the system default alarm sound rather than a bundled file.
			mPlayer.setDataSource(mCtx,alarm);
			// Synchronous prepare; on an IOException the method returns 0 and nothing starts.
			// onReceive never reads the 1 or 0 result.
			mPlayer.prepare();
			mPlayer.setLooping(true);
			mPlayer.start();
			return 1;
		} catch (IOException e) {
			return 0;
		}
	}

    /*
     * 停止播放
     */
	private int stopPlaying() {
		// The notification cancel and the timer cancel run even when no player exists, before the
		// early return below.
		com.jalneria.secol.thirdLibs.util.NotificationUtil.cancelNotification(mCtx);
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
			mCountDownTimer = null;
		}
		if (mPlayer == null) {
			return 0;
		}
		// After release the MediaPlayer cannot be reused, which is why the field is nulled and
		// startPlaying builds a new one.
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
		return 1;
	}
}
