/*
 * Read accessors for a sample message with six single-letter fields: a long, three doubles, an int
 * and a boolean, each with a has check.
 */
package telemetry.messages;

public interface MotionSampleOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasT();
  long getT();

  boolean hasX();
  double getX();

  boolean hasY();
  double getY();

  boolean hasZ();
  double getZ();

  boolean hasA();
  int getA();

  boolean hasB();
  boolean getB();
}
