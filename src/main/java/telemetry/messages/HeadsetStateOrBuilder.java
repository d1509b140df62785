/*
 * Read accessors for headset state: a jack-plugged flag and a double level.
 */
package telemetry.messages;

public interface HeadsetStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasJackPlugged();
  boolean getJackPlugged();

  boolean hasLevel();
  double getLevel();
}
