/*
 * Read accessors describing one sensor: key, name and vendor strings; type, version, delays and
 * FIFO counts as ints; power, resolution and range as doubles; and a default flag.
 */
package telemetry.messages;

public interface SensorInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Each string field here also exposes UTF-8 bytes.
   */
  boolean hasKey();
  java.lang.String getKey();
  com.google.protobuf.ByteString
      getKeyBytes();

  boolean hasType();
  int getType();

  boolean hasName();
  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  boolean hasVendor();
  java.lang.String getVendor();
  com.google.protobuf.ByteString
      getVendorBytes();

  boolean hasVersion();
  int getVersion();

  boolean hasMaxDelay();
  int getMaxDelay();

  boolean hasMinDelay();
  int getMinDelay();

  boolean hasPower();
  double getPower();

  boolean hasResolution();
  double getResolution();

  boolean hasMaximumRange();
  double getMaximumRange();

  /**
   * The isDefault and int fields read false or 0 when unset, so check the has methods first.
   */
  boolean hasIsDefault();
  boolean getIsDefault();

  boolean hasFifoMaxEventCount();
  int getFifoMaxEventCount();

  boolean hasFifoReservedEventCount();
  int getFifoReservedEventCount();

  boolean hasReportingMode();
  int getReportingMode();
}
