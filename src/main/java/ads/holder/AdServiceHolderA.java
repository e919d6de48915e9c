package ads.holder;

import result.TaskResult;

/** One of the services that CollectionPreconditions resolves a task kind to. */
public final class AdServiceHolderA implements TaskResult {
    public static final AdServiceHolderA INSTANCE = new AdServiceHolderA();

    private AdServiceHolderA() {
    }
}
