/*
 * Read accessors for battery info: a charging flag, a double level and a status string, each with
 * a has check.
 */
package telemetry.messages;

public interface BatteryInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasCharging();
  boolean getCharging();

  boolean hasLevel();
  double getLevel();

  boolean hasStatus();
  java.lang.String getStatus();
  com.google.protobuf.ByteString
      getStatusBytes();
}
