/*
 * Stand-in for dsbridge's CompletionHandler (wendu.dsbridge), which no registry serves: how an
 * asynchronous JS API method hands its answer back to the page.
 */
package wendu.dsbridge;

/**
 * Lacks the real no-argument complete(); here only complete(T) finishes a call.
 */
public interface CompletionHandler<T> {
    /** Answers the call; the call is then finished. */
    void complete(T data);

    /** Sends an intermediate answer; may be called any number of times before complete. */
    void setProgressData(T data);
}
