/*
 * Read accessors pairing a self-declared string with Common$HeaderFields.
 */
package telemetry.messages;

public interface SelfDeclaredDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasSelfDeclared();
  java.lang.String getSelfDeclared();
  com.google.protobuf.ByteString
      getSelfDeclaredBytes();

  boolean hasHeaderFields();
  com.obleno.datacollector.internal.proto.messages.Common$HeaderFields getHeaderFields();
}
