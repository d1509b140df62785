/*
 * Read accessors for a sensor session. It carries the same first-entry epoch and the acc and gyro
 * Dynamic$SensorData lists as the batch message, but replaces its header message with inline
 * client version, schema version, listener, player and installation IDs, timestamp and ad-tracking
 * fields.
 */
package telemetry.messages;

public interface SensorSessionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * The first-entry epoch is a long with its own presence check, separate from timestamp.
   */
  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();

  java.util.List<com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData>
      getAccList();
  com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData getAcc(int index);
  int getAccCount();

  java.util.List<com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData>
      getGyroList();
  com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData getGyro(int index);
  int getGyroCount();

  /**
   * These inline session fields repeat those found in the GPS session and session data messages.
   */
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

  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
}
