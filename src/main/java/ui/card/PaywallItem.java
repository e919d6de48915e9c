package ui.card;

/** The paywall page of the start pages (shown only when remote config turns it on). */
public final class PaywallItem implements CardItem {
    public static final PaywallItem INSTANCE = new PaywallItem();

    private PaywallItem() {
    }
}
