/*
 * Stand-in for the Play services Task API (com.google.android.gms.tasks), returned by the Firebase
 * stand-ins, because the served package needs Play services. Only the members this app calls.
 */
package com.google.android.gms.tasks;

/** The result of an asynchronous operation. */
public abstract class Task<T> {

    public abstract boolean isSuccessful();

    /** The failure, or null if the task succeeded. */
    public abstract Exception getException();

    /** The listener is called once the task is complete (at once if it already is). */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}
