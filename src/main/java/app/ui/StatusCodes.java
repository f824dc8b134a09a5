/*
 * Integer state codes. Idle, running and done are 0, 1 and 2, and every other state is negative.
 * All twelve values are distinct.
 */
package app.ui;

public interface StatusCodes {
    int STATE_UNKNOWN = -1;
    int STATE_FAILED = -9;
    int STATE_CANCELLED = -8;
    int STATE_TIMEOUT = -7;
    int STATE_OFFLINE = -6;
    int STATE_DENIED = -4;
    int STATE_PAUSED = -5;
    int STATE_BLOCKED = -3;
    int STATE_RETRY = -2;
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;

}
