/*
 * Read view of two repeated Polling$AudioDevice lists, inputs and outputs. Neither list has a
 * presence check, so an unset list reads as empty.
 */
package telemetry.messages;

public interface AudioRoutesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.util.List<com.obleno.datacollector.internal.proto.messages.Polling$AudioDevice>
      getInputsList();
  /**
   * The index must be below getInputsCount(), and the same rule holds for getOutputs.
   */
  com.obleno.datacollector.internal.proto.messages.Polling$AudioDevice getInputs(int index);
  int getInputsCount();

  java.util.List<com.obleno.datacollector.internal.proto.messages.Polling$AudioDevice>
      getOutputsList();
  com.obleno.datacollector.internal.proto.messages.Polling$AudioDevice getOutputs(int index);
  int getOutputsCount();
}
