package ads.holder;

import result.TaskResult;

/** One of the services that CollectionPreconditions resolves a task kind to. */
public final class AdServiceHolderB implements TaskResult {
    public static final AdServiceHolderB INSTANCE = new AdServiceHolderB();

    private AdServiceHolderB() {
    }
}
