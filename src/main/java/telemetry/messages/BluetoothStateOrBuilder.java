/*
 * Read accessors for overall Bluetooth state: a state string, a device name and a connected flag.
 */
package telemetry.messages;

public interface BluetoothStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasState();
  java.lang.String getState();
  com.google.protobuf.ByteString
      getStateBytes();

  boolean hasDeviceName();
  java.lang.String getDeviceName();
  com.google.protobuf.ByteString
      getDeviceNameBytes();

  boolean hasConnected();
  boolean getConnected();

  /**
   * Repeated Common$BluetoothDevice entries have no has method; use getDevicesCount() to bound
   * getDevices(index).
   */
  java.util.List<com.obleno.datacollector.internal.proto.messages.Common$BluetoothDevice>
      getDevicesList();
  com.obleno.datacollector.internal.proto.messages.Common$BluetoothDevice getDevices(int index);
  int getDevicesCount();
}
