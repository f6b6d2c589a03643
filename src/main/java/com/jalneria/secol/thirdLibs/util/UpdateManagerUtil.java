/*
 * Starts an APK download after a network check, either by opening the URL in the browser or by
 * queueing it with the system DownloadManager into the app's external downloads folder. On a
 * network type other than 1 a TipDialog asks for confirmation first, and the download starts only
 * from its positive button. mDownloadid records the id from whichever path ran, and
 * clearCurrentTask removes a queued download by id.
 */
package com.jalneria.secol.thirdLibs.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jalneria.secol.thirdLibs.R;
import com.jalneria.secol.component.TipDialog;

import java.io.File;

public class UpdateManagerUtil {

    /**
     * Stays 0 until a download starts; the browser path stores 1 and the DownloadManager path
     * stores the enqueue id.
     */
    private long mDownloadid = 0L;
    private Context mContext;
    public UpdateManagerUtil(Context context){
        mContext = context;
    }
    /** 下载地址  useBrower;//是否使用系统浏览器下载*/
    public  long download(String url , String title , String content , String apkName , boolean useBrower) {
        // When offline, only a toast is shown and the current mDownloadid is returned, which is 0
        // on a new instance.
        if (!NetWorkUtil.isConnected(mContext)) {
            new ToastUtil(mContext, mContext.getResources().getString(R.string.no_work)).show();
        } else {
            //网络正常
            int networkType = NetWorkUtil.getNetworkState(mContext);
            if (networkType != 1) {
                // The dialog does not block, so download returns before the user answers; the new
                // id reaches mDownloadid only when the button is pressed.
                new TipDialog.Builder().create(mContext).setTitle(mContext.getResources().getString(R.string.mobile_work)).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (useBrower){
                            mDownloadid = browerDownloadApk(url);
                        }else{
                            mDownloadid = downlodaApk(url, title, content, apkName);
                        }
                    }
                }).show();
            } else {
                if (useBrower){
                    mDownloadid = browerDownloadApk(url);
                }else{
                    mDownloadid =downlodaApk(url, title, content, apkName);
                }

            }
        }

        return mDownloadid;
    }

    private long browerDownloadApk(String url) {
        ActivityUtil.callWeb(mContext,url);
        // No DownloadManager entry exists on this path, so the constant 1 is returned as the id.
        return 1;
    }

    private long downlodaApk(String url , String title , String content , String apkName) {
        // Removes an earlier file with the same name from the same folder the request targets
        // below.
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        if(file.exists()){
            file.delete();
        }
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The download is saved under the name given as apkName.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, apkName);
        request.setTitle(title);
        request.setDescription(content);
        //设置参数
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id from enqueue is what clearCurrentTask expects later.
        return downloadManager.enqueue(request);
    }
    //清除当前任务
    public void clearCurrentTask(long downloadId){
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // An IllegalArgumentException from remove is printed, not rethrown.
            dm.remove(downloadId);
        }catch(IllegalArgumentException e) {
            e.printStackTrace();
        }

    }
}
