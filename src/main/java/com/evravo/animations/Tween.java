/*
 * Holds one animation's timing state, which Timeline advances on its timer thread. While not
 * playing, the tween accumulates delay; once playing, it counts current time up to the total.
 * Subclasses implement animate to apply the state for getCurrentMilliseconds and treat any value
 * at or past the total as the end state. Both listeners are called without checks, so each must be
 * set before the tween is added to a running Timeline.
 */
package com.evravo.animations;

public abstract class Tween {
    /**
     * Time to wait before playing starts; Timeline compares it against m_ElapsedDelayMilliseconds.
     */
    private long m_DelayActiveMilliseconds;
    private long m_ElapsedDelayMilliseconds;
    private boolean m_Playing;
    private long m_CurrentMilliseconds;
    private long m_TotalMilliseconds;
    /**
     * Once true, Timeline removes the tween on its next tick and does not animate it.
     */
    private boolean m_disposing;
    private OnTweenCompleteListener m_OnComplete;
    private OnTweenUpdateListener m_OnUpdate;

    public Tween(long delayActivateMilliseconds, long totalMilliseconds) {
        m_disposing = false;
        m_ElapsedDelayMilliseconds = 0;
        m_Playing = false;

        m_CurrentMilliseconds = 0;
        m_TotalMilliseconds = totalMilliseconds;
        m_DelayActiveMilliseconds = delayActivateMilliseconds;
    }

    public abstract void animate();

    public void setDisposing(boolean disposing) {
        m_disposing = disposing;
    }

    public boolean getDisposing() {
        return m_disposing;
    }

    public long getDelayActiveMilliseconds() {
        return m_DelayActiveMilliseconds;
    }

    public void setDelayActiveMilliseconds(long delay) {
        m_DelayActiveMilliseconds = delay;
    }

    public long getElapsedDelayMilliseconds() {
        return m_ElapsedDelayMilliseconds;
    }

    public void setElapsedDelayMilliseconds(long delay) {
        m_ElapsedDelayMilliseconds = delay;
    }

    public boolean getPlaying() {
        return m_Playing;
    }

    public void setPlaying(boolean playing) {
        m_Playing = playing;
    }

    public long getTotalMilliseconds() {
        return m_TotalMilliseconds;
    }

    public void setTotalMilliseconds(long totalime) {
        m_TotalMilliseconds = totalime;
    }

    public long getCurrentMilliseconds() {
        return m_CurrentMilliseconds;
    }

    public void setCurrentMilliseconds(long currentTime) {
        m_CurrentMilliseconds = currentTime;
    }

    /**
     * Same effect as setDisposing(true): the tween is dropped on the next tick and its complete
     * listener never fires.
     */
    public void Stop() {
        m_disposing = true;
    }

    public void setOnTweenUpdateListener(OnTweenUpdateListener listener) {
        m_OnUpdate = listener;
    }

    public void setOnTweenCompleteListener(OnTweenCompleteListener listener) {
        m_OnComplete = listener;
    }

    public void triggerOnUpdate() {
        m_OnUpdate.OnUpdate(this, m_CurrentMilliseconds);
    }

    public void triggerOnComplete() {
        m_OnComplete.OnComplete(this);
    }
}
