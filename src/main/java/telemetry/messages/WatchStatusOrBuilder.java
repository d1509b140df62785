/*
 * Read accessors for three watch booleans: paired, app installed and watch SDK used.
 */
package telemetry.messages;

public interface WatchStatusOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasPaired();
  boolean getPaired();

  boolean hasAppIsInstalled();
  boolean getAppIsInstalled();

  boolean hasWatchSDKUsed();
  boolean getWatchSDKUsed();
}
