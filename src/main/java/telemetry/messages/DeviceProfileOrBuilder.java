/*
 * Read accessors for a full device profile snapshot. It combines identity and session header
 * fields, device and OS descriptors as strings, nested messages for radio, power, audio output,
 * carrier, storage and locale, and repeated sensors and installed apps. Singular fields pair a has
 * check with a getter. Nested message getters return the type's default instance when unset, so
 * presence must be read from the has method.
 */
package telemetry.messages;

public interface DeviceProfileOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Schema version and timestamp lead the shared header fields that also appear in the session
   * messages below.
   */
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

  /**
   * A plain boolean getter returns false when unset, so hasLimitAdTracking() is needed to tell
   * "not set" from "false".
   */
  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();

  boolean hasClientVersion();
  java.lang.String getClientVersion();
  com.google.protobuf.ByteString
      getClientVersionBytes();

  boolean hasProduct();
  java.lang.String getProduct();
  com.google.protobuf.ByteString
      getProductBytes();

  boolean hasDevice();
  java.lang.String getDevice();
  com.google.protobuf.ByteString
      getDeviceBytes();

  boolean hasModel();
  java.lang.String getModel();
  com.google.protobuf.ByteString
      getModelBytes();

  boolean hasBrand();
  java.lang.String getBrand();
  com.google.protobuf.ByteString
      getBrandBytes();

  boolean hasOsVersion();
  java.lang.String getOsVersion();
  com.google.protobuf.ByteString
      getOsVersionBytes();

  boolean hasBundleId();
  java.lang.String getBundleId();
  com.google.protobuf.ByteString
      getBundleIdBytes();

  boolean hasBundleVersion();
  java.lang.String getBundleVersion();
  com.google.protobuf.ByteString
      getBundleVersionBytes();

  boolean hasListenerID();
  java.lang.String getListenerID();
  com.google.protobuf.ByteString
      getListenerIDBytes();

  boolean hasDeviceName();
  java.lang.String getDeviceName();
  com.google.protobuf.ByteString
      getDeviceNameBytes();

  boolean hasBoard();
  java.lang.String getBoard();
  com.google.protobuf.ByteString
      getBoardBytes();

  boolean hasManufacturer();
  java.lang.String getManufacturer();
  com.google.protobuf.ByteString
      getManufacturerBytes();

  /**
   * Wifi, battery, Bluetooth and output are Common$ message types reused across messages, while
   * carrier, storage and locale come from Profile$.
   */
  boolean hasWifi();
  com.obleno.datacollector.internal.proto.messages.Common$Wifi getWifi();

  boolean hasBattery();
  com.obleno.datacollector.internal.proto.messages.Common$Battery getBattery();

  boolean hasBrightness();
  double getBrightness();

  boolean hasBluetooth();
  com.obleno.datacollector.internal.proto.messages.Common$Bluetooth getBluetooth();

  boolean hasOutput();
  com.obleno.datacollector.internal.proto.messages.Common$Output getOutput();

  /**
   * Mic status is a raw int; only its integer type is fixed here.
   */
  boolean hasMicStatus();
  int getMicStatus();

  boolean hasCarrier();
  com.obleno.datacollector.internal.proto.messages.Profile$Carrier getCarrier();

  boolean hasStorageInfo();
  com.obleno.datacollector.internal.proto.messages.Profile$Storage getStorageInfo();

  boolean hasLocale();
  com.obleno.datacollector.internal.proto.messages.Profile$Locale getLocale();

  /**
   * Repeated fields have no has method: the list is empty when absent, and getSensors(index) must
   * stay below getSensorsCount().
   */
  java.util.List<com.obleno.datacollector.internal.proto.messages.Profile$Sensor>
      getSensorsList();
  com.obleno.datacollector.internal.proto.messages.Profile$Sensor getSensors(int index);
  int getSensorsCount();

  /**
   * Installed apps follow the same list, index and count pattern as sensors.
   */
  java.util.List<com.obleno.datacollector.internal.proto.messages.Profile$InstalledApp>
      getInstalledAppsList();
  com.obleno.datacollector.internal.proto.messages.Profile$InstalledApp getInstalledApps(int index);
  int getInstalledAppsCount();
}
