/*
 * Callback that receives a task's outcome as one string.
 */
package com.evravo.fs7pk.tools;

public abstract class OnPostSuccessListener {
	public OnPostSuccessListener() {}
	public abstract void OnSuccess(String value);

}
