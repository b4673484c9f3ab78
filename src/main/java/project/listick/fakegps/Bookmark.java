/*
 * Holds one saved bookmark, keyed by a row id and label that are fixed at construction. Route
 * segments are appended in call order, while the fixed point and address are set separately
 * afterwards and remain null until then.
 */
package project.listick.fakegps;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class Bookmark {
    private String mFixedAddress;
    private GeoPoint mFixedPoint;
    private final int mRowId;
    /**
     * getSegments returns this list itself rather than a copy, so changes a caller makes to it
     * change the bookmark.
     */
    private final ArrayList<RouteSegmentInfo> mSegments = new ArrayList<>();
    private final String mLabel;

    public Bookmark(int rowId, String label) {
        this.mRowId = rowId;
        this.mLabel = label;
    }

    public void addSegment(RouteSegmentInfo segment) {
        this.mSegments.add(segment);
    }

    public void setFixedPoint(GeoPoint point) {
        this.mFixedPoint = point;
    }

    public void setFixedAddress(String address) {
        this.mFixedAddress = address;
    }

    public ArrayList<RouteSegmentInfo> getSegments() {
        return this.mSegments;
    }

    public GeoPoint getFixedPoint() {
        return this.mFixedPoint;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public int getRowId() {
        return this.mRowId;
    }

    public String getFixedAddress() {
        return this.mFixedAddress;
    }
}
