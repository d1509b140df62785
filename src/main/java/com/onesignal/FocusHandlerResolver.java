/*
 * Chooses a focus-time influence handler from two instances that the constructor stores in a map
 * keyed by class name. Both resolve methods return the attribution handler as soon as one
 * influence has an attributed type, and otherwise return the default handler; one scans that
 * handler's own list and the other scans a list from the caller.
 */
package com.onesignal;

import influence.Influence;

import java.util.HashMap;
import java.util.List;

public class FocusHandlerResolver {
    /**
     * The map is untyped and public, so the getters cast on every read, and an entry replaced with
     * another type fails at that cast.
     */
    public final HashMap handlers = new HashMap();

    public FocusHandlerResolver() {
        handlers.put(FocusTimeController.DefaultHandler.class.getName(), new FocusTimeController.DefaultHandler());
        handlers.put(FocusTimeController.AttributionHandler.class.getName(), new FocusTimeController.AttributionHandler());
    }

    public final FocusTimeController.InfluenceHandler getAttributionHandler() {
        return (FocusTimeController.InfluenceHandler)handlers.get(FocusTimeController.AttributionHandler.class.getName());
    }

    public final FocusTimeController.InfluenceHandler getDefaultHandler() {
        return (FocusTimeController.InfluenceHandler)handlers.get(FocusTimeController.DefaultHandler.class.getName());
    }

    // Keeps the attribution handler while any of its own influences is attributed.
    public FocusTimeController.InfluenceHandler resolveHandler() {
        FocusTimeController.InfluenceHandler attributionHandler = this.getAttributionHandler();
        List<Influence> influences = attributionHandler.getInfluences();
        for (Influence influence : influences) {
            if (influence.getInfluenceType().isAttributed()) {
                return attributionHandler;
            }
        }

        return this.getDefaultHandler();
    }

    /**
     * An empty list yields the default handler, while a null list throws on iteration.
     */
    public FocusTimeController.InfluenceHandler resolveHandlerFor(List<Influence> influences) {
        for (Influence influence : influences) {
            if (influence.getInfluenceType().isAttributed()) {
                return this.getAttributionHandler();
            }
        }

        return this.getDefaultHandler();
    }
}
