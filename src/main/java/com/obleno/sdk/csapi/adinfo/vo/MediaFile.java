package com.obleno.sdk.csapi.adinfo.vo;

/**
 * A media file entry of an ad.
 */
public class MediaFile {

    /**
     * The URI of the media file.
     */
    public String source;

    /**
     * The identifier of the media file.
     */
    public String id;

    /**
     * The delivery method of the media file.
     */
    public String delivery;

    /**
     * The MIME type of the file container.
     */
    public String type;

    /**
     * The width of the media file in pixels.
     */
    public int width;

    /**
     * The height of the media file in pixels.
     */
    public int height;

    /**
     * Whether the media may be scaled to fit; defaults to true.
     */
    public boolean scalable;

    /**
     * Whether the aspect ratio has to be kept when scaling; defaults to true.
     */
    public boolean maintainAspectRatio;

    /**
     * The API framework required to play the media.
     */
    public String apiFramework;

    /**
     * The bitrate of the media file.
     */
    public int bitrate;

    /**
     * Only these two flags get non-default values. Strings stay null and the sizes and bitrate
     * stay 0 until a parser sets them.
     */
    public MediaFile() {
        scalable = true;
        maintainAspectRatio = true;
    }

    @Override
    public String toString() {
        // Null fields print as "null". Note that type is printed before delivery, unlike the field
        // order above.
        StringBuilder sb = new StringBuilder();
        sb.append("MediaFile [ ");
        sb.append("source=").append(source)
          .append(" ").append("id=").append(id)
          .append(" ").append("type=").append(type)
          .append(" ").append("delivery=").append(delivery)
          .append(" ").append("width=").append(width)
          .append(" ").append("height=").append(height)
          .append(" ").append("scalable=").append(scalable)
          .append(" ").append("maintainAspectRatio=").append(maintainAspectRatio)
          .append(" ").append("apiFramework=").append(apiFramework)
          .append(" ").append("bitrate=").append(bitrate);
        sb.append("]");
        return sb.toString();
    }

}
