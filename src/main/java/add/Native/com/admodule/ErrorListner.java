package add.Native.com.admodule;

/**
 * Receives the answer of a back-end call: the decrypted text, or the failure message.
 */
public interface ErrorListner {
    void onLoaded(String response);

    /**
     * message describes why the call produced no response.
     */
    void onFailed(String message);
}
