/*
 * Defines a request pipeline with seven named phases and a flag reported by isEnabled.
 */
package http.client;

import pipeline.Pipeline;
import pipeline.PipelinePhase;

import request.RequestBuilder;

public final class ClientPipelinePhases extends Pipeline<Object, RequestBuilder> {
    public static final PipelinePhase Before = new PipelinePhase("Before");
    public static final PipelinePhase ContentEncoding = new PipelinePhase("ContentEncoding");
    public static final PipelinePhase Engine = new PipelinePhase("Engine");
    public static final PipelinePhase Render = new PipelinePhase("Render");
    public static final PipelinePhase Transform = new PipelinePhase("Transform");
    public static final PipelinePhase TransferEncoding = new PipelinePhase("TransferEncoding");
    public static final PipelinePhase After = new PipelinePhase("After");
    public final boolean responseAllowed;

    public ClientPipelinePhases(boolean z) {
        // Phases go to the base in this order, not the order the fields are declared: Transform
        // follows Before, and Engine comes last.
        super(Before, Transform, Render, ContentEncoding, TransferEncoding, After, Engine);
        this.responseAllowed = z;
    }

    @Override
    public final boolean isEnabled() {
        // Returns the flag fixed at construction; nothing changes it later.
        return this.responseAllowed;
    }
}
