/*
 * Stand-in for Huawei's update-check callback.
 */
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * AppUpdateClient here calls only onUpdateInfo and onUpdateStoreError.
 */
public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int errorCode);

    void onUpdateStoreError(int errorCode);
}
