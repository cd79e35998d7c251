/*
 * Reads numeric, boolean and view-id settings from the XML attributes at a parser's position, then
 * resolves the referenced views into bounds rectangles. The constructor visits only the attributes
 * present and stores each in a field. Two of those values index the static ANCHORS and OFFSETS
 * tables, and the chosen offset pair is copied into pivotViewId and percentY. applyDirection
 * rewrites rows of those static tables in place, which changes later lookups for every instance,
 * and then re-reads the offset pair. toString reports that pair, or "rotation" when it is NaN.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import app.layout.o_2;

/**
 * Settings read from a layout's XML attributes, with helpers to resolve the referenced views.
 */
public final class MotionKeyPosition {
    public float damping;
    public int[] dimensions;
    /**
     * Resource id read from attribute index 4. The value -1 means unset and makes getTargetBounds
     * return null.
     */
    public int framePosition = -1;
    public boolean hasNoRotation;
    public float offsetX;
    public float offsetY;
    public float percentX;
    public float percentY = 1.0F;
    public float percentHeight;
    public float percentWidth;
    /**
     * Holds the x entry of the chosen OFFSETS row, or NaN when motionEasing is 6 or more; percentY
     * holds the matching y entry.
     */
    public float pivotViewId = 0.0F;
    public final o_2 layout;
    public int frameType = 0;
    public int startViewId = -1;
    public int endViewId = -1;
    public int pivotViewId2 = -1;
    /**
     * Set only when motionEasing selects no OFFSETS row.
     */
    public boolean applied = false;
    public boolean started = false;
    public float[] coordinates = new float[2];
    public float stiffness = 4.0F;
    public float alphaValue = 1.0F;
    public int transitionEasing = 0;
    public float duration = 10.0F;
    public float percentBound = Float.NaN;
    public int transitionType = 0;
    public int transitionOrder = 0;
    /**
     * Seven x,y points on the unit square's edges and centre. Rows 5 and 6 are rewritten by
     * applyDirection. The table is static and mutable, so every instance shares it.
     */
    public static final float[][] ANCHORS = {{0.5F, 0.0F}, {0.0F, 0.5F}, {1.0F, 0.5F}, {0.5F, 1.0F}, {0.5F, 0.5F}, {0.0F, 0.5F}, {1.0F, 0.5F}};
    /**
     * Six unit vectors along the axes, indexed by motionEasing, so only 0..5 pick a row. Rows 4
     * and 5 are rewritten by applyDirection.
     */
    public static final float[][] OFFSETS = {{0.0F, -1.0F}, {0.0F, 1.0F}, {-1.0F, 0.0F}, {1.0F, 0.0F}, {-1.0F, 0.0F}, {1.0F, 0.0F}};
    public int motionEasing = 0;
    public int motionType = 0;

