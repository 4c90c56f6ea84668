/*
 * Callback that Timeline invokes on each tick a tween plays, including the start tick, when the
 * time passed is 0.
 */
package com.evravo.animations;

public abstract class OnTweenUpdateListener {
    public abstract void OnUpdate(Tween tween, long currentTime);
}
