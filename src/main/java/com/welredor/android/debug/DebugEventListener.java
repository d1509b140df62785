package com.welredor.android.debug;

import java.util.Date;
import java.util.List;

import ka.p_2;

import kotlin.coroutines.Continuation;

/**
 * Every callback takes a Continuation and returns Object, so implementations may suspend before
 * completing.
 */
public interface DebugEventListener {

    Object onEventsTracked(List<EventTracked> events, Continuation<? super p_2> continuation);

    Object onEventsPublished(List<EventPublished> events, Continuation<? super p_2> continuation);

    Object onCohortsUpdated(List<String> allCohorts, Continuation<? super p_2> continuation);

    Object onAdRequestTargeted(String adId, List<String> list, Continuation<? super p_2> continuation);

    /**
     * Priority is a boxed Integer and may be null. The insertion result reports the outcome.
     */
    Object onIdentification(String tag, String alias, Integer priority, Date date, Identification.InsertionResult insertionResult, Continuation<? super p_2> continuation);

    Object onIdentityPublished(String tag, String alias, Integer priority, OperationStatus operationStatus, Continuation<? super p_2> continuation);
}
