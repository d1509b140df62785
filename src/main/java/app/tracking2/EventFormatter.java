package app.tracking2;

/** Turns a tracked event into the text a tracer records. */
public interface EventFormatter {
    String format(Object event);
}
