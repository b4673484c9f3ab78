package project.listick.fakegps;

/**
 * One segment of a route, kept in order by a Bookmark.
 */
public class RouteSegmentInfo {
}
