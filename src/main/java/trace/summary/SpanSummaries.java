/*
 * Abstract base whose DefaultSpanSummaries subclass gives each instance its own EmptySpanSummary
 * in the builder field.
 */
package trace.summary;

public abstract class SpanSummaries {

    public static final class DefaultSpanSummaries extends SpanSummaries {
        public final SpanSummaryTypes.EmptySpanSummary builder = new SpanSummaryTypes.EmptySpanSummary();
    }
}
