/*
 * Producer of one Task, a CompletableFuture that setResult completes; once it is done, later calls
 * leave the result unchanged.
 */
package taskcompletion;

import java.util.concurrent.CompletableFuture;

/** The producer side of a task. */
public class TaskSource {
    public final Task task = new Task();

    public static class Task extends CompletableFuture<Object> {
        public void setResult(Object result) {
            complete(result);
        }
    }
}
