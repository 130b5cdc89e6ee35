/*
 * Checked exception without a message, meaning no worker row matched the user id.
 */
package sl.exception.worker;

public class WorkerNotFoundException extends Exception {
}
