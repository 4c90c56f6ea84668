/*
 * Tween whose animate does nothing, so it only keeps time and fires its listeners.
 */
package com.evravo.animations;

public class TweenAlpha extends Tween {
    public TweenAlpha(long delayActivateMilliseconds, long totalMilliseconds) {
        super(delayActivateMilliseconds, totalMilliseconds);
    }

    public void animate() {
    }

}
