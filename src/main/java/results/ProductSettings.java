package results;

import androidx.activity.result.ActivityResultCallback;

// Activity-result callbacks told apart by kind; kind 8 takes the Bluetooth permission answer, which the sheet reads again on its next click.
public final class ProductSettings implements ActivityResultCallback<Object> {
    public final int kind;

    public ProductSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
