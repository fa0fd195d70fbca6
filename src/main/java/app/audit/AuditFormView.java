package app.audit;

/**
 * Marks the audit detail fragment of a case closing (结案), whose approval also sends the archive
 * number (GdNums).
 */
public interface AuditFormView {
}
