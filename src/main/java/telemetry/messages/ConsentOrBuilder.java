/*
 * Read accessors for privacy consent: GDPR, CCPA and GPP values as strings, each with presence and
 * byte forms.
 */
package telemetry.messages;

public interface ConsentOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasGDPRConsentValue();
  java.lang.String getGDPRConsentValue();
  com.google.protobuf.ByteString
      getGDPRConsentValueBytes();

  boolean hasCCPAConsentValue();
  java.lang.String getCCPAConsentValue();
  com.google.protobuf.ByteString
      getCCPAConsentValueBytes();

  boolean hasGPPConsentValue();
  java.lang.String getGPPConsentValue();
  com.google.protobuf.ByteString
      getGPPConsentValueBytes();

  /**
   * GPC is the only boolean here; check hasGPCConsentValue() to tell an unset value from false.
   */
  boolean hasGPCConsentValue();
  boolean getGPCConsentValue();
}
