/*
 * Tween whose animate does nothing, so it only keeps time and fires its listeners when the
 * Timeline drives it.
 */
package com.evravo.animations;

public class TweenMotionMoveAndRotation extends Tween {
    public TweenMotionMoveAndRotation(long delayActivateMilliseconds, long totalMilliseconds) {
        super(delayActivateMilliseconds, totalMilliseconds);
    }

    public void animate() {
    }
}
