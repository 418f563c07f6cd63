package exceptions;

/**
 * Thrown by the sound lists when their Realtime Database read is cancelled.
 */
public class DatabaseCancelledException extends RuntimeException {
}
