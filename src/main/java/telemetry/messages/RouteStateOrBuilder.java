/*
 * Read accessors for two Polling$CurrentRoute messages, current and available, which share one
 * type.
 */
package telemetry.messages;

public interface RouteStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasCurrentRoute();
  com.obleno.datacollector.internal.proto.messages.Polling$CurrentRoute getCurrentRoute();

  boolean hasAvailableRoute();
  com.obleno.datacollector.internal.proto.messages.Polling$CurrentRoute getAvailableRoute();
}
