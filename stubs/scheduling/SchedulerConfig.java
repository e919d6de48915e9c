package scheduling;

/** Stand-in for WorkManager's Clock (added after the served 2.8.1): the time source given to the job-info converter. */
public interface SchedulerConfig {
}
