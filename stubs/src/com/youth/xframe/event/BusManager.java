// Stand-in for the XFrame library's event bus: post(event) calls, on the main thread, every public
// @Subscribe method of the registered objects whose single parameter accepts the event.
package com.youth.xframe.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BusManager {
    private static final BusManager BUS = new BusManager();
    private final List<IEvent> subscribers = new ArrayList<>();

    public static BusManager getBus() {
        return BUS;
    }

    public synchronized void register(IEvent subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(IEvent subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        List<IEvent> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (IEvent target : targets) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
