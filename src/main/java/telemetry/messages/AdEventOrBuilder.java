/*
 * Read accessors for an ad event: ad ID, epoch and ad duration, each guarded by a has method.
 */
package telemetry.messages;

public interface AdEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasAdID();
  java.lang.String getAdID();
  com.google.protobuf.ByteString
      getAdIDBytes();

  boolean hasEpoch();
  long getEpoch();

  boolean hasAdDuration();
  long getAdDuration();
}
