package util;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;

/** Geohash encoding of a position (base 32, longitude bit first). */
public final class Geohash {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private final String hash;

    private Geohash(String hash) {
        this.hash = hash;
    }

    public static Geohash encode(LatLng latLng, int precision) {
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        StringBuilder out = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (out.length() < precision) {
            double[] range = even ? lng : lat;
            double value = even ? latLng.getLongitude() : latLng.getLatitude();
            double mid = (range[0] + range[1]) / 2;
            if (value >= mid) {
                ch = (ch << 1) | 1;
                range[0] = mid;
            } else {
                ch = ch << 1;
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                out.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return new Geohash(out.toString());
    }

    public String asString() {
        return hash;
    }

    /** The centre of a geohash cell. */
    public static LatLng decode(String geohash) {
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        boolean even = true;
        for (char c : geohash.toCharArray()) {
            int value = BASE32.indexOf(c);
            for (int bit = 4; bit >= 0; bit--) {
                double[] range = even ? lng : lat;
                double mid = (range[0] + range[1]) / 2;
                if (((value >> bit) & 1) == 1) {
                    range[0] = mid;
                } else {
                    range[1] = mid;
                }
                even = !even;
            }
        }
        return new LatLng((lat[0] + lat[1]) / 2, (lng[0] + lng[1]) / 2);
    }
}
