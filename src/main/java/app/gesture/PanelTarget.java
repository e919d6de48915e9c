package app.gesture;

/** A receiver of tooltip swipes (app.controlcenter.ui.TooltipAction). */
public interface PanelTarget {
}
