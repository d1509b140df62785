package tasks;

/** Held by each Serendipity instance; marks the instance that asks for (linked) audiences. */
public final class LinkedAudiencesType {
}
