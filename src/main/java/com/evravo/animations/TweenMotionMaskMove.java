/*
 * Slides a display object's source rectangle over time while keeping its size fixed. The rectangle
 * moves vertically when the type is "top" and horizontally otherwise. The constructor takes the
 * start edge from the current rectangle and works out a per-millisecond step. Each time animate
 * runs, it reads the rectangle again, sets the moving edge by linear interpolation and writes it
 * back through setSourceRect.
 */
package com.evravo.animations;

import android.graphics.Rect;

import com.evravo.graphics.IDisplayObject;

public class TweenMotionMaskMove extends Tween {
    private IDisplayObject m_display;
    private int m_DestinationTop;
    private int m_DestinationHeight;
    private int m_StartTop;
    private int m_StartBottom;
    /**
     * Step per millisecond. Only the axis chosen by m_type gets its fields set; the other axis's
     * fields stay zero.
     */
    private double m_TolY;

    private int m_DestinationLeft;
    private int m_DestinationWidth;
    private int m_StartLeft;
    private int m_StartRight;
    private double m_TolX;

    private String m_type;

    public IDisplayObject getDisplay() {
        return m_display;
    }

    public TweenMotionMaskMove(String type, long delayActivateMilliseconds, long totalMilliseconds, IDisplayObject display, int destinationTop, int destinationHeight) {
        super(delayActivateMilliseconds, totalMilliseconds);

        m_display = display;
        Rect sourceRect = display.getSourceRect();
        m_type = type;

        if (type == "top") {
            m_StartTop = sourceRect.top;
            m_StartBottom = sourceRect.bottom;
            m_DestinationTop = destinationTop;
            m_DestinationHeight = destinationHeight;
            m_TolY = ((double) m_DestinationTop - m_StartTop) / (totalMilliseconds);
        } else {
            m_StartLeft = sourceRect.left;
            m_StartRight = sourceRect.right;
            // In the horizontal case, the destinationTop and destinationHeight arguments carry the
            // destination left edge and width.
            m_DestinationLeft = destinationTop;
            m_DestinationWidth = destinationHeight;
            m_TolX = ((double) m_DestinationLeft - m_StartLeft) / (totalMilliseconds);
        }
    }

    public void animate() {
        long currentMilliseconds = getCurrentMilliseconds();
        Rect sourceRect = m_display.getSourceRect();

        if (m_type == "top") {
            if (currentMilliseconds < getTotalMilliseconds()) {
                // Example: a start top of 0, a destination of 200 and a total of 400 ms give a
                // step of 0.5. At 100 ms, top is 50 and bottom is 50 plus the destination height.
                sourceRect.top = (int) (m_StartTop + (currentMilliseconds * m_TolY));
                sourceRect.bottom = sourceRect.top + m_DestinationHeight;
                m_display.setSourceRect(sourceRect);
            } else {
                // At or past the total, the edge snaps to the exact destination, so no truncation
                // from the int cast remains.
                sourceRect.top = m_DestinationTop;
                sourceRect.bottom = sourceRect.top + m_DestinationHeight;
                m_display.setSourceRect(sourceRect);
            }
        } else {
            if (currentMilliseconds < getTotalMilliseconds()) {
                sourceRect.left = (int) (m_StartLeft + (currentMilliseconds * m_TolX));
                sourceRect.right = sourceRect.left + m_DestinationWidth;
                m_display.setSourceRect(sourceRect);
            } else {
                // The horizontal end state mirrors the vertical one: the exact left edge plus a
                // fixed width.
                sourceRect.left = m_DestinationLeft;
                sourceRect.right = sourceRect.left + m_DestinationWidth;
                m_display.setSourceRect(sourceRect);
            }

        }
    }
}
