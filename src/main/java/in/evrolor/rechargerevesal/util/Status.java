/*
 * The three states an operation can report: it succeeded, it failed, or it is still loading.
 */
package in.evrolor.rechargerevesal.util;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
