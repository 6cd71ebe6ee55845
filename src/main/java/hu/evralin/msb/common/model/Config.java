/*
 * Static application state: choices, licence flags, histories, SCM revision and message bundle.
 */
package hu.evralin.msb.common.model;

import java.util.List;
import java.util.ResourceBundle;

/**
 * All state is static and shared by every caller for the life of the program.
 */
public class Config {

    /**
     * These defaults are what the setup panel preselects.
     */
    private static BoardType boardType = BoardType.BASKETBALL;
    private static ColorScheme colorScheme = ColorScheme.DARK;
    /**
     * Only updateHistory starts as an empty list; versionHistory stays null until set, and
     * getAppVersion needs it set and non-empty.
     */
    private static List<VersionHistoryItem> versionHistory, updateHistory = List.of();
    private static String scmRevision;
    private static boolean evalMode, proLicensed;
    /**
     * Loaded with the default locale when the class initialises; after the locale changes,
     * reloadBundle picks the matching texts, but labels already built keep theirs.
     */
    private static ResourceBundle bundle = ResourceBundle.getBundle("messages");

    public static BoardType getBoardType() { return boardType; }

    public static void setBoardType(BoardType type) { boardType = type; }

    public static ColorScheme getColorScheme() { return colorScheme; }

    public static void setColorScheme(ColorScheme scheme) { colorScheme = scheme; }

    public static List<VersionHistoryItem> getVersionHistory() { return versionHistory; }

    public static void setVersionHistory(List<VersionHistoryItem> history) { versionHistory = history; }

    public static List<VersionHistoryItem> getUpdateHistory() { return updateHistory; }

    public static void setUpdateHistory(List<VersionHistoryItem> history) { updateHistory = history; }

    public static String getScmRevision() { return scmRevision; }

    public static void setScmRevision(String revision) { scmRevision = revision; }

    public static boolean isEvalMode() { return evalMode; }

    public static void setEvalMode(boolean eval) { evalMode = eval; }

    public static void setProLicensed(boolean pro) { proLicensed = pro; }

    /**
     * The first history entry counts as the current version, so the list runs newest first.
     */
    public static String getAppVersion() { return versionHistory.get(0).getVersion(); }

    public static ResourceBundle getBundle() { return bundle; }

    public static void reloadBundle() { bundle = ResourceBundle.getBundle("messages"); }
}
