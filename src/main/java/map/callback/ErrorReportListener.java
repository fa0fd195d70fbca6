/*
 * Reports an error as a numeric code paired with its name.
 */
package map.callback;

public interface ErrorReportListener {
    void onErrorReport(int errorCode, String errorName);
}
