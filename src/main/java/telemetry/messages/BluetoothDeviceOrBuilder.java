/*
 * Read accessors for one Bluetooth device: address, name, class and profile strings plus a
 * connected flag.
 */
package telemetry.messages;

public interface BluetoothDeviceOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Each string field also has a Bytes getter that returns its UTF-8 encoding as a ByteString.
   */
  boolean hasAddress();
  java.lang.String getAddress();
  com.google.protobuf.ByteString
      getAddressBytes();

  boolean hasName();
  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  boolean hasBluetoothClass();
  java.lang.String getBluetoothClass();
  com.google.protobuf.ByteString
      getBluetoothClassBytes();

  boolean hasProfile();
  java.lang.String getProfile();
  com.google.protobuf.ByteString
      getProfileBytes();

  boolean hasConnected();
  boolean getConnected();
}
