/*
 * Read accessors for a geocoded place. It has two repeated string fields, formatted address lines
 * and areas of interest, and a series of singular place-name strings from street level up to
 * country and water bodies. Every string offers a UTF-8 ByteString form.
 */
package telemetry.messages;

public interface GeocodeOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * A repeated string exposes its whole list, a count, and per-index string and byte getters. The
   * index must satisfy 0 <= index < count.
   */
  java.util.List<java.lang.String>
      getFormattedAddressLinesList();
  int getFormattedAddressLinesCount();
  java.lang.String getFormattedAddressLines(int index);
  /**
   * Returns the UTF-8 bytes of the line at index, matching getFormattedAddressLines(index).
   */
  com.google.protobuf.ByteString
      getFormattedAddressLinesBytes(int index);

  /**
   * Each singular field below has a has check, because an unset string reads as empty.
   */
  boolean hasName();
  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  boolean hasThoroughfare();
  java.lang.String getThoroughfare();
  com.google.protobuf.ByteString
      getThoroughfareBytes();

  boolean hasSubThoroughfare();
  java.lang.String getSubThoroughfare();
  com.google.protobuf.ByteString
      getSubThoroughfareBytes();

  boolean hasLocality();
  java.lang.String getLocality();
  com.google.protobuf.ByteString
      getLocalityBytes();

  boolean hasSubLocality();
  java.lang.String getSubLocality();
  com.google.protobuf.ByteString
      getSubLocalityBytes();

  boolean hasAdministrativeArea();
  java.lang.String getAdministrativeArea();
  com.google.protobuf.ByteString
      getAdministrativeAreaBytes();

  boolean hasSubAdministrativeArea();
  java.lang.String getSubAdministrativeArea();
  com.google.protobuf.ByteString
      getSubAdministrativeAreaBytes();

  boolean hasPostalCode();
  java.lang.String getPostalCode();
  com.google.protobuf.ByteString
      getPostalCodeBytes();

  boolean hasCountryCode();
  java.lang.String getCountryCode();
  com.google.protobuf.ByteString
      getCountryCodeBytes();

  boolean hasCountry();
  java.lang.String getCountry();
  com.google.protobuf.ByteString
      getCountryBytes();

  boolean hasInlandWater();
  java.lang.String getInlandWater();
  com.google.protobuf.ByteString
      getInlandWaterBytes();

  boolean hasOcean();
  java.lang.String getOcean();
  com.google.protobuf.ByteString
      getOceanBytes();

  /**
   * Areas of interest repeat the address-line pattern of list, count, index and bytes.
   */
  java.util.List<java.lang.String>
      getAreasOfInterestList();
  int getAreasOfInterestCount();
  java.lang.String getAreasOfInterest(int index);
  com.google.protobuf.ByteString
      getAreasOfInterestBytes(int index);
}
