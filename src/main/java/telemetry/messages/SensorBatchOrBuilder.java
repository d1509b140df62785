/*
 * Read accessors for a batch of sensor readings. A first-entry epoch comes before two repeated
 * Dynamic$SensorData lists, acc and gyro, followed by header fields.
 */
package telemetry.messages;

public interface SensorBatchOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();

  /**
   * The acc and gyro lists each have a list, an index and a count getter, with no presence check.
   */
  java.util.List<com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData>
      getAccList();
  com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData getAcc(int index);
  int getAccCount();

  java.util.List<com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData>
      getGyroList();
  com.obleno.datacollector.internal.proto.messages.Dynamic$SensorData getGyro(int index);
  int getGyroCount();

  boolean hasHeaderFields();
  com.obleno.datacollector.internal.proto.messages.Common$HeaderFields getHeaderFields();
}
