package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * Stand-in for MVPArms' Lifecycleable (library not served here): an object that emits its
 * lifecycle events into a subject, which RxLifecycle uses to end subscriptions.
 */
public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
