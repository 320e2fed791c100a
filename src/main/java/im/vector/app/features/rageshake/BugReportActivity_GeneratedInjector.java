package im.vector.app.features.rageshake;

/**
 * The activity component's entry point that injects BugReportActivity.
 */
public interface BugReportActivity_GeneratedInjector {
  void injectBugReportActivity(BugReportActivity bugReportActivity);
}
