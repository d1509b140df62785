/*
 * Read accessors for session data: client and schema versions, listener, player and installation
 * IDs, a timestamp, an ad-tracking flag and a self-declared string.
 */
package telemetry.messages;

public interface SessionDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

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

  /**
   * Self-declared is the one field here absent from the GPS and sensor session messages.
   */
  boolean hasSelfDeclared();
  java.lang.String getSelfDeclared();
  com.google.protobuf.ByteString
      getSelfDeclaredBytes();

  boolean hasTimestamp();
  long getTimestamp();

  boolean hasInstallationID();
  java.lang.String getInstallationID();
  com.google.protobuf.ByteString
      getInstallationIDBytes();

  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
}
