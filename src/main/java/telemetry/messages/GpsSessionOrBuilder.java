/*
 * Read accessors for a GPS session. It holds one Tracking$Gps message plus inline session fields:
 * client and schema versions, listener, player and installation IDs, a timestamp and the
 * ad-tracking flag.
 */
package telemetry.messages;

public interface GpsSessionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * When hasGps() is false, getGps() returns the default instance, not null.
   */
  boolean hasGps();
  com.obleno.datacollector.internal.proto.messages.Tracking$Gps getGps();

  boolean hasClientVersion();
  java.lang.String getClientVersion();
  com.google.protobuf.ByteString
      getClientVersionBytes();

  boolean hasSchemaVersion();
  int getSchemaVersion();

  boolean hasListenerID();
  java.lang.String getListenerID();
  com.google.protobuf.ByteString
      getListenerIDBytes();

  boolean hasPlayerID();
  java.lang.String getPlayerID();
  com.google.protobuf.ByteString
      getPlayerIDBytes();

  boolean hasTimestamp();
  long getTimestamp();

  boolean hasInstallationID();
  java.lang.String getInstallationID();
  com.google.protobuf.ByteString
      getInstallationIDBytes();

  /**
   * This boolean needs its has check to tell unset from false.
   */
  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
}
