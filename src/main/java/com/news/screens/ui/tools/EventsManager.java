/*
 * Relays every event from an EventBus to the registered frame view holders. Call create to start
 * listening, then add or remove holders with subscribe and unsubscribe. destroy drops all holders
 * and disposes the bus subscription.
 */
package com.news.screens.ui.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.events.Event;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameViewHolderRegistry;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EventsManager {
    @NonNull
    private final List<FrameViewHolderRegistry.FrameViewHolder> viewHolders = new ArrayList<>();
    @NonNull
    private final EventBus eventBus;
    @Nullable
    private Disposable disposable;

    public EventsManager(@NonNull EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void create() {
        // The stream is cast to Event item by item. Events sent before create, or after destroy,
        // reach no holder.
        disposable = eventBus.observable().subscribe(e -> dispatchEvent((Event) e));
    }

    public void destroy() {
        viewHolders.clear();
        if(disposable != null){
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * Declared to throw Exception because it runs inside an RxJava Consumer, whose accept may
     * throw checked exceptions.
     */
    private void dispatchEvent(Event event) throws Exception {
        notifyViewHolders(event);
    }

    private void notifyViewHolders(Event event)throws Exception {
        // Holders are notified in the order they were added. A holder added twice gets each event
        // twice.
        for (FrameViewHolderRegistry.FrameViewHolder viewHolder : viewHolders) {
            viewHolder.onEvent(event);
        }
    }

    public void subscribe(@NonNull FrameViewHolderRegistry.FrameViewHolder viewHolder) {
        viewHolders.add(viewHolder);
    }

    public void unsubscribe(@NonNull FrameViewHolderRegistry.FrameViewHolder viewHolder) {
        // Removes only the first matching entry, so a holder added twice needs two unsubscribe
        // calls.
        viewHolders.remove(viewHolder);
    }

}
