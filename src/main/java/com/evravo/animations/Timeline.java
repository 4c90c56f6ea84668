/*
 * Schedules a task every 3 ms that advances each registered Tween by the wall-clock time since the
 * previous tick. Each tween first runs through its start delay, then through its duration. After
 * all tweens have moved, the task calls the after-animating listener once. Tweens can be added
 * before or after Start. Stop cancels the timer and drops all tweens, and a later Start creates a
 * new timer.
 */
package com.evravo.animations;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives tweens from one daemon timer thread; the tween list is touched from both that thread and
 * callers, so each holds the list's lock while it does.
 */
public class Timeline {
    /**
     * Wall-clock time of the previous tick; Start resets it so the first delta is near zero.
     */
    private Date m_LastUpdate;
    private OnTimelineAfterAnimating onTimelineAfterAnimating;

    private Timer m_Timer;
    private boolean m_Activate;
    private ArrayList<Tween> m_Tweens;

    public Timeline() {
        m_Timer = null;
        m_Activate = false;
        m_Tweens = new ArrayList<Tween>();
    }

    public void setOnTimelineAfterAnimatingListener(OnTimelineAfterAnimating listener) {
        onTimelineAfterAnimating = listener;
    }

    public void Start() {
        if (m_Activate)
            return;

        m_LastUpdate = new Date();

        // The daemon timer does not by itself keep the process alive.
        m_Timer = new Timer(true);
        m_Timer.schedule(new TimelineTimer(), 0, 3);
        m_Activate = true;
    }

    public void Stop() {
        if (!m_Activate)
            return;

        m_Timer.cancel();
        m_Timer = null;
        synchronized (m_Tweens) {
            m_Tweens.clear();
        }
        m_Activate = false;
    }

    public void AddTween(Tween tween) {
        synchronized (m_Tweens) {
            m_Tweens.add(tween);
        }
    }

    /**
     * Only flags the tween; the timer thread takes it out of the list on its next tick, without
     * animating it.
     */
    public void RemoveTween(Tween tween) {
        tween.setDisposing(true);
    }

    class TimelineTimer extends TimerTask {
        public void run() {
            Date dataNow = new Date();
            // The delta is measured rather than assumed, so a late tick advances tweens by the
            // time that really passed.
            long deltatime = dataNow.getTime() - m_LastUpdate.getTime();
            m_LastUpdate = dataNow;

            synchronized (m_Tweens) {
            // Walking backwards keeps the indices of tweens not yet visited valid when remove(i)
            // shifts the list.
            for (int i = m_Tweens.size() - 1; i >= 0; i--) {
                Tween tween = m_Tweens.get(i);

                if (!tween.getDisposing()) {
                    if (tween.getPlaying() == false) {
                        long elapsedDelay = tween.getElapsedDelayMilliseconds() + deltatime;
                        tween.setElapsedDelayMilliseconds(elapsedDelay);
                        // Example: with a 10 ms delay and 3 ms ticks, elapsed delay reaches 3, 6,
                        // 9, 12, so play starts on the fourth tick. The 2 ms overshoot is dropped
                        // because current time restarts at 0.
                        if (elapsedDelay >= tween.getDelayActiveMilliseconds()) {
                            tween.setPlaying(true);
                            tween.setCurrentMilliseconds(0);
                            tween.animate();
                            tween.triggerOnUpdate();
                        }
                    } else {
                        long currentime = tween.getCurrentMilliseconds() + deltatime;
                        tween.setCurrentMilliseconds(currentime);

                        // On completion the tween takes its end state, is marked, its listener
                        // fires, then it is removed.
                        if (currentime >= tween.getTotalMilliseconds()){
                            tween.animate();
                            tween.setDisposing(true);
                            tween.triggerOnComplete();
                            m_Tweens.remove(i);
                        } else {
                            tween.animate();
                            tween.triggerOnUpdate();
                        }

                    }
                } else {
                    m_Tweens.remove(i);
                }


            }//for
            }

            // Runs after the list lock is released, and must be set before Start because it is
            // called without a check.
            onTimelineAfterAnimating.OnAfterAnimating();
        }
    }
}
