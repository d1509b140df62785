/*
 * Read accessors for one location fix: doubles for coordinates, accuracies, altitude and speed, a
 * provider string, an epoch, and repeated placemark geocodes.
 */
package telemetry.messages;

public interface LocationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasLat();
  double getLat();

  boolean hasLong();
  double getLong();

  boolean hasHAccuracy();
  double getHAccuracy();

  boolean hasVAccuracy();
  double getVAccuracy();

  boolean hasAlt();
  double getAlt();

  boolean hasSpeed();
  double getSpeed();

  boolean hasProvider();
  java.lang.String getProvider();
  com.google.protobuf.ByteString
      getProviderBytes();

  boolean hasEpoch();
  long getEpoch();

  /**
   * The repeated Tracking$PlacemarksGeocode list has no has check; bound
   * getPlacemarksGeocode(index) by the count.
   */
  java.util.List<com.obleno.datacollector.internal.proto.messages.Tracking$PlacemarksGeocode>
      getPlacemarksGeocodeList();
  com.obleno.datacollector.internal.proto.messages.Tracking$PlacemarksGeocode getPlacemarksGeocode(int index);
  int getPlacemarksGeocodeCount();
}
