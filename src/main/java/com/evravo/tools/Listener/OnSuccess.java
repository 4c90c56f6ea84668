/*
 * Callback type for receiving the text of a successful response.
 */
package com.evravo.tools.Listener;

public abstract class OnSuccess {
    public abstract void OnSuccess(String Data);
}
