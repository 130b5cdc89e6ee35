/*
 * Checked exception without a message, thrown when a user linked to parent rows has no student id.
 */
package sl.exception.login;

public class SelectStudentNotFoundException extends Exception {
}
