/*
 * Stand-in for the Play services Task API (com.google.android.gms.tasks), returned by the Firebase
 * stand-ins, because the served package needs Play services. Only the members this app calls.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
