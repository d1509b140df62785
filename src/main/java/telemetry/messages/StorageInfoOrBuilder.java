/*
 * Read accessors for storage figures: available and total external and internal sizes as longs.
 */
package telemetry.messages;

public interface StorageInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasAvailableExternalStorage();
  long getAvailableExternalStorage();

  boolean hasTotalExternalStorage();
  long getTotalExternalStorage();

  boolean hasAvailableInternalStorage();
  long getAvailableInternalStorage();

  boolean hasTotalInternalStorage();
  long getTotalInternalStorage();
}
