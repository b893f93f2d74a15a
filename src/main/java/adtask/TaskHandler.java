/*
 * Handles one task given by a url and returns its result code.
 */
package adtask;

public interface TaskHandler {
    TaskResult handle(String url);
}
