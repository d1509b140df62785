/*
 * Fans out Event objects through one PublishSubject: send() pushes into the subject and
 * observable() returns that same subject, so an event reaches only those subscribed when it is
 * sent and is never replayed to later ones.
 */
package com.news.screens.events;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A straightforward implementation of an event bus.
 */
@Singleton
public class EventBus {

    @NonNull
    private final Subject<Event> bus = PublishSubject.create();

    @Inject
    public EventBus() {
    }

    @NonNull
    public Subject<Event> observable() {
        return bus;
    }

    public void send(@NonNull Event event) {
        bus.onNext(event);
    }
}
