/*
 * Callback that Timeline invokes once per timer tick, after every tween in its list has been
 * advanced.
 */
package com.evravo.animations;

public abstract class OnTimelineAfterAnimating {
    public abstract void OnAfterAnimating();
}
