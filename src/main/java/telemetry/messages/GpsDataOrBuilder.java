/*
 * Read accessors pairing a Tracking$Gps message with Common$HeaderFields, each with a presence
 * check.
 */
package telemetry.messages;

public interface GpsDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasGps();
  com.obleno.datacollector.internal.proto.messages.Tracking$Gps getGps();

  boolean hasHeaderFields();
  com.obleno.datacollector.internal.proto.messages.Common$HeaderFields getHeaderFields();
}
