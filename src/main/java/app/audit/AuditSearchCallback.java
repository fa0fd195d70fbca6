/*
 * Contract for screens that can be refreshed or searched using seven filter strings.
 */
package app.audit;

public abstract interface AuditSearchCallback {
    public abstract void refresh();

    public abstract void search(String title, String searchType, String cols, String subCols, String stat, String startTime, String endTime);
}
