/*
 * Read accessors for an activity message: transition type and activities strings, an int
 * confidence and a long epoch, each paired with a presence check.
 */
package telemetry.messages;

public interface ActivityOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasTransitionType();
  java.lang.String getTransitionType();
  com.google.protobuf.ByteString
      getTransitionTypeBytes();

  boolean hasConfidence();
  int getConfidence();

  boolean hasEpoch();
  long getEpoch();

  boolean hasActivities();
  java.lang.String getActivities();
  com.google.protobuf.ByteString
      getActivitiesBytes();
}
