// Stand-in for dsbridge's CompletionHandler: how an asynchronous bridge method hands its answer
// back to the page.
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String value);
}
