package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidEventBus's EventBus (library not served here): a tag-based event bus.
 * {@link #register(Object)} collects the object's {@link Subscriber} methods from its whole class
 * hierarchy; {@link #post(Object, String)} calls every registered method whose tag equals the
 * post's tag and whose single parameter type is the event's class or one of its superclasses or
 * interfaces (a String event reaches an Object parameter). Methods run on the main thread: directly
 * when posting from it, otherwise through a main-Looper Handler. An exception thrown by a
 * subscriber is logged and does not stop delivery to the others.
 */
public class EventBus {

    static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";

    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Registers the {@link Subscriber} methods of the object. Registering an object that is already
     * registered does nothing; an object without such methods is accepted and never called.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (Throwable e) {
                // A class whose methods cannot be resolved has no usable subscriber methods.
                continue;
            }
            for (Method m : methods) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> paramType = m.getParameterTypes()[0];
                // A method overridden in a subclass and annotated there is registered only once.
                if (!seen.add(m.getName() + "(" + paramType.getName() + ")")) {
                    continue;
                }
                m.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, m, paramType, annotation.tag()));
            }
        }
    }

    /** Removes every subscriber method of the object; later posts no longer reach it. */
    public synchronized void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> removed = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                removed.add(s);
            }
        }
        subscriptions.removeAll(removed);
    }

    /** Posts the event to the methods subscribed with this tag whose parameter accepts it. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        final List<Subscription> targets = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.paramType.isAssignableFrom(event.getClass())) {
                targets.add(s);
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(targets, event));
        }
    }

    private void deliver(List<Subscription> targets, Object event) {
        for (Subscription s : targets) {
            // Skips objects unregistered after the post (e.g. a screen destroyed meanwhile).
            if (!subscriptions.contains(s)) {
                continue;
            }
            try {
                s.method.invoke(s.subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(LOG_TAG, "Subscriber " + s.method + " threw", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, "Cannot call subscriber " + s.method, e);
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> paramType;
        final String tag;

        Subscription(Object subscriber, Method method, Class<?> paramType, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.paramType = paramType;
            this.tag = tag;
        }
    }
}
