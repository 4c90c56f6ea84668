/*
 * Moves a display object in a straight line from where it sits at construction to a destination,
 * using a per-millisecond step on each axis.
 */
package com.evravo.animations;

import com.evravo.graphics.IDisplayObject;

public class TweenMotionMove extends Tween {
    private IDisplayObject m_display;
    private int m_DestinationX;
    private int m_DestinationY;
    private int m_StartX;
    private int m_StartY;
    private double m_TolX;
    private double m_TolY;

    public IDisplayObject getDisplay() {
        return m_display;
    }


    public TweenMotionMove(long delayActivateMilliseconds, long totalMilliseconds, IDisplayObject display, int destinationX, int destinationY) {
        super(delayActivateMilliseconds, totalMilliseconds);
        m_display = display;

        m_StartX = display.getX();
        m_StartY = display.getY();
        m_DestinationX = destinationX;
        m_DestinationY = destinationY;
        // Example: a start X of 100, a destination of 400 and a total of 300 ms give 1.0 per ms,
        // so at 150 ms X is 250.
        m_TolX = ((double) m_DestinationX - m_StartX) / (totalMilliseconds);
        m_TolY = ((double) m_DestinationY - m_StartY) / (totalMilliseconds);
    }

    public void animate() {
        long currentMilliseconds = getCurrentMilliseconds();

        if (currentMilliseconds < getTotalMilliseconds()) {
            m_display.setXY((int)(m_StartX + (currentMilliseconds * m_TolX)),(int)(m_StartY + (currentMilliseconds * m_TolY)));
        } else {
            // The final tick places the object exactly on the destination, despite the int casts
            // used while moving.
            m_display.setXY(m_DestinationX, m_DestinationY);
        }
    }
}
