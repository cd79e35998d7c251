/*
 * Immutable pair of maps counting sampled spans for one span name. One map covers latency samples
 * keyed by plain objects, and the other covers error samples keyed by canonical status code.
 * Equality holds across any SpanSummaryBase with the same maps.
 */
package trace.summary;

import java.util.Map;
import io.opencensus.trace.Status;


public final class PerSpanNameSummary extends SpanSummaryTypes.SpanSummaryBase {
    public final Map<Status.CanonicalCode, Integer> errorSampledSpans;
    public final Map<Object, Integer> latencySampledSpans;

    /**
     * Rejects a null latency map first, then a null error map, each with its own
     * NullPointerException message; the maps are kept as passed, not copied.
     */
    public PerSpanNameSummary(Map<Object, Integer> map, Map<Status.CanonicalCode, Integer> map2) {
        if (map != null) {
            this.latencySampledSpans = map;
            if (map2 != null) {
                this.errorSampledSpans = map2;
                return;
            }
            throw new NullPointerException("Null numbersOfErrorSampledSpans");
        }
        throw new NullPointerException("Null numbersOfLatencySampledSpans");
    }

    @Override
    public final Map<Status.CanonicalCode, Integer> getErrorSampledSpans() {
        return this.errorSampledSpans;
    }

    @Override
    public final Map<Object, Integer> getLatencySampledSpans() {
        return this.latencySampledSpans;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PerSpanNameSummary{numbersOfLatencySampledSpans=");
        sb.append(this.latencySampledSpans);
        sb.append(", numbersOfErrorSampledSpans=");
        sb.append(this.errorSampledSpans);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SpanSummaryBase with equal maps counts as equal, not only this class.
        if (obj instanceof SpanSummaryTypes.SpanSummaryBase) {
            SpanSummaryTypes.SpanSummaryBase spanSummaryBase = (SpanSummaryTypes.SpanSummaryBase) obj;
            if (!this.latencySampledSpans.equals(spanSummaryBase.getLatencySampledSpans()) || !this.errorSampledSpans.equals(spanSummaryBase.getErrorSampledSpans())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both map hashes with 1000003 in int arithmetic; for two empty maps it is ((0 ^
        // 1000003) * 1000003) ^ 0, which overflows to -721379959.
        return ((this.latencySampledSpans.hashCode() ^ 1000003) * 1000003) ^ this.errorSampledSpans.hashCode();
    }
}
