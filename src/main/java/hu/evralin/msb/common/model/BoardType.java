/*
 * The sports a board can be opened for.
 */
package hu.evralin.msb.common.model;

public enum BoardType {
    BASKETBALL, VOLLEYBALL, SOCCER, HOCKEY, HANDBALL
}
