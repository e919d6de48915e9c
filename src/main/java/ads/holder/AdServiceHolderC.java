package ads.holder;

import result.TaskResult;

/** One of the services that CollectionPreconditions resolves a task kind to. */
public final class AdServiceHolderC implements TaskResult {
    public static final AdServiceHolderC INSTANCE = new AdServiceHolderC();

    private AdServiceHolderC() {
    }
}
