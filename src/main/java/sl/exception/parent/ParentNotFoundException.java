/*
 * Checked exception without a message, meaning no parent row matched both user and student.
 */
package sl.exception.parent;

public class ParentNotFoundException extends Exception {
}
