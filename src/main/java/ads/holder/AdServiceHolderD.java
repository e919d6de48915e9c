package ads.holder;

import result.TaskResult;

/** One of the services that CollectionPreconditions resolves a task kind to. */
public final class AdServiceHolderD implements TaskResult {
    public static final AdServiceHolderD INSTANCE = new AdServiceHolderD();

    private AdServiceHolderD() {
    }
}
