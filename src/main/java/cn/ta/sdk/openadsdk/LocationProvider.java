package cn.ta.sdk.openadsdk;

/**
 * Interface for providing location information
 */
public interface LocationProvider{
    /**
     * Supplies a position as separate latitude and longitude doubles.
     */
    public double getLatitude();
    public double getLongitude();
}
