/*
 * Keeps a set of state listeners and forwards each update to all of them. Every method
 * synchronizes on the registry, so adds and removes from other threads wait until a notification
 * pass finishes.
 */
package app.playcore;

import androidx.annotation.GuardedBy;

import java.util.HashSet;
import java.util.Iterator;

import listener.StateListener;

public final class StateListenerRegistry {
    @GuardedBy("this")
    protected final HashSet listeners = new HashSet();

    public final synchronized void notifyStateUpdate(Object obj) {
        Iterator it = this.listeners.iterator();
        // If a listener adds or removes listeners on this thread from inside onStateUpdate, the
        // set changes mid-iteration and the iterator throws ConcurrentModificationException.
        while (it.hasNext()) {
            ((StateListener) it.next()).onStateUpdate(obj);
        }
    }

    public final synchronized void addListener(StateListener stateListener) {
        this.listeners.add(stateListener);
    }

    public final synchronized void removeListener(StateListener stateListener) {
        this.listeners.remove(stateListener);
    }
}
