package unnamed;

/** What a tooltip's restart lambda (CallbackLambda) keeps as its scope: a TooltipScope. */
public interface LayoutInfo {
}
