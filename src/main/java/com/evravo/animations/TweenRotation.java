/*
 * Tween whose animate does nothing, so it only keeps time and fires its listeners.
 */
package com.evravo.animations;

public class TweenRotation extends Tween {
    public TweenRotation(long delayActivateMilliseconds, long totalMilliseconds) {
        super(delayActivateMilliseconds, totalMilliseconds);
    }

    public void animate() {
    }
}
