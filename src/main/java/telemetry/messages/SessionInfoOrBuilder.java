/*
 * Read accessors for session info: header-style IDs, versions, timestamp and ad-tracking flag,
 * plus a nested privacy regulations message.
 */
package telemetry.messages;

public interface SessionInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasSchemaVersion();
  int getSchemaVersion();

  boolean hasTimestamp();
  long getTimestamp();

  boolean hasPlayerID();
  java.lang.String getPlayerID();
  com.google.protobuf.ByteString
      getPlayerIDBytes();

  boolean hasInstallationID();
  java.lang.String getInstallationID();
  com.google.protobuf.ByteString
      getInstallationIDBytes();

  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();

  boolean hasClientVersion();
  java.lang.String getClientVersion();
  com.google.protobuf.ByteString
      getClientVersionBytes();

  boolean hasListenerID();
  java.lang.String getListenerID();
  com.google.protobuf.ByteString
      getListenerIDBytes();

  /**
   * The nested message getter returns a default instance when unset; use hasPrivacyRegulations()
   * for presence.
   */
  boolean hasPrivacyRegulations();
  com.obleno.datacollector.internal.proto.messages.Common$PrivacyRegulations getPrivacyRegulations();
}
