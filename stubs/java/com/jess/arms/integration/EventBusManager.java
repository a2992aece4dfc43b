package com.jess.arms.integration;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Stand-in for MVPArms' EventBusManager (library not served here): registers an object with both
 * event buses the app uses. AndroidEventBus ({@code org.simple.eventbus}) always gets it;
 * greenrobot EventBus gets it only when its class hierarchy declares a method annotated with
 * {@link Subscribe} (greenrobot refuses subscribers without one).
 */
public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    public void register(Object subscriber) {
        org.simple.eventbus.EventBus.getDefault().register(subscriber);
        if (hasGreenrobotSubscribeMethod(subscriber)) {
            org.greenrobot.eventbus.EventBus greenrobot = org.greenrobot.eventbus.EventBus.getDefault();
            if (!greenrobot.isRegistered(subscriber)) {
                greenrobot.register(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        org.simple.eventbus.EventBus.getDefault().unregister(subscriber);
        org.greenrobot.eventbus.EventBus greenrobot = org.greenrobot.eventbus.EventBus.getDefault();
        // The object may never have been registered there, or may have unregistered itself.
        if (greenrobot.isRegistered(subscriber)) {
            greenrobot.unregister(subscriber);
        }
    }

    private static boolean hasGreenrobotSubscribeMethod(Object subscriber) {
        if (subscriber == null) {
            return false;
        }
        for (Class<?> clazz = subscriber.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            Method[] methods;
            try {
                methods = clazz.getDeclaredMethods();
            } catch (Throwable e) {
                // A method signature names a class that is not on the class path: look at the
                // public methods only, as greenrobot does.
                try {
                    methods = clazz.getMethods();
                } catch (Throwable ignored) {
                    continue;
                }
            }
            for (Method method : methods) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
