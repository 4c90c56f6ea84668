/*
 * Callback that Timeline invokes once, when a tween's current time reaches its total, just before
 * it drops the tween.
 */
package com.evravo.animations;

public abstract class OnTweenCompleteListener {
    public abstract void OnComplete(Tween tween);
}
