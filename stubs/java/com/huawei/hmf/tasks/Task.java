/*
 * Stand-in for the Huawei task API (com.huawei.hmf.tasks), which is not served on Maven Central.
 * Only what this app uses.
 */
package com.huawei.hmf.tasks;

/** The result of an asynchronous operation (nothing in this app reads it). */
public abstract class Task<T> {
}
