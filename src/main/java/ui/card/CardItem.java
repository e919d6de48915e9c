package ui.card;

/** One page of the start pages carousel. */
public interface CardItem {
}