    /**
     * Several defaults are set here rather than at the field, and the attribute loop below
     * overrides each one only if its attribute is present.
     */
    public MotionKeyPosition(Context context, o_2 layout, XmlResourceParser parser) {
        this.offsetY = 0.0F;
        this.hasNoRotation = true;
        this.dimensions = new int[2];
        this.damping = 1.2F;
        this.percentWidth = 10.0F;
        this.percentHeight = 1.0F;
        this.percentX = Float.NaN;
        this.layout = layout;
        // Attributes are resolved against ge.m_2.t. getIndex returns positions within that array,
        // and the branches below match them by number.
        TypedArray ta = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ge.m_2.t);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            // Only attributes actually set in the XML are visited, and an index matching no branch
            // is ignored.
            if (attr == 16) {
                this.startViewId = ta.getResourceId(attr, this.startViewId);
            } else {
                if (attr == 17) {
                    // transitionOrder indexes ANCHORS, so valid values are 0..6; any other value
                    // throws ArrayIndexOutOfBoundsException on the next line.
                    this.transitionOrder = ta.getInt(attr, this.transitionOrder);
                    float[] pos = ANCHORS[this.transitionOrder];
                    float anchorX = pos[0];
                    float anchorY = pos[1];
                } else {
                    if (attr == 1) {
                        this.motionEasing = ta.getInt(attr, this.motionEasing);
                        // Values 0..5 copy an OFFSETS row; for example, 2 gives pivotViewId -1 and
                        // percentY 0. Values of 6 or more set both to NaN and mark applied, which
                        // makes toString return "rotation".
                        if (this.motionEasing < 6) {
                            float[] pos = OFFSETS[this.motionEasing];
                            this.pivotViewId = pos[0];
                            this.percentY = pos[1];
                        } else {
                            this.percentY = Float.NaN;
                            this.pivotViewId = Float.NaN;
                            this.applied = true;
                        }
                    } else if (attr == 6) {
                        this.stiffness = ta.getFloat(attr, this.stiffness);
                    } else if (attr == 5) {
                        this.damping = ta.getFloat(attr, this.damping);
                    } else if (attr == 7) {
                        this.hasNoRotation = ta.getBoolean(attr, this.hasNoRotation);
                    } else if (attr == 2) {
                        this.alphaValue = ta.getFloat(attr, this.alphaValue);
                    } else if (attr == 3) {
                        this.duration = ta.getFloat(attr, this.duration);
                    } else if (attr == 18) {
                        this.endViewId = ta.getResourceId(attr, this.endViewId);
                    } else if (attr == 9) {
                        this.motionType = ta.getInt(attr, this.motionType);
                    } else if (attr == 8) {
                        // The fallback here is 0, not the field's current value.
                        this.transitionEasing = ta.getInteger(attr, 0);
                    } else if (attr == 4) {
                        // A missing resource falls back to 0 rather than -1.
                        this.framePosition = ta.getResourceId(attr, 0);
                    } else if (attr == 10) {
                        this.pivotViewId2 = ta.getResourceId(attr, this.pivotViewId2);
                    } else if (attr == 12) {
                        this.percentWidth = ta.getFloat(attr, this.percentWidth);
                    } else if (attr == 13) {
                        this.percentHeight = ta.getFloat(attr, this.percentHeight);
                    } else if (attr == 14) {
                        this.percentX = ta.getFloat(attr, this.percentX);
                    } else if (attr == 15) {
                        this.percentBound = ta.getFloat(attr, this.percentBound);
                    } else if (attr == 11) {
                        this.transitionType = ta.getInt(attr, this.transitionType);
                    } else if (attr == 0) {
                        this.frameType = ta.getInt(attr, this.frameType);
                    }
                }
            }
        }
        // Returns the TypedArray to the system pool, so it must not be read after this.
        ta.recycle();
    }

    /**
     * Fills the caller's rect with the view's left, top, right and bottom in its parent's
     * coordinates and returns that same rect. Returns null when no id is set or the layout has no
     * such view, and then rect is left unchanged.
     */
    public final RectF getTargetBounds(o_2 layout, RectF rect) {
        if (this.framePosition == -1) {
            return null;
        }
        View view = layout.findViewById(this.framePosition);
        if (view == null) {
            return null;
        }
        rect.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rect;
    }

    /**
     * Works like getTargetBounds, but for endViewId and any ViewGroup.
     */
    public final RectF getEndViewBounds(ViewGroup vg, RectF rect) {
        if (this.endViewId == -1) return null;
        View view = vg.findViewById(this.endViewId);
        if (view == null) return null;
        rect.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rect;
    }

    public final void applyDirection(boolean isVertical) {
        // Swaps the shared entries 4..6 of both tables depending on the flag.
        float[][] offsets = OFFSETS;
        // With isVertical true, OFFSETS rows 4 and 5 become {1,0} and {-1,0}, and ANCHORS rows 5
        // and 6 become {1,0.5} and {0,0.5}; false gives the reverse. Rows are assigned by
        // reference, so each rewritten row then shares its array with its source row.
        if (isVertical) {
            offsets[4] = offsets[3];
            offsets[5] = offsets[2];
            ANCHORS[5] = ANCHORS[2];
            ANCHORS[6] = ANCHORS[1];
        } else {
            offsets[4] = offsets[2];
            offsets[5] = offsets[3];
            ANCHORS[5] = ANCHORS[1];
            ANCHORS[6] = ANCHORS[2];
        }
        // transitionOrder must be 0..6 here too, or the lookup throws.
        float[] anchor = ANCHORS[this.transitionOrder];
        float anchorX = anchor[0];
        float anchorY = anchor[1];
        // Only motionEasing below 6 re-reads an offset; for example, 4 after a vertical call gives
        // pivotViewId 1 and percentY 0. Values of 6 or more leave the NaN pair untouched.
        int offsetIndex = this.motionEasing;
        if (offsetIndex >= OFFSETS.length) {
            return;
        }
        float[] offset = OFFSETS[offsetIndex];
        this.pivotViewId = offset[0];
        this.percentY = offset[1];
    }

    @Override
    public final String toString() {
        // Prints the offset pair, such as "-1.0 , 0.0", or "rotation" when pivotViewId is NaN.
        return Float.isNaN(this.pivotViewId) ? "rotation" : this.pivotViewId + " , " + this.percentY;
    }
}
