/*
 * Outcome of a handled task; success is the only value.
 */
package adtask;

public enum TaskResult { SUCCESS }
