/*
 * Stand-in for Huawei Mobile Services' task success listener.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
