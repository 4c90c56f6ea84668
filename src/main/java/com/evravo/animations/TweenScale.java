/*
 * Tween whose animate does nothing, so it only keeps time and fires its listeners.
 */
package com.evravo.animations;

public class TweenScale extends Tween {
    public TweenScale(long delayActivateMilliseconds, long totalMilliseconds) {
        super(delayActivateMilliseconds, totalMilliseconds);
    }

    public void animate() {
    }
}
