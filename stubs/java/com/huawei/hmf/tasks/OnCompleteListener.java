/*
 * Stand-in for the Huawei task API (com.huawei.hmf.tasks), which is not served on Maven Central.
 * Only what this app uses.
 */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
