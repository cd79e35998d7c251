/*
 * Groups the span summary types: an abstract base declaring the latency and error map getters, and
 * EmptySpanSummary, which holds a set of span names.
 */
package trace.summary;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import io.opencensus.internal.Utils;
import io.opencensus.trace.Status;



public abstract class SpanSummaryTypes {
    public static abstract class SpanSummaryBase {
        public abstract Map<Status.CanonicalCode, Integer> getErrorSampledSpans();

        public abstract Map<Object, Integer> getLatencySampledSpans();
    }

    public static final class EmptySpanSummary extends SpanSummaryTypes {
        /**
         * Raw set, empty for each new instance.
         */
        public final HashSet spanNames = new HashSet();

        static {
            // Runs once when EmptySpanSummary is initialized: it null-checks two empty maps, wraps
            // copies of them as unmodifiable and passes them to PerSpanNameSummary.
            Map emptyMap = Collections.emptyMap();
            Map emptyMap2 = Collections.emptyMap();
            Utils.checkNotNull(emptyMap, "numbersOfLatencySampledSpans");
            Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(emptyMap));
            Utils.checkNotNull(emptyMap2, "numbersOfErrorSampledSpans");
            Map unmodifiableMap2 = Collections.unmodifiableMap(new HashMap(emptyMap2));
            new PerSpanNameSummary(unmodifiableMap, unmodifiableMap2);
        }
    }
}
