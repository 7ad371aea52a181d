// Stand-in for dsbridge's OnReturnValue: receives what a page's handler answered to callHandler.
package wendu.dsbridge;

public interface OnReturnValue {
    void onValue(String value);
}
