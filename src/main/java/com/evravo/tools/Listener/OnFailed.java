/*
 * Callback type for reporting a failed request as an error text.
 */
package com.evravo.tools.Listener;

public abstract class OnFailed {
    public abstract void OnFailed(String Error);
}
