/*
 * Read accessors for Wi-Fi state: state and SSID strings with byte forms, plus a connected flag.
 */
package telemetry.messages;

public interface WifiStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasState();
  java.lang.String getState();
  com.google.protobuf.ByteString
      getStateBytes();

  boolean hasSsid();
  java.lang.String getSsid();
  com.google.protobuf.ByteString
      getSsidBytes();

  boolean hasConnected();
  boolean getConnected();
}
