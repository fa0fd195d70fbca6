package callback;

/**
 * Told how a share ended: the WeChat result code (0 success, -2 cancelled, -4 denied,
 * -5 unsupported) and the channel the share went to.
 */
public interface ShareResultCallback {

    void onShareResult(int errorCode, int shareType);
}
