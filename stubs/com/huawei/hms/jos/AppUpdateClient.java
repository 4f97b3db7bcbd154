/*
 * Stand-in for Huawei's app update service. The store's newest versionCode is the system property
 * hms.update.versionCode; when it is above the installed one the callback gets status 7 and an
 * ApkUpgradeInfo, else status 3. The answer comes on the main looper.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    static final int STATUS_HAS_UPGRADE = 7;
    static final int STATUS_NO_UPGRADE = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        int storeVersion = Integer.getInteger("hms.update.versionCode", 0);
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            callBack.onUpdateStoreError(-1);
            return;
        }
        Intent intent = new Intent();
        if (storeVersion > installed) {
            intent.putExtra("status", STATUS_HAS_UPGRADE);
            intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo(storeVersion));
        } else {
            intent.putExtra("status", STATUS_NO_UPGRADE);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + info.getVersionCode() + " is available")
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", null)
                .show();
    }
}
