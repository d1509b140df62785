/*
 * Read accessors for an audio port: name and type strings with UTF-8 byte forms, plus a boolean
 * voiceCallIO flag.
 */
package telemetry.messages;

public interface AudioPortOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasName();
  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  boolean hasType();
  java.lang.String getType();
  com.google.protobuf.ByteString
      getTypeBytes();

  boolean hasVoiceCallIO();
  boolean getVoiceCallIO();
}
