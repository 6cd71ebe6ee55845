/*
 * One entry of the version history: a version and its changes, set by JSONUtil.
 */
package hu.evralin.msb.common.model;

public class VersionHistoryItem {

    private String version, changes;

    public String getVersion() { return version; }
}
